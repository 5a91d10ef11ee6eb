/*
 * Drives the withdrawal account list for a signed-in user with two Alipay accounts. Choosing
 * Alipay on the select screen opens the list, which masks each account, and the settings menu
 * deletes the picked account after a confirm dialog. The test then checks that the server row is
 * gone and the list shrinks to the remaining account. Committing must start the amount screen with
 * that account's record as a serializable extra.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.result.GetAlipayListResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class WithdrawAccountListActivityTest extends RentScreenTestBase {
    /**
     * Returns the inserted object so the test can later compare the alipayId the server assigned
     * to it.
     */
    private JsonObject alipay(int userId, String number) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("alipayNumber", number);
        return server.insert("zuche_alipay", "alipayId", row);
    }

    @Test
    public void picksAnAlipayAccountDeletesItThroughTheSettingsMenuAndWithdrawsToTheOtherOne() throws Exception {
        int userId = signIn("13800000201").get("userId").getAsInt();
        JsonObject first = alipay(userId, "13812345678");
        alipay(userId, "pay@example.com");

        SelectWithdrawActivity select = open(SelectWithdrawActivity.class);
        // The bank-card option is tapped before Alipay, so the Alipay title below shows that the
        // last choice is the one used.
        click(select.findViewById(R.id.ll_withdraw_bank_card));
        click(select.findViewById(R.id.ll_withdraw_alpay));
        click(select.findViewById(R.id.btn_withdraw_commit));
        WithdrawAccountListActivity list = next(select, WithdrawAccountListActivity.class);
        assertEquals("提现到支付宝", text(list, R.id.tv_head_title));
        waitFor(() -> list.findViewById(R.id.ll_withdraw_data).getVisibility() == View.VISIBLE);
        ListView accounts = list.findViewById(R.id.lv_withdraw_list);
        // Masking keeps the first three and last four characters with four stars between, so a
        // phone number and an e-mail address both come out as shown.
        assertEquals("138****5678", text(row(accounts, 0), R.id.tv_account_list_item_name_or_account));
        assertEquals("pay****.com", text(row(accounts, 1), R.id.tv_account_list_item_name_or_account));

        // Row 1, the second account, is the one picked for deletion, so the first account must
        // remain and be handed on.
        shadowOf(accounts).performItemClick(1);
        click(list.findViewById(R.id.tv_head_right));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.item_popupwindows_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btn_dialog_ok_no_rent_date));
        waitForToast("删除账号成功");
        waitFor(() -> accounts.getAdapter().getCount() == 1);
        assertEquals(1, server.table("zuche_alipay").size());
        assertEquals("138****5678", text(row(accounts, 0), R.id.tv_account_list_item_name_or_account));

        click(list.findViewById(R.id.btn_withdraw_list_commit));
        Intent withdraw = shadowOf(list).getNextStartedActivity();
        assertEquals(WithdrawPriceActivity.class.getName(), withdraw.getComponent().getClassName());
        GetAlipayListResult.DataEntity chosen = (GetAlipayListResult.DataEntity) withdraw.getSerializableExtra("alipay");
        assertEquals(first.get("alipayId").getAsInt(), chosen.getAlipayId());
    }
}
