/*
 * Walks the renter's forgot-password flow against the test server: a tap on next with no phone
 * number is rejected, the SMS code the server recorded for the number is typed back, and the
 * second screen sets the new password. The test then checks that both screens close and that the
 * server's login accepts the new password and refuses the old one. That shows the reset reached
 * the stored account and not only the screens.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.mivolix.carpool.R;

import org.junit.Test;

public class RenterForgetPwdActivityTest extends RentScreenTestBase {
    @Test
    public void resetsThePasswordWithTheSmsCodeAndLoginTakesTheNewOne() throws Exception {
        server.newUser("13800000701", "old123");
        RenterForgetPwdActivity first = open(RenterForgetPwdActivity.class);
        assertEquals("忘记密码", text(first, R.id.tv_head_title));
        // Tapping next before any phone number is typed must raise the phone-number prompt toast.
        click(first.findViewById(R.id.btn_renter_next_forget));
        assertEquals("请输入手机号码！", toast());

        ((EditText) first.findViewById(R.id.et_renter_phone_num_forget)).setText("13800000701");
        click(first.findViewById(R.id.btn_renter_yzm_forget));
        waitForToast("验证码已发送");
        ((EditText) first.findViewById(R.id.et_renter_verifi_Code_forget)).setText(server.smsCodes.get("13800000701"));
        click(first.findViewById(R.id.btn_renter_next_forget));

        ForgetPwdActivity second = next(first, ForgetPwdActivity.class);
        ((EditText) second.findViewById(R.id.et_password_forget)).setText("new456");
        ((EditText) second.findViewById(R.id.et_re_password_forget)).setText("new456");
        click(second.findViewById(R.id.btn_next_forget));
        waitForToast("密码已重置，请用新密码登录");
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertTrue(call("pinche/login", "userAccount", "13800000701", "password", "new456").get("status").getAsBoolean());
        assertFalse(call("pinche/login", "userAccount", "13800000701", "password", "old123").get("status").getAsBoolean());
    }
}
