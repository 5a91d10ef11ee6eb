/*
 * Edits the car's rental notice from the owner's car page and checks that committing closes the
 * notice screen, stores the text on the car record and shows it on the car page underneath.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.OwnerCarTestBase;

import org.junit.Test;

public class SettingRentCarNoticeActivityTest extends OwnerCarTestBase {
    @Test
    public void writesTheCarsNoticeThatTheCarPageShows() {
        OwnerCarInfoActivity page = openCarPage();
        click(page.findViewById(R.id.tv_owner_rent_car_notice));
        SettingRentCarNoticeActivity screen = next(page, SettingRentCarNoticeActivity.class);
        ((EditText) screen.findViewById(R.id.et_car_notice_content)).setText("请勿在车内吸烟");
        click(screen.findViewById(R.id.btn_car_notice_commit));
        waitFor(screen::isFinishing);

        // The car object is read directly because the test expects the server's save to change it
        // in place.
        assertEquals("请勿在车内吸烟", car.get("carRentKnow").getAsString());
        assertEquals("请勿在车内吸烟", text(page, R.id.tv_owner_rent_car_notice));
    }
}
