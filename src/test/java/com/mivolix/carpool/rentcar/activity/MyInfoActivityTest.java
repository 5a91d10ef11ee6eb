/*
 * Covers the profile screen. One test edits nickname and sex and saves. The others pick an avatar
 * from the gallery or the camera through changesTheAvatar. That helper checks that the server's
 * user row, MyInfo, the file the server serves and a reopened screen all agree.
 */
package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.InputStream;
import java.net.URL;

public class MyInfoActivityTest extends RentScreenTestBase {
    /**
     * The screen the current test opened.
     */
    private MyInfoActivity activity;

    /** Picks a picture as a person would, then checks the server keeps and serves the cropped
     * 300x300 avatar, and that the screen, opened again, shows it. */
    private void changesTheAvatar(String phone, boolean camera) throws Exception {
        // Storage is marked mounted before the screen opens and the picture flow starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        signIn(phone);
        activity = open(MyInfoActivity.class);
        click(activity.findViewById(R.id.rl_my_info_icon));
        pickPicture(activity, camera);
        waitForToast("头像修改成功");
        // The server row and MyInfo must name the same path, which is then fetched from the
        // server's base URL.
        JsonObject user = server.user(MyInfo.getUserId());
        assertEquals(user.get("picture").getAsString(), MyInfo.getPicture());
        InputStream served = new URL(server.base + "/" + MyInfo.getPicture()).openStream();
        Bitmap kept = BitmapFactory.decodeStream(served);
        served.close();
        assertEquals(300, kept.getWidth());
        assertEquals(300, kept.getHeight());

        ImageView icon = open(MyInfoActivity.class).findViewById(R.id.iv_my_info_user_icon);
        // The reopened icon is matched by a bitmap width of 150, half the 300 kept on the server;
        // the wait lets the image load.
        waitFor(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 150);
    }

    @Test
    public void savesTheNicknameAndSex() throws Exception {
        JsonObject user = signIn("13800000601");
        user.addProperty("nickName", "小明");
        // Signing in again with the edited row makes the screen open showing the new nickname.
        signIn(user);
        activity = open(MyInfoActivity.class);
        EditText nickName = activity.findViewById(R.id.et_my_info_nike_name);
        assertEquals("小明", nickName.getText().toString());
        assertEquals("女", text(activity, R.id.tv_my_info_sex));

        click(activity.findViewById(R.id.ll_my_info_sex));
        // The sex choice is the latest popup window; picking its male item changes the label
        // before saving.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_nan));
        assertEquals("男", text(activity, R.id.tv_my_info_sex));
        nickName.setText("大明");
        click(activity.findViewById(R.id.btn_my_info_save));
        waitFor(activity::isFinishing);
        assertEquals("您的信息修改成功", toast());
        // The user object edited above is the server's row, so it now holds the saved nickname and
        // sex 1, the value matching the label chosen.
        assertEquals("大明", user.get("nickName").getAsString());
        assertEquals(1, user.get("sex").getAsInt());
        assertEquals("大明", MyInfo.getNickName());
        assertEquals(1, MyInfo.getSex());
    }

    @Test
    public void uploadsAnAvatarPickedFromTheGalleryAndCropped() throws Exception {
        changesTheAvatar("13800000602", false);
    }

    @Test
    public void uploadsAnAvatarTakenWithTheCameraAndCropped() throws Exception {
        changesTheAvatar("13800000603", true);
    }
}
