package com.mivolix.carpool.rentcar;


import android.content.Intent;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;
import com.mivolix.carpool.rentcar.activity.OwnerCarInfoActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Signs in the seeded owner 13900000001, whose first car in data.json is the 大众朗逸. */
public abstract class OwnerCarTestBase extends ServerTestBase {
    /**
     * The server's own row, so changes the app makes through the server show on it.
     */
    protected JsonObject car;

    @Before
    public void signInTheOwner() throws Exception {
        JsonObject owner = server.userByPhone("13900000001");
        signIn(owner);
        // The owner's first car on the server.
        car = server.where("car", "userId", owner.get("userId").getAsInt()).get(0);
    }

    /** The owner's page of the car as the car list opens it, once its info and its days are in. */
    protected OwnerCarInfoActivity openCarPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OwnerCarInfoActivity.class).putExtra("carId", car.get("carId").getAsInt());
        OwnerCarInfoActivity page = Robolectric.buildActivity(OwnerCarInfoActivity.class, intent).setup().get();
        // Loading is asynchronous; the name and the stored no-rent days are both needed before a
        // test goes on.
        waitFor(() -> "大众朗逸".equals(text(page, R.id.tv_owner_car_name)) && AbSharedUtil.getString(page, "noRentDate") != null);
        return page;
    }

    /** Clicks the view of this id in the dialog shown last. */
    protected static void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** The text of the view of this id in the dialog shown last. */
    protected static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }
}
