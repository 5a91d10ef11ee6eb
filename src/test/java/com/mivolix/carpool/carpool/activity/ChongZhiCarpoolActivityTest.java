package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.Wallet;

/**
 * Tops up the carpool wallet by 50 through WeChat Pay. The first attempt fails because the payment
 * has not gone through, and the second succeeds once the test server records it. Each attempt taps
 * commit and then confirms in the dialog that follows.
 */
public class ChongZhiCarpoolActivityTest extends ServerTestBase {
    private static void topUp(ChongZhiCarpoolActivity activity) {
        click(activity.findViewById(R.id.btn_chongzhi_carpool_commit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel)); // labelled 确认
    }

    @Test
    public void creditsATopUpOnlyOnceItsPaymentWentThrough() throws Exception {
        JsonObject user = signIn("13800000013");
        ChongZhiCarpoolActivity activity = Robolectric.setupActivity(ChongZhiCarpoolActivity.class);
        ((EditText) activity.findViewById(R.id.et_chongzhi_carpool_price)).setText("50");
        click(activity.findViewById(R.id.ll_chongzhi_carpool_wx));

        // No payment is recorded yet, so the top-up fails: nothing is credited and no wallet
        // movement is written.
        topUp(activity);
        waitForToast("支付未完成，充值失败");
        assertFalse(activity.isFinishing());
        assertEquals(0, user.get("totalFee_p").getAsDouble(), 0);
        assertTrue(server.table("pinche_userdetail").isEmpty());

        // Tells the test server that this user's payment of 50 went through, so the next attempt
        // can succeed.
        Wallet.paymentWentThrough(server, user.get("userId").getAsInt(), 50);
        topUp(activity);
        waitFor(activity::isFinishing);
        // Only now is the balance credited, and one movement row records the WeChat top-up of 50.
        assertEquals(50, user.get("totalFee_p").getAsDouble(), 0);
        JsonObject move = server.table("pinche_userdetail").get(0);
        assertEquals("微信充值", move.get("content").getAsString());
        assertEquals(50, move.get("money").getAsDouble(), 0);
    }
}
