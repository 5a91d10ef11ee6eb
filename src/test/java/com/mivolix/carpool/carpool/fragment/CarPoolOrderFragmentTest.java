package com.mivolix.carpool.carpool.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;
import com.mivolix.carpool.carpool.activity.CommentCommitCarpoolActivity;

import org.junit.Test;

public class CarPoolOrderFragmentTest extends RouteTestBase {
    @Test
    public void showsThePaidBookingAndTheInvitationUnfinishedAndTheArrivedRideFinished() throws Exception {
        JsonObject ride = ride(server.newUser("13800000111", "123456"), 1, 4, 35);
        JsonObject passenger = signIn("13800000112");
        payFromWallet(booking(passenger, ride, 2));
        booking(passenger, ride, 1);
        JsonObject arrived = booking(passenger, ride, 1);
        payFromWallet(arrived);
        call("pinche/updateorderstatus", "requestId", arrived.get("requestId").getAsString(), "status", "3");
        invitation(server.newUser("13800000113", "123456"), ask(passenger, 1, 1, 30, 33));

        CarPoolOrderFragment orders = orders();
        ListView unfinished = orderList(orders, R.id.lv_carpool_order_list_no_finish);
        assertEquals(2, unfinished.getAdapter().getCount());
        View booking = unfinished.getAdapter().getView(0, null, unfinished);
        assertEquals("已付款", text(booking, R.id.tv_carpool_order_list_item_status));
        assertEquals("2", text(booking, R.id.tv_carpool_order_list_item_ren_count));
        assertEquals("座", text(booking, R.id.tv_carpool_order_list_item_danwei));
        // the list gives the booking's row back for the invitation: people, not seats
        View invited = unfinished.getAdapter().getView(1, booking, unfinished);
        assertEquals("已邀请", text(invited, R.id.tv_carpool_order_list_item_status));
        assertEquals("人", text(invited, R.id.tv_carpool_order_list_item_danwei));

        click(orders.tvFinish);
        ListView finished = orderList(orders, R.id.lv_carpool_finis_order_list);
        assertEquals(1, finished.getAdapter().getCount());
        assertEquals("确认到达", text(finished.getAdapter().getView(0, null, finished), R.id.tv_carpool_order_list_item_status));
    }

    @Test
    public void commentsOnAnArrivedRideFromTheFinishedList() throws Exception {
        JsonObject owner = server.newUser("13800000114", "123456");
        JsonObject ride = ride(owner, 1, 4, 35);
        JsonObject passenger = signIn("13800000115");
        JsonObject order = booking(passenger, ride, 1);
        payFromWallet(order);
        call("pinche/updateorderstatus", "requestId", order.get("requestId").getAsString(), "status", "3");
        CarPoolOrderFragment orders = orders();
        click(orders.tvFinish);
        ListView finished = orderList(orders, R.id.lv_carpool_finis_order_list);
        click(row(finished, 0).findViewById(R.id.btn_carpool_order_list_item_comment));

        CommentCommitCarpoolActivity comment = open(CommentCommitCarpoolActivity.class, shadowOf(orders.getActivity()).getNextStartedActivity());
        ((EditText) comment.findViewById(R.id.et_commit_comment_carpool_content)).setText("准时，车很干净");
        click(comment.findViewById(R.id.btn_commit_comment_carpool_commit));
        waitFor(comment::isFinishing);
        assertEquals(4, order.get("status").getAsInt());
        JsonObject kept = server.find("comment", "requestId", order.get("requestId").getAsInt());
        assertEquals(owner.get("userId").getAsInt(), kept.get("toUserId").getAsInt());
        assertEquals(2, kept.get("typeId").getAsInt());
        waitFor(() -> "已评价".equals(text(finished.getAdapter().getView(0, null, finished), R.id.tv_carpool_order_list_item_status)));
    }
}
