package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Edits a car owner's brand through the profile screen's car row, three times: with a name only,
 * with a picture, and with a picture upload that fails. Every edit screen is built from the one
 * Intent the profile started. Results are read from the server's live user row and from the app's
 * cached profile.
 */
public class CarEditCarpoolActivityTest extends ServerTestBase {
    @Test
    public void changesTheCarBrandWithoutAndWithAPicture() throws Exception {
        // Marks external storage as mounted before any picture is picked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JsonObject user = server.newUser("13800000031", "123456");
        // The user is a car owner (status 2) with a brand before signing in, so the profile shows
        // the car row with that brand.
        user.addProperty("carOwnerStatus", 2);
        user.addProperty("carBrand_p", "大众");
        signIn(user);
        ActivityController<UserInfoCarpoolActivity> info = Robolectric.buildActivity(UserInfoCarpoolActivity.class).setup();
        TextView brand = info.get().findViewById(R.id.tv_carpool_user_info_car_edit);
        assertEquals("大众", brand.getText().toString());
        click(info.get().findViewById(R.id.ll_carpool_user_info_car_edit));
        Intent carEdit = shadowOf(info.get()).getNextStartedActivity();

        CarEditCarpoolActivity activity = Robolectric.buildActivity(CarEditCarpoolActivity.class, carEdit).setup().get();
        ((EditText) activity.findViewById(R.id.et_car_edit_name)).setText("丰田");
        click(activity.findViewById(R.id.btn_car_edit_save));
        waitForToast("车辆信息修改成功");
        assertEquals("丰田", user.get("carBrand_p").getAsString());
        // The profile shows the new brand only after a pause and resume, which makes it read the
        // data again.
        info.pause().resume();
        assertEquals("丰田", brand.getText().toString());

        activity = Robolectric.buildActivity(CarEditCarpoolActivity.class, carEdit).setup().get();
        click(activity.findViewById(R.id.ll_car_edit_img));
        pickPicture(activity, true);
        ((EditText) activity.findViewById(R.id.et_car_edit_name)).setText("本田");
        click(activity.findViewById(R.id.btn_car_edit_save));
        waitForToast("车辆图片修改成功");
        assertEquals("本田", user.get("carBrand_p").getAsString());
        // After the picture upload, the cached profile holds the image name the server stored.
        assertEquals(user.get("carImage").getAsString(), MyInfo.getCarImage());
        ImageView served = Robolectric.setupActivity(CarEditCarpoolActivity.class).findViewById(R.id.iv_car_edit_img);
        // A fresh edit screen loads the uploaded picture from the server into its image view.
        waitFor(() -> served.getDrawable() != null);

        // With the user's row gone, the next upload cannot succeed, which drives the failure path.
        server.table("user").remove(user);
        activity = Robolectric.buildActivity(CarEditCarpoolActivity.class, carEdit).setup().get();
        click(activity.findViewById(R.id.ll_car_edit_img));
        pickPicture(activity, false);
        click(activity.findViewById(R.id.btn_car_edit_save));
        waitForToast("车辆图片上传失败");
        // A failed upload leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
