/*
 * Tests publishing an owner's ride from a route passed as the "routeInfo" extra. The test fills
 * the addresses, then picks the seat count and the show-phone choice from popups. It steps the
 * price once and publishes past the warning dialog, then checks the stored ride. For this route
 * the start-time row is hidden, and the stored start time is the next week's first day at 00:00.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.ab.util.AbDateUtil;
import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class OwnerPublishRouteActivityTest extends RouteTestBase {
    @Test
    public void publishesAWeeklyRideWithSeatsPriceAndPhoneAfterTheWarning() throws Exception {
        JsonObject owner = signIn("13800000021");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OwnerPublishRouteActivity.class).putExtra("routeInfo", route(2));
        OwnerPublishRouteActivity activity = open(OwnerPublishRouteActivity.class, intent);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_owner_publish_route_start_time).getVisibility());
        EditText price = activity.findViewById(R.id.et_owner_publish_route_price);
        // The price field starts from the route's price, 150.
        assertEquals("150", price.getText().toString());
        ((EditText) activity.findViewById(R.id.et_owner_publish_route_start_add)).setText("西安南门");
        ((EditText) activity.findViewById(R.id.et_owner_publish_route_end_add)).setText("杨凌示范区");

        click(activity.findViewById(R.id.ll_owner_publish_route_ren_count));
        ((NumberPicker) popup().findViewById(R.id.np_select_count)).setValue(3);
        click(popup().findViewById(R.id.btn_ok));
        click(activity.findViewById(R.id.ib_owner_publish_route_price_right));
        // The right arrow raises the price by one, from 150 to 151.
        assertEquals("151", price.getText().toString());
        click(activity.findViewById(R.id.ll_owner_publish_route_show_tel));
        click(popup().findViewById(R.id.item_popupwindows_yes));
        // Choosing yes in the popup shows "是" and is stored as isViewPhone 1.
        assertEquals("是", text(activity, R.id.tv_owner_publish_route_show_tel));

        click(activity.findViewById(R.id.btn_owner_publish_route_publish));
        Dialog warning = ShadowDialog.getLatestDialog();
        // The warning dialog's cancel button lets the publish go ahead, and the activity then
        // finishes.
        click(warning.findViewById(R.id.btn_dialog_cancel));
        waitFor(activity::isFinishing);

        JsonObject ride = server.table("pinche_carroute").get(0);
        // Computed when the assertion runs, so it matches as long as the test doesn't cross into
        // another week.
        String monday = AbDateUtil.getFirstDayOfNextWeek("yyyy-MM-dd");
        assertEquals(owner.get("userId"), ride.get("userId"));
        // route(2) is expected to be stored with routeId 3.
        assertEquals(3, ride.get("routeId").getAsInt());
        assertEquals("西安南门", ride.get("originCar").getAsString());
        assertEquals(monday + " 00:00", ride.get("startTime").getAsString());
        // The stored ride keeps the chosen 3 seats and the stepped price of 151.
        assertEquals(3, ride.get("totalSeat").getAsInt());
        assertEquals(151, ride.get("advisePrice").getAsDouble(), 0);
        assertEquals(1, ride.get("isViewPhone").getAsInt());
    }
}
