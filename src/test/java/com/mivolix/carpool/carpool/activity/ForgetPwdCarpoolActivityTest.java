/*
 * Tests password reset across two screens. The first screen takes the phone number and the SMS
 * code, then starts the rentcar ForgetPwdActivity. That second screen takes the new password twice
 * and sends it together with the phone and code it received. Each test checks the final result by
 * logging in through the server call, not through the UI.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;
import com.mivolix.carpool.rentcar.activity.ForgetPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgetPwdCarpoolActivityTest extends ServerTestBase {
    /**
     * Returns the boolean "status" field of the server's login reply, which is true only when the
     * phone and password match.
     */
    private boolean logsIn(String phone, String password) throws Exception {
        return call("pinche/login", "userAccount", phone, "password", password).get("status").getAsBoolean();
    }

    @Test
    public void setsANewPasswordWithTheSmsCode() throws Exception {
        server.newUser("13800000011", "old123");
        ForgetPwdCarpoolActivity first = Robolectric.setupActivity(ForgetPwdCarpoolActivity.class);
        ((EditText) first.findViewById(R.id.et_carpool_phone_num_forget)).setText("13800000011");
        click(first.findViewById(R.id.btn_carpool_yzm_forget));
        waitForToast("验证码已发送");
        // Reads the code the fake server recorded for this phone, so the test enters the same code
        // that was sent.
        String code = server.smsCodes.get("13800000011");
        ((EditText) first.findViewById(R.id.et_carpool_verifi_Code_forget)).setText(code);
        click(first.findViewById(R.id.btn_carpool_next_forget));

        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), next.getComponent().getClassName());
        // The second screen is built from the Intent the first screen started, so it receives the
        // phone and code exactly as the first screen packed them.
        ForgetPwdActivity second = Robolectric.buildActivity(ForgetPwdActivity.class, next).setup().get();
        ((EditText) second.findViewById(R.id.et_password_forget)).setText("new456");
        ((EditText) second.findViewById(R.id.et_re_password_forget)).setText("new457");
        click(second.findViewById(R.id.btn_next_forget));
        // The two password fields differ (new456 and new457), so the mismatch is caught on the
        // device before any request is sent.
        assertEquals("密码输入不一致！", toast());

        ((EditText) second.findViewById(R.id.et_re_password_forget)).setText("new456");
        click(second.findViewById(R.id.btn_next_forget));
        waitForToast("密码已重置，请用新密码登录");
        // After a successful reset both screens finish, and the first screen's own finish is
        // checked too.
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        // The new password logs in and the old one no longer does.
        assertTrue(logsIn("13800000011", "new456"));
        assertFalse(logsIn("13800000011", "old123"));
    }

    @Test
    public void theServerRefusesAWrongCode() throws Exception {
        server.newUser("13800000012", "old123");
        // A real code is sent first so the server holds one for this phone, and the "000000"
        // passed in the extras is then a wrong code rather than a missing one.
        server.sendCode("13800000012");
        Intent intent = new Intent().putExtra("phone", "13800000012").putExtra("code", "000000");
        ForgetPwdActivity second = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
        ((EditText) second.findViewById(R.id.et_password_forget)).setText("new456");
        ((EditText) second.findViewById(R.id.et_re_password_forget)).setText("new456");
        click(second.findViewById(R.id.btn_next_forget));
        waitForToast("验证码错误");
        // On a refused code the screen stays open and the old password keeps working.
        assertFalse(second.isFinishing());
        assertTrue(logsIn("13800000012", "old123"));
    }
}
