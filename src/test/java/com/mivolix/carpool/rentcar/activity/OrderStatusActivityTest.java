/*
 * Drives the order status screen through an order's stages and checks what it allows and writes to
 * the server. order(n) sets the starting orderStauts. The tests show 1 as unpaid, 2 paid and 4
 * returned. Commenting gives 5, a paid cancel 6 and deletion 8.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.RenterTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderStatusActivityTest extends RenterTestBase {
    /**
     * Each call builds a new screen, so one reopened after a change shows the new status.
     */
    private OrderStatusActivity open(JsonObject order) {
        return Robolectric.buildActivity(OrderStatusActivity.class, withOrder(OrderStatusActivity.class, order)).setup().get();
    }

    @Test
    public void anUnpaidOrderExpiresAfterFortyFiveMinutesAndCanBeCancelledBefore() throws Exception {
        JsonObject late = order(1);
        // A signTime 46 minutes back, one past the 45-minute limit, makes the screen show expired
        // and disable pay.
        late.addProperty("signTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 46 * 60000)));
        OrderStatusActivity expired = open(late);
        waitFor(() -> "已过期".equals(text(expired, R.id.tv_order_status_order_sheng_yu_time)));
        assertFalse(expired.findViewById(R.id.btn_order_status_pay).isEnabled());

        JsonObject order = order(1);
        OrderStatusActivity screen = open(order);
        // A fresh order's remaining time starts with 4, as in 44 minutes of 45 left.
        waitFor(() -> text(screen, R.id.tv_order_status_order_sheng_yu_time).startsWith("4"));
        click(screen.findViewById(R.id.btn_order_status_cancel_order_no_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitForToast("取消订单成功");
        // Cancelling an unpaid order removes its row, unlike the paid cancel below, which keeps it
        // at status 6.
        assertNull(server.find("order", "orderId", order.get("orderId").getAsInt()));
    }

    @Test
    public void aPaidOrderIsCancelled() throws Exception {
        JsonObject order = order(2);
        OrderStatusActivity screen = open(order);
        click(screen.findViewById(R.id.btn_order_status_cancel_order));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitFor(screen::isFinishing);
        assertEquals(6, order.get("orderStauts").getAsInt());
    }

    @Test
    public void aReturnedOrderIsCommentedThenDeleted() throws Exception {
        JsonObject order = order(4);
        OrderStatusActivity screen = open(order);
        ((RatingBar) screen.findViewById(R.id.rb_order_status_car)).setRating(3);
        ((EditText) screen.findViewById(R.id.et_order_status_comment_car)).setText("油耗低");
        // With car rating and car comment but no platform comment the submit is refused with a
        // toast.
        click(screen.findViewById(R.id.btn_order_status_comment_order));
        assertEquals("请填写对平台的评价", toast());
        ((EditText) screen.findViewById(R.id.et_order_status_comment_platform)).setText("服务周到");
        click(screen.findViewById(R.id.btn_order_status_comment_order));
        waitForToast("提交评价成功");
        assertEquals(5, order.get("orderStauts").getAsInt());
        JsonObject comment = server.where("zuche_comment", "orderId", order.get("orderId").getAsInt()).get(0);
        // The car rating 3 lands in commentScore1 and the platform text in commentContent2.
        assertEquals(3, comment.get("commentScore1").getAsInt());
        assertEquals("服务周到", comment.get("commentContent2").getAsString());

        // Reopened at status 5 to use the delete button; deletion sets status 8 rather than
        // removing the row.
        OrderStatusActivity done = open(order);
        click(done.findViewById(R.id.btn_order_status_del_order));
        waitFor(done::isFinishing);
        assertEquals(8, order.get("orderStauts").getAsInt());
    }
}
