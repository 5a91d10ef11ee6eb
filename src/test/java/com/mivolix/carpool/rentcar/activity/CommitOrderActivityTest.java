/*
 * Drives the order-commit screen through its date pickers against the test server. It checks the
 * rental cost the screen works out and that it refuses any range covering a day set as not for
 * rent. Each test marks days on the server first, stores the car's no-rent days in preferences,
 * then builds the screen. A refused pick leaves the earlier date in its label.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TimePicker;

import com.ab.util.AbSharedUtil;
import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.RenterTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CommitOrderActivityTest extends RenterTestBase {
    /**
     * Set by openWithTheNoRentDays; pick reads views from it, so that must run first.
     */
    private CommitOrderActivity screen;

    /** Picks the day in the calendar the view opens, then the hour in the hour popup. */
    private void pick(int id, String date, int hour) {
        click(screen.findViewById(id));
        // This relies on the click above having just opened the calendar dialog; the day cell is
        // found by a tag equal to the date string.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(date));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TimePicker time = popup.findViewById(R.id.tp_hour_picker);
        time.setCurrentHour(hour);
        // Minute 0 makes the pick a whole hour, which the saved repayTime of day 10:00 depends on.
        time.setCurrentMinute(0);
        click(popup.findViewById(R.id.btn_ok));
    }

    /** Keeps the car's no-rent days as the owner screen does, then opens the order with the deposit shown. */
    private void openWithTheNoRentDays() throws Exception {
        // The car-use list is read from the server after the tests call zuche/setcaroff, so their
        // off days are in the stored list.
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), "noRentDate", call("zuche/getcaruselist", "carId", car.get("carId").getAsString()).toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitOrderActivity.class).putExtra("carInfo", carInfo());
        screen = Robolectric.buildActivity(CommitOrderActivity.class, intent).setup().get();
        // Holds the test until the screen has filled in the car's data.
        waitFor(() -> "￥1000".equals(text(screen, R.id.tv_commit_order_yajin)));
    }

    @Test
    public void computesTheCostOfTheDaysChosenAndRefusesARangeOverANoRentDay() throws Exception {
        JsonObject special = new JsonObject();
        special.addProperty("dateTime", day(2));
        special.addProperty("price", 300);
        car.getAsJsonArray("carPricelist").add(special);
        // Day 4 is off, so a range ending on day 3 passes but one ending on day 5 does not.
        call("zuche/setcaroff", "carId", car.get("carId").getAsString(), "itemTime", day(4));
        openWithTheNoRentDays();

        pick(R.id.ll_commit_order_get_car_time, day(1), 10);
        pick(R.id.ll_commit_order_back_car_time, day(3), 10);
        // Day 1 10:00 to day 3 10:00 is 2 days; rent ￥500 (day 2 at 300) plus fee ￥50 plus the
        // ￥1000 deposit gives 500 + 50 + 1000 = ￥1550.
        assertEquals("2", text(screen, R.id.tv_commit_order_days));
        assertEquals("￥500", text(screen, R.id.tv_commit_order_zujin));
        assertEquals("￥50", text(screen, R.id.tv_commit_order_platform_feiyong));
        assertEquals("￥1550", text(screen, R.id.tv_commit_order_total_price));

        // Day 5 would take in day 4, so the return label keeps day 3, shown without its first five
        // characters.
        pick(R.id.ll_commit_order_back_car_time, day(5), 10);
        assertEquals("您选择的时间段有不可租日期,请重新选择", toast());
        assertEquals(day(3).substring(5), text(screen, R.id.tv_commit_order_back_car_date));

        // Committing after the refusal shows the kept range reaches the server: repayTime day 3
        // 10:00, allCost 1550.
        click(screen.findViewById(R.id.btn_commit_order_commit));
        CommitSuccessActivity success = next(screen, CommitSuccessActivity.class);
        JsonObject order = server.where("order", "userId", renter.get("userId").getAsInt()).get(0);
        assertEquals(day(3) + " 10:00", order.get("repayTime").getAsString());
        assertEquals(1550, order.get("allCost").getAsInt());
        assertEquals("订单编号：" + order.get("orderNumber").getAsString(), text(success, R.id.tv_commit_success_order_num));
    }

    @Test
    public void refusesAnEarlierPickUpThatBringsANoRentDayIntoTheRange() throws Exception {
        call("zuche/setcaroff", "carId", car.get("carId").getAsString(), "itemTime", day(2));
        openWithTheNoRentDays();

        pick(R.id.ll_commit_order_get_car_time, day(3), 10);
        pick(R.id.ll_commit_order_back_car_time, day(4), 10);
        // Moving pick-up to day 1 stretches the range over off day 2, so the pick-up label keeps
        // day 3.
        pick(R.id.ll_commit_order_get_car_time, day(1), 10);
        assertEquals("您选择的时间段有不可租日期,请重新选择", toast());
        assertEquals(day(3).substring(5), text(screen, R.id.tv_commit_order_get_car_date));
    }
}
