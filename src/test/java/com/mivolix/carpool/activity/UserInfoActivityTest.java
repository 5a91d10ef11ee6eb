/*
 * Stores a login result whose obj has a phone but no realName in the application, then checks that
 * the profile shows an empty name and the phone.
 */
package com.mivolix.carpool.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.entity.ResultEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older version's profile, shown from the login result the app keeps. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @Test
    public void aUserWithNoRealNameStillSeesTheirPhone() {
        // ResultEntity.pare parses the whole reply text, with an empty attributes object.
        ResultEntity login = ResultEntity.pare("{\"success\":true,\"msg\":\"\",\"attributes\":{},"
                + "\"obj\":{\"picture\":\"\",\"mobilePhone\":\"13800000001\"}}");
        MyApplication.getInstanic().setLoginResult(login);
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("", ((TextView) screen.findViewById(R.id.user_name)).getText().toString());
        assertEquals("13800000001", ((TextView) screen.findViewById(R.id.user_phone)).getText().toString());
        // Runs only if both asserts pass; when one fails, the login result stays set.
        MyApplication.getInstanic().setLoginResult(null);
    }
}
