package com.mivolix.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mivolix.carpool.R;
import com.mivolix.carpool.entity.PC_Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older version's order screens, opened with an order as their list hands it on. */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoTest {
    private static Intent order() {
        PC_Record record = new Gson().fromJson("{\"orderId\":\"1\",\"account\":\"13800000001\",\"startDate\":\"0\","
                + "\"outlay\":30,\"premium\":3,\"money\":30,\"state\":3}", PC_Record.class);
        return new Intent().putExtra("PC_Record", record);
    }

    /** The call button dials the owner's number: a dial Intent whose data is a tel: URI. */
    private static void dialsTheOwner(Activity screen) {
        screen.findViewById(R.id.order_item_mid7).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void callingTheOwnerDialsTheirNumber() {
        dialsTheOwner(Robolectric.buildActivity(OrderInfo.class, order()).setup().get());
        dialsTheOwner(Robolectric.buildActivity(OrderInfo2.class, order()).setup().get());
    }

    /** Where the decimal separator is a comma, the prices still show, rounded to two places. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void pricesShowWhereTheLocaleWritesDecimalCommas() {
        OrderInfo screen = Robolectric.buildActivity(OrderInfo.class, order()).setup().get();
        assertEquals("30.0", ((TextView) screen.findViewById(R.id.order_item_mid6)).getText().toString());
    }
}
