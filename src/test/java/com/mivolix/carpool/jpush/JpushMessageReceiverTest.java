/*
 * Sends JPush custom-message broadcasts with JSON extras and checks which red dots they turn on. A
 * "zuche" payload shows the dots on home tabs 3 and 4 and stores its owner value. A "pinche"
 * payload whose pc_yq names an ask shows the dot on that order's row and the tab 3 dot.
 */
package com.mivolix.carpool.jpush;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ab.util.AbSharedUtil;
import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;
import com.mivolix.carpool.rentcar.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

public class JpushMessageReceiverTest extends RouteTestBase {
    /**
     * The broadcast is addressed to the app's package category with the JSON as JPush's extra
     * payload. The assertions right after each push rely on the receiver's work being done by the
     * time waitFor, given a condition that already holds, returns.
     */
    private static void push(String extras) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(RuntimeEnvironment.getApplication().getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        waitFor(() -> true);
    }

    @Test
    public void aPushMarksTheRedDotsItNames() throws Exception {
        JsonObject passenger = signIn("13800000071");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Before any push the tab 3 dot is INVISIBLE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.btn_home_3).getVisibility());

        push("{\"zuche\":{\"owner\":\"7\",\"platform\":\"1\"}}");
        // The zuche payload leaves tab 2 hidden, shows tabs 3 and 4, and keeps its owner value "7"
        // in shared preferences under "owner".
        assertEquals(View.INVISIBLE, home.findViewById(R.id.btn_home_2).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_home_3).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_home_4).getVisibility());
        assertEquals("7", AbSharedUtil.getString(home, "owner"));

        JsonObject ask = ask(passenger, 1, 1, 30, 33);
        invitation(server.newUser("13800000072", "123456"), ask);
        ListView orders = orderList(orders(), R.id.lv_carpool_order_list_no_finish);
        // The invitation row's dot is GONE until a push names its ask.
        assertEquals(View.GONE, row(orders, 0).findViewById(R.id.tv_carpool_order_list_item_point).getVisibility());
        // pc_yq carries the ask's customRouteId, which picks the order row whose dot is turned on.
        push("{\"pinche\":{\"pc_order\":1,\"pc_yq\":" + ask.get("customRouteId") + ",\"pc_pc\":\"\",\"pc_message\":\"1\"}}");
        waitFor(() -> row(orders, 0).findViewById(R.id.tv_carpool_order_list_item_point).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_home_3).getVisibility());
    }
}
