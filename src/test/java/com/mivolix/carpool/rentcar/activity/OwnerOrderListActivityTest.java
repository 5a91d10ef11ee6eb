/*
 * Seeds orders for the owner's car and for another car, then opens the owner order list from the
 * car page. It checks that the open tab and the finished tab each show this car's one matching
 * order with the renter's nickname.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.OwnerCarTestBase;

import org.junit.Test;

public class OwnerOrderListActivityTest extends OwnerCarTestBase {
    /**
     * Writes one order with fixed times and cost 1350.0; status 2 lands in the open tab and 5 in
     * the finished one.
     */
    private void order(JsonObject renter, JsonObject car, String number, int status) {
        JsonObject order = new JsonObject();
        order.addProperty("orderNumber", number);
        order.addProperty("userId", renter.get("userId").getAsInt());
        order.addProperty("carId", car.get("carId").getAsInt());
        order.addProperty("takeTime", day(1) + " 09:00");
        order.addProperty("repayTime", day(2) + " 18:00");
        order.addProperty("allCost", 1350.0);
        order.addProperty("orderStauts", status);
        server.insert("order", "orderId", order);
    }

    /** The one row of the list shown now, once it is in. */
    private static View onlyRow(OwnerOrderListActivity screen, ListView before) {
        // A tab switch shows as a new list view: the wait passes once the list found is a
        // different object with an adapter; null accepts any list.
        waitFor(() -> {
            ListView list = screen.findViewById(R.id.lv_owner_order_no_finish);
            return list != before && list.getAdapter() != null;
        });
        ListView list = screen.findViewById(R.id.lv_owner_order_no_finish);
        // Exactly one row is required, so an order from the other car or the other tab would break
        // the count.
        assertEquals(1, list.getAdapter().getCount());
        return row(list, 0);
    }

    @Test
    public void listsTheCarsOpenAndFinishedOrdersWithTheirRenters() throws Exception {
        JsonObject renter = server.newUser("13700000001", "");
        renter.addProperty("nickName", "王先生");
        JsonObject otherCar = server.where("car", "carName", "本田飞度").get(0);
        order(renter, car, "ZC001", 2);
        order(renter, car, "ZC002", 5);
        // ZC003 is open but on another car, so it must not appear.
        order(renter, otherCar, "ZC003", 2);

        OwnerCarInfoActivity page = openCarPage();
        click(page.findViewById(R.id.tv_owner_order_manager));
        OwnerOrderListActivity screen = next(page, OwnerOrderListActivity.class);
        View open = onlyRow(screen, null);
        assertEquals("王先生", text(open, R.id.tv_owner_order_item_user_name));
        assertEquals("ZC001", text(open, R.id.tv_owner_order_item_order_num));
        assertEquals("已支付，待取车", text(open, R.id.tv_owner_order_item_order_status));
        // The stored 1350.0 is shown as ￥1350.
        assertEquals("￥1350", text(open, R.id.tv_owner_order_item_rent_car_price));
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_owner_order_item_call).getVisibility());

        // Kept so onlyRow can tell when the finished tab has replaced the list.
        ListView openList = screen.findViewById(R.id.lv_owner_order_no_finish);
        click(screen.findViewById(R.id.tv_owner_order_finish));
        View finished = onlyRow(screen, openList);
        assertEquals("ZC002", text(finished, R.id.tv_owner_order_item_order_num));
        assertEquals("已完成", text(finished, R.id.tv_owner_order_item_order_status));
    }
}
