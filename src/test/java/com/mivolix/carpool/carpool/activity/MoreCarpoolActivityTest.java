/*
 * Checks that the exit button on the "more" screen opens the carpool-or-rent choice screen, sets
 * the user id to 0, blanks the saved login phone, and turns the "pc_message" flag off.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.AppTestBase;
import com.mivolix.carpool.R;
import com.mivolix.carpool.SelectCarPoolOrRentCarActivity;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreCarpoolActivityTest extends AppTestBase {
    @Test
    public void logsOutToTheModeChoice() throws Exception {
        signIn("13800000051");
        MoreCarpoolActivity more = Robolectric.buildActivity(MoreCarpoolActivity.class).setup().get();
        // These preferences are written before exit so the test can see that exit overwrites them.
        AbSharedUtil.putString(more, "userLoginTel", "saved");
        AbSharedUtil.putBoolean(more, "pc_message", true);
        click(more.findViewById(R.id.btn_carpool_more_exit));
        next(more, SelectCarPoolOrRentCarActivity.class);
        assertEquals(0, MyInfo.getUserId());
        assertEquals("", pref("userLoginTel"));
        // The default passed in is true, so this check passes only if exit wrote false and did not
        // just remove the key.
        assertFalse(AbSharedUtil.getBoolean(more, "pc_message", true));
    }
}
