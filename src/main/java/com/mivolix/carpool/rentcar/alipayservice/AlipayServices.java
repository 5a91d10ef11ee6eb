/*
 * Pays for a rental order through the Alipay SDK, then reports the payment to the server. The
 * public constructor takes the order number and total cost from the committed order and passes
 * them on. The protected constructor stores them and at once starts a worker thread that blocks in
 * PayTask.payV2. The result comes back on the main thread, where only a resultStatus of "9000"
 * leads to paySuccess. When the server's reply parses with a true status, paid() runs.
 */
package com.mivolix.carpool.rentcar.alipayservice;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbToastUtil;
import com.alipay.sdk.app.PayTask;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.result.CommitOrderResult;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.global.MyApplication;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 租车订单支付宝支付：在子线程用支付宝支付服务端给出的订单信息。支付成功后把订单号和金额告知服务端，
 * 服务端确认后刷新未完成订单并关闭下单、支付相关界面（同到店支付）；未支付则提示。
 */
public class AlipayServices {
    private final Activity activity;
    private final String outTradeNo;
    private final double totalFee;
    private final String notifyUrl;

    /**
     * orderInfo must be non-null, since its number and total cost are read here before anything
     * else runs.
     */
    public AlipayServices(Activity activity, String payInfo, CommitOrderResult.DataEntity orderInfo) {
        this(activity, payInfo, orderInfo.getOrderNumber(), orderInfo.getAllCost(),
                "http://203.0.113.10:8888/changyouzuche/zuche/alipaynotify");
    }

    /** Pays the order string, then tells the server at notifyUrl the trade number and amount paid. */
    protected AlipayServices(final Activity activity, final String payInfo, String outTradeNo, double totalFee, String notifyUrl) {
        // All four fields are set before the thread starts, so paySuccess, which runs only after
        // payV2 returns, sees them set.
        this.activity = activity;
        this.outTradeNo = outTradeNo;
        this.totalFee = totalFee;
        this.notifyUrl = notifyUrl;
        // Bound to the main looper, so the result is handled and toasts are shown on the UI
        // thread, whichever thread built this object.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on this thread.
                final Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With the literal first, a map without resultStatus counts as a failure
                        // instead of throwing.
                        if ("9000".equals(result.get("resultStatus"))) {
                            paySuccess();
                        } else {
                            AbToastUtil.showToast(AlipayServices.this.activity, "支付失败");
                        }
                    }
                });
            }
        }).start();
    }

    //告知服务端支付结果
    private void paySuccess() {
        AbRequestParams params = new AbRequestParams();
        params.put("out_trade_no", outTradeNo);
        // String.valueOf on a double, so a cost of 120 is sent as "120.0".
        params.put("total_fee", String.valueOf(totalFee));
        AbHttpUtil.getInstance(activity).post(notifyUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
                // A reply that does not parse ends here, with no toast.
                if (baseBean == null) {
                    return;
                }
                // The server's info is shown whatever the status; only a true status goes on to
                // paid().
                AbToastUtil.showToast(activity, baseBean.getInfo());
                if (baseBean.isStatus()) {
                    paid();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(activity, "网络异常，请检查网络.");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /** The server has the payment: the open orders reload and the order and pay screens close. */
    protected void paid() {
        EventBus.getDefault().post(new MsgEvent.RefreshRentOrderList(0));
        MyApplication.getInstance().finishCommitOrderActivity();
    }
}
