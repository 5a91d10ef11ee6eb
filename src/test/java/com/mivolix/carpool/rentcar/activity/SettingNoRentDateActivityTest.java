/*
 * Checks that an owner can mark calendar days as not for rent and free them again. Both the
 * setting screen's calendar and the car page's calendar behind it must follow the server's caroff
 * rows. Two days are picked and confirmed, giving two rows; day 1 is then picked again and
 * cancelled, leaving only the row for day 2.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.OwnerCarTestBase;

import org.junit.Test;

public class SettingNoRentDateActivityTest extends OwnerCarTestBase {
    @Test
    public void marksPickedDaysNotForRentAndFreesThemAgain() {
        // A day price is set so that a freed day shows a price label, which the later wait uses to
        // see day 1 freed.
        car.addProperty("dayPrice", 100);
        OwnerCarInfoActivity page = openCarPage();
        click(page.findViewById(R.id.tv_owner_setting_date));
        SettingNoRentDateActivity screen = next(page, SettingNoRentDateActivity.class);
        click(dayCell(screen, R.id.no_rent_dp, day(1)));
        click(dayCell(screen, R.id.no_rent_dp, day(2)));
        click(screen.findViewById(R.id.btn_setting_no_rent_date));
        clickInDialog(R.id.btn_dialog_ok_no_rent_date);
        waitFor(() -> "不可租".equals(dayShows(screen, R.id.no_rent_dp, day(2))));
        assertEquals(2, server.where("caroff", "carId", car.get("carId").getAsInt()).size());
        assertEquals("不可租", dayShows(page, R.id.owner_dp1, day(1)));

        click(dayCell(screen, R.id.no_rent_dp, day(1)));
        click(screen.findViewById(R.id.btn_setting_cancel_no_rent_date));
        clickInDialog(R.id.btn_dialog_ok_no_rent_date);
        waitFor(() -> "￥100".equals(dayShows(screen, R.id.no_rent_dp, day(1))));
        assertEquals(day(2), server.table("caroff").get(0).get("dateTime").getAsString());
        assertEquals(1, server.table("caroff").size());
        assertEquals("￥100", dayShows(page, R.id.owner_dp1, day(1)));
        assertEquals("不可租", dayShows(page, R.id.owner_dp1, day(2)));
    }
}
