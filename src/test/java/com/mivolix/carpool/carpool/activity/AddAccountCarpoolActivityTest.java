package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AddAccountCarpoolActivityTest extends ServerTestBase {
    /**
     * Opens the account list for one kind of account (0 for bank cards, 1 for Alipay in this
     * test). It waits until the hint view turns visible, which the test treats as the list's first
     * load being done.
     */
    private static TiXianAccountListCarpoolActivity openList(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TiXianAccountListCarpoolActivity.class).putExtra("type", type);
        TiXianAccountListCarpoolActivity list = Robolectric.buildActivity(TiXianAccountListCarpoolActivity.class, intent).setup().get();
        waitFor(() -> list.findViewById(R.id.tv_carpool_account_list_hint).getVisibility() == View.VISIBLE);
        return list;
    }

    /**
     * The add screen is built from the Intent the list itself started, so it gets whatever extras
     * the list passes, such as the account type.
     */
    private static AddAccountCarpoolActivity openAdd(TiXianAccountListCarpoolActivity list) {
        click(list.findViewById(R.id.tv_head_right));
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(AddAccountCarpoolActivity.class, intent).setup().get();
    }

    @Test
    public void addsABankCardAndAnAlipayAccountAndTheListReloads() throws Exception {
        int userId = signIn("13800000016").get("userId").getAsInt();
        TiXianAccountListCarpoolActivity cards = openList(0);
        AddAccountCarpoolActivity add = openAdd(cards);
        // For bank cards the Alipay section is hidden, so only the bank fields are filled in.
        assertEquals(View.GONE, add.findViewById(R.id.ll_carpool_add_account_alipay).getVisibility());
        ((EditText) add.findViewById(R.id.et_carpool_add_account_bank_name)).setText("工商银行北京分行");
        ((EditText) add.findViewById(R.id.et_carpool_add_account_true_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_carpool_add_account_bank_num)).setText("6222000011112222");
        // The bank form has its own OK button, and the Alipay form below uses a second one, ok1.
        click(add.findViewById(R.id.btn_carpool_add_account_ok));
        // The add screen closes itself only after the server call has finished, so waiting for
        // that ensures the row is stored.
        waitFor(add::isFinishing);
        // The user is new, so the first row of the table is the card just added.
        JsonObject card = server.table("pinche_bankcard").get(0);
        assertEquals(userId, card.get("userId").getAsInt());
        assertEquals("工商银行北京分行", card.get("bankcardAddress").getAsString());
        assertEquals("张三", card.get("bankcardName").getAsString());
        ListView list = cards.findViewById(R.id.lv_carpool_account_list);
        // The list that opened the add screen reloads by itself to one entry. The test never
        // pauses or resumes it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        TiXianAccountListCarpoolActivity alipays = openList(1);
        add = openAdd(alipays);
        ((EditText) add.findViewById(R.id.et_carpool_add_account_alipay)).setText("zhang@example.com");
        click(add.findViewById(R.id.btn_carpool_add_account_ok1));
        waitFor(add::isFinishing);
        assertEquals(userId, server.table("pinche_alipay").get(0).get("userId").getAsInt());
        ListView alipayList = alipays.findViewById(R.id.lv_carpool_account_list);
        // The Alipay list, opened separately with type 1, likewise shows exactly the one new
        // account.
        waitFor(() -> alipayList.getAdapter() != null && alipayList.getAdapter().getCount() == 1);
    }
}
