/*
 * Shows the user's name, phone, avatar and, when getCarOwnerStatus() is 2, the car brand from
 * MyInfo, and opens an edit screen for each row. It also replaces the avatar through a chain:
 * source pick, crop, save, upload. Choosing a source in SelectPicTypePop calls usePhoto or
 * useGallery, whose results return to onActivityResult as request codes 2 and 1. Both results feed
 * cropPhoto, and its result (code 3) is saved under SDPATH, uploaded, and on success stored in
 * MyInfo. The views are refilled in onResume, and the save folder is removed in onDestroy.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.image.AbImageLoader;
import com.ab.util.AbImageUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.AlterUserPhotoResult;
import com.mivolix.carpool.carpool.popup.SelectPicTypePop;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.global.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class UserInfoCarpoolActivity extends AppCompatActivity implements SelectPicTypePop.OnSelectPicLinstener {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.ll_carpool_user_info_icon)
    LinearLayout llIcon;
    @BindView(R.id.iv_carpool_user_info_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_carpool_user_info_name)
    LinearLayout llName;
    @BindView(R.id.tv_carpool_user_info_name)
    TextView tvName;
    @BindView(R.id.ll_carpool_user_info_tel)
    LinearLayout llTel;
    @BindView(R.id.tv_carpool_user_info_tel)
    TextView tvTel;
    @BindView(R.id.ll_carpool_user_info_car_edit)
    LinearLayout llCarEdit;
    @BindView(R.id.tv_carpool_user_info_car_edit)
    TextView tvCarEdit;
    /**
     * Shown by the upload listener's onStart and dismissed in its onFinish.
     */
    private WaitDialog mWaitDialog;//等待对话框

    private AbHttpUtil mAbHttpUtil = null;
    private AbImageLoader mAbImageLoader = null;
    private MyApplication application;

    /**
     * The cropped avatar is written here by setPicToView, and onDestroy deletes the whole folder.
     */
    private static String SDPATH = Environment.getExternalStorageDirectory() + "/formats/";
    /**
     * Static, so the value is fixed once when the class loads; every capture and save in the
     * process reuses this one name, and the camera file and the saved crop share it in different
     * folders.
     */
    private static String picname = System.currentTimeMillis() + ".JPG";
    /**
     * Holds the last bitmap returned by the crop step.
     */
    private Bitmap head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_carpool);
        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this);
        application = MyApplication.getInstance();
        application.addEixtActivity(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        // In milliseconds, so requests through mAbHttpUtil, including the avatar upload, time out
        // after 30 seconds.
        mAbHttpUtil.setTimeout(30000);
        mAbImageLoader = AbImageLoader.getInstance(this);
        tvTitle.setText("我的设置");
        // Any status other than exactly 2 hides the car row, though initDatas still fills its text
        // on every resume.
        if (MyInfo.getCarOwnerStatus() != 2) {
            llCarEdit.setVisibility(View.GONE);
        } else {
            llCarEdit.setVisibility(View.VISIBLE);
            tvCarEdit.setText(MyInfo.getCarBrand_p());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs right after onCreate and again on each return from the name, phone or car
        // screens, so their saved changes show without restarting.
        initDatas();
    }

    private void initDatas() {
        tvName.setText(MyInfo.getName());
        tvTel.setText(MyInfo.getUserAccount());
        tvCarEdit.setText(MyInfo.getCarBrand_p());
        // The stored photo path is appended to a fixed server base. A successful upload replaces
        // that path in MyInfo, so the next resume loads the new image.
        mAbImageLoader.display(ivIcon, "http://203.0.113.10:9999/" + MyInfo.getPhotoImage(), 60, 60, true);
    }

    @OnClick({R.id.ll_carpool_user_info_icon, R.id.ll_carpool_user_info_name, R.id.ll_carpool_user_info_tel, R.id.ll_carpool_user_info_car_edit,R.id.iv_head_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_carpool_user_info_icon:
                // The pop-up reports the user's choice back through usePhoto or useGallery, which
                // this activity implements.
                SelectPicTypePop picTypePop = new SelectPicTypePop(this, ivIcon);
                picTypePop.setOnSelectPicLinstener(this);
                break;
            case R.id.ll_carpool_user_info_name:
                Intent nameIntent = new Intent(this, AlterNameOrPhoneCarpoolActivity.class);
                // Both rows open the same edit screen; the "type" extra is 0 for the name row and
                // 1 for the phone row.
                nameIntent.putExtra("type", 0);
                startActivity(nameIntent);
                break;
            case R.id.ll_carpool_user_info_tel:
                Intent telIntent = new Intent(this, AlterNameOrPhoneCarpoolActivity.class);
                telIntent.putExtra("type", 1);
                startActivity(telIntent);
                break;
            case R.id.ll_carpool_user_info_car_edit:
                Intent carEditIntent = new Intent(this, CarEditCarpoolActivity.class);
                startActivity(carEditIntent);
                break;
            case R.id.iv_head_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the saved crops under SDPATH are removed; the camera capture under MyPicture is
        // left in place.
        deleteDir(new File(SDPATH));
    }

    /**
     * Deletes files first and empties subfolders by recursion, then removes the folder itself,
     * since File.delete does nothing to a non-empty directory. A null, missing or non-directory
     * argument returns at once.
     */
    private void deleteDir(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete();
            else if (file.isDirectory())
                deleteDir(file);
        }
        dir.delete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 is a gallery pick, 2 a camera capture and 3 a crop result.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    cropPhoto(data.getData());
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The camera wrote to the EXTRA_OUTPUT file chosen in usePhoto, so this path
                    // must name the same folder and picname; data is not read for this code.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/MyPicture/" + picname);
                    cropPhoto(Uri.fromFile(temp));
                }
                break;
            case 3:
                // The crop result is judged by its extras, not by resultCode, so a crop that
                // returns no extras is ignored.
                if (data != null && data.getExtras() != null) {
                    Bundle extras = data.getExtras();
                    // Because cropPhoto sets return-data to true, the cropped bitmap comes back in
                    // the "data" extra.
                    head = extras.getParcelable("data");
                    if (head != null) {
                        setPicToView(head);//保存在SD卡中
                        // Only the on-screen copy is rounded; the saved and uploaded file keeps
                        // the square crop.
                        ivIcon.setImageBitmap(AbImageUtil.toRoundBitmap(head));//用ImageView显示出来
                    }
                }
                break;
            default:
                break;
        }
    }

    public void cropPhoto(Uri uri) {
        // Requests a square crop: aspect 1:1, output 300 by 300 pixels, with the bitmap returned
        // in the result intent rather than a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    private void setPicToView(Bitmap mBitmap) {
        // When external storage is not mounted, nothing is saved and nothing is uploaded.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream b = null;
            File file = new File(SDPATH);
            file.mkdirs();
            String fileName = SDPATH + picname;
            try {
                b = new FileOutputStream(fileName);
                // Writes the bitmap as a JPEG at quality 90.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, b);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Flush and close run in finally so the file is complete before the upload reads
                // it.
                try {
                    if (b != null) {
                        b.flush();
                        b.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs after the stream is closed, and also when opening the file failed, since that
            // exception is only printed.
            uploading(fileName);
        }
    }

    @Override
    public void usePhoto() {
        // The camera saves the full image to MyPicture/picname, which request code 2 reads back.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Environment.getExternalStorageDirectory(), "/MyPicture");
        if (!file.exists())
            file.mkdirs();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(file, picname)));
        startActivityForResult(intent, 2);
    }

    @Override
    public void useGallery() {
        // Picking from the external image content URI with an image type keeps the chooser to
        // pictures.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Posts a multipart request with the saved file under "file" and the current user id under
     * "userId".
     */
    private void uploading(String urls) {
        AbRequestParams params = new AbRequestParams();
        try {
            File file = new File(urls);
            params.put("file", file);
            params.put("userId", String.valueOf(MyInfo.getUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/updateuserinfo_photoImage", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("============uploading==============" + content);
                AlterUserPhotoResult baseBean = (AlterUserPhotoResult) AbJsonUtil.fromJson(content, AlterUserPhotoResult.class);
                // Only a parsed result with a true status updates MyInfo's photo path.
                if (baseBean != null && baseBean.isStatus()) {
                    MyInfo.setPhotoImage(baseBean.getData());
                    AbToastUtil.showToast(UserInfoCarpoolActivity.this, "头像修改成功");
                } else if (baseBean != null) {
                    AbToastUtil.showToast(UserInfoCarpoolActivity.this, baseBean.getInfo());
                }
            }

            @Override
            public void onStart() {
                // Shown only if not already visible, so an overlapping request does not show it
                // twice.
                if (mWaitDialog != null && !mWaitDialog.isShowing()) mWaitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Every failure, whatever its status code, gets the same network message.
                AbToastUtil.showToast(UserInfoCarpoolActivity.this, "网络连接不可用，请检查网络，稍后重试.");
            }

            @Override
            public void onFinish() {
                // Dismissed in onFinish, which covers both the success and the failure path.
                if (mWaitDialog != null && mWaitDialog.isShowing()) mWaitDialog.dismiss();
            }

        });
    }
}
