/*
 * Tests the carpool home screen's header. The right header button opens a route dialog whose rows,
 * row buttons and neutral button start different activities, and the target depends on whether the
 * passenger or the owner tab is checked. Each step reads the Intent the home screen started,
 * without opening the target activity.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;

import com.mivolix.carpool.AppTestBase;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.RouteResult;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {
    /**
     * Built fresh before each test, after sign-in and keepRouteList, so the route dialog has
     * routes to show.
     */
    private MainActivity home;

    @Before
    public void openTheCarpoolHome() throws Exception {
        signIn("13800000061");
        keepRouteList();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The route list the head's right button opens. */
    private AlertDialog routes() {
        click(home.findViewById(R.id.tv_head_right));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theHeadFindsRidesOnARouteOrItsReturnAndTheHistoryRoutes() throws Exception {
        assertEquals("找车", text(home, R.id.tv_head_right));
        // Picking position 2 in passenger mode starts RouteCarListActivity with that route as a
        // serializable "routeInfo" extra; its terminus is expected to be 杨凌.
        routes().getListView().performItemClick(null, 2, 2);
        Intent find = shadowOf(home).getNextStartedActivity();
        assertEquals(RouteCarListActivity.class.getName(), find.getComponent().getClassName());
        assertEquals("杨凌", ((RouteResult.DataEntity) find.getSerializableExtra("routeInfo")).getTermini());

        ((RadioButton) home.findViewById(R.id.rb_main_owner)).setChecked(true);
        // Checking the owner tab changes the header label from "找车" to "找乘客".
        assertEquals("找乘客", text(home, R.id.tv_head_right));
        click(row(routes().getListView(), 0).findViewById(R.id.btn_first_route_go_back));
        find = shadowOf(home).getNextStartedActivity();
        assertEquals(RouteRenterListActivity.class.getName(), find.getComponent().getClassName());
        // The return-trip button on row 0 starts the owner's list of passengers with "isBack" set
        // to true.
        assertTrue(find.getBooleanExtra("isBack", false));

        click(routes().getButton(DialogInterface.BUTTON_NEUTRAL));
        find = shadowOf(home).getNextStartedActivity();
        assertEquals(HistoryRouteListActivity.class.getName(), find.getComponent().getClassName());
        // In owner mode the neutral button opens the route history with customOrOwner 2, the owner
        // value the history tests use.
        assertEquals(2, find.getIntExtra("customOrOwner", 0));
    }

    @Test
    public void theMessageIconOpensTheMessageCentre() {
        click(home.findViewById(R.id.iv_head_msg));
        next(home, MessageListCarpoolActivity.class);
    }
}
