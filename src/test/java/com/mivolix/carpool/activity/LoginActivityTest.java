/*
 * Checks that a login reply marked successful, but whose obj lacks a user type, does not sign in:
 * the screen must stay open.
 */
package com.mivolix.carpool.activity;

import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The older version's login, through BaseActivity.Loading against its old server. */
public class LoginActivityTest extends ServerTestBase {
    @Test
    public void aLoginAnswerLackingTheUserTypeEndsAsAFailure() {
        // The reply has success true and an authkey, but obj holds only picture and realName.
        answerOld("login", request -> oldReply(true, "", "{\"picture\":\"\",\"realName\":\"A\"}", "{\"authkey\":\"k1\"}"));
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.account)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.password)).setText("123456");
        click(screen.findViewById(R.id.login_btn));
        // The test takes the load bar reaching this colour as the sign that the failure is shown.
        waitFor(() -> loadBarColor(screen) == 0xFFC62828);
        assertFalse(screen.isFinishing());
    }
}
