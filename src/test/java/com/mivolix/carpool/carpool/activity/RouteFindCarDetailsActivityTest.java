/*
 * Books seats on an owner's ride from its details screen and checks the order the server creates,
 * as well as the refusals before booking. openFromTheList reaches the details through the ride
 * list, so the screen gets the same extras the app passes. The booking test follows the fees, the
 * seat limit, the pick-up address chosen on the address screen, and the start of the payment
 * screen with the server's order number and total. The refusal test shows the passenger-status
 * check runs before the own-ride check, and that neither creates an order.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RouteFindCarDetailsActivityTest extends RouteTestBase {
    /** The details of the first ride on the route, opened from the list of rides as the app does. */
    private RouteFindCarDetailsActivity openFromTheList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteCarListActivity.class).putExtra("routeInfo", route(0));
        RouteCarListActivity list = open(RouteCarListActivity.class, intent);
        ListView listView = list.findViewById(R.id.lv_carpool_car_or_renter);
        waitFor(() -> listView.getAdapter() != null);
        shadowOf(listView).performItemClick(0);
        // The next started intent is the one the row click produced; it is opened as the details
        // screen.
        return open(RouteFindCarDetailsActivity.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void booksSeatsWithinThoseLeftAndGoesToPayTheServersOrder() throws Exception {
        JsonObject owner = server.newUser("13800000091", "123456");
        JsonObject ride = ride(owner, 1, 2, 35);
        JsonObject passenger = signIn("13800000092");
        // Status 2 lets the booking get past the passenger check; the second test shows the
        // refusal dialog when it is not set.
        MyInfo.setCustomStatus(2);
        RouteFindCarDetailsActivity activity = openFromTheList();
        assertEquals("电话：" + owner.get("userAccount").getAsString(), text(activity, R.id.tv_carpool_route_car_details_owner_tel));
        // The ride costs 35 a seat; insurance of 3.5 brings one seat to 38.5.
        assertEquals("￥3.5", text(activity, R.id.tv_carpool_route_find_car_baoxian_fee));
        assertEquals("￥38.5", text(activity, R.id.tv_carpool_route_find_car_total_fee));

        click(activity.findViewById(R.id.ib_carpool_route_find_car_right));
        assertEquals("2", text(activity, R.id.tv_carpool_route_find_car_ping_count));
        // The ride has 2 seats left, so one press reaches the limit and disables the plus button;
        // two seats cost 2 × 38.5 = 77.0.
        assertFalse(activity.findViewById(R.id.ib_carpool_route_find_car_right).isEnabled());
        assertEquals("￥77.0", text(activity, R.id.tv_carpool_route_find_car_total_fee));

        click(activity.findViewById(R.id.btn_carpool_route_find_car_commit));
        assertEquals("请选择等车地址", toast());
        // The address is added by a direct server call, not through the app, so the chooser opened
        // below has one row to confirm.
        call("pinche/addrideaddress", "userId", passenger.get("userId").getAsString(), "address", "小寨十字东南角");
        int addressId = server.table("pinche_rideaddress").get(0).get("addressId").getAsInt();
        click(activity.findViewById(R.id.ll_carpool_route_find_car_wait_add));
        SelectWaitCarAddressActivity addresses = open(SelectWaitCarAddressActivity.class, shadowOf(activity).getNextStartedActivity());
        ListView addressList = addresses.findViewById(R.id.lv_carpool_select_wait_car_address);
        waitFor(() -> addressList.getAdapter() != null);
        // Confirming without touching a row takes the one listed address.
        click(addresses.findViewById(R.id.btn_carpool_select_wait_car_ok));
        // comeBackTo hands the chooser's result back to the details screen before its address text
        // is read.
        comeBackTo(activity);
        assertEquals("小寨十字东南角", text(activity, R.id.tv_carpool_route_find_car_wait_add));

        click(activity.findViewById(R.id.btn_carpool_route_find_car_commit));
        // The pay screen starts only after the server's reply, hence the wait before reading its
        // intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        JsonObject order = server.table("pinche_order").get(0);
        assertEquals(SelectPayTypeCarpoolActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.get("orderNumber").getAsString(), pay.getStringExtra("orderNo"));
        assertEquals(77, pay.getDoubleExtra("totalFee", 0), 0);
        assertEquals(ride.get("carRouteId"), order.get("carRouteId"));
        assertEquals(2, order.get("seatCount").getAsInt());
        assertEquals(addressId, order.get("addressId").getAsInt());
        // The new order carries status 1; the payment tests show that paying changes it to 2.
        assertEquals(1, order.get("status").getAsInt());
    }

    @Test
    public void refusesToBookWithoutPassengerStatusOrOnesOwnRide() throws Exception {
        JsonObject owner = signIn("13800000093");
        ride(owner, 1, 4, 35);
        RouteFindCarDetailsActivity activity = openFromTheList();
        click(activity.findViewById(R.id.btn_carpool_route_find_car_commit));
        assertEquals("您还不是乘客身份，不能拼车。", dialogText());

        MyInfo.setCustomStatus(2);
        click(activity.findViewById(R.id.btn_carpool_route_find_car_commit));
        assertEquals("不能拼自己的车", dialogText());
        assertTrue(server.table("pinche_order").isEmpty());
    }
}
