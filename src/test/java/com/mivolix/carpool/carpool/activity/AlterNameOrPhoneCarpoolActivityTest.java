/*
 * Checks the screen that changes either the user's name (type 0) or phone number (type 1), against
 * the test server. The object returned by sign-in is the server's live user row, so the assertions
 * read the server's state after each request. The app's local state is checked too: the cached
 * profile, and the saved login number.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ab.util.AbBase64;
import com.ab.util.AbSharedUtil;
import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AlterNameOrPhoneCarpoolActivityTest extends ServerTestBase {
    /**
     * The "type" extra picks which of the two forms the screen shows.
     */
    private AlterNameOrPhoneCarpoolActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlterNameOrPhoneCarpoolActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(AlterNameOrPhoneCarpoolActivity.class, intent).setup().get();
    }

    @Test
    public void renamesTheUser() throws Exception {
        JsonObject user = signIn("13800000002");
        AlterNameOrPhoneCarpoolActivity activity = open(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_carpool_alter_name).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_carpool_alter_phone).getVisibility());

        ((EditText) activity.findViewById(R.id.et_carpool_alter_name)).setText("王小明");
        click(activity.findViewById(R.id.btn_carpool_alter_name_commit));
        // Renaming finishes the screen once the server has answered.
        waitFor(activity::isFinishing);

        assertEquals("王小明", user.get("name").getAsString());
        // The name is updated both on the server and in the app's cached profile.
        assertEquals("王小明", MyInfo.getName());
    }

    @Test
    public void changesThePhoneWithTheSmsCodeAndRefusesAWrongOne() throws Exception {
        JsonObject user = signIn("13800000003");
        AlterNameOrPhoneCarpoolActivity activity = open(1);
        ((EditText) activity.findViewById(R.id.et_carpool_alter_phone)).setText("13900000003");
        click(activity.findViewById(R.id.btn_carpool_alter_phone_get_code));
        // The server keeps each sent code by phone number, so the test reads back the real code
        // below.
        waitForToast("验证码已发送");
        String code = server.smsCodes.get("13900000003");

        EditText codeField = activity.findViewById(R.id.et_carpool_alter_phone_check_code);
        // Picks a code that is sure to differ from the real one. If the real code is "111111" it
        // enters "222222", and otherwise "111111".
        codeField.setText(code.equals("111111") ? "222222" : "111111");
        click(activity.findViewById(R.id.btn_carpool_alter_phone_commit));
        waitForToast("验证码错误");
        // After the wrong code the account number on the server is unchanged.
        assertEquals("13800000003", user.get("userAccount").getAsString());

        codeField.setText(code);
        click(activity.findViewById(R.id.btn_carpool_alter_phone_commit));
        waitForToast("手机号修改成功");
        assertEquals("13900000003", user.get("userAccount").getAsString());
        assertEquals("13900000003", MyInfo.getUserAccount());
        // The saved login number is replaced as well, still Base64-encoded, so a later automatic
        // login uses the new number.
        assertEquals("13900000003", AbBase64.decode(AbSharedUtil.getString(activity, "userLoginTel"), "UTF-8"));
        // Unlike a rename, a phone change leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
