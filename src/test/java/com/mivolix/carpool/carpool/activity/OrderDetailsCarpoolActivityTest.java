/*
 * Tests the order details screen opened from the order fragment's lists for passengers and owners.
 * The screen cancels, confirms arrival, refuses or pays invitations, and deletes finished orders.
 * Each test then checks the server's order, ride and user records and whether the fragment's lists
 * reload. The fragment is created once per test and kept, so rows opened later and refresh checks
 * all use the same instance.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;
import com.mivolix.carpool.carpool.fragment.CarPoolOrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrderDetailsCarpoolActivityTest extends RouteTestBase {
    /**
     * Null until the first details call; after that, reused so the test watches one fragment
     * across several screens.
     */
    private CarPoolOrderFragment orders;

    /** The details of the first order in the tab's list, opened from the row as the app does. */
    private OrderDetailsCarpoolActivity details(int listId) throws Exception {
        if (orders == null) {
            orders = orders();
        }
        ListView list = orderList(orders, listId);
        shadowOf(list).performItemClick(0);
        return open(OrderDetailsCarpoolActivity.class, shadowOf(orders.getActivity()).getNextStartedActivity());
    }

    /**
     * Returns the visibility constant of a view in the activity, which is compared with
     * View.VISIBLE or View.GONE.
     */
    private static int shown(OrderDetailsCarpoolActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * The first row of the details screen's inner list, where the invitation buttons are.
     */
    private static View ownerRow(OrderDetailsCarpoolActivity activity) {
        return row(activity.findViewById(R.id.mlv_order_details_carpool), 0);
    }

    @Test
    public void thePassengerCancelsAPaidBookingAndGetsTheFareBack() throws Exception {
        JsonObject ride = ride(server.newUser("13800000121", "123456"), 1, 4, 35);
        JsonObject passenger = signIn("13800000122");
        JsonObject order = booking(passenger, ride, 2);
        payFromWallet(order);
        OrderDetailsCarpoolActivity activity = details(R.id.lv_carpool_order_list_no_finish);
        assertEquals("小寨十字东南角", text(activity, R.id.tv_order_details_carpool_wait_address));
        // Two seats at 35 are 70, and the 7.0 of insurance shown brings the fare to 77.
        assertEquals("(含7.0元保险)", text(activity, R.id.tv_order_details_carpool_total_safe));
        // A passenger with a paid booking sees the arrival button and the passenger cancel button,
        // while the owner's cancel button and the finished-state buttons stay hidden.
        assertEquals(View.VISIBLE, shown(activity, R.id.btn_order_details_carpool_daoda));
        assertEquals(View.GONE, shown(activity, R.id.btn_order_details_carpool_cancel1));
        assertEquals(View.GONE, shown(activity, R.id.ll_order_details_carpool_finish));

        click(activity.findViewById(R.id.btn_order_details_carpool_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitFor(activity::isFinishing);
        // A passenger cancel sets status 6, returns the 77 fare so the balance reads 77, and gives
        // the ride back its full 4 seats.
        assertEquals(6, order.get("status").getAsInt());
        assertEquals(77, passenger.get("totalFee_p").getAsDouble(), 0.001);
        assertEquals(4, ride.get("remainSeat").getAsInt());
    }

    @Test
    public void thePassengerConfirmsArrivalAndTheOrderMovesToTheFinishedTab() throws Exception {
        JsonObject owner = server.newUser("13800000123", "123456");
        JsonObject passenger = signIn("13800000124");
        JsonObject order = booking(passenger, ride(owner, 1, 4, 35), 1);
        payFromWallet(order);
        OrderDetailsCarpoolActivity activity = details(R.id.lv_carpool_order_list_no_finish);
        click(activity.findViewById(R.id.btn_order_details_carpool_daoda));
        waitFor(activity::isFinishing);
        // Confirming arrival sets status 3 and adds one to the owner's finishOrderCount and to the
        // passenger's finishPincheCount.
        assertEquals(3, order.get("status").getAsInt());
        assertEquals(1, owner.get("finishOrderCount").getAsInt());
        assertEquals(1, passenger.get("finishPincheCount").getAsInt());
        // Once the only open order leaves, the fragment's reload shows the open tab's empty
        // layout, and the finished tab lists the order.
        waitFor(() -> orders.getView().findViewById(R.id.ll_carpool_order_list_no_finish).getVisibility() == View.VISIBLE);
        click(orders.getView().findViewById(R.id.tv_carpool_order_finish));
        assertEquals(1, orderList(orders, R.id.lv_carpool_finis_order_list).getAdapter().getCount());
    }

    @Test
    public void thePassengerRefusesOneInvitationAndPaysTheOtherFromTheWallet() throws Exception {
        JsonObject passenger = signIn("13800000125");
        JsonObject ask = ask(passenger, 1, 2, 60, 66);
        JsonObject refused = invitation(server.newUser("13800000126", "123456"), ask);
        JsonObject accepted = invitation(server.newUser("13800000127", "123456"), ask);
        OrderDetailsCarpoolActivity activity = details(R.id.lv_carpool_order_list_no_finish);
        // Until an invitation is accepted, the section with the passenger's own details stays
        // hidden.
        assertEquals(View.GONE, shown(activity, R.id.ll_order_details_carpool_renter));
        // The adapter is kept so a new adapter instance can be detected, which shows that the list
        // was reloaded after the refusal.
        ListAdapter before = orderList(orders, R.id.lv_carpool_order_list_no_finish).getAdapter();
        click(ownerRow(activity).findViewById(R.id.btn_carpool_order_details_item_ju_jue));
        waitFor(activity::isFinishing);
        // The refused invitation gets status 3; the other one is left untouched.
        assertEquals(3, refused.get("status").getAsInt());
        waitFor(() -> orderList(orders, R.id.lv_carpool_order_list_no_finish).getAdapter() != before);

        OrderDetailsCarpoolActivity again = details(R.id.lv_carpool_order_list_no_finish);
        // Reopened from the reloaded list, the details show only the invitation that was not
        // refused.
        assertEquals(1, ((ListView) again.findViewById(R.id.mlv_order_details_carpool)).getAdapter().getCount());
        click(ownerRow(again).findViewById(R.id.btn_carpool_order_details_item_pay));
        SelectPayTypeCarpoolActivity pay = open(SelectPayTypeCarpoolActivity.class, shadowOf(again).getNextStartedActivity());
        passenger.addProperty("totalFee_p", 100);
        // The balance is set to 100 and sign-in repeated so the payment screen sees enough money
        // in the wallet.
        signIn(passenger);
        click(pay.findViewById(R.id.ll_select_pay_type_qian_bao));
        click(pay.findViewById(R.id.btn_select_pay_type_ok));
        waitFor(pay::isFinishing);
        assertEquals(2, accepted.get("status").getAsInt());
        // Paying the 66 fare from the wallet leaves 100 − 66 = 34, and the accepted invitation
        // moves to status 2.
        assertEquals(34, passenger.get("totalFee_p").getAsDouble(), 0.001);
    }

    @Test
    public void theOwnerCancelsAPaidBookingThenDeletesTheFinishedOrder() throws Exception {
        JsonObject owner = signIn("13800000128");
        JsonObject order = booking(server.newUser("13800000129", "123456"), ride(owner, 1, 4, 35), 1);
        payFromWallet(order);
        OrderDetailsCarpoolActivity activity = details(R.id.lv_carpool_order_list_no_finish);
        // The owner gets no arrival button and cancels with cancel1, which the passenger does not
        // see, and this sets status 5 where the passenger cancel sets 6.
        assertEquals(View.GONE, shown(activity, R.id.btn_order_details_carpool_daoda));
        click(activity.findViewById(R.id.btn_order_details_carpool_cancel1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitFor(activity::isFinishing);
        assertEquals(5, order.get("status").getAsInt());

        click(orders.getView().findViewById(R.id.tv_carpool_order_finish));
        OrderDetailsCarpoolActivity finished = details(R.id.lv_carpool_finis_order_list);
        // A cancelled order offers no comment button in the finished tab.
        assertEquals(View.GONE, shown(finished, R.id.btn_order_details_carpool_comment));
        click(finished.findViewById(R.id.btn_order_details_carpool_del1));
        waitFor(finished::isFinishing);
        // Deleting removes the order row from the server; it is not just flagged, and the finished
        // tab then shows its empty layout.
        assertNull(server.find("pinche_order", "requestId", order.get("requestId").getAsInt()));
        waitFor(() -> orders.getView().findViewById(R.id.ll_carpool_finish_order_list_no_order).getVisibility() == View.VISIBLE);
    }
}
