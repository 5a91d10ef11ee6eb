package com.mivolix.carpool.rentcar.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.RenterTestBase;
import com.mivolix.carpool.rentcar.activity.HomeActivity;
import com.mivolix.carpool.rentcar.activity.OrderStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderFragmentTest extends RenterTestBase {
    private static String status(ListView list, int row) {
        shadowOf(list).populateItems();
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_order_list_item_order_status)).getText().toString();
    }

    @Test
    public void showsTheRentersOpenAndFinishedOrdersInTheirTabs() throws Exception {
        order(1);
        order(2);
        order(5);
        order(8);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rb_home_order));
        ListView open = home.findViewById(R.id.lv_order_list);
        waitFor(() -> open.getAdapter() != null);
        assertEquals(2, open.getAdapter().getCount());
        assertEquals("待支付", status(open, 0));
        assertEquals("已支付，待取车", status(open, 1));

        click(home.findViewById(R.id.tv_renter_order_finish));
        ListView finished = home.findViewById(R.id.lv_finis_order_list);
        waitFor(() -> finished.getAdapter() != null);
        assertEquals(1, finished.getAdapter().getCount());
        assertEquals("已评价", status(finished, 0));
        shadowOf(finished).performItemClick(0);
        OrderStatusActivity order = next(home, OrderStatusActivity.class);
        assertEquals("订单状态", ((TextView) order.findViewById(R.id.tv_head_title)).getText().toString());
    }
}
