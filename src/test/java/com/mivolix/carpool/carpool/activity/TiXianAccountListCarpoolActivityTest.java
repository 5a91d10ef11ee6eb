/*
 * Drives the carpool withdrawal-account list screen against the test server. Each case seeds
 * Alipay accounts or bank cards straight into the server tables, opens the screen with a "type"
 * extra and waits for the list adapter. It then deletes a row with a long press and the dialog's
 * confirming button. The first half uses type 1 with two Alipay accounts and checks the masking
 * and which row survives; the second uses type 0 with a single card and checks the empty state.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class TiXianAccountListCarpoolActivityTest extends ServerTestBase {
    /**
     * The Intent carries "type" (1 lists Alipay accounts and 0 bank cards, as the test uses it)
     * and a "fee" of 150.0. setup() runs the activity up to resumed, so the list request has
     * already been sent when this returns.
     */
    private static TiXianAccountListCarpoolActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TiXianAccountListCarpoolActivity.class)
                .putExtra("type", type).putExtra("fee", 150.0);
        return Robolectric.buildActivity(TiXianAccountListCarpoolActivity.class, intent).setup().get();
    }

    private static void deleteWithALongPress(ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        // btn_dialog_cancel is the confirming button, so this click carries the delete through
        // rather than dismissing it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel)); // labelled 确认
    }

    @Test
    public void listsAlipayAccountsAndBankCardsAndDeletesOneWithALongPress() throws Exception {
        int userId = signIn("13800000015").get("userId").getAsInt();
        for (String number : new String[]{"13800001111", "zhang@example.com"}) {
            JsonObject alipay = new JsonObject();
            alipay.addProperty("userId", userId);
            alipay.addProperty("alipayNumber", number);
            server.insert("pinche_alipay", "alipayId", alipay);
        }
        TiXianAccountListCarpoolActivity activity = open(1);
        ListView list = activity.findViewById(R.id.lv_carpool_account_list);
        // The adapter is only set once the server's reply arrives, so counting before this wait
        // would fail.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        TextView account = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_account_list_item_name_or_account);
        // The eleven-digit number keeps only its last four digits, and the seven before them
        // become stars.
        assertEquals("*******1111", account.getText().toString());

        deleteWithALongPress(list, 0);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // Deleting row 0 removed "13800001111" on the server too, leaving the e-mail account as
        // the table's only row.
        assertEquals("zhang@example.com", server.table("pinche_alipay").get(0).get("alipayNumber").getAsString());

        JsonObject card = new JsonObject();
        card.addProperty("userId", userId);
        card.addProperty("bankcardNumber", "6222000011112222");
        server.insert("pinche_bankcard", "bankcardId", card);
        TiXianAccountListCarpoolActivity cards = open(0);
        ListView cardList = cards.findViewById(R.id.lv_carpool_account_list);
        waitFor(() -> cardList.getAdapter() != null);
        deleteWithALongPress(cardList, 0);
        // Once the last card is gone the hint takes the list's place, so the wait is on the hint
        // becoming visible rather than on the adapter count.
        waitFor(() -> cards.findViewById(R.id.tv_carpool_account_list_hint).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cards.findViewById(R.id.ll_carpool_account_list).getVisibility());
        assertEquals(0, server.table("pinche_bankcard").size());
    }
}
