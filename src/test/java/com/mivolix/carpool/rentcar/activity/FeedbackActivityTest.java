/*
 * Signs in, sends a feedback text from the feedback screen, and checks that the server stored it
 * under that user. It also checks that the screen closed without starting another.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.mivolix.carpool.AppTestBase;
import com.mivolix.carpool.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

public class FeedbackActivityTest extends AppTestBase {
    @Test
    public void sendsTheFeedbackAndCloses() throws Exception {
        // The id finds the stored row in zuche_advise below.
        int userId = signIn("13800000121").get("userId").getAsInt();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_feedback_content)).setText("希望增加SUV车型");
        click(screen.findViewById(R.id.btn_feedback_commit));
        // The server is read only once the screen is finishing.
        waitFor(screen::isFinishing);
        assertEquals("希望增加SUV车型", server.where("zuche_advise", "userId", userId).get(0).get("adviseContent").getAsString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
