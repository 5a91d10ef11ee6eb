/*
 * Changes the password from the More screen's link. The test types the old password 123456 and the
 * same new one twice, then checks three things: the server's user row holds the new password, the
 * login screen opens with "from" set to "alterpwd", and both earlier screens are finishing.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mivolix.carpool.AppTestBase;
import com.mivolix.carpool.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AlterPwdActivityTest extends AppTestBase {
    @Test
    public void changesThePasswordThenAsksForALogin() throws Exception {
        // The old password typed below must match this signed-in user's password for the change to
        // go through.
        JsonObject user = signIn("13800000111");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        click(more.findViewById(R.id.tv_more_alter_pwd));
        AlterPwdActivity screen = next(more, AlterPwdActivity.class);
        ((EditText) screen.findViewById(R.id.et_alter_pwd_old)).setText("123456");
        ((EditText) screen.findViewById(R.id.et_alter_pwd_new)).setText("newpass");
        ((EditText) screen.findViewById(R.id.et_alter_pwd_new1)).setText("newpass");
        click(screen.findViewById(R.id.btn_alter_pwd_commit));
        RentCarLoginActivity login = next(screen, RentCarLoginActivity.class);
        // The "from" extra tells the login screen that it was opened after a password change.
        assertEquals("alterpwd", login.getIntent().getStringExtra("from"));
        assertEquals("newpass", user.get("password").getAsString());
        assertTrue(screen.isFinishing() && more.isFinishing());
    }
}
