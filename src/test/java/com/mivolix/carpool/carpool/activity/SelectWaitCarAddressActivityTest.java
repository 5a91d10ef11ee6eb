/*
 * Manages the passenger's pick-up addresses on the address chooser and checks which one is kept as
 * the default. The default lives in shared preferences under defAddId and defAddress, read back
 * through AbSharedUtil. addThroughTheScreen adds an address as a user would, through the
 * new-address screen the header button starts. reopenWithTheFirstOfTwoAsDefault seeds two
 * addresses by direct server calls and makes the first the default before reopening. Confirming
 * with no row touched keeps the saved default, or takes the first row when none is saved. Deleting
 * removes the touched row, or the default when no row is touched.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ab.util.AbSharedUtil;
import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.RouteTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SelectWaitCarAddressActivityTest extends RouteTestBase {
    private void addThroughTheScreen(SelectWaitCarAddressActivity list, String address) {
        // The header's right button starts the new-address screen; its intent is taken and opened
        // by hand.
        click(list.findViewById(R.id.tv_head_right));
        Intent started = shadowOf(list).getNextStartedActivity();
        NewAddressCarpoolActivity add = open(NewAddressCarpoolActivity.class, started);
        ((EditText) add.findViewById(R.id.et_carpool_new_address)).setText(address);
        click(add.findViewById(R.id.btn_carpool_new_address_commit));
        // Waiting for the add screen to finish lets the caller then wait for the list to grow.
        waitFor(add::isFinishing);
    }

    @Test
    public void addsPickUpAddressesAndKeepsTheChosenOneAsDefault() throws Exception {
        JsonObject user = signIn("13800000031");
        SelectWaitCarAddressActivity activity = open(SelectWaitCarAddressActivity.class, null);
        // With no addresses yet the hint shows; the list fills only after the adds below.
        waitFor(() -> activity.findViewById(R.id.tv_carpool_select_wait_car_hint).getVisibility() == View.VISIBLE);
        ListView list = activity.findViewById(R.id.lv_carpool_select_wait_car_address);

        addThroughTheScreen(activity, "小寨十字东南角");
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        addThroughTheScreen(activity, "电视塔公交站");
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Both adds reached the server under the signed-in user's id.
        assertEquals(2, server.where("pinche_rideaddress", "userId", user.get("userId")).size());

        // Row 1 is the second address added, 电视塔公交站, as the id lookup below confirms.
        shadowOf(list).performItemClick(1);
        click(activity.findViewById(R.id.btn_carpool_select_wait_car_ok));
        int chosen = server.find("pinche_rideaddress", "address", "电视塔公交站").get("addressId").getAsInt();
        // Confirming saves the touched row's id and text together as the default.
        assertEquals(chosen, AbSharedUtil.getInt(activity, "defAddId"));
        assertEquals("电视塔公交站", AbSharedUtil.getString(activity, "defAddress"));

        // confirming again without touching a row keeps the default address, name included
        SelectWaitCarAddressActivity again = open(SelectWaitCarAddressActivity.class, null);
        ListView againList = again.findViewById(R.id.lv_carpool_select_wait_car_address);
        waitFor(() -> againList.getAdapter() != null);
        click(again.findViewById(R.id.btn_carpool_select_wait_car_ok));
        assertEquals(chosen, AbSharedUtil.getInt(again, "defAddId"));
        assertEquals("电视塔公交站", AbSharedUtil.getString(again, "defAddress"));
    }

    /** Signs in with two pick-up addresses, confirms the first as default and opens the screen again. */
    private SelectWaitCarAddressActivity reopenWithTheFirstOfTwoAsDefault(String phone) throws Exception {
        JsonObject user = signIn(phone);
        call("pinche/addrideaddress", "userId", user.get("userId").getAsString(), "address", "小寨十字东南角");
        call("pinche/addrideaddress", "userId", user.get("userId").getAsString(), "address", "电视塔公交站");
        SelectWaitCarAddressActivity activity = open(SelectWaitCarAddressActivity.class, null);
        ListView list = activity.findViewById(R.id.lv_carpool_select_wait_car_address);
        waitFor(() -> list.getAdapter() != null);
        // No row is touched and no default is saved yet, so the first row, 小寨十字东南角, becomes the
        // default.
        click(activity.findViewById(R.id.btn_carpool_select_wait_car_ok));
        assertEquals("小寨十字东南角", AbSharedUtil.getString(activity, "defAddress"));

        SelectWaitCarAddressActivity again = open(SelectWaitCarAddressActivity.class, null);
        ListView againList = again.findViewById(R.id.lv_carpool_select_wait_car_address);
        waitFor(() -> againList.getAdapter() != null);
        return again;
    }

    @Test
    public void deletesTheDefaultAddressAndForgetsIt() throws Exception {
        SelectWaitCarAddressActivity again = reopenWithTheFirstOfTwoAsDefault("13800000032");
        ListView againList = again.findViewById(R.id.lv_carpool_select_wait_car_address);
        // No row is touched, so delete acts on the default, which here is the first address.
        click(again.findViewById(R.id.btn_carpool_select_wait_car_del));
        // The deletion goes ahead only through the confirmation dialog's OK button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitForToast("删除成功");
        waitFor(() -> againList.getAdapter().getCount() == 1);
        assertNull(server.find("pinche_rideaddress", "address", "小寨十字东南角"));
        assertEquals(0, AbSharedUtil.getInt(again, "defAddId"));
        // Deleting the default also clears both saved default values.
        assertEquals("", AbSharedUtil.getString(again, "defAddress"));
    }

    @Test
    public void deletingAnotherChosenAddressKeepsTheDefault() throws Exception {
        SelectWaitCarAddressActivity again = reopenWithTheFirstOfTwoAsDefault("13800000033");
        ListView againList = again.findViewById(R.id.lv_carpool_select_wait_car_address);
        // Touching row 1 makes the second address the one deleted below, not the default.
        shadowOf(againList).performItemClick(1);
        click(again.findViewById(R.id.btn_carpool_select_wait_car_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitForToast("删除成功");
        waitFor(() -> againList.getAdapter().getCount() == 1);
        // Confirming after the delete with no row touched keeps the first address as default, its
        // id included.
        click(again.findViewById(R.id.btn_carpool_select_wait_car_ok));
        assertEquals("小寨十字东南角", AbSharedUtil.getString(again, "defAddress"));
        assertEquals(server.find("pinche_rideaddress", "address", "小寨十字东南角").get("addressId").getAsInt(), AbSharedUtil.getInt(again, "defAddId"));
    }
}
