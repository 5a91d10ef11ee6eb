/*
 * Tests the history route details screen in both modes. The screen is opened the same way the app
 * opens it: through the first row of HistoryRouteListActivity. In owner mode (customOrOwner 2) the
 * details show a per-seat price and can republish the ride through a prefilled
 * OwnerPublishRouteActivity. In passenger mode (1) they show a total price with insurance and can
 * delete the request. The history list is kept in a field so each test can check that it refreshes
 * after the details screen finishes.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HistoryRouteDetailsActivityTest extends RouteTestBase {
    /**
     * Set by openFromHistory and read again after the details screen finishes, to watch the list
     * reload.
     */
    private HistoryRouteListActivity history;

    /** The details of the first route in the user's history, opened from the history list as the app does. */
    private HistoryRouteDetailsActivity openFromHistory(int customOrOwner) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryRouteListActivity.class).putExtra("customOrOwner", customOrOwner);
        history = open(HistoryRouteListActivity.class, intent);
        ListView list = history.findViewById(R.id.lv_carpool_history_routes_list);
        waitFor(() -> list.getAdapter() != null);
        shadowOf(list).performItemClick(0);
        // The details activity is created from the Intent the list click started, so it receives
        // the same extras the app passes.
        return open(HistoryRouteDetailsActivity.class, shadowOf(history).getNextStartedActivity());
    }

    @Test
    public void publishesAnOwnersRideAgainFilledIn() throws Exception {
        JsonObject owner = signIn("13800000071");
        ride(owner, 1, 4, 35);
        HistoryRouteDetailsActivity details = openFromHistory(2);
        assertEquals("单价", text(details, R.id.tv_fee_type));
        assertEquals("座位数", text(details, R.id.tv_carpool_history_route_details_ren_num));
        // A ride created with seats 4 and price 35 shows the per-seat label "单价", the seat label,
        // and the price formatted with one decimal as "￥35.0".
        assertEquals("￥35.0", text(details, R.id.tv_carpool_history_route_details_total_fee));

        click(details.findViewById(R.id.btn_carpool_history_route_details_publish));
        waitFor(details::isFinishing);
        // The publish button finishes the details screen and starts the publish screen with the
        // ride's values filled in.
        OwnerPublishRouteActivity publish = open(OwnerPublishRouteActivity.class, shadowOf(details).getNextStartedActivity());
        // The start is split into the city (西安) and the address field (钟楼), which the server later
        // stores joined as "西安钟楼".
        assertEquals("西安", text(publish, R.id.tv_owner_publish_route_start_add));
        assertEquals("钟楼", text(publish, R.id.et_owner_publish_route_start_add));
        assertEquals("4", text(publish, R.id.tv_owner_publish_route_ren_count));
        assertEquals("35", text(publish, R.id.et_owner_publish_route_price));
        chooseDay(publish.findViewById(R.id.ll_owner_publish_route_start_time), 3);
        // Publishing first shows a warning dialog; pressing its cancel button still lets the
        // publish go ahead, and the screen then finishes.
        click(publish.findViewById(R.id.btn_owner_publish_route_publish));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel));
        waitFor(publish::isFinishing);

        // The republished ride is a second row, so the original ride stays, and the kept history
        // list grows to two entries.
        assertEquals(2, server.table("pinche_carroute").size());
        JsonObject again = server.table("pinche_carroute").get(1);
        assertEquals("西安钟楼", again.get("originCar").getAsString());
        assertEquals(35, again.get("advisePrice").getAsDouble(), 0);
        ListView list = history.findViewById(R.id.lv_carpool_history_routes_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void deletesAPassengersRequest() throws Exception {
        JsonObject passenger = signIn("13800000072");
        JsonObject ask = ask(passenger, 1, 2, 60, 66);
        HistoryRouteDetailsActivity details = openFromHistory(1);
        assertEquals("总价", text(details, R.id.tv_fee_type));
        // For a request of 60 plus 66 in total, the details label total price "总价" and show the
        // 6.0 difference as included insurance.
        assertEquals("(含6.0元保险)", text(details, R.id.tv_carpool_history_route_details_total_safe));

        // In this screen the head's message icon starts the delete, which asks for confirmation in
        // a dialog.
        click(details.findViewById(R.id.iv_head_msg));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitFor(details::isFinishing);
        // The request record gains a "deleted" property instead of leaving the table, and the
        // now-empty history list shows its hint.
        assertTrue(ask.has("deleted"));
        waitFor(() -> history.findViewById(R.id.lv_carpool_history_routes_hint).getVisibility() == View.VISIBLE);
    }
}
