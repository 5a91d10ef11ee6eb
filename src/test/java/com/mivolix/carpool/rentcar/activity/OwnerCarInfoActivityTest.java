/*
 * Checks the owner's car page: what it shows for a car, and the rules for putting the car up for
 * rent and taking it down. Rows are written straight into the test server's tables before the page
 * opens. The calendar at owner_dp1 is read through dayShows.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.OwnerCarTestBase;

import org.junit.Test;

public class OwnerCarInfoActivityTest extends OwnerCarTestBase {
    @Test
    public void showsTheCarWithItsNoRentAndRentedDaysOnTheCalendar() {
        car.addProperty("carDesc", "省油，干净");
        // A caroff row of type 0 marks day 1 as not for rent.
        JsonObject off = new JsonObject();
        off.addProperty("carId", car.get("carId").getAsInt());
        off.addProperty("dateTime", day(1));
        off.addProperty("type", 0);
        server.table("caroff").add(off);
        // A paid order (status 2) from day 2 09:00 to day 3 18:00 labels both days as rented; day
        // 4 stays blank.
        JsonObject order = new JsonObject();
        order.addProperty("carId", car.get("carId").getAsInt());
        order.addProperty("userId", server.newUser("13700000001", "").get("userId").getAsInt());
        order.addProperty("takeTime", day(2) + " 09:00");
        order.addProperty("repayTime", day(3) + " 18:00");
        order.addProperty("orderStauts", 2);
        server.insert("order", "orderId", order);

        OwnerCarInfoActivity page = openCarPage();
        // With no day price the car reads as not for rent with the no-price label shown; the one
        // order makes the count 1.
        assertEquals("当前状态：不可租", text(page, R.id.tv_owner_car_status));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_owner_car_no_price).getVisibility());
        assertEquals("省油，干净", text(page, R.id.tv_owner_car_miao_shu));
        assertEquals("1", text(page, R.id.tv_owner_order_count));
        // The calendar fills after opening, so the test waits on day 1 before reading the rest.
        waitFor(() -> "不可租".equals(dayShows(page, R.id.owner_dp1, day(1))));
        assertEquals("已租", dayShows(page, R.id.owner_dp1, day(2)));
        assertEquals("已租", dayShows(page, R.id.owner_dp1, day(3)));
        assertEquals("", dayShows(page, R.id.owner_dp1, day(4)));
    }

    @Test
    public void refusesToGoUpWithoutADailyPriceOrADescription() {
        OwnerCarInfoActivity page = openCarPage();
        click(page.findViewById(R.id.btn_owner_car_status));
        // Going up is refused first for a missing day price.
        assertEquals("您还没有设置车辆的日均价格", dialogText(R.id.tv_dialog_content));

        car.addProperty("dayPrice", 100);
        // Reopened so the page reads the new price; it is then refused for a missing description,
        // and carStatus stays 0.
        OwnerCarInfoActivity priced = openCarPage();
        click(priced.findViewById(R.id.btn_owner_car_status));
        assertEquals("简单描述一下您的爱车吧，比如操控性、省油、舒适、干净等等。", dialogText(R.id.tv_dialog_content));
        assertEquals(0, car.get("carStatus").getAsInt());
    }

    @Test
    public void goesUpForRentAndComesDownAgain() {
        car.addProperty("dayPrice", 100);
        car.addProperty("carDesc", "省油，干净");
        OwnerCarInfoActivity page = openCarPage();
        assertEquals("￥100", text(page, R.id.tv_owner_car_price));

        // Each change needs the dialog's confirm button: carStatus goes 0 to 1 and back, with the
        // up button disabled while renting.
        click(page.findViewById(R.id.btn_owner_car_status));
        clickInDialog(R.id.btn_dialog_ok_no_rent_date);
        waitFor(() -> "当前状态：出租中".equals(text(page, R.id.tv_owner_car_status)));
        assertEquals(1, car.get("carStatus").getAsInt());
        assertFalse(page.findViewById(R.id.btn_owner_car_status).isEnabled());

        click(page.findViewById(R.id.btn_owner_car_status_down));
        clickInDialog(R.id.btn_dialog_ok_no_rent_date);
        waitFor(() -> "当前状态：不可租".equals(text(page, R.id.tv_owner_car_status)));
        assertEquals(0, car.get("carStatus").getAsInt());
    }
}
