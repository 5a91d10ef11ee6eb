/*
 * Opens the empty withdrawal account list of one kind and taps add. On the add screen it checks
 * the required-field and card-number checks, then makes a successful add. After the add screen
 * finishes, the list must reload and show the new account masked.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AddAlipayOrBankCardActivityTest extends RentScreenTestBase {
    /** The account list of the kind (0 Alipay, 1 bank card), empty so far, and its add screen. */
    private WithdrawAccountListActivity list;

    /**
     * The wait on the empty-list hint makes sure the list has loaded before add is tapped. The
     * list is kept in a field so the test can look at it after the add screen finishes.
     */
    private AddAlipayOrBankCardActivity openAdd(int kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawAccountListActivity.class).putExtra("alpayOrBankCard", kind);
        list = Robolectric.buildActivity(WithdrawAccountListActivity.class, intent).setup().get();
        waitFor(() -> list.findViewById(R.id.ll_withdraw_hint).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.btn_withdraw_add_account));
        return next(list, AddAlipayOrBankCardActivity.class);
    }

    private static void fill(AddAlipayOrBankCardActivity add, int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }

    @Test
    public void addsAnAlipayAccountAndTheListShowsIt() throws Exception {
        signIn("13800000301");
        AddAlipayOrBankCardActivity add = openAdd(0);
        assertEquals("添加支付宝账号", text(add, R.id.tv_head_title));
        click(add.findViewById(R.id.btn_bank_card_commit));
        // With no account typed, commit is refused with a toast and the screen stays open.
        assertEquals("请输入支付宝账号", toast());

        fill(add, R.id.et_alipay_account, "13812345678");
        click(add.findViewById(R.id.btn_bank_card_commit));
        waitFor(add::isFinishing);
        assertEquals("13812345678", server.table("zuche_alipay").get(0).get("alipayNumber").getAsString());
        waitFor(() -> list.findViewById(R.id.ll_withdraw_data).getVisibility() == View.VISIBLE);
        // "13812345678" keeps its first three and last four digits, with four stars between them.
        assertEquals("138****5678", text(row(list.findViewById(R.id.lv_withdraw_list), 0), R.id.tv_account_list_item_name_or_account));
    }

    @Test
    public void refusesAnEmptyFieldOrACardNumberFailingLuhnAndAddsAGoodCard() throws Exception {
        signIn("13800000302");
        AddAlipayOrBankCardActivity add = openAdd(1);
        assertEquals("添加银行卡", text(add, R.id.tv_head_title));
        fill(add, R.id.et_bank_card_true_name, "王小明");
        // A valid number goes in first, so the bank address is the only empty field and its toast
        // is the one shown.
        fill(add, R.id.et_bank_card_num, "6222020200112233446");
        click(add.findViewById(R.id.btn_bank_card_commit));
        assertEquals("请输入开户行", toast());

        fill(add, R.id.et_bank_card_address, "建设银行西安分行");
        // Changing the last digit from 6 to 5 breaks the Luhn check, so the card is refused and
        // nothing reaches the server.
        fill(add, R.id.et_bank_card_num, "6222020200112233445");
        click(add.findViewById(R.id.btn_bank_card_commit));
        assertEquals("输入的银行卡号有误", toast());
        assertTrue(server.table("zuche_bankcard").isEmpty());

        fill(add, R.id.et_bank_card_num, "6222020200112233446");
        click(add.findViewById(R.id.btn_bank_card_commit));
        waitFor(add::isFinishing);
        JsonObject card = server.table("zuche_bankcard").get(0);
        assertEquals("王小明", card.get("bankcardName").getAsString());
        assertEquals("建设银行西安分行", card.get("bankcardAddress").getAsString());
        ListView cards = list.findViewById(R.id.lv_withdraw_list);
        waitFor(() -> cards.getAdapter().getCount() == 1);
        // The card shows as its first four digits, twelve stars and its last two digits.
        assertEquals("6222************46", text(row(cards, 0), R.id.tv_account_list_item_bank_card_num));
        // The holder's name keeps its first character, and each further character becomes a spaced
        // star: 王小明 becomes "王 * *".
        assertEquals("王 * *", text(row(cards, 0), R.id.tv_account_list_item_name_or_account));
    }
}
