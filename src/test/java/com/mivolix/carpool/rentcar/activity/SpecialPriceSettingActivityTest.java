/*
 * Sets a special price for picked days through the owner's price screens. The special-price
 * calendar, the car page's calendar and a freshly opened special-price screen must all show it,
 * and the car record must gain one price entry per saved day.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.OwnerCarTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SpecialPriceSettingActivityTest extends OwnerCarTestBase {
    /**
     * Reaches the special-price screen the way an owner does, from the car page through the price
     * manager.
     */
    private SpecialPriceSettingActivity open(OwnerCarInfoActivity page) {
        click(page.findViewById(R.id.tv_owner_price_manager));
        PriceSettingActivity prices = next(page, PriceSettingActivity.class);
        click(prices.findViewById(R.id.tv_price_setting_other_price));
        return next(prices, SpecialPriceSettingActivity.class);
    }

    @Test
    public void givesThePickedDaysASpecialPriceThatTheCalendarsShow() {
        car.addProperty("dayPrice", 100);
        OwnerCarInfoActivity page = openCarPage();
        SpecialPriceSettingActivity screen = open(page);
        assertEquals("￥100", dayShows(screen, R.id.special_dp, day(1)));
        click(dayCell(screen, R.id.special_dp, day(1)));
        click(dayCell(screen, R.id.special_dp, day(2)));
        click(dayCell(screen, R.id.special_dp, day(3)));
        // Day 3 is tapped twice, which in the multiple-pick calendar selects and then deselects
        // it. So only days 1 and 2 get the price, the two entries counted below, and day 3 keeps
        // the default.
        click(dayCell(screen, R.id.special_dp, day(3)));
        click(screen.findViewById(R.id.btn_price_setting_teshu_price));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_price)).setText("200");
        clickInDialog(R.id.btn_dialog_ok);
        waitFor(() -> "￥200".equals(dayShows(screen, R.id.special_dp, day(2))));

        assertEquals(2, car.getAsJsonArray("carPricelist").size());
        assertEquals("￥200", dayShows(screen, R.id.special_dp, day(1)));
        assertEquals("￥100", dayShows(screen, R.id.special_dp, day(3)));
        clickInDialog(R.id.btn_dialog_back);
        assertTrue(screen.isFinishing());
        assertEquals("￥200", dayShows(page, R.id.owner_dp1, day(1)));

        SpecialPriceSettingActivity again = open(page);
        assertEquals("￥200", dayShows(again, R.id.special_dp, day(2)));
    }
}
