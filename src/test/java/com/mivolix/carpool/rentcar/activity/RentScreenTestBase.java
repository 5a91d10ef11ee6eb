package com.mivolix.carpool.rentcar.activity;

import android.app.Activity;
import android.content.Intent;

import com.mivolix.carpool.ServerTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opening the rent-car screens as the app starts them. */
abstract class RentScreenTestBase extends ServerTestBase {
    /** The screen started with a plain intent, as MineFragment starts it. */
    static <T extends Activity> T open(Class<T> screen) {
        // An explicit intent with no extras, so the screen must work from the signed-in state
        // alone.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }
}
