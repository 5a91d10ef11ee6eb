/*
 * Drives the car filter screen. It picks pick-up and return times in popups, drags the two thumbs
 * of the price bar, picks a car type and searches. Of three online cars only the 大众朗逸 must be
 * found: the 本田飞度 is set off on a day inside the rental. A later, narrower price range must find
 * nothing.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.RenterTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

public class CarFilterActivityTest extends RenterTestBase {
    private CarFilterActivity filter;

    /** Picks the day this many days from today at the hour in the time popup the view opens. */
    private void pickTime(int id, int fromToday, int hour) {
        // Clicking the view opens a popup, and the last popup window shown is taken to be that
        // one.
        click(filter.findViewById(id));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, fromToday);
        ((DatePicker) popup.findViewById(R.id.dp_select_time)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) popup.findViewById(R.id.tp_select_time)).setCurrentHour(hour);
        click(popup.findViewById(R.id.btn_ok));
    }

    /** Drags a thumb of the price bar from one mark to another. */
    private void dragPrice(int from, int to) {
        View bar = filter.findViewById(R.id.seek_filter_select_price);
        // Marks sit 2r from the bar's left edge and step apart evenly over the width less 4r. For
        // a 400-pixel bar at density 1 with seven marks, r is 10 and step is (400-40)/6 = 60, so
        // mark 3 sits at x = 20+180 = 200.
        int marks = filter.getResources().getStringArray(R.array.markArray).length;
        float r = 10 * bar.getResources().getDisplayMetrics().density;
        float step = (bar.getWidth() - 4 * r) / (marks - 1);
        long now = SystemClock.uptimeMillis();
        // Down, move and up are sent at one x per mark and at height r, so the thumb under the
        // first mark is carried to the second.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2 * r + from * step, r, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 2 * r + to * step, r, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 2 * r + to * step, r, 0));
    }

    private FilterResultCarListActivity search() {
        click(filter.findViewById(R.id.btn_filter_ok));
        return next(filter, FilterResultCarListActivity.class);
    }

    @Test
    public void findsTheCarsOfTheTypesAndPricesFreeOnTheDays() throws Exception {
        JsonObject dearer = server.where("car", "carName", "丰田卡罗拉").get(0);
        dearer.addProperty("carStatus", 1);
        dearer.addProperty("dayPrice", 250);
        JsonObject busy = server.where("car", "carName", "本田飞度").get(0);
        busy.addProperty("carStatus", 1);
        busy.addProperty("dayPrice", 150);
        // The 本田飞度 at 150 is in the price range but is set off on day 2, inside the day 1 to day 3
        // rental.
        call("zuche/setcaroff", "carId", busy.get("carId").getAsString(), "itemTime", day(2));
        filter = Robolectric.buildActivity(CarFilterActivity.class).setup().get();

        pickTime(R.id.ll_filter_get_car_time, 1, 10);
        // A return time earlier than the pick-up time is refused with a toast when searching.
        pickTime(R.id.ll_filter_back_car_time, 0, 10);
        click(filter.findViewById(R.id.btn_filter_ok));
        assertEquals("还车时间应该大于取车时间", toast());
        pickTime(R.id.ll_filter_back_car_time, 3, 10);
        // Day 1 at 10:00 to day 3 at 10:00 is two days.
        assertEquals("2", text(filter, R.id.tv_filter_days));

        dragPrice(0, 1);
        // The thumbs end on marks 1 and 3, which the label shows as 100~300. The 丰田卡罗拉 at 250 lies
        // inside that range, yet only one car is found.
        dragPrice(6, 3);
        assertEquals("价格 100~300", text(filter, R.id.tv_filter_select_price));
        GridView types = filter.findViewById(R.id.gv_filter_car_type);
        // populateItems creates the grid's child views, so getChildAt(0) has a view to click.
        shadowOf(types).populateItems();
        types.performItemClick(types.getChildAt(0), 0, 0);

        FilterResultCarListActivity found = search();
        ListView list = found.findViewById(R.id.lv_filter_car_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("大众朗逸", text(row(list, 0), R.id.tv_car_list_item_name));

        // The range narrows to marks 0 and 1, below the 大众朗逸's 200 a day, so the search finds no
        // car.
        dragPrice(1, 0);
        dragPrice(3, 1);
        FilterResultCarListActivity none = search();
        waitFor(() -> none.findViewById(R.id.ll_filter_car_list_no_car).getVisibility() == View.VISIBLE);
    }
}
