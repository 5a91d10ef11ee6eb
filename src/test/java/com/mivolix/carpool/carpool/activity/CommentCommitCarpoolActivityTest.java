package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CommentCommitCarpoolActivityTest extends ServerTestBase {
    private HistoryCommentListActivity history(JsonObject owner) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryCommentListActivity.class)
                .putExtra("toUserId", owner.get("userId").getAsInt());
        return Robolectric.buildActivity(HistoryCommentListActivity.class, intent).setup().get();
    }

    @Test
    public void aCommentOnAFinishedOrderShowsInTheOwnersHistory() throws Exception {
        JsonObject owner = server.newUser("13800000061", "123456");
        JsonObject passenger = server.newUser("13800000062", "123456");
        passenger.addProperty("name", "韩梅梅");
        signIn(passenger);
        HistoryCommentListActivity none = history(owner);
        View hint = none.findViewById(R.id.tv_carpool_history_comment_hint);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);

        // the passenger's ride in the owner's car has arrived: a comment is on such an order
        JsonObject order = new JsonObject();
        order.addProperty("carRouteId", 1);
        order.addProperty("userId", owner.get("userId").getAsInt());
        order.addProperty("customId", passenger.get("userId").getAsInt());
        order.addProperty("status", 3);
        int requestId = server.insert("pinche_order", "requestId", order).get("requestId").getAsInt();
        Bundle commentInfo = new Bundle();
        commentInfo.putInt("typeId", 2);
        commentInfo.putInt("requestId", requestId);
        commentInfo.putInt("ownerId", owner.get("userId").getAsInt());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentCommitCarpoolActivity.class).putExtra("commentInfo", commentInfo);
        CommentCommitCarpoolActivity activity = Robolectric.buildActivity(CommentCommitCarpoolActivity.class, intent).setup().get();
        click(activity.findViewById(R.id.btn_commit_comment_carpool_commit));
        assertEquals("请输入评价内容", toast());
        ((EditText) activity.findViewById(R.id.et_commit_comment_carpool_content)).setText("司机准时，车很干净");
        click(activity.findViewById(R.id.btn_commit_comment_carpool_commit));
        waitFor(activity::isFinishing);
        assertEquals("评价成功", toast());
        assertEquals(requestId, server.find("comment", "toUserId", owner.get("userId").getAsInt()).get("requestId").getAsInt());

        ListView list = history(owner).findViewById(R.id.lv_carpool_histoty_comment);
        waitFor(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("韩梅梅", text(row, R.id.tv_carpool_history_comment_item_name));
        assertEquals("司机准时，车很干净", text(row, R.id.tv_carpool_history_comment_item_content));
    }
}
