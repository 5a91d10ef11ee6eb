/*
 * Pays for a one-seat booking from the payment screen, by wallet or by Alipay, and checks what the
 * server records. book seeds an owner's ride, a passenger with the given wallet balance and a
 * booking. It then opens the screen with the order number and total, as the ride's details screen
 * does. The ride and order fields hold the server's own rows, so the asserts see later server
 * changes without fetching again; balance reads the passenger's wallet the same way.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SelectPayTypeCarpoolActivityTest extends RouteTestBase {
    private JsonObject ride;
    private JsonObject order;

    /** A passenger with this balance books one seat (38.5) and comes to pay, as the ride's details start this screen. */
    private SelectPayTypeCarpoolActivity book(double balance) throws Exception {
        ride = ride(server.newUser("13800000101", "123456"), 1, 4, 35);
        JsonObject passenger = server.newUser("13800000102", "123456");
        passenger.addProperty("totalFee_p", balance);
        signIn(passenger);
        order = booking(passenger, ride, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPayTypeCarpoolActivity.class)
                .putExtra("orderNo", order.get("orderNumber").getAsString()).putExtra("totalFee", order.get("totalFee").getAsDouble());
        return open(SelectPayTypeCarpoolActivity.class, intent);
    }

    private double balance() {
        return server.user(order.get("customId").getAsInt()).get("totalFee_p").getAsDouble();
    }

    @Test
    public void paysFromTheWallet() throws Exception {
        // A wallet of 100 pays 38.5 and is left with 61.5; the payment logs a movement of -38.5
        // and takes one of the ride's 4 seats.
        SelectPayTypeCarpoolActivity activity = book(100);
        click(activity.findViewById(R.id.ll_select_pay_type_qian_bao));
        click(activity.findViewById(R.id.btn_select_pay_type_ok));
        waitFor(activity::isFinishing);
        destroy(activity);

        assertEquals("支付成功", toast());
        assertEquals(2, order.get("status").getAsInt());
        assertEquals(2, order.get("payType").getAsInt());
        assertEquals(61.5, balance(), 0.001);
        JsonObject move = server.find("pinche_userdetail", "userId", order.get("customId").getAsInt());
        assertEquals(-38.5, move.get("money").getAsDouble(), 0.001);
        assertEquals(3, ride.get("remainSeat").getAsInt());
    }

    @Test
    public void refusesAWalletThatHoldsTooLittle() throws Exception {
        SelectPayTypeCarpoolActivity activity = book(20);
        click(activity.findViewById(R.id.ll_select_pay_type_qian_bao));
        click(activity.findViewById(R.id.btn_select_pay_type_ok));
        // 20 is below the 38.5 owed, so the order stays at status 1 and the wallet is untouched.
        assertEquals("您的余额不足，无法支付订单.", toast());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(20, balance(), 0);
    }

    @Test
    public void alipayAnsweringUnpaidChangesNothingAndAPaidAnswerPaysTheOrder() throws Exception {
        SelectPayTypeCarpoolActivity activity = book(0);
        // No pay method is clicked first here, so the payment takes the Alipay path, as payType 1
        // below confirms.
        click(activity.findViewById(R.id.btn_select_pay_type_ok));
        // Without answerPaidOnce the payment answer is a failure, which changes neither the order
        // nor the seats.
        waitForToast("支付失败");
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(4, ride.get("remainSeat").getAsInt());

        // Makes the next payment answer report success, so the second press completes the order.
        PayTask.answerPaidOnce();
        click(activity.findViewById(R.id.btn_select_pay_type_ok));
        waitFor(activity::isFinishing);
        assertEquals(2, order.get("status").getAsInt());
        assertEquals(1, order.get("payType").getAsInt());
        assertEquals(3, ride.get("remainSeat").getAsInt());
        // An Alipay payment leaves the wallet balance, here 0, as it was.
        assertEquals(0, balance(), 0);
    }

    @Test
    public void leavingWithoutPayingDropsTheOrder() throws Exception {
        SelectPayTypeCarpoolActivity activity = book(100);
        // Leaving by the back arrow and destroying the screen makes the app drop the unpaid order,
        // without touching the wallet.
        click(activity.findViewById(R.id.iv_head_back));
        destroy(activity);
        waitFor(() -> server.table("pinche_order").isEmpty());
        assertEquals(100, balance(), 0);
    }
}
