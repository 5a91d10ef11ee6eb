/*
 * Walks one carpool withdrawal from end to end. The amount screen rejects bad amounts, then hands
 * its Intent on to the account list. There the user highlights a card, backs out of deleting
 * another one and confirms the withdrawal. The test then checks the balance on the server and in
 * MyInfo, the chosen card on the cash-out record and the ledger entry.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TiXianCarpoolActivityTest extends ServerTestBase {
    /**
     * Stores a card with a fixed holder and bank and returns the stored row, whose generated
     * bankcardId is compared later.
     */
    private JsonObject bankCard(int userId, String number) {
        JsonObject card = new JsonObject();
        card.addProperty("userId", userId);
        card.addProperty("bankcardName", "张三");
        card.addProperty("bankcardAddress", "工商银行");
        card.addProperty("bankcardNumber", number);
        return server.insert("pinche_bankcard", "bankcardId", card);
    }

    @Test
    public void withdrawsAnAmountWithinTheChecksToTheHighlightedAccount() throws Exception {
        JsonObject user = signIn("13800000014");
        // The balance of 300 is written onto the user row, and the user signs in again so the
        // app's copy carries it too.
        user.addProperty("totalFee_p", 300);
        signIn(user);
        int userId = user.get("userId").getAsInt();
        bankCard(userId, "6222000011112222");
        JsonObject chosen = bankCard(userId, "6222000033334444");

        TiXianCarpoolActivity tiXian = Robolectric.setupActivity(TiXianCarpoolActivity.class);
        EditText price = tiXian.findViewById(R.id.et_tixian_carpool_price);
        // The amounts are tried in an order that reaches each check in turn: "." counts as no
        // amount, 99 is under the 100 minimum, 300.5 is over the balance of 300, and 120 passes.
        price.setText(".");
        click(tiXian.findViewById(R.id.btn_tixian_carpool_next));
        assertEquals("请输入需要提现的金额", toast());
        price.setText("99");
        click(tiXian.findViewById(R.id.btn_tixian_carpool_next));
        assertEquals("提现金额必须大于100元！", toast());
        price.setText("300.5");
        click(tiXian.findViewById(R.id.btn_tixian_carpool_next));
        assertEquals("您输入的金额大于账户总金额！", toast());
        price.setText("120");
        click(tiXian.findViewById(R.id.btn_tixian_carpool_next));
        // The account list is built from the Intent the amount screen actually started, so it gets
        // the same extras as in the app.
        Intent next = shadowOf(tiXian).getNextStartedActivity();

        TiXianAccountListCarpoolActivity accounts = Robolectric.buildActivity(TiXianAccountListCarpoolActivity.class, next).setup().get();
        ListView list = accounts.findViewById(R.id.lv_carpool_account_list);
        waitFor(() -> list.getAdapter() != null);
        // Row 1 is the card inserted second, ending in 4444, which the confirm text checks below.
        shadowOf(list).performItemClick(1);
        // a long press on the other card, then the delete is cancelled: the highlighted card stays chosen
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // btn_dialog_ok backs out of the delete here, so both cards stay and the highlight on row
        // 1 is kept.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        click(accounts.findViewById(R.id.btn_carpool_account_ok));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_dialog_content)).getText().toString().endsWith("(尾号4444)"));
        click(confirm.findViewById(R.id.btn_dialog_cancel)); // labelled 确认
        // The withdrawal request runs asynchronously, and the list screen only finishes after it
        // succeeds.
        waitFor(accounts::isFinishing);

        assertTrue(tiXian.isFinishing());
        // 300 minus 120 leaves 180, both on the server's user row and in the app's MyInfo.
        assertEquals(180, user.get("totalFee_p").getAsDouble(), 0);
        assertEquals(180, MyInfo.getTotalFee_p(), 0);
        assertEquals(chosen.get("bankcardId").getAsInt(), server.table("pinche_takecash").get(0).get("bankcardId").getAsInt());
        // The withdrawal shows up in pinche_userdetail as a negative money entry of the amount
        // taken.
        assertEquals(-120, server.table("pinche_userdetail").get(0).get("money").getAsDouble(), 0);
    }
}
