/*
 * Covers three buttons of the More screen: clearing the cache, switching to the carpool side, and
 * logging out. Each test builds the screens it needs and clicks one button. It then checks the
 * files, started screen, finishing state or saved preferences that follow.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ab.util.AbFileUtil;
import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.AppTestBase;
import com.mivolix.carpool.R;
import com.mivolix.carpool.SelectCarPoolOrRentCarActivity;
import com.mivolix.carpool.carpool.activity.MainActivity;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class MoreActivityTest extends AppTestBase {
    @Test
    public void clearsTheCache() throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // The file sits in the cache download directory, so its removal shows the clear button
        // empties it.
        File cached = new File(AbFileUtil.getCacheDownloadDir(more), "car.png");
        assertTrue(cached.createNewFile());
        click(more.findViewById(R.id.tv_more_clear_data));
        assertFalse(cached.exists());
        assertEquals("清除成功", toast());
    }

    @Test
    public void switchesToCarpoolClosingTheRentCarScreens() throws Exception {
        keepRouteList();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        click(more.findViewById(R.id.btn_more_goto_carpool));
        next(more, MainActivity.class);
        // Both screens must be finishing, so the switch closes the home screen behind it as well
        // as the one clicked.
        assertTrue(home.isFinishing() && more.isFinishing());
    }

    @Test
    public void logsOutClearingTheRedDots() throws Exception {
        signIn("13800000081");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // These are saved after setup, so the exit click, not screen creation, is what empties
        // them. Afterwards the user id reads 0 and both keys read as empty strings.
        AbSharedUtil.putString(more, "owner", "3");
        AbSharedUtil.putString(more, "loginInfo", "saved");
        click(more.findViewById(R.id.btn_more_exit));
        next(more, SelectCarPoolOrRentCarActivity.class);
        // MyInfo's user id is reset to 0 by the logout.
        assertEquals(0, MyInfo.getUserId());
        assertEquals("", pref("owner"));
        assertEquals("", pref("loginInfo"));
    }
}
