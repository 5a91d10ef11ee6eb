/*
 * Builds one passenger's carpool orders: a paid two-seat booking, an unpaid one-seat booking, a
 * paid booking later marked arrived, and an invitation from another driver to the passenger's own
 * ask. It then checks what the order fragment lists under its unfinished and finished tabs.
 */
package com.mivolix.carpool.carpool.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;

import org.junit.Test;

public class CarPoolOrderFragmentTest extends RouteTestBase {
    @Test
    public void showsThePaidBookingAndTheInvitationUnfinishedAndTheArrivedRideFinished() throws Exception {
        JsonObject ride = ride(server.newUser("13800000111", "123456"), 1, 4, 35);
        JsonObject passenger = signIn("13800000112");
        payFromWallet(booking(passenger, ride, 2));
        // The unpaid booking appears in neither list: unfinished counts only the paid booking and
        // the invitation, and finished counts only the arrived ride.
        booking(passenger, ride, 1);
        JsonObject arrived = booking(passenger, ride, 1);
        payFromWallet(arrived);
        // Status "3" moves this booking to the finished list, where its status reads 确认到达.
        call("pinche/updateorderstatus", "requestId", arrived.get("requestId").getAsString(), "status", "3");
        invitation(server.newUser("13800000113", "123456"), ask(passenger, 1, 1, 30, 33));

        CarPoolOrderFragment orders = orders();
        ListView unfinished = orderList(orders, R.id.lv_carpool_order_list_no_finish);
        assertEquals(2, unfinished.getAdapter().getCount());
        View booking = unfinished.getAdapter().getView(0, null, unfinished);
        assertEquals("已付款", text(booking, R.id.tv_carpool_order_list_item_status));
        // A booking shows its seat count, here 2, with the unit 座.
        assertEquals("2", text(booking, R.id.tv_carpool_order_list_item_ren_count));
        assertEquals("座", text(booking, R.id.tv_carpool_order_list_item_danwei));
        // the list gives the booking's row back for the invitation: people, not seats
        View invited = unfinished.getAdapter().getView(1, booking, unfinished);
        assertEquals("已邀请", text(invited, R.id.tv_carpool_order_list_item_status));
        assertEquals("人", text(invited, R.id.tv_carpool_order_list_item_danwei));

        // tvFinish switches to the finished tab, and the finished list is only fetched after this
        // click.
        click(orders.tvFinish);
        ListView finished = orderList(orders, R.id.lv_carpool_finis_order_list);
        assertEquals(1, finished.getAdapter().getCount());
        assertEquals("确认到达", text(finished.getAdapter().getView(0, null, finished), R.id.tv_carpool_order_list_item_status));
    }
}
