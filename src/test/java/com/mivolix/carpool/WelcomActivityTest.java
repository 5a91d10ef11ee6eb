/*
 * Walks the splash screen through a first start, a later start and a refused permission, driving
 * the real activities against the test server. On a first start the splash loads the route list
 * and the two notice links into preferences, then opens the guide. The guide's start button sets
 * "notFirst" and leads to the mode choice, and the choice saves "carpoolOrRent". On a later start
 * the splash logs in with the Base64-encoded credentials saved in preferences and opens the home
 * screen of the saved mode. The third test never goes past the splash: it refuses storage and
 * phone permissions and checks that the screen ends.
 */
package com.mivolix.carpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;

import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.carpool.activity.MainActivity;
import com.mivolix.carpool.welcom.GuideActivity;

import com.ab.util.AbBase64;
import com.mivolix.carpool.rentcar.activity.HomeActivity;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WelcomActivityTest extends AppTestBase {
    @Test
    public void firstStartGoesThroughTheGuideAndTheChoiceToTheCarpoolHome() throws Exception {
        WelcomActivity splash = launch();
        // With no "notFirst" flag saved, the screen the splash opens next is the guide. By then it
        // has already stored what it read from the server.
        GuideActivity guide = next(splash, GuideActivity.class);
        assertTrue(pref("routeList").contains("咸阳"));
        assertEquals(server.base + "/files/tenant_know.html", pref("tenantKnow"));
        assertEquals(server.base + "/files/car_owner_know.html", pref("carOwnerKnow"));

        ViewPager pages = guide.findViewById(R.id.viewpager_guide);
        // Moves to the page at index 2 before tapping start, as a user would after swiping through
        // the guide.
        pages.setCurrentItem(2);
        click(guide.findViewById(R.id.btn_guide_start));
        // This flag is what makes later starts skip the guide, as the second test relies on.
        assertTrue(AbSharedUtil.getBoolean(guide, "notFirst", false));
        SelectCarPoolOrRentCarActivity choice = next(guide, SelectCarPoolOrRentCarActivity.class);

        click(choice.findViewById(R.id.btn_select_carpool));
        MainActivity home = next(choice, MainActivity.class);
        // Choosing carpool stores mode 1, and the carpool home opens in its passenger view.
        assertEquals(1, AbSharedUtil.getInt(RuntimeEnvironment.getApplication(), "carpoolOrRent"));
        assertEquals("乘客", text(home, R.id.tv_head_title));
    }

    @Test
    public void laterStartsLogInWithTheSavedCredentialsIntoTheSavedMode() throws Exception {
        int userId = server.newUser("13800000011", "secret").get("userId").getAsInt();
        AbSharedUtil.putBoolean(RuntimeEnvironment.getApplication(), "notFirst", true);
        // Credentials are stored Base64-encoded, as the phone-change test also decodes them when
        // reading "userLoginTel".
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), "userLoginTel", AbBase64.encode("13800000011", "UTF-8"));
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), "userLoginPwd", AbBase64.encode("secret", "UTF-8"));
        AbSharedUtil.putInt(RuntimeEnvironment.getApplication(), "carpoolOrRent", 2);
        // Clearing the cached id first means the assertion below can only pass if this start's
        // login set it again.
        MyInfo.setUserId(0);
        // Mode 2 leads to the rental home.
        next(launch(), HomeActivity.class);
        assertEquals(userId, MyInfo.getUserId());

        // Same saved credentials, now mode 1, which leads to the carpool home instead.
        AbSharedUtil.putInt(RuntimeEnvironment.getApplication(), "carpoolOrRent", 1);
        MyInfo.setUserId(0);
        next(launch(), MainActivity.class);
        assertEquals(userId, MyInfo.getUserId());
    }

    @Test
    public void aPermissionRefusedBeforeIsAskedForAgainAndARefusalEndsTheStart() {
        // Makes the system report that storage access was refused before, so the splash shows its
        // "re-enable" toast rather than asking silently.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        WelcomActivity splash = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        assertEquals("您已禁止读写权限，需要重新开启。", toast());
        // The permission prompt shows up as a started activity carrying the request-permissions
        // action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());

        // Request code 1 is answered with both permissions denied, which makes the splash toast
        // and finish.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("您无权使用，请授权后重新尝试.", toast());
        assertTrue(splash.isFinishing());
    }
}
