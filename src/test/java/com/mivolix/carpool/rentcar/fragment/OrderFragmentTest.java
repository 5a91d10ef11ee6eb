/*
 * Creates four renter orders and checks how the home screen's order tab splits them. The open tab
 * lists two, shown as awaiting payment and as paid but awaiting pickup. The finished tab lists
 * one, shown as reviewed, and tapping it opens the order status screen. At least one of the four
 * orders is therefore left out of both tabs.
 */
package com.mivolix.carpool.rentcar.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.RenterTestBase;
import com.mivolix.carpool.rentcar.activity.HomeActivity;
import com.mivolix.carpool.rentcar.activity.OrderStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderFragmentTest extends RenterTestBase {
    @Test
    public void showsTheRentersOpenAndFinishedOrdersInTheirTabs() throws Exception {
        order(1);
        order(2);
        order(5);
        order(8);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rb_home_order));
        ListView open = home.findViewById(R.id.lv_order_list);
        // The test waits for each list's adapter because its rows arrive only after the tab is
        // chosen and the data loads.
        waitFor(() -> open.getAdapter() != null);
        assertEquals(2, open.getAdapter().getCount());
        assertEquals("待支付", text(row(open, 0), R.id.tv_order_list_item_order_status));
        assertEquals("已支付，待取车", text(row(open, 1), R.id.tv_order_list_item_order_status));

        click(home.findViewById(R.id.tv_renter_order_finish));
        ListView finished = home.findViewById(R.id.lv_finis_order_list);
        waitFor(() -> finished.getAdapter() != null);
        assertEquals(1, finished.getAdapter().getCount());
        assertEquals("已评价", text(row(finished, 0), R.id.tv_order_list_item_order_status));
        shadowOf(finished).performItemClick(0);
        OrderStatusActivity order = next(home, OrderStatusActivity.class);
        assertEquals("订单状态", text(order, R.id.tv_head_title));
    }
}
