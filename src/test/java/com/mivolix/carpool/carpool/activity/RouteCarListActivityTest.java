/*
 * Checks the list of owners' rides shown for a route and the hand-off from a row to that ride's
 * details. openRoute puts route(n) into the intent as routeInfo; the details screen later receives
 * a serialized entry under the same extra name. The first test seeds two rides and expects one row
 * showing the owner's car brand, seat count and price. The second expects the empty-list hint,
 * with the list hidden.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;
import com.mivolix.carpool.carpool.bean.result.OwnerRouteResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RouteCarListActivityTest extends RouteTestBase {
    private RouteCarListActivity openRoute(int route) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteCarListActivity.class).putExtra("routeInfo", route(route));
        return open(RouteCarListActivity.class, intent);
    }

    @Test
    public void listsTheOwnersRidesOnTheRouteAndOpensOne() throws Exception {
        JsonObject owner = server.newUser("13800000081", "123456");
        // The brand set on the server's user row is what the list item shows, so it must be set
        // before the list loads.
        owner.addProperty("carBrand_p", "大众朗逸");
        JsonObject ride = ride(owner, 1, 4, 35);
        // This second ride does not appear on route 0; the list below holds exactly one row.
        ride(owner, 2, 4, 8);
        signIn("13800000082");
        RouteCarListActivity activity = openRoute(0);
        assertEquals("西安  →  咸阳", text(activity, R.id.tv_head_title));
        ListView list = activity.findViewById(R.id.lv_carpool_car_or_renter);
        // The adapter is set only after the server answers, so the row checks must wait for it.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("大众朗逸", text(row, R.id.tv_carpool_route_car_item_name));
        assertEquals("4", text(row, R.id.tv_carpool_route_car_item_count));
        assertEquals("￥35", text(row, R.id.tv_carpool_route_car_item_price));

        shadowOf(list).performItemClick(0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteFindCarDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The extra carries the ride's server id, tying the row to the ride that was clicked.
        assertEquals(ride.get("carRouteId").getAsInt(), ((OwnerRouteResult.DataEntity) started.getSerializableExtra("routeInfo")).getCarRouteId());
    }

    @Test
    public void saysSoWhenNoOwnerHasARideOnTheRoute() throws Exception {
        signIn("13800000083");
        RouteCarListActivity activity = openRoute(2);
        waitFor(() -> activity.findViewById(R.id.tv_carpool_car_or_renter_hint).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.lv_carpool_car_or_renter).getVisibility());
    }
}
