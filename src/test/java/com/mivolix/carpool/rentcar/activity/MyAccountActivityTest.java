/*
 * Books income and expense lines for a user on the test server, then opens the account screen. It
 * checks the balance and income shown, the balance kept in MyInfo, and the details list. A second
 * test covers a user with no lines.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;

import server.RentAccount;

public class MyAccountActivityTest extends RentScreenTestBase {
    @Test
    public void showsTheBalanceTheServerHoldsAndItsIncomeAndExpenseLines() throws Exception {
        JsonObject user = signIn("13800000101");
        // The last argument sets the kind; the rows show 1 as income and 0 as expense, so the
        // balance is 800 - 120.5 = 679.5.
        RentAccount.book(server, user.get("userId").getAsInt(), 800, 1);
        RentAccount.book(server, user.get("userId").getAsInt(), 120.5, 0);

        MyAccountActivity account = open(MyAccountActivity.class);
        // The balance arrives from the server after opening, so the test waits for it.
        waitFor(() -> text(account, R.id.tv_account_total_fee).equals("￥679.5"));
        assertEquals("679.5元可提现", text(account, R.id.tv_account_total_fee_ok));
        assertEquals("800.0", text(account, R.id.tv_account_shou_ru));
        assertEquals(679.5, MyInfo.getTotalFee(), 0);

        click(account.findViewById(R.id.ll_account_ming_xi));
        AccountDetailsActivity details = next(account, AccountDetailsActivity.class);
        ListView lines = details.findViewById(R.id.lv_account_details);
        assertEquals(2, lines.getAdapter().getCount());
        // Row 0 is the expense booked second and row 1 the income booked first.
        assertEquals("支出", text(row(lines, 0), R.id.tv_account_details_item_type));
        assertEquals("-120.5", text(row(lines, 0), R.id.tv_account_details_item_price));
        assertEquals("+800.0", text(row(lines, 1), R.id.tv_account_details_item_price));
        // The empty-list hint is hidden when lines exist; the next test shows it visible with
        // none.
        assertEquals(View.GONE, details.findViewById(R.id.ll_account_details_hint).getVisibility());
    }

    @Test
    public void anEmptyWalletCannotBeWithdrawnAndHasNoLines() throws Exception {
        signIn("13800000102");
        MyAccountActivity account = open(MyAccountActivity.class);
        waitFor(() -> text(account, R.id.tv_account_total_fee).equals("￥0.0"));

        // With a ￥0.0 balance the withdraw row only answers with a toast.
        click(account.findViewById(R.id.ll_account_ti_xian));
        assertEquals("当前不可提现", toast());
        click(account.findViewById(R.id.ll_account_ming_xi));
        AccountDetailsActivity details = next(account, AccountDetailsActivity.class);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_account_details_hint).getVisibility());
    }
}
