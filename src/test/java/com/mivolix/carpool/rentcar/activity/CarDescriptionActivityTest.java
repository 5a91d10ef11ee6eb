/*
 * Opens the owner's car page and goes to the description screen, then commits a text. The server's
 * car row and the car page's description label must both show that text.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.OwnerCarTestBase;

import org.junit.Test;

public class CarDescriptionActivityTest extends OwnerCarTestBase {
    @Test
    public void writesTheCarsDescriptionThatTheCarPageShows() {
        OwnerCarInfoActivity page = openCarPage();
        click(page.findViewById(R.id.tv_owner_car_miao_shu));
        CarDescriptionActivity screen = next(page, CarDescriptionActivity.class);
        ((EditText) screen.findViewById(R.id.et_car_description_content)).setText("操控好，很省油");
        click(screen.findViewById(R.id.btn_car_description_commit));
        // The commit is asynchronous and the screen finishes only after it, so both checks wait
        // for that.
        waitFor(screen::isFinishing);

        assertEquals("操控好，很省油", car.get("carDesc").getAsString());
        assertEquals("操控好，很省油", text(page, R.id.tv_owner_car_miao_shu));
    }
}
