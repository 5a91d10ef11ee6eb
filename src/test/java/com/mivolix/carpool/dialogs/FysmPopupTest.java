/*
 * Shows the full-screen web dialog in a plain FragmentActivity, recreates that activity, and
 * checks that the dialog restored afterwards still shows its title.
 */
package com.mivolix.carpool.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.mivolix.carpool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The older version's full-screen web dialog. */
@RunWith(RobolectricTestRunner.class)
public class FysmPopupTest {
    @Test
    public void theDialogKeepsItsTitleWhenTheScreenIsRecreated() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The tag fysm is how the dialog is found again after recreation.
        new FysmPopup("Rules", "about:blank").show(host.get().getSupportFragmentManager(), "fysm");
        // Lets the show transaction commit before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, host.get() returns the new activity, whose fragment manager holds the
        // restored dialog.
        DialogFragment popup = (DialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("fysm");
        assertEquals("Rules", ((TextView) popup.getDialog().findViewById(R.id.popup_title)).getText().toString());
    }
}
