/*
 * Checks that the message centre shows its hint and hides the list when the user has no messages.
 * It then checks that, after a passenger identity check is submitted on the server, a new activity
 * lists one message titled "乘客认证" and hides the hint.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageListCarpoolActivityTest extends ServerTestBase {
    @Test
    public void listsTheUsersMessagesOrShowsTheHint() throws Exception {
        JsonObject user = signIn("13800000051");
        // A first activity is set up while the user has no messages, and the hint stays hidden
        // until the server's empty reply arrives.
        MessageListCarpoolActivity empty = Robolectric.setupActivity(MessageListCarpoolActivity.class);
        View hint = empty.findViewById(R.id.tv_carpool_message_hint);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.lv_carpool_message).getVisibility());

        call("pinche/authcustom", "userId", user.get("userId").getAsString(), "customName", "韩梅梅", "customIdentiyId", "11010519491231002X");
        // A second activity is set up because the list is loaded when the screen is created, not
        // refreshed on the first one.
        MessageListCarpoolActivity activity = Robolectric.setupActivity(MessageListCarpoolActivity.class);
        ListView list = activity.findViewById(R.id.lv_carpool_message);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("乘客认证", text(row, R.id.tv_carpool_message_item_title));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_carpool_message_hint).getVisibility());
    }
}
