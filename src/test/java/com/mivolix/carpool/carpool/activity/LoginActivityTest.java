/*
 * Checks login against the fake server. A wrong password shows a toast and keeps the screen open.
 * The right password finishes the screen, sets the user id in MyInfo, saves the phone in shared
 * preferences as Base64, and sets "carpoolOrRent" to 1.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.ab.util.AbBase64;
import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.AppTestBase;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestBase {
    @Test
    public void logsInAndKeepsTheCredentialsForTheNextStart() throws Exception {
        int userId = server.newUser("13800000021", "secret").get("userId").getAsInt();
        // Clears the held user id so the activity starts with no user signed in, and the later
        // equality check proves the login set it.
        MyInfo.setUserId(0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000021");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        click(login.findViewById(R.id.btn_login));
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.et_password)).setText("secret");
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        assertEquals(userId, MyInfo.getUserId());
        // The phone is stored Base64-encoded under "userLoginTel", so it is decoded as UTF-8
        // before it is compared.
        assertEquals("13800000021", AbBase64.decode(pref("userLoginTel"), "UTF-8"));
        assertEquals(1, AbSharedUtil.getInt(login, "carpoolOrRent"));
    }
}
