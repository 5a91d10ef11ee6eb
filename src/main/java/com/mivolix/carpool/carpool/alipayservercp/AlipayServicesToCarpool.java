/*
 * Carpool variant of AlipayServices: passes the payment details and a carpool notify address to
 * the base class and overrides its paid() hook.
 */
package com.mivolix.carpool.carpool.alipayservercp;

import android.app.Activity;

import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.alipayservice.AlipayServices;
import com.mivolix.carpool.rentcar.global.MyApplication;

import de.greenrobot.event.EventBus;

/**
 * 拼车订单支付宝支付：与租车的相同，只是把交易号（订单号-1 拼车，订单号-2 邀请）和金额告知拼车服务端，
 * 服务端确认后刷新未完成订单并关闭支付相关界面；未支付则提示。
 */
public class AlipayServicesToCarpool extends AlipayServices {

    public AlipayServicesToCarpool(Activity activity, String payInfo, String outTradeNo, double totalFee) {
        super(activity, payInfo, outTradeNo, totalFee, "http://203.0.113.10:9999/changyoupinche/pinche/alipaynotify");
    }

    @Override
    protected void paid() {
        // Posts RefreshFinishOrderList(0) on the default EventBus, then closes the carpool pay
        // screens through MyApplication.
        EventBus.getDefault().post(new MsgEventCarPool.RefreshFinishOrderList(0));
        MyApplication.getInstance().finishCarpoolPayActivity();
    }
}
