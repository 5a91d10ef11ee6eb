package com.mivolix.carpool.rentcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class MyInfoActivityTest extends RentScreenTestBase {
    private MyInfoActivity activity;

    private void openWithPopup(String user, int button) throws Exception {
        signIn(user);
        activity = open(MyInfoActivity.class);
        click(activity.findViewById(R.id.rl_my_info_icon));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button));
    }

    /** A real 600x400 JPEG, red, as a camera or the gallery keeps it. */
    private static File photo(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    /** Plays the system crop: reads the picture it was given and returns the square it asks for as "data". */
    private void crop() {
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Bitmap source = BitmapFactory.decodeFile(crop.intent.getData().getPath());
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        Bitmap cropped = Bitmap.createScaledBitmap(square, crop.intent.getIntExtra("outputX", 0), crop.intent.getIntExtra("outputY", 0), true);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
    }

    /** The server keeps and serves the cropped 300x300 picture, and the screen, opened again, shows it. */
    private void assertAvatarKeptAndShown() throws Exception {
        waitForToast("头像修改成功");
        JsonObject user = server.user(MyInfo.getUserId());
        assertEquals(user.get("picture").getAsString(), MyInfo.getPicture());
        InputStream served = new URL(server.base + "/" + MyInfo.getPicture()).openStream();
        Bitmap kept = BitmapFactory.decodeStream(served);
        served.close();
        assertEquals(300, kept.getWidth());
        assertEquals(300, kept.getHeight());
        assertTrue(Color.red(kept.getPixel(150, 150)) > 200 && Color.green(kept.getPixel(150, 150)) < 60);

        ImageView icon = open(MyInfoActivity.class).findViewById(R.id.iv_my_info_user_icon);
        waitFor(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 150);
    }

    @Test
    public void savesTheNicknameAndSex() throws Exception {
        JsonObject user = signIn("13800000601");
        user.addProperty("nickName", "小明");
        signIn(user);
        activity = open(MyInfoActivity.class);
        EditText nickName = activity.findViewById(R.id.et_my_info_nike_name);
        assertEquals("小明", nickName.getText().toString());
        assertEquals("女", text(activity, R.id.tv_my_info_sex));

        click(activity.findViewById(R.id.ll_my_info_sex));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_nan));
        assertEquals("男", text(activity, R.id.tv_my_info_sex));
        nickName.setText("大明");
        click(activity.findViewById(R.id.btn_my_info_save));
        waitFor(activity::isFinishing);
        assertEquals("您的信息修改成功", toast());
        assertEquals("大明", user.get("nickName").getAsString());
        assertEquals(1, user.get("sex").getAsInt());
        assertEquals("大明", MyInfo.getNickName());
        assertEquals(1, MyInfo.getSex());
    }

    @Test
    public void uploadsAnAvatarPickedFromTheGalleryAndCropped() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openWithPopup("13800000602", R.id.item_popupwindows_photo);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = photo(new File(Environment.getExternalStorageDirectory(), "DCIM/IMG_0001.jpg"));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop();
        assertAvatarKeptAndShown();
    }

    @Test
    public void uploadsAnAvatarTakenWithTheCameraAndCropped() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openWithPopup("13800000603", R.id.item_popupwindows_camera);
        IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        photo(new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        crop();
        assertAvatarKeptAndShown();
    }
}
