/*
 * Registers a new phone number from the mine tab. It requests an SMS code, reads it from the test
 * server, and fills password, confirmation and the terms box. It then checks the login screen
 * opens, the register screen closes and the server has the user.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.mivolix.carpool.AppTestBase;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RentCarRegisterActivityTest extends AppTestBase {
    @Test
    public void registersFromTheMinePageThenOpensTheLogin() throws Exception {
        // Signed out, so the mine tab offers the register button.
        MyInfo.setUserId(0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rb_home_mine));
        click(home.findViewById(R.id.btn_mine_register));
        RentCarRegisterActivity screen = next(home, RentCarRegisterActivity.class);
        ((EditText) screen.findViewById(R.id.et_phone_num)).setText("13800000101");
        click(screen.findViewById(R.id.btn_yzm));
        // The code is read from server.smsCodes only after the sent toast, so it exists when the
        // field is filled.
        waitForToast("验证码已发送");
        ((EditText) screen.findViewById(R.id.et_verifi_Code)).setText(server.smsCodes.get("13800000101"));
        ((EditText) screen.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) screen.findViewById(R.id.et_re_password)).setText("abc123");
        ((CheckBox) screen.findViewById(R.id.cb_user_per)).setChecked(true);
        click(screen.findViewById(R.id.btn_next));
        next(screen, RentCarLoginActivity.class);
        assertTrue(screen.isFinishing() && server.userByPhone("13800000101") != null);
    }
}
