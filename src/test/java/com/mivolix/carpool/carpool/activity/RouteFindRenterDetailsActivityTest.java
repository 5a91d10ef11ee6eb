/*
 * Checks that an owner, from a passenger request's details screen, can invite that passenger and
 * withdraw the invitation, and when the screen refuses. openFromTheList goes through the owner's
 * search list, so the details screen gets the extras the app passes. An invitation is a row in
 * pinche_order whose userId is the owner and whose customId is the passenger. Cancelling removes
 * that row, and the button text switches with each step.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RouteFindRenterDetailsActivityTest extends RouteTestBase {
    /** The details of the first request on the route, opened from the owner's search list as the app does. */
    private RouteFindRenterDetailsActivity openFromTheList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteRenterListActivity.class).putExtra("routeInfo", route(0));
        RouteRenterListActivity list = open(RouteRenterListActivity.class, intent);
        ListView listView = list.findViewById(R.id.lv_carpool_find_renter);
        waitFor(() -> listView.getAdapter() != null);
        shadowOf(listView).performItemClick(0);
        return open(RouteFindRenterDetailsActivity.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void invitesThePassengerAndCancelsThatInvitation() throws Exception {
        JsonObject passenger = server.newUser("13800000051", "123456");
        // Set on the server row so the details screen shows it as the count of finished carpools.
        passenger.addProperty("finishPincheCount", 3);
        // The request is for 2 people with fare 60 and total 66, so the insurance shown below is
        // 66 − 60 = 6.0.
        ask(passenger, 1, 2, 60, 66);
        JsonObject owner = signIn("13800000052");
        MyInfo.setCarOwnerStatus(2);
        RouteFindRenterDetailsActivity activity = openFromTheList();
        assertEquals("已拼3单", text(activity, R.id.tv_carpool_find_renter_order_count));
        assertEquals("(含6.0元保险)", text(activity, R.id.tv_carpool_find_total_safe));
        Button invite = activity.findViewById(R.id.btn_carpool_find_renter_yao_qing);
        assertEquals("一键邀请", invite.getText().toString());

        click(invite);
        // The text changes only after the server answers, so the test waits instead of reading it
        // at once.
        waitFor(() -> "取消邀请".equals(invite.getText().toString()));
        JsonObject invitation = server.table("pinche_order").get(0);
        assertEquals(owner.get("userId"), invitation.get("userId"));
        assertEquals(passenger.get("userId"), invitation.get("customId"));

        click(invite);
        waitFor(() -> "一键邀请".equals(invite.getText().toString()));
        assertTrue(server.table("pinche_order").isEmpty());
    }

    @Test
    public void refusesToInviteWithoutOwnerStatusOrOneself() throws Exception {
        JsonObject passenger = signIn("13800000053");
        ask(passenger, 1, 1, 30, 33);
        RouteFindRenterDetailsActivity activity = openFromTheList();
        click(activity.findViewById(R.id.btn_carpool_find_renter_yao_qing));
        // Without owner status this refusal comes first; once status 2 is set, the same user meets
        // the self-invite check.
        assertEquals("您还不是车主，不能邀请乘客。", dialogText());

        MyInfo.setCarOwnerStatus(2);
        click(activity.findViewById(R.id.btn_carpool_find_renter_yao_qing));
        assertEquals("不能邀请自己", dialogText());
        assertTrue(server.table("pinche_order").isEmpty());
    }
}
