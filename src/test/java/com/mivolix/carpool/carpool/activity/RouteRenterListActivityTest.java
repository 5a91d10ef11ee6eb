/*
 * Tests the owner's list of passenger requests on a route, where each row's button invites or
 * cancels. Opening the list shows a warning dialog first. rowButton reads the first row's button
 * through the list field, which each test sets once the adapter exists. The first test goes from a
 * refusal without owner status to an invitation row holding the request's id and insurance, and
 * back again. The second shows that a refused invitation leaves the button able to try again.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class RouteRenterListActivityTest extends RouteTestBase {
    private ListView list;

    /**
     * Looked up at each use rather than stored, so every check reads the first row as it stands at
     * that moment.
     */
    private Button rowButton() {
        return row(list, 0).findViewById(R.id.btn_carpool_order_list_item_cancel);
    }

    @Test
    public void listsThePassengersRequestsAndInvitesOneAndCancels() throws Exception {
        JsonObject passenger = server.newUser("13800000041", "123456");
        JsonObject ask = ask(passenger, 1, 2, 60, 66);
        JsonObject owner = signIn("13800000042");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteRenterListActivity.class).putExtra("routeInfo", route(0));
        RouteRenterListActivity activity = open(RouteRenterListActivity.class, intent);
        assertEquals("请您谨慎邀请乘客，如所邀请的乘客同意后无法完成，则需赔偿乘客50%的违约费。", dialogText());
        list = activity.findViewById(R.id.lv_carpool_find_renter);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("邀请", rowButton().getText().toString());

        click(rowButton());
        assertEquals("您还不是车主，不能邀请乘客。", dialogText());

        MyInfo.setCarOwnerStatus(2);
        click(rowButton());
        waitFor(() -> !server.table("pinche_order").isEmpty());
        JsonObject invitation = server.table("pinche_order").get(0);
        assertEquals(owner.get("userId"), invitation.get("userId"));
        assertEquals(passenger.get("userId"), invitation.get("customId"));
        assertEquals(ask.get("customRouteId"), invitation.get("customRouteId"));
        // Insurance 6 is the request's total 66 less its fare 60.
        assertEquals(6, invitation.get("safeFee").getAsDouble(), 0);
        waitFor(() -> "取消邀请".equals(rowButton().getText().toString()));

        click(rowButton());
        waitFor(() -> server.table("pinche_order").isEmpty());
        waitFor(() -> "邀请".equals(rowButton().getText().toString()));
    }

    @Test
    public void aRefusedInvitationLeavesTheButtonUsable() throws Exception {
        JsonObject ask = ask(server.newUser("13800000043", "123456"), 1, 1, 30, 33);
        JsonObject owner = signIn("13800000044");
        MyInfo.setCarOwnerStatus(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteRenterListActivity.class).putExtra("routeInfo", route(0));
        RouteRenterListActivity activity = open(RouteRenterListActivity.class, intent);
        list = activity.findViewById(R.id.lv_carpool_find_renter);
        waitFor(() -> list.getAdapter() != null);

        // another owner's invitation is paid meanwhile: the server refuses this one
        JsonObject paid = new JsonObject();
        paid.addProperty("customRouteId", ask.get("customRouteId").getAsInt());
        paid.addProperty("carRouteId", 0);
        paid.addProperty("userId", 999);
        paid.addProperty("status", 2);
        // The row goes straight into the server's table, bypassing the app, before the owner
        // clicks.
        server.insert("pinche_order", "requestId", paid);
        click(rowButton());
        // Waiting until the latest dialog is closed lets the refused request finish before the
        // blocking order is removed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        server.table("pinche_order").remove(paid);
        click(rowButton());
        // Once the other order is gone, the same button succeeds, so the refusal did not leave it
        // unusable.
        waitFor(() -> !server.where("pinche_order", "userId", owner.get("userId")).isEmpty());
    }
}
