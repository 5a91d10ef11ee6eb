/*
 * Opens the booking screen with a car built from JSON and checks its seat counter. The plus button
 * raises it, and count_seat lowers it. No server is involved.
 */
package com.mivolix.carpool.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mivolix.carpool.R;
import com.mivolix.carpool.entity.RoadFliterResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older version's booking screen, opened with a shared car as the car lists hand it on. */
@RunWith(RobolectricTestRunner.class)
public class PincheOrderInfoTest {
    @Test
    public void thePlusButtonBooksOneSeatMoreAndTheOtherOneLess() {
        // Gson builds the car as the car lists would hand it on; the screen receives it under the
        // extra Carinfo.
        RoadFliterResult.Carinfo car = new Gson().fromJson("{\"ID\":\"1\",\"overplus\":3,\"outlay\":30,\"startDate\":\"0\"}",
                RoadFliterResult.Carinfo.class);
        PincheOrderInfo screen = Robolectric.buildActivity(PincheOrderInfo.class, new Intent().putExtra("Carinfo", car))
                .setup().get();
        TextView seats = screen.findViewById(R.id.order_seat_count);
        // A plain performClick with no looper idle, so the counter must change at once: one click
        // takes it to 2.
        screen.findViewById(R.id.plus_seat).performClick();
        assertEquals("2", seats.getText().toString());
        // One count_seat click brings the counter back from 2 to 1.
        screen.findViewById(R.id.count_seat).performClick();
        assertEquals("1", seats.getText().toString());
    }
}
