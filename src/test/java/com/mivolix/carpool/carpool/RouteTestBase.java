package com.mivolix.carpool.carpool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ab.util.AbDateUtil;
import com.ab.util.AbJsonUtil;
import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;
import com.mivolix.carpool.carpool.bean.result.RouteResult;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Helpers for the carpool route and order screens: the platform's routes, rides and requests kept on the server. */
public abstract class RouteTestBase extends ServerTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    /** Starts the screen with the intent (null: none), as the app starts it. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Closes the screens the test opened, so that none of them is left listening for events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** A route of the platform's list, as the app reads it into the extra "routeInfo". */
    protected RouteResult.DataEntity route(int index) throws Exception {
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

    private JsonObject publish(String endpoint, String table, String json) throws Exception {
        call("pinche/" + endpoint, "gsonStr", json);
        return server.table(table).get(server.table(table).size() - 1);
    }

    protected static String tomorrow() {
        return AbDateUtil.getStringByOffset(AbDateUtil.getCurrentDate("yyyy-MM-dd") + " 08:00", "yyyy-MM-dd HH:mm", Calendar.DATE, 1);
    }

    /** The text of the last message dialog the screen showed (not the wait dialog). */
    protected static String dialogText() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; ; i--) {
            TextView content = shown.get(i).findViewById(R.id.tv_dialog_content);
            if (content != null) {
                return content.getText().toString();
            }
        }
    }

    /** Opens the time popup from the row and chooses the day so many days from today, at the time it shows. */
    protected static void chooseDay(View row, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        click(row);
        ((DatePicker) popup().findViewById(R.id.dp_select_time)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(popup().findViewById(R.id.btn_ok));
    }

    /** The content of the popup the screen showed last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
