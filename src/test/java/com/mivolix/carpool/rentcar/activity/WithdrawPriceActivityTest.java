/*
 * Exercises the withdraw-amount screen, reached from the account screen through the select and
 * account-list screens, with the wallet booked to a chosen income. The first test checks the hint,
 * a refusal above the balance, and an accepted 300 that drops the balance to 500 and writes one
 * Alipay takecash row. The account screen, paused and resumed, then shows the new total and the
 * withdrawn sum. The second test checks that a balance under 500 refuses the request and changes
 * nothing.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.RentAccount;

public class WithdrawPriceActivityTest extends RentScreenTestBase {
    private JsonObject user;
    /**
     * The controller is kept along with the activity so the first test can pause and resume the
     * account screen to reload its figures.
     */
    private ActivityController<MyAccountActivity> accountScreen;
    private MyAccountActivity account;

    /** A user whose wallet holds the income, with one Alipay account, on the withdraw screen. */
    private WithdrawPriceActivity withdrawScreen(double income) throws Exception {
        user = signIn("13800000401");
        // The income is expected to be in the user's wallet before any screen opens, so the
        // account screen's first load already shows it.
        RentAccount.book(server, user.get("userId").getAsInt(), income, 1);
        JsonObject alipay = new JsonObject();
        alipay.addProperty("userId", user.get("userId").getAsInt());
        alipay.addProperty("alipayNumber", "13812345678");
        server.insert("zuche_alipay", "alipayId", alipay);

        accountScreen = Robolectric.buildActivity(MyAccountActivity.class).setup();
        account = accountScreen.get();
        // With income 800 the total reads ￥800.0, because a double joined to a string keeps one
        // decimal.
        waitFor(() -> text(account, R.id.tv_account_total_fee).equals("￥" + income));
        click(account.findViewById(R.id.ll_account_ti_xian));
        SelectWithdrawActivity select = next(account, SelectWithdrawActivity.class);
        click(select.findViewById(R.id.btn_withdraw_commit));
        WithdrawAccountListActivity list = next(select, WithdrawAccountListActivity.class);
        waitFor(() -> list.findViewById(R.id.btn_withdraw_list_commit).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.btn_withdraw_list_commit));
        return next(list, WithdrawPriceActivity.class);
    }

    private static void ask(WithdrawPriceActivity withdraw, String amount) {
        ((EditText) withdraw.findViewById(R.id.et_withdraw_price_price)).setText(amount);
        click(withdraw.findViewById(R.id.btn_withdraw_price_commit));
    }

    @Test
    public void withdrawsAtMostTheBalanceAndTheServerLowersItAndListsTheWithdrawal() throws Exception {
        WithdrawPriceActivity withdraw = withdrawScreen(800);
        assertEquals("总共可提现800.0元", ((EditText) withdraw.findViewById(R.id.et_withdraw_price_price)).getHint().toString());
        ask(withdraw, "900");
        assertEquals("您最多提现800.0元", toast());

        ask(withdraw, "300");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("申请提现成功", ((TextView) done.findViewById(R.id.tv_dialog_title)).getText().toString());
        // The test expects user to be the record the server keeps, so its totalFee shows the
        // balance after the request: 800 - 300 = 500.
        assertEquals(500, user.get("totalFee").getAsDouble(), 0);
        JsonObject takeCash = server.table("zuche_takecash").get(0);
        assertEquals(1, takeCash.get("takeCashType").getAsInt());
        assertEquals(server.table("zuche_alipay").get(0).get("alipayId"), takeCash.get("aliPayId"));

        click(done.findViewById(R.id.btn_dialog_ok));
        assertTrue(withdraw.isFinishing());
        accountScreen.pause().resume();
        waitFor(() -> text(account, R.id.tv_account_total_fee).equals("￥500.0"));
        assertEquals("300.0", text(account, R.id.tv_account_ti_xian));
    }

    @Test
    public void refusesABalanceUnder500() throws Exception {
        WithdrawPriceActivity withdraw = withdrawScreen(400);
        ask(withdraw, "100");
        assertEquals("您的金额不足500不能提现", toast());
        assertEquals(400, user.get("totalFee").getAsDouble(), 0);
        assertTrue(server.table("zuche_takecash").isEmpty());
    }
}
