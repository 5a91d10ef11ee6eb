/*
 * Checks the owner tab of the home screen. An owner with two cars sees both, each row with its
 * price and rent status, and tapping one starts the car's info screen with its id. An account with
 * no cars sees the hint in place of the list.
 */
package com.mivolix.carpool.rentcar.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.OwnerCarTestBase;
import com.mivolix.carpool.rentcar.activity.HomeActivity;
import com.mivolix.carpool.rentcar.activity.OwnerCarInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowListView;

public class OwnerCarListFragmentTest extends OwnerCarTestBase {
    /** The home screen on its owner tab, as the owner opens it. */
    private HomeActivity host() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rb_home_owner));
        return home;
    }

    @Test
    public void listsTheOwnersCarsWithStatusAndPriceAndOpensOne() {
        // Status 1 is expected to read as rented out, while the other car keeps a status that
        // shows as rental paused.
        car.addProperty("carStatus", 1);
        car.addProperty("dayPrice", 180);
        HomeActivity host = host();
        ListView list = host.findViewById(R.id.lv_owner_car_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        ShadowListView rows = shadowOf(list);
        // Lays out the rows so that the text searches below can find them.
        rows.populateItems();
        View langyi = rows.findItemContainingText("大众朗逸");
        assertEquals("180", text(langyi, R.id.tv_owner_car_list_item_price));
        assertEquals("出租中", text(langyi, R.id.tv_owner_car_list_item_status));
        assertEquals("停租中", text(rows.findItemContainingText("丰田卡罗拉"), R.id.tv_owner_car_list_item_status));

        rows.clickFirstItemContainingText("大众朗逸");
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(OwnerCarInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The intent is read rather than the started screen, so only the car id handed over is
        // checked, with 0 as the value when the extra is missing.
        assertEquals(car.get("carId").getAsInt(), opened.getIntExtra("carId", 0));
    }

    @Test
    public void anAccountWithoutCarsSeesTheHint() throws Exception {
        signIn("13700000009");
        HomeActivity host = host();
        View hint = host.findViewById(R.id.ll_owner_car_list_hint);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, host.findViewById(R.id.lv_owner_car_list).getVisibility());
    }
}
