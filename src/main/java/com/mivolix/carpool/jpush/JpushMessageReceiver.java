/*
 * Handles only JPush custom-message broadcasts. The extras JSON is parsed into JpushExtras. When
 * the rental part or the carpool part is present, its flags are written to SharedPreferences and
 * then an EventBus event is posted, so screens reload their badges or lists. In each part the
 * writes come before the posts, so a subscriber that reads these keys sees the new values.
 */
package com.mivolix.carpool.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.mivolix.carpool.carpool.bean.result.JpushExtras;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;

import de.greenrobot.event.EventBus;

/**
 * 极光推送的自定义消息：把 extras 中租车（renter、owner、platform）和拼车（pc_order、pc_yq、pc_pc、
 * pc_message）的红点标记存入 SharedPreferences，并通知界面刷新
 */
public class JpushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        JpushExtras extras = AbJsonUtil.fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), JpushExtras.class);
        // A null parse result ends handling before any preference is written.
        if (extras == null) {
            return;
        }
        JpushExtras.ZucheEntity zuche = extras.getZuche();
        if (zuche != null) {
            // Rental flags are stored only when non-empty, so an empty field keeps the value saved
            // by an earlier message.
            putIfSet(context, "renter", zuche.getRenter());
            putIfSet(context, "owner", zuche.getOwner());
            putIfSet(context, "platform", zuche.getPlatform());
            if (!AbStrUtil.isEmpty(zuche.getRenter())) {
                // The order list is refreshed only for a renter flag. The red-point refresh below
                // is posted for any rental part, even when all three values were empty.
                EventBus.getDefault().post(new MsgEvent.RefreshRenterOrderList());
            }
            EventBus.getDefault().post(new MsgEvent.RefreshRedPoint());
        }
        JpushExtras.PincheEntity pinche = extras.getPinche();
        if (pinche != null) {
            // Carpool values are stored without a check, so unlike the rental keys, a 0 or an
            // empty pc_pc overwrites the earlier value.
            AbSharedUtil.putInt(context, "pc_order", pinche.getPc_order());
            AbSharedUtil.putInt(context, "pc_yq", pinche.getPc_yq());
            AbSharedUtil.putString(context, "pc_pc", pinche.getPc_pc());
            // a boolean, as MoreCarpoolActivity resets it on logout
            AbSharedUtil.putBoolean(context, "pc_message", !AbStrUtil.isEmpty(pinche.getPc_message()));
            EventBus.getDefault().post(new MsgEvent.RefreshJphshMsg());
        }
    }

    /**
     * Writes value under key only when AbStrUtil.isEmpty reports it non-empty.
     */
    private static void putIfSet(Context context, String key, String value) {
        if (!AbStrUtil.isEmpty(value)) {
            AbSharedUtil.putString(context, key, value);
        }
    }
}
