package com.mivolix.carpool;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

/**
 * The app's start (see README): the server stand-in, then the launcher activity under Robolectric,
 * the app's host here, started as a phone starts it. The permission request is answered yes; each
 * screen the app starts is opened in turn and printed with the texts it shows, until the app waits
 * for the person. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The port comes from start.port. The default 0 takes any free port.
        Server server = new Server(Integer.getInteger("start.port", 0));
        // Set before the first screen is built, so the app sees it from the start.
        System.setProperty("carpool.server", server.base);
        System.out.println("Server stand-in at " + server.base);
        try {
            Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            while (next != null) {
                // Loads the class the Intent names and builds it with that Intent. setup() takes
                // it through create, start and resume.
                Activity screen = Robolectric.buildActivity(Activity.class.getClassLoader().loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                // Cleared so the loop ends once a screen starts nothing within the wait.
                next = null;
                // For up to 5 s, idles the main looper every 50 ms, so posted work and timers run.
                for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Intent started = shadowOf(screen).getNextStartedActivity();
                    // The permission request is answered here, with request code 1 and both
                    // permissions granted, instead of being opened as a screen.
                    if (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
                    } else if (started != null && started.getComponent() != null) {
                        next = started;
                    }
                }
                // Printed after the wait, so a screen that finished itself is marked closed.
                System.out.println("Screen: " + screen.getClass().getName() + (screen.isFinishing() ? " (closed)" : ""));
                print(screen.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    /** The texts the view shows on the screen, one a line. */
    private static void print(View view) {
        // Skips views that are hidden or off screen, along with their children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces, so each text stays on one line.
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
