package com.mivolix.carpool.carpool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbDateUtil;
import com.ab.util.AbJsonUtil;
import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;
import com.mivolix.carpool.carpool.activity.MainActivity;
import com.mivolix.carpool.carpool.bean.result.RouteResult;
import com.mivolix.carpool.carpool.fragment.CarPoolOrderFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Helpers for the carpool route and order screens: the platform's routes, rides and requests kept on the server. */
public abstract class RouteTestBase extends ServerTestBase {
    /**
     * Every controller is kept here so that comeBackTo, destroy and closeScreens can drive the
     * lifecycle of the screen they were given.
     */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    /** Starts the screen with the intent (null: none), as the app starts it. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Comes back to the screen from the one it started: it is paused and resumed. */
    protected void comeBackTo(Activity activity) {
        for (ActivityController<?> controller : opened) {
            // Screens are matched by identity, not by equality.
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
    }

    /** The order tabs, as the carpool home shows them under its order tab. */
    protected CarPoolOrderFragment orders() throws Exception {
        keepRouteList();
        MainActivity home = open(MainActivity.class, null);
        click(home.findViewById(R.id.rb_main_order));
        return (CarPoolOrderFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
    }

    /** The list in the order tabs, once the server's orders are in it. */
    protected static ListView orderList(CarPoolOrderFragment orders, int id) {
        // Both the view and its adapter are awaited, because the adapter is only set once the
        // server's orders have arrived.
        waitFor(() -> orders.getView().findViewById(id) != null && ((ListView) orders.getView().findViewById(id)).getAdapter() != null);
        return orders.getView().findViewById(id);
    }

    /** The system destroys the screen, as it does once the screen has finished. */
    protected void destroy(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Closes the screens the test opened, so that none of them is left listening for events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Screens already ended through destroy are skipped, so no controller is destroyed
            // twice.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** A route of the platform's list, as the app reads it into the extra "routeInfo". */
    protected RouteResult.DataEntity route(int index) throws Exception {
        // The index counts into the server's current list, so an index past its end throws.
        return AbJsonUtil.fromJson(call("pinche/getroutelist").toString(), RouteResult.class).getData().get(index);
    }

    /** An owner's ride on the route, tomorrow at 08:00, kept on the server. */
    protected JsonObject ride(JsonObject owner, int routeId, int seats, double price) throws Exception {
        return publish("caraddroute", "pinche_carroute", "{userId:" + owner.get("userId") + ",routeId:" + routeId
                + ",originCar:'西安钟楼',terminiCar:'咸阳机场',startTime:'" + tomorrow() + "',totalSeat:" + seats
                + ",advisePrice:" + price + ",isViewPhone:1,isReturn:0}");
    }

    /** A passenger's request on the route, tomorrow at 08:00, kept on the server. */
    protected JsonObject ask(JsonObject passenger, int routeId, int people, double travelFee, double totalFee) throws Exception {
        return publish("customaddroute", "pinche_customroute", "{userId:" + passenger.get("userId") + ",routeId:" + routeId
                + ",originCustom:'西安小寨',terminiCustom:'咸阳中心',startTime:'" + tomorrow() + "',totalPeople:" + people
                + ",totalFee:" + totalFee + ",isReturn:0,travelFee:" + travelFee + "}");
    }

    /** A passenger's booking of seats on the ride, with a pick-up address, kept unpaid on the server. */
    protected JsonObject booking(JsonObject passenger, JsonObject ride, int seats) throws Exception {
        call("pinche/addrideaddress", "userId", passenger.get("userId").getAsString(), "address", "小寨十字东南角");
        // The new address is taken as the last row of the table, so this relies on the call
        // appending exactly one row.
        int addressId = server.table("pinche_rideaddress").get(server.table("pinche_rideaddress").size() - 1).get("addressId").getAsInt();
        double travelFee = seats * ride.get("advisePrice").getAsDouble();
        // The safe fee is rounded to tenths. For example, 1 seat at 35 with a safePrice of 0.02
        // gives 35 × 0.02 × 10 = 7.000000000000001, which rounds to 7, so the fee is 0.7 and the
        // total is 35.7.
        double safeFee = Math.round(travelFee * ride.get("safePrice").getAsDouble() * 10) / 10.0;
        String orderNumber = call("pinche/customaddorder", "gsonStr", "{addressId:" + addressId + ",carRouteId:" + ride.get("carRouteId")
                + ",safeFee:" + safeFee + ",totalFee:" + (travelFee + safeFee) + ",travelFee:" + travelFee + ",customId:"
                + passenger.get("userId") + ",seatCount:" + seats + ",status:1}").get("data").getAsString();
        // The order is found by the order number the server returns in "data".
        return server.find("pinche_order", "orderNumber", orderNumber);
    }

    /** An owner's invitation of the passenger's request, kept on the server (not yet paid). */
    protected JsonObject invitation(JsonObject owner, JsonObject ask) throws Exception {
        // Rounding to tenths drops floating leftovers: 36.1 − 35 = 1.1000000000000014 becomes 1.1.
        double safeFee = Math.round((ask.get("totalFee").getAsDouble() - ask.get("travelFee").getAsDouble()) * 10) / 10.0;
        int requestId = call("pinche/carrequestcustom", "gsonStr", "{userId:" + owner.get("userId") + ",customId:" + ask.get("userId")
                + ",customRouteId:" + ask.get("customRouteId") + ",status:1,safeFee:" + safeFee + ",totalFee:" + ask.get("totalFee")
                + ",orderTime:'" + AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss") + "'}").get("data").getAsInt();
        // The order is found by the request id the server returns in "data".
        return server.find("pinche_order", "requestId", requestId);
    }

    /** Pays the order from the passenger's wallet, after putting the fare in it. */
    protected void payFromWallet(JsonObject order) throws Exception {
        JsonObject passenger = server.user(order.get("customId").getAsInt());
        // The wallet grows by exactly the order's total, so the payment neither falls short nor
        // leaves extra behind.
        passenger.addProperty("totalFee_p", passenger.get("totalFee_p").getAsDouble() + order.get("totalFee").getAsDouble());
        call("pinche/custompayorder", "orderNumber", order.get("orderNumber").getAsString(), "payType", "2");
    }

    /**
     * The new record is taken as the last row of the table, which assumes the call appended
     * exactly one.
     */
    private JsonObject publish(String endpoint, String table, String json) throws Exception {
        call("pinche/" + endpoint, "gsonStr", json);
        return server.table(table).get(server.table(table).size() - 1);
    }

    protected static String tomorrow() {
        return day(1) + " 08:00";
    }

    /** The text of the last message dialog the screen showed (not the wait dialog). */
    protected static String dialogText() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The loop has no bound and walks back from the newest dialog; if no shown dialog has a
        // content view, the index drops below zero and the call throws.
        for (int i = shown.size() - 1; ; i--) {
            TextView content = shown.get(i).findViewById(R.id.tv_dialog_content);
            if (content != null) {
                return content.getText().toString();
            }
        }
    }

    /** Opens the time popup from the row and chooses the day so many days from today, at the time it shows. */
    protected static void chooseDay(View row, int days) {
        // Calendar.MONTH is zero-based, which is what DatePicker.updateDate expects.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        click(row);
        ((DatePicker) popup().findViewById(R.id.dp_select_time)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The popup is looked up again after the date has been changed.
        click(popup().findViewById(R.id.btn_ok));
    }
}
