/*
 * Checks that a passenger's comment on a finished ride reaches the owner's comment history. The
 * passenger books and pays for the owner's ride, and the order is moved to status 3 directly on
 * the server. The passenger then comments from the finished tab of the order fragment, and the
 * owner's history list is opened a second time to see the result. The booking and ride JsonObjects
 * are read again after the UI acts, because the assertions expect them to hold the server's
 * current values.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;
import com.mivolix.carpool.carpool.fragment.CarPoolOrderFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CommentCommitCarpoolActivityTest extends RouteTestBase {
    /**
     * Opens the comment history for the given user by passing that user's numeric userId as the
     * "toUserId" extra.
     */
    private HistoryCommentListActivity history(JsonObject owner) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryCommentListActivity.class)
                .putExtra("toUserId", owner.get("userId").getAsInt());
        return open(HistoryCommentListActivity.class, intent);
    }

    @Test
    public void aCommentOnAnArrivedRideFromTheFinishedListShowsInTheOwnersHistory() throws Exception {
        JsonObject owner = server.newUser("13800000061", "123456");
        JsonObject passenger = server.newUser("13800000062", "123456");
        passenger.addProperty("name", "韩梅梅");
        signIn(passenger);
        // The owner's history is opened before any comment exists, so its empty-state hint must
        // become visible.
        View hint = history(owner).findViewById(R.id.tv_carpool_history_comment_hint);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);

        JsonObject order = booking(passenger, ride(owner, 1, 4, 35), 1);
        payFromWallet(order);
        // Sets the order to status 3 through the server call rather than the UI, so the order
        // shows up in the finished list with a comment button.
        call("pinche/updateorderstatus", "requestId", order.get("requestId").getAsString(), "status", "3");
        CarPoolOrderFragment orders = orders();
        click(orders.getView().findViewById(R.id.tv_carpool_order_finish));
        ListView finished = orderList(orders, R.id.lv_carpool_finis_order_list);
        click(row(finished, 0).findViewById(R.id.btn_carpool_order_list_item_comment));
        CommentCommitCarpoolActivity activity = open(CommentCommitCarpoolActivity.class, shadowOf(orders.getActivity()).getNextStartedActivity());
        click(activity.findViewById(R.id.btn_commit_comment_carpool_commit));
        // A blank comment is refused with a toast, and the activity stays open.
        assertEquals("请输入评价内容", toast());
        ((EditText) activity.findViewById(R.id.et_commit_comment_carpool_content)).setText("司机准时，车很干净");
        click(activity.findViewById(R.id.btn_commit_comment_carpool_commit));
        waitFor(activity::isFinishing);
        assertEquals("评价成功", toast());
        // After the comment succeeds, the server has moved the order from status 3 to 4 and stored
        // a comment for this requestId with typeId 2.
        assertEquals(4, order.get("status").getAsInt());
        assertEquals(2, server.find("comment", "requestId", order.get("requestId").getAsInt()).get("typeId").getAsInt());
        // The finished list's first row is rebuilt from its adapter until the status label reads
        // "已评价".
        waitFor(() -> "已评价".equals(text(finished.getAdapter().getView(0, null, finished), R.id.tv_carpool_order_list_item_status)));

        ListView list = history(owner).findViewById(R.id.lv_carpool_histoty_comment);
        waitFor(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        // The row shows the name that was set on the passenger's server record before sign-in,
        // together with the text that was submitted.
        assertEquals("韩梅梅", text(row, R.id.tv_carpool_history_comment_item_name));
        assertEquals("司机准时，车很干净", text(row, R.id.tv_carpool_history_comment_item_content));
    }
}
