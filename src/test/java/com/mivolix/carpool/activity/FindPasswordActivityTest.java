/*
 * Drives the password reset's second step against the test server, once with a wrong code and once
 * with a right one. Each run builds a fresh screen, hands it the phone and code through nextSetup,
 * fills both password fields alike and submits. The findPwd answer records every code it gets and
 * accepts only 1234.
 */
package com.mivolix.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;
import android.widget.EditText;

import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** The older version's password reset, at its second step: the new password, sent with the code the first step checked. */
public class FindPasswordActivityTest extends ServerTestBase {
    @Test
    public void theScreenClosesOnlyWhenTheServerTookTheNewPassword() {
        // Shared by both screens, so the final check shows that both submits reached the server,
        // and in which order.
        List<String> codes = new ArrayList<String>();
        answerOld("findPwd", request -> {
            codes.add(request.s("verifiCode"));
            // Any code but 1234 gets a failed reply whose msg "wrong code" is what the test then
            // looks for on the screen.
            return "1234".equals(request.s("verifiCode")) ? oldReply(true, "", "{}", "{}")
                    : oldReply(false, "wrong code", "{}", "{}");
        });
        FindPasswordActivity screen = setNewPassword("9999");
        waitFor(() -> shows(screen, "wrong code"));
        assertFalse(screen.isFinishing());

        FindPasswordActivity second = setNewPassword("1234");
        // A new screen instance; waitFor fails the test if it has not begun finishing within ten
        // seconds.
        waitFor(second::isFinishing);
        assertEquals("[9999, 1234]", codes.toString());
    }

    private static FindPasswordActivity setNewPassword(String code) {
        FindPasswordActivity screen = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        screen.nextSetup("13800000001", code);
        // Runs the main looper before the fields are filled, so any work nextSetup posted has
        // already run.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.new_pass)).setText("654321");
        ((EditText) screen.findViewById(R.id.renew_pass)).setText("654321");
        click(screen.findViewById(R.id.submit_pass));
        return screen;
    }
}
