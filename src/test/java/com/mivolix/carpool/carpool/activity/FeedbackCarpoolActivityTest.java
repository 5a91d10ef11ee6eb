/*
 * Checks that the feedback screen refuses blank content and that a non-blank submission is stored
 * in the server's "advise" table under the signed-in user's id.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeedbackCarpoolActivityTest extends ServerTestBase {
    @Test
    public void sendsFeedbackThatTheServerKeepsUnderTheUser() throws Exception {
        JsonObject user = signIn("13800000001");
        FeedbackCarpoolActivity activity = Robolectric.setupActivity(FeedbackCarpoolActivity.class);

        click(activity.findViewById(R.id.btn_feedback_carpool_commit));
        assertEquals("请输入意见建议的内容", toast());
        // The empty table shows that a blank submission sends nothing to the server.
        assertTrue(server.table("advise").isEmpty());

        ((EditText) activity.findViewById(R.id.et_feedback_carpool_content)).setText("希望增加夜间线路");
        click(activity.findViewById(R.id.btn_feedback_carpool_commit));
        waitFor(activity::isFinishing);

        JsonObject advise = server.table("advise").get(0);
        assertEquals("希望增加夜间线路", advise.get("adviseContent").getAsString());
        // The stored entry carries the same userId as the signed-in user.
        assertEquals(user.get("userId").getAsInt(), advise.get("userId").getAsInt());
    }
}
