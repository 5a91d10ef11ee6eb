/*
 * Publishes a passenger's ride request through the request screen, opened with a route and an
 * isBack flag. The helper open packs route(n) and the flag into the intent. The tests check the
 * screen's figures, its time checks, and the row the server stores in pinche_customroute. The
 * first test covers the forward trip and the fare for two people; the second shows that isBack
 * swaps the route's ends and marks the request as a return.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RenterPublishRouteActivityTest extends RouteTestBase {
    /**
     * Route 0 runs 西安 to 咸阳, as the asserted start and end texts show; isBack true reverses them.
     */
    private RenterPublishRouteActivity open(int route, boolean isBack) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenterPublishRouteActivity.class)
                .putExtra("routeInfo", route(route)).putExtra("isBack", isBack);
        return open(RenterPublishRouteActivity.class, intent);
    }

    @Test
    public void publishesARequestWithTheFareAndInsuranceForTheChosenPeople() throws Exception {
        JsonObject user = signIn("13800000011");
        RenterPublishRouteActivity activity = open(0, false);
        assertEquals("西安", text(activity, R.id.tv_renter_publish_route_start_add));
        // With the default head count the total is 33.0; after two people are chosen below it
        // becomes 66.0 from a fare of 60 and insurance of 6.0, figures that fit insurance of one
        // tenth of the fare.
        assertEquals("￥33.0", text(activity, R.id.tv_renter_publish_route_totoal_fee));
        ((EditText) activity.findViewById(R.id.et_renter_publish_route_start_add)).setText("小寨");
        ((EditText) activity.findViewById(R.id.et_renter_publish_route_end_add)).setText("中心广场");

        click(activity.findViewById(R.id.btn_renter_publish_route_publish));
        // Publishing with no time chosen is refused on the device, since the toast is read at once
        // with no wait.
        assertEquals("请选择出发时间", toast());
        // A day offset of -1 picks a time before now and is rejected; offset 1 below picks
        // tomorrow.
        chooseDay(activity.findViewById(R.id.ll_renter_publish_route_start_time), -1);
        assertEquals("出发时间不能小于当前时间", toast());
        chooseDay(activity.findViewById(R.id.ll_renter_publish_route_start_time), 1);

        click(activity.findViewById(R.id.ll_renter_publish_route_ren_count));
        ((NumberPicker) popup().findViewById(R.id.np_select_count)).setValue(2);
        click(popup().findViewById(R.id.btn_ok));
        assertEquals("60", text(activity, R.id.et_renter_publish_route_price));
        assertEquals("￥6.0", text(activity, R.id.tv_renter_publish_route_bao_xian_fee));
        assertEquals("￥66.0", text(activity, R.id.tv_renter_publish_route_totoal_fee));

        click(activity.findViewById(R.id.btn_renter_publish_route_publish));
        waitFor(activity::isFinishing);
        JsonObject ask = server.table("pinche_customroute").get(0);
        assertEquals(user.get("userId"), ask.get("userId"));
        // The stored origin and terminus join the route's city with the typed detail, so 西安 plus
        // 小寨 gives 西安小寨.
        assertEquals("西安小寨", ask.get("originCustom").getAsString());
        assertEquals("咸阳中心广场", ask.get("terminiCustom").getAsString());
        // Only the first ten characters of tomorrow() are compared, so the stored time of day does
        // not matter.
        assertTrue(ask.get("startTime").getAsString().startsWith(tomorrow().substring(0, 10)));
        assertEquals(2, ask.get("totalPeople").getAsInt());
        assertEquals(60, ask.get("travelFee").getAsDouble(), 0);
        assertEquals(66, ask.get("totalFee").getAsDouble(), 0);
        // 0 marks a forward trip; the return test below expects 1.
        assertEquals(0, ask.get("isReturn").getAsInt());
    }

    @Test
    public void publishesTheReturnTripFromTheTerminus() throws Exception {
        signIn("13800000012");
        RenterPublishRouteActivity activity = open(0, true);
        assertEquals("咸阳", text(activity, R.id.tv_renter_publish_route_start_add));
        assertEquals("西安", text(activity, R.id.tv_renter_publish_route_end_add));
        ((EditText) activity.findViewById(R.id.et_renter_publish_route_start_add)).setText("机场");
        ((EditText) activity.findViewById(R.id.et_renter_publish_route_end_add)).setText("钟楼");
        chooseDay(activity.findViewById(R.id.ll_renter_publish_route_start_time), 2);

        click(activity.findViewById(R.id.btn_renter_publish_route_publish));
        waitFor(activity::isFinishing);
        JsonObject ask = server.table("pinche_customroute").get(0);
        assertEquals("咸阳机场", ask.get("originCustom").getAsString());
        assertEquals("西安钟楼", ask.get("terminiCustom").getAsString());
        assertEquals(1, ask.get("isReturn").getAsInt());
    }
}
