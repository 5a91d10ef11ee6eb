package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;

import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.AppTestBase;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Checks that a signed-out user choosing the order tab is sent to the login screen while the car
 * tab stays checked. It also checks that a correct login sets the user id and saves 2 under
 * "carpoolOrRent".
 */
public class RentCarLoginActivityTest extends AppTestBase {
    @Test
    public void theOrderTabAsksForALoginThenTheRentCarModeIsSaved() throws Exception {
        int userId = server.newUser("13800000091", "secret").get("userId").getAsInt();
        // User id 0 is the signed-out state logout leaves, which makes the order tab ask for a
        // login.
        MyInfo.setUserId(0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.rb_home_order)).setChecked(true);
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home_car)).isChecked());
        RentCarLoginActivity login = next(home, RentCarLoginActivity.class);

        ((EditText) login.findViewById(R.id.et_account)).setText("13800000091");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret");
        click(login.findViewById(R.id.btn_login));
        // The login screen closes once the sign-in succeeds.
        waitFor(login::isFinishing);
        assertEquals(userId, MyInfo.getUserId());
        assertEquals(2, AbSharedUtil.getInt(login, "carpoolOrRent"));
    }
}
