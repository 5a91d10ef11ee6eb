/*
 * Seeds notices for the signed-in user and for a second user. It then checks the notification
 * screen lists just the signed-in user's three notices, newest first, each titled by its kind.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.mivolix.carpool.R;

import org.junit.Test;

import server.RentAccount;

public class NotificationActivityTest extends RentScreenTestBase {
    @Test
    public void showsTheUsersRenterOwnerAndPlatformNoticesNewestFirst() throws Exception {
        int userId = signIn("13800000501").get("userId").getAsInt();
        int other = server.newUser("13800000502", "123456").get("userId").getAsInt();
        // The third argument is the kind; the rows show 1 as a renter, 2 as an owner and 3 as a
        // platform notice.
        RentAccount.notice(server, userId, 1, "您的订单已支付成功");
        // This other user's notice must stay out, keeping the count at 3.
        RentAccount.notice(server, other, 1, "别人的通知");
        RentAccount.notice(server, userId, 2, "您的爱车有新订单");
        RentAccount.notice(server, userId, 3, "平台春节期间正常营业");

        NotificationActivity activity = open(NotificationActivity.class);
        assertEquals("我的通知", text(activity, R.id.tv_head_title));
        ListView notices = activity.findViewById(R.id.lv_notification);
        waitFor(() -> notices.getAdapter() != null);
        assertEquals(3, notices.getAdapter().getCount());
        // The platform notice, added last, comes first; the renter notice, added first, comes
        // last.
        String[][] shown = {{"平台通知", "平台春节期间正常营业"}, {"车主通知", "您的爱车有新订单"}, {"租客通知", "您的订单已支付成功"}};
        for (int i = 0; i < shown.length; i++) {
            View row = row(notices, i);
            assertEquals(shown[i][0], text(row, R.id.tv_notification_title));
            assertEquals(shown[i][1], text(row, R.id.tv_notification_content));
        }
    }
}
