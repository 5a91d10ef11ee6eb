/*
 * Drives the sign-up screen against the test base's server, reaching it once from the login screen
 * and once directly. The shared screen field must be set before fill is used, since fill looks
 * views up on it. The first test walks the submit checks in the order the screen applies them: the
 * agreement box, matching passwords, then the server's code check. The second shows that a phone
 * already on the server still gets a code and is refused only at submit.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.mivolix.carpool.AppTestBase;
import com.mivolix.carpool.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterActivityTest extends AppTestBase {
    private RegisterActivity screen;

    private void fill(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void registersWithTheSmsCodeOnlyWhenTheFormAndTheCodeAreRight() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        screen = next(login, RegisterActivity.class);
        fill(R.id.et_phone_num, "13800000031");
        click(screen.findViewById(R.id.btn_yzm));
        waitForToast("验证码已发送");
        // The code is read straight from the server's record of sent codes, so the test never
        // needs to know how codes are made.
        String code = server.smsCodes.get("13800000031");
        fill(R.id.et_verifi_Code, code);
        fill(R.id.et_password, "abc123");
        fill(R.id.et_re_password, "abc123");

        click(screen.findViewById(R.id.btn_next));
        // The passwords already match here, so this toast shows the unchecked agreement box is
        // refused first; toast() is read at once, unlike the server answers awaited below.
        assertEquals("请先同意用户协议！", toast());
        ((CheckBox) screen.findViewById(R.id.cb_user_per)).setChecked(true);
        fill(R.id.et_re_password, "abc124");
        click(screen.findViewById(R.id.btn_next));
        assertEquals("密码输入不一致！", toast());
        fill(R.id.et_re_password, "abc123");
        // Picks a code certain to differ from the real one: if the server sent 111111 the test
        // types 222222, otherwise 111111.
        fill(R.id.et_verifi_Code, code.equals("111111") ? "222222" : "111111");
        click(screen.findViewById(R.id.btn_next));
        waitForToast("验证码错误");
        // A wrong code must leave no account behind on the server.
        assertNull(server.userByPhone("13800000031"));

        fill(R.id.et_verifi_Code, code);
        click(screen.findViewById(R.id.btn_next));
        waitForToast("注册成功");
        assertEquals("abc123", server.userByPhone("13800000031").get("password").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusesAPhoneAlreadyTaken() throws Exception {
        server.newUser("13800000032", "x");
        screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(R.id.et_phone_num, "13800000032");
        click(screen.findViewById(R.id.btn_yzm));
        // The server still records a code for a taken phone, so the refusal below comes from the
        // submit step, not from the code request.
        waitFor(() -> server.smsCodes.containsKey("13800000032"));
        fill(R.id.et_verifi_Code, server.smsCodes.get("13800000032"));
        fill(R.id.et_password, "abc123");
        fill(R.id.et_re_password, "abc123");
        ((CheckBox) screen.findViewById(R.id.cb_user_per)).setChecked(true);
        click(screen.findViewById(R.id.btn_next));
        waitForToast("该手机号已被注册");
        assertFalse(screen.isFinishing());
    }
}
