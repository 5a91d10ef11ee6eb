/*
 * Checks that the carpool profile screen shows the signed-in user's name and phone. It then
 * changes the avatar by picking a gallery picture and waits for the success toast. Finally it
 * reopens the screen to see that the new avatar loads.
 */
package com.mivolix.carpool.carpool.activity;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

public class UserInfoCarpoolActivityTest extends ServerTestBase {
    @Test
    public void showsTheUserAndChangesTheAvatarFromTheGallery() throws Exception {
        // Storage is reported as mounted before the picture pick runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JsonObject user = server.newUser("13800000021", "123456");
        user.addProperty("name", "李雷");
        signIn(user);
        UserInfoCarpoolActivity activity = Robolectric.setupActivity(UserInfoCarpoolActivity.class);
        assertEquals("李雷", text(activity, R.id.tv_carpool_user_info_name));
        assertEquals("13800000021", text(activity, R.id.tv_carpool_user_info_tel));

        click(activity.findViewById(R.id.ll_carpool_user_info_icon));
        pickPicture(activity, false);
        waitForToast("头像修改成功");
        // After the upload the server's user row holds the new photoImage, and the app's MyInfo
        // must hold the same value.
        String kept = user.get("photoImage").getAsString();
        assertEquals(kept, MyInfo.getPhotoImage());

        // A freshly opened screen loads the avatar asynchronously, so the test waits until the
        // image view has a drawable.
        UserInfoCarpoolActivity reopened = Robolectric.setupActivity(UserInfoCarpoolActivity.class);
        ImageView icon = reopened.findViewById(R.id.iv_carpool_user_info_icon);
        waitFor(() -> icon.getDrawable() != null);
    }
}
