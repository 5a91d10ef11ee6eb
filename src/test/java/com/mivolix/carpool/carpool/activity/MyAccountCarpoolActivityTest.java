/*
 * Checks that the account screen loads the balance from the server and copies it into MyInfo. It
 * also checks that the withdraw entry stays hidden until the user's owner status is 2. The second
 * activity is built after signing in again, so it sees the changed status.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyAccountCarpoolActivityTest extends ServerTestBase {
    @Test
    public void showsTheBalanceTheServerHoldsAndTheWithdrawEntryOnlyToAnApprovedOwner() throws Exception {
        JsonObject user = signIn("13800000011");
        user.addProperty("totalFee_p", 150.5);
        MyAccountCarpoolActivity activity = Robolectric.setupActivity(MyAccountCarpoolActivity.class);
        TextView fee = activity.findViewById(R.id.tv_my_account_carpool_fee);
        // The balance is set on the server record only, so the screen must fetch it; it appears as
        // "￥150.5".
        waitFor(() -> "￥150.5".equals(fee.getText().toString()));
        assertEquals(150.5, MyInfo.getTotalFee_p(), 0);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_my_account_carpool_ti_xian).getVisibility());

        user.addProperty("carOwnerStatus", 2);
        // Signing in again with the changed record lets the app read carOwnerStatus 2.
        signIn(user);
        activity = Robolectric.setupActivity(MyAccountCarpoolActivity.class);
        // This is checked right after setup with no waitFor, so the withdraw entry has to be
        // visible as soon as the screen is created.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_my_account_carpool_ti_xian).getVisibility());
    }
}
