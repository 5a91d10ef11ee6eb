/*
 * Sets a daily price on a car that is up for rent. Opening price management first takes the car
 * down through a confirm dialog. The price screen then saves the new price, which the car page and
 * its calendar show.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.OwnerCarTestBase;

import org.junit.Test;

public class PriceSettingActivityTest extends OwnerCarTestBase {
    @Test
    public void takesTheCarDownAndSetsItsDailyPriceThatTheCarPageShows() {
        // Status 1 puts the car up before the page opens, which makes price management ask to take
        // it down.
        car.addProperty("carStatus", 1);
        OwnerCarInfoActivity page = openCarPage();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_owner_car_no_price).getVisibility());

        click(page.findViewById(R.id.tv_owner_price_manager));
        clickInDialog(R.id.btn_dialog_ok_no_rent_date);
        waitFor(() -> "当前状态：不可租".equals(text(page, R.id.tv_owner_car_status)));
        assertEquals(0, car.get("carStatus").getAsInt());
        PriceSettingActivity screen = next(page, PriceSettingActivity.class);
        ((EditText) screen.findViewById(R.id.et_price_setting_default_price)).setText("150");
        click(screen.findViewById(R.id.btn_price_setting_default_price_ok));
        waitFor(screen::isFinishing);

        // Once the price screen closes, the server's dayPrice, the price label and day 1 on the
        // calendar read 150, and the no-price label is hidden.
        assertEquals(150, car.get("dayPrice").getAsInt());
        assertEquals("￥150", text(page, R.id.tv_owner_car_price));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_owner_car_price).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_owner_car_no_price).getVisibility());
        assertEquals("￥150", dayShows(page, R.id.owner_dp1, day(1)));
    }
}
