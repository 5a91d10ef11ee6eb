/*
 * Tests the history route list for passengers (customOrOwner 1) and owners (customOrOwner 2). It
 * checks that only the signed-in user's entries are listed, how each row formats price and seats,
 * and that a long press deletes an entry after confirmation.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HistoryRouteListActivityTest extends RouteTestBase {
    /**
     * Opens the list in the given mode and waits for the adapter, which is set only once the
     * server's reply has been loaded.
     */
    private ListView openHistory(int customOrOwner) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryRouteListActivity.class).putExtra("customOrOwner", customOrOwner);
        ListView list = open(HistoryRouteListActivity.class, intent).findViewById(R.id.lv_carpool_history_routes_list);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void listsThePassengersRequestsAndDeletesOneByLongPress() throws Exception {
        JsonObject passenger = signIn("13800000061");
        ask(passenger, 1, 1, 30, 33);
        JsonObject newest = ask(passenger, 1, 2, 60, 66);
        // A request from another user is added so the count of 2 proves the list is filtered to
        // the signed-in passenger.
        ask(server.newUser("13800000062", "123456"), 1, 1, 30, 33);
        ListView list = openHistory(1);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 holds the most recent request (total 66 with 6.0 insurance), so the list puts the
        // newest entry first.
        assertEquals("￥66.0", text(row(list, 0), R.id.tv_carpool_order_list_item_price));
        assertEquals("(含6.0元保险)", text(row(list, 0), R.id.tv_carpool_order_list_item_zuo));

        // The long-click listener is called directly with position 0, which deletes the newest
        // request once the dialog is confirmed.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitForToast("删除成功");
        assertTrue(newest.has("deleted"));
        // The list reloads to the one request that is left.
        waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void listsTheOwnersRidesWithSeatsAndPricePerSeat() throws Exception {
        JsonObject owner = signIn("13800000063");
        ride(owner, 1, 4, 35);
        ListView list = openHistory(2);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("4", text(row(list, 0), R.id.tv_carpool_order_list_item_ren_count));
        assertEquals("￥35.0", text(row(list, 0), R.id.tv_carpool_order_list_item_price));
        // For an owner's ride the row shows the seat count and the price with the suffix "/座",
        // meaning the price is per seat.
        assertEquals("/座", text(row(list, 0), R.id.tv_carpool_order_list_item_zuo));
    }
}
