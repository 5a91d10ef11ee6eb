package com.mivolix.carpool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ab.util.AbSharedUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starting the app from its launcher, following the screens it starts, and reading them. */
public abstract class AppTestBase extends ServerTestBase {
    /** The launcher's screen, started as the phone starts it, its permission request answered with yes. */
    protected static WelcomActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        WelcomActivity splash = Robolectric.buildActivity(WelcomActivity.class, launcher).setup().get();
        // Fails unless the first thing the splash starts is the permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // Grants both permissions with request code 1, and the splash goes on from there.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        return splash;
    }

    protected static String pref(String key) {
        // Reads the app's own prefs through the helper the app uses to write them.
        return AbSharedUtil.getString(RuntimeEnvironment.getApplication(), key);
    }
}
