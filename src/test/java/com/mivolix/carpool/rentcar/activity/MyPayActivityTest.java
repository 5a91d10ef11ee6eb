/*
 * Opens the pay screen from an order's status screen and checks two ways to pay: in store, and
 * through PayTask. The order starts at orderStauts 1 and a successful payment moves it to 2.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.RenterTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyPayActivityTest extends RenterTestBase {
    /**
     * The pay screen is the next activity started by the status screen's pay button.
     */
    private MyPayActivity payFor(JsonObject order) {
        OrderStatusActivity status = Robolectric.buildActivity(OrderStatusActivity.class, withOrder(OrderStatusActivity.class, order)).setup().get();
        click(status.findViewById(R.id.btn_order_status_pay));
        return next(status, MyPayActivity.class);
    }

    @Test
    public void paysInStore() throws Exception {
        JsonObject order = order(1);
        MyPayActivity pay = payFor(order);
        assertEquals("¥1440", text(pay, R.id.tv_my_pay_total_fee));
        // Choosing in-store payment changes the button text; submitting then sets status 2, and
        // the details screen names the in-store way.
        click(pay.findViewById(R.id.ll_my_pay_daodian));
        assertEquals("确认提交", text(pay, R.id.btn_my_pay_go_pay));
        click(pay.findViewById(R.id.btn_my_pay_go_pay));
        waitFor(pay::isFinishing);
        assertEquals(2, order.get("orderStauts").getAsInt());

        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, withOrder(OrderDetailsActivity.class, order)).setup().get();
        assertEquals("到店现金/刷卡支付", text(details, R.id.tv_order_details_pay_type));
    }

    @Test
    public void paysThroughAlipayOnlyWhenAlipayAnswersPaid() throws Exception {
        JsonObject order = order(1);
        MyPayActivity pay = payFor(order);
        // Before answerPaidOnce the payment reports failure, so the order stays at 1 and the
        // screen stays open.
        click(pay.findViewById(R.id.btn_my_pay_go_pay));
        waitForToast("支付失败");
        assertEquals(1, order.get("orderStauts").getAsInt());

        // Makes the next payment answer paid; after it the order is status 2 with type 1 and the
        // screen closes.
        PayTask.answerPaidOnce();
        click(pay.findViewById(R.id.btn_my_pay_go_pay));
        waitForToast("支付成功");
        assertEquals(2, order.get("orderStauts").getAsInt());
        assertEquals(1, order.get("type").getAsInt());
        assertTrue(pay.isFinishing());
    }
}
