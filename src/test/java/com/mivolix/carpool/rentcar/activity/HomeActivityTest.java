/*
 * Checks the home screen's update prompt. The server's Android version is written into its system
 * info, which is saved under "systeminfo" before a fresh home screen is built. With "1.0" no
 * prompt shows and Constant.NEED_UPDATE stays true. With "1.1" the prompt shows and the flag turns
 * false.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.AppTestBase;
import com.mivolix.carpool.rentcar.global.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeActivityTest extends AppTestBase {
    private void openHomeWithTheServersVersion(String version) throws Exception {
        server.data.getAsJsonObject("systemInfo").addProperty("systemVersionForAndroid", version);
        // Preferences must hold the info before the activity is built, as setup creates the screen
        // at once.
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), "systeminfo", call("zuche/getsysteminfo").toString());
        Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /** The update dialog shown, or null. */
    private static AlertDialog update() {
        // Looks through every dialog shown so far, not just the latest, and matches by title.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && "发现新版本".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void offersTheUpdateOnceWhenTheServersVersionDiffers() throws Exception {
        // The flag is static, so it is set here rather than taken from earlier runs.
        Constant.NEED_UPDATE = true;
        openHomeWithTheServersVersion("1.0");
        assertNull(update());
        assertTrue(Constant.NEED_UPDATE);

        openHomeWithTheServersVersion("1.1");
        assertTrue(shadowOf(update()).getMessage().toString().contains("最新版本：V1.1"));
        // The flag cleared by showing the prompt is what keeps it to one offer.
        assertFalse(Constant.NEED_UPDATE);
    }
}
