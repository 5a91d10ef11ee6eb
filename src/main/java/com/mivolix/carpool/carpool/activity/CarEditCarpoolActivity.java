/*
 * Edits the user's car brand and car photo. onCreate fills the brand field and loads the current
 * image from the server. Tapping the image area opens SelectPicTypePop, which calls back usePhoto
 * or useGallery. Either way the picture goes to the system crop screen, and the cropped bitmap is
 * saved to SDPATH + picname, which also sets fileName. Save posts to updateCarInfo with the image
 * file when fileName is set, or to updateCarInfo_nopic with only the brand. On success MyInfo is
 * updated and the screen closes, and onDestroy deletes the SDPATH folder.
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
import android.widget.Button;
import android.widget.EditText;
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
import com.ab.util.AbAppUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.AlterUserPhotoResult;
import com.mivolix.carpool.carpool.popup.SelectPicTypePop;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.global.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 车辆编辑
 */

public class CarEditCarpoolActivity extends AppCompatActivity implements SelectPicTypePop.OnSelectPicLinstener {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.iv_car_edit_img)
    ImageView ivImg;
    @BindView(R.id.ll_car_edit_img)
    LinearLayout llImg;
    @BindView(R.id.et_car_edit_name)
    EditText etName;
    @BindView(R.id.btn_car_edit_save)
    Button btnSave;

    private AbHttpUtil mAbHttpUtil = null;
    private MyApplication application;
    private WaitDialog mWaitDialog;

    /**
     * Stays null until a cropped image has been written; save checks it to choose between the
     * upload and the brand-only request.
     */
    private String fileName;

    private Bitmap head;// 裁剪后的图片
    /**
     * Static, so the folder is computed once when the class loads, not once per activity.
     */
    private static String SDPATH = Environment.getExternalStorageDirectory()+ "/formats/";
    /**
     * Also static and taken from the clock at class load, so every instance in the process uses
     * the same name. The camera file in /MyPicture and the saved crop in SDPATH share this name.
     */
    private static String picname = System.currentTimeMillis() + ".JPG";
    private AbImageLoader mAbImageLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_edit_carpool);

        ButterKnife.bind(this);

        mWaitDialog = new WaitDialog(this);
        application= MyApplication.getInstance();
        application.addEixtActivity(this);

        mAbHttpUtil = AbHttpUtil.getInstance(this);
        // A 30000 timeout is set on the shared HTTP helper, because this screen may upload an
        // image file.
        mAbHttpUtil.setTimeout(30000);
        mAbImageLoader = AbImageLoader.getInstance(this);

        tvTitle.setText("车辆编辑");

        initDatas();
    }

    private void initDatas() {
        etName.setText(MyInfo.getCarBrand_p());
        // MyInfo.getCarImage() is a path relative to the server root, so it is appended to the
        // base URL; 80 and 60 are passed to the loader as the display size.
        mAbImageLoader.display(ivImg, "http://203.0.113.10:9999/" + MyInfo.getCarImage(), 80, 60);
    }

    @OnClick({R.id.iv_head_back, R.id.ll_car_edit_img, R.id.btn_car_edit_save})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.ll_car_edit_img:
                AbAppUtil.closeSoftInput(this);
                // The popup is anchored on ivImg and reports the user's choice back through
                // usePhoto or useGallery on this activity.
                SelectPicTypePop picTypePop1 = new SelectPicTypePop(this, ivImg);
                picTypePop1.setOnSelectPicLinstener(this);
                break;
            case R.id.btn_car_edit_save:
                String carName = etName.getText().toString().trim();
                if (AbStrUtil.isEmpty(carName)){
                    AbToastUtil.showToast(this, "请输入您的车辆品牌！");
                    return;
                }

                // With no new picture this session, only the brand is sent, through the no-picture
                // endpoint.
                if (AbStrUtil.isEmpty(fileName)){
                    updateCarInfoNoPic(carName);
                    return;
                }

                uploading(fileName, carName);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the cropped images saved under SDPATH when the screen is destroyed, whether or
        // not they were uploaded.
        deleteDir(new File(SDPATH));
    }

    private void deleteDir(File dir){
        if (dir == null || !dir.exists() || !dir.isDirectory()){
            return;
        }

        // Subfolders are emptied through recursion first, because a folder can only be removed
        // once it is empty.
        for (File file : dir.listFiles()){
            if (file.isFile()){
                file.delete();
            }else if (file.isDirectory()){
                deleteDir(file);
            }
        }

        // File.delete fails on a non-empty folder, so the folder itself is removed only after its
        // contents.
        dir.delete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 1 is the gallery pick, 2 is the camera capture, and 3 is the crop result
        // that carries the bitmap.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The gallery returns the chosen image as a content Uri in data, which is
                    // passed straight to the crop screen.
                    cropPhoto(data.getData());// 裁剪图片
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The camera saved its image to the file given in usePhoto and the result
                    // intent is not used, so the same /MyPicture + picname path is rebuilt here.
                    File temp = new File(Environment
                            .getExternalStorageDirectory()
                            + "/MyPicture/" + picname);
                    cropPhoto(Uri.fromFile(temp));// 裁剪图片
                }

                break;
            case 3:
                // There is no resultCode check here; the bitmap is used only when the crop screen
                // returned extras.
                if (data != null && data.getExtras() != null) {
                    Bundle extras = data.getExtras();
                    head = extras.getParcelable("data");
                    if (head != null) {
                        setPicToView(head);// 保存在SD卡中
                        ivImg.setImageBitmap(head);// 用ImageView显示出来
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 调用系统的裁剪功能
     */
    public void cropPhoto(Uri uri) {
        // Asks for an 85:54 crop scaled to 450×270. return-data true sends the bitmap back in the
        // result extras under "data", which case 3 reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 85);
        intent.putExtra("aspectY", 54);
        // outputX,outputY 是剪切的图片的宽高
        intent.putExtra("outputX", 450);
        intent.putExtra("outputY", 270);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    private void setPicToView(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        // If external storage is not mounted, nothing is written and fileName keeps its old value.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            return;
        }
        FileOutputStream b = null;
        File file = new File(SDPATH);
        file.mkdirs();// 创建文件夹
        // fileName is set before the write, and the uploading method reads it later as the file to
        // send.
        fileName = SDPATH + picname;// 保存路径
        try {
            b = new FileOutputStream(fileName);
            // JPEG quality is 90 on a scale of 0 to 100.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, b);// 把数据写入文件

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (b != null) {
                try {
                    // The stream is flushed and closed in finally so the file is completed even
                    // when compress fails.
                    b.flush();
                    b.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void usePhoto() {
        Intent intent2 = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // 下面这句指定调用相机拍照后的照片存储的路径
        File file = new File(Environment.getExternalStorageDirectory(), "/MyPicture");
        if (!file.exists()) {
            file.mkdirs();
        }
        intent2.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(file, picname)));
        startActivityForResult(intent2, 2);// 采用ForResult打开
    }

    @Override
    public void useGallery() {
        // ACTION_PICK on the external images collection lets the user choose an existing image;
        // the result comes back as request code 1.
        Intent intent1 = new Intent(Intent.ACTION_PICK, null);
        intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent1, 1);// 采用ForResult打开
    }

    private void uploading(String urls, final String carBrand_p) {
        AbRequestParams params = new AbRequestParams();
        try {
            // The file is sent as "carImage" with the user id and brand. An exception while
            // filling the params is only printed, and the post is still sent.
            File file = new File(urls);
            params.put("carImage", file);
            params.put("userId", String.valueOf(MyInfo.getUserId()));
            params.put("carBrand_p", carBrand_p);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/updateCarInfo", params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                // The wait dialog is shown when the request starts and dismissed in onFinish.
                if (mWaitDialog != null && !mWaitDialog.isShowing()){
                    mWaitDialog.show();
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("============uploading==============" + content);
                AlterUserPhotoResult baseBean = AbJsonUtil.fromJson(content, AlterUserPhotoResult.class);

                if (baseBean != null && baseBean.isStatus()){
                    // The response's data field holds the new image path, which is stored in
                    // MyInfo together with the brand that was sent.
                    MyInfo.setCarImage(baseBean.getData());
                    MyInfo.setCarBrand_p(carBrand_p);
                    AbToastUtil.showToast(CarEditCarpoolActivity.this, "车辆图片修改成功");
                    finish();
                } else if (baseBean != null) {
                    AbToastUtil.showToast(CarEditCarpoolActivity.this, baseBean.getInfo());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(CarEditCarpoolActivity.this, "网络连接不可用，请检查网络，稍后重试.");
            }

            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends only the brand and the user id, with no file and no picture field.
     */
    private void updateCarInfoNoPic(final String carName) {
        AbRequestParams params = new AbRequestParams();
        params.put("carBrand_p", carName);
        params.put("userId", String.valueOf(MyInfo.getUserId()));

        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/updateCarInfo_nopic", params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()){
                    mWaitDialog.show();
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========commit feedback ===========" + content);
                BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null){
                    return;
                }
                // The server's info text is shown whatever the status, but MyInfo is updated and
                // the screen closed only when status is true.
                AbToastUtil.showToast(CarEditCarpoolActivity.this, baseBean.getInfo());

                if (baseBean.isStatus()){
                    MyInfo.setCarBrand_p(carName);
                    finish();
                }
            }

            // A failed request only triggers onFinish, which dismisses the dialog without showing
            // a message.
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            }
        });
    }
}
