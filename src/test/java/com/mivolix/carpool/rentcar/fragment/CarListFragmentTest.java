/*
 * Seeds twelve online cars and checks that the home screen's car list first loads ten of them. A
 * pull-up at the bottom must load the other two, and the full list of twelve must be cached in
 * preferences. Picking the last row, after the hint preference is switched off, confirms a dialog
 * and opens that car's details.
 */
package com.mivolix.carpool.rentcar.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ab.util.AbSharedUtil;
import com.google.gson.JsonObject;
import com.mivolix.carpool.AppTestBase;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.activity.HomeActivity;
import com.mivolix.carpool.rentcar.activity.UserCarDetailsActivity;
import com.mivolix.carpool.rentcar.bean.result.GetCarListResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CarListFragmentTest extends AppTestBase {
    /** A finger drawn up across the view. */
    private static void pullUp(View view) {
        // Starts 10 pixels above the bottom and ends 10 below the top, so the gesture spans almost
        // the whole view height.
        float fromY = view.getHeight() - 10, toY = 10;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void browsesTheCarsOnlinePageByPageAndOpensOne() throws Exception {
        JsonObject seeded = server.table("car").get(0);
        for (int i = 1; i <= 12; i++) {
            JsonObject car = seeded.deepCopy();
            car.addProperty("carName", "车" + i);
            // Each copy keeps the seeded car's other fields, and status 1 is what this test
            // expects the online list to include.
            car.addProperty("carStatus", 1);
            car.addProperty("dayPrice", 100 + i);
            server.insert("car", "carId", car);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.lv_car_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getCount());

        list.setSelection(9);
        // Scrolling to row 9 and waiting until the list can't scroll further down puts it at its
        // end, where the test expects the pull-up to load the next page.
        waitFor(() -> !list.canScrollVertically(1));
        pullUp(home.findViewById(R.id.lv_mPullRefreshView_car_list));
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals(12, new com.google.gson.Gson().fromJson(pref("allCarList"), GetCarListResult.class).getData().size());

        AbSharedUtil.putBoolean(home, "needHint", false);
        shadowOf(list).performItemClick(11);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        UserCarDetailsActivity details = next(home, UserCarDetailsActivity.class);
        assertEquals("车12", text(details, R.id.tv_user_car_details_car_name));
    }
}
