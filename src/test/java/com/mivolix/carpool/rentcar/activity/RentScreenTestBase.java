package com.mivolix.carpool.rentcar.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mivolix.carpool.ServerTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opening the rent-car screens as the app starts them, and reading what they show. */
abstract class RentScreenTestBase extends ServerTestBase {
    /** The screen started with a plain intent, as MineFragment starts it. */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The row the list shows at the position. */
    static View row(ListView list, int position) {
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }
}
