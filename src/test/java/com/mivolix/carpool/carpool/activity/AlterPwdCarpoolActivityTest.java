package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mivolix.carpool.AppTestBase;
import com.mivolix.carpool.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Changes the carpool password, first with a wrong old password and then with the right one. A
 * successful change sends the user to the login screen and closes both the password screen and the
 * carpool home. Pressing back on that login screen returns to the carpool home.
 */
public class AlterPwdCarpoolActivityTest extends AppTestBase {
    @Test
    public void changesThePasswordThenLogsInAgainAndBackReturnsToTheCarpoolHome() throws Exception {
        JsonObject user = signIn("13800000041");
        keepRouteList();
        // The home is opened only so the test can check that the password change closes it as
        // well.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlterPwdCarpoolActivity screen = Robolectric.buildActivity(AlterPwdCarpoolActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_carpool_alter_pwd_old)).setText("wrong");
        ((EditText) screen.findViewById(R.id.et_carpool_alter_pwd_new)).setText("newpass");
        ((EditText) screen.findViewById(R.id.et_carpool_alter_pwd_new1)).setText("newpass");
        click(screen.findViewById(R.id.btn_carpool_alter_pwd_commit));
        waitForToast("原始密码错误");

        ((EditText) screen.findViewById(R.id.et_carpool_alter_pwd_old)).setText("123456");
        click(screen.findViewById(R.id.btn_carpool_alter_pwd_commit));
        LoginActivity login = next(screen, LoginActivity.class);
        assertEquals("newpass", user.get("password").getAsString());
        // Both the password screen and the earlier carpool home are finishing after the change.
        assertTrue(screen.isFinishing() && home.isFinishing());

        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        next(login, MainActivity.class);
    }
}
