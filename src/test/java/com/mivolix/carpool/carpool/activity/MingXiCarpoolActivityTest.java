/*
 * Checks the money-movement list. It shows a hint when there are no movements. When there are
 * movements, it lists only the signed-in user's, with each amount formatted to two decimals
 * including the sign.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Wallet;

public class MingXiCarpoolActivityTest extends ServerTestBase {
    @Test
    public void listsTheUsersMoneyMovesOrTheHintWhenThereAreNone() throws Exception {
        JsonObject user = signIn("13800000012");
        MingXiCarpoolActivity empty = Robolectric.setupActivity(MingXiCarpoolActivity.class);
        // Before any movement exists, the hint appears once the empty reply is handled.
        waitFor(() -> empty.findViewById(R.id.tv_mingxi_hint).getVisibility() == View.VISIBLE);

        int userId = user.get("userId").getAsInt();
        Wallet.move(server, userId, "微信充值", 200);
        // A movement for another user is added, so the count of 2 shows the list is filtered to
        // the signed-in user.
        Wallet.move(server, server.newUser("13800000112", "").get("userId").getAsInt(), "QQ钱包充值", 30);
        Wallet.move(server, userId, "提现到银行卡", -120);
        MingXiCarpoolActivity activity = Robolectric.setupActivity(MingXiCarpoolActivity.class);
        ListView list = activity.findViewById(R.id.lv_mingxi_carpool);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_mingxi_hint).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 holds the user's second movement (the withdrawal), so the list keeps the
        // order in which the movements were made.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("提现到银行卡", text(row, R.id.tv_carpool_ming_xi_item_content));
        // The withdrawal of -120 is shown as "-120.00".
        assertEquals("-120.00", text(row, R.id.tv_carpool_ming_xi_item_money));
    }
}
