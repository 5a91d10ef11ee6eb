/*
 * Collects a car brand and up to three cropped photos, uploads them as one request, and on success
 * marks the local user as a car owner. Tapping one of the three image views records its slot in
 * pos, picks a fresh file name in picname, and opens SelectPicTypePop, whose listener methods
 * usePhoto and useGallery this class implements. The camera result (request 2) or gallery result
 * (request 1) goes to cropPhoto, and the crop result (request 3) is saved under SDPATH by
 * setPicToView and shown in that slot's view. pos and picname are shared by these steps, so they
 * must not change between the tap and the crop result. The commit button checks the brand and the
 * first two saved paths, blocks repeat submits through isCommit, and calls commitAuthOwnerInfo.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParamstest;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.popup.SelectPicTypePop;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OwnerRenZhengActivity extends AppCompatActivity implements SelectPicTypePop.OnSelectPicLinstener {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.iv_owner_ren_zheng_jiashizheng)
    ImageView ivJiashizheng;
    @BindView(R.id.iv_owner_ren_zheng_xingshizheng)
    ImageView ivXingshizheng;
    @BindView(R.id.iv_owner_ren_zheng_car_img)
    ImageView ivCarImg;
    @BindView(R.id.et_owner_ren_zheng_car_name)
    EditText etCarName;
    @BindView(R.id.btn_owner_ren_zheng_commit)
    Button btnCommit;
    /**
     * Directory on external storage where cropped images are written; onDestroy deletes it with
     * everything inside, so saved paths only point to files while this screen is alive.
     */
    private static String SDPATH = Environment.getExternalStorageDirectory() + "/formats/";
    /**
     * File name shared by the camera output and the saved crop, reset on each image tap to the
     * current millisecond time plus .JPG.
     */
    private static String picname;
    private AbHttpUtil mAbHttpUtil = null;
    private WaitDialog mWaitDialog;
    /**
     * Slot the pending image belongs to: 0 and 1 are the two images the commit requires, 2 is the
     * optional car photo; set on tap and read when the crop returns.
     */
    private int pos = 0;
    private Bitmap imgBmp;
    /**
     * Saved file paths per slot, each null until a crop for that slot has been stored; the commit
     * checks need the first two.
     */
    private String driverLicense;
    private String drivingPermit;
    private String carImg;
    /**
     * False while an upload is in flight; set back to true on a server rejection or a network
     * failure so the user can retry, and left false after success.
     */
    private boolean isCommit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_ren_zheng);
        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        tvTitle.setText("成为车主");
    }

    @OnClick({R.id.iv_owner_ren_zheng_jiashizheng, R.id.iv_owner_ren_zheng_xingshizheng, R.id.iv_owner_ren_zheng_car_img,
            R.id.btn_owner_ren_zheng_commit, R.id.iv_head_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_owner_ren_zheng_jiashizheng:
                // Each image slot runs the same three steps: remember the slot, choose a new file
                // name so a retake gets its own file, and build the picker popup with that slot's
                // image view.
                pos = 0;
                picname = System.currentTimeMillis() + ".JPG";
                SelectPicTypePop picTypePop1 = new SelectPicTypePop(this, ivJiashizheng);
                picTypePop1.setOnSelectPicLinstener(this);
                break;
            case R.id.iv_owner_ren_zheng_xingshizheng:
                pos = 1;
                picname = System.currentTimeMillis() + ".JPG";
                SelectPicTypePop picTypePop2 = new SelectPicTypePop(this, ivXingshizheng);
                picTypePop2.setOnSelectPicLinstener(this);
                break;
            case R.id.iv_owner_ren_zheng_car_img:
                pos = 2;
                picname = System.currentTimeMillis() + ".JPG";
                SelectPicTypePop picTypePop3 = new SelectPicTypePop(this, ivCarImg);
                picTypePop3.setOnSelectPicLinstener(this);
                break;
            case R.id.btn_owner_ren_zheng_commit:
                // The checks run in a fixed order, so the brand message shows before either image
                // message; the car photo may be absent and is then passed on as null.
                if (isCommit) {
                    String cartype = etCarName.getText().toString().trim();
                    if (AbStrUtil.isEmpty(cartype)) {
                        AbToastUtil.showToast(this, "请输入车辆品牌");
                        return;
                    }
                    if (AbStrUtil.isEmpty(driverLicense)) {
                        AbToastUtil.showToast(this, "请选择您的驾驶证");
                        return;
                    }
                    if (AbStrUtil.isEmpty(drivingPermit)) {
                        AbToastUtil.showToast(this, "请选择您的行驶证");
                        return;
                    }
                    // Cleared before the request is sent so a second tap only shows a toast
                    // instead of posting again.
                    isCommit = false;
                    commitAuthOwnerInfo(cartype, driverLicense, drivingPermit, carImg);
                } else {
                    AbToastUtil.showToast(this, "申请提交中，请稍后...");
                }
                break;
            case R.id.iv_head_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every cropped image this screen wrote, including the files whose paths were
        // uploaded.
        deleteDir(new File(SDPATH));
    }


    /**
     * 删除指定目录下文件及目录
     */
    public static void deleteDir(File dir) {
        // Returns quietly for null, a missing path or a path that is not a directory.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        // Depth-first: plain files are deleted and subdirectories are emptied recursively before
        // their parent is handled.
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete();
            else if (file.isDirectory())
                deleteDir(file);
        }
        // Deleting a directory only works once it is empty, which is why this comes after the
        // loop.
        dir.delete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes form a chain: 1 (gallery) and 2 (camera) both lead into cropPhoto, which
        // starts request 3; only request 3 changes this screen's state.
        switch (requestCode) {
            // 表示调用系统图片
            case 1:
                if (resultCode == RESULT_OK) {
                    cropPhoto(data.getData());
                }
                break;
            // 表示拍照
            case 2:
                if (resultCode == RESULT_OK) {
                    // The camera wrote to MyPicture/picname as set in usePhoto, so picname must
                    // still hold the same name when this result arrives.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/MyPicture/" + picname);
                    cropPhoto(Uri.fromFile(temp));
                }
                break;
            // 裁剪操作
            case 3:
                // The cropper returns the bitmap inline under the data extra because cropPhoto
                // asks for return-data; a cancelled crop with no extras changes nothing.
                if (data != null && data.getExtras() != null) {
                    Bundle extras = data.getExtras();
                    imgBmp = (Bitmap) extras.getParcelable("data");
                    if (imgBmp != null) {
                        // The file is saved first to record the upload path, then the preview is
                        // set; if storage is not mounted the preview still updates but no path is
                        // recorded, so the commit checks will still ask for that image.
                        setPicToView(imgBmp, pos);
                        if (pos == 0) {
                            ivJiashizheng.setImageBitmap(imgBmp);
                        } else if (pos == 1) {
                            ivXingshizheng.setImageBitmap(imgBmp);
                        } else if (pos == 2) {
                            ivCarImg.setImageBitmap(imgBmp);
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    // 调用系统裁剪，裁剪结果在onActivityResult(3)中处理
    public void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Asks for an 85:54 crop frame scaled to a 450 by 270 pixel output, returned inline as a
        // bitmap rather than written to a file.
        intent.putExtra("aspectX", 85);
        intent.putExtra("aspectY", 54);
        intent.putExtra("outputX", 450);
        intent.putExtra("outputY", 270);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to SDPATH plus picname and stores that path in the
     * field for slot pos, so a later crop for the same slot replaces the earlier path.
     */
    private void setPicToView(Bitmap mBitmap, int pos) {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            return;
        }
        FileOutputStream out = null;
        File file = new File(SDPATH);
        if (!file.exists())
            file.mkdirs();
        if (pos == 0) {
            driverLicense = SDPATH + picname;
        } else if (pos == 1) {
            drivingPermit = SDPATH + picname;
        } else if (pos == 2) {
            carImg = SDPATH + picname;
        }
        try {
            if (pos == 0) {
                out = new FileOutputStream(driverLicense);
            } else if (pos == 1) {
                out = new FileOutputStream(drivingPermit);
            } else if (pos == 2) {
                out = new FileOutputStream(carImg);
            }
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Flush and close sit in finally so the stream is released whether or not the
            // compression went through.
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void usePhoto() {
        // The camera saves its full-size photo to MyPicture/picname on external storage, outside
        // SDPATH, so onDestroy does not delete it; the result comes back as request 2.
        Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Environment.getExternalStorageDirectory(), "/MyPicture");
        if (!file.exists()) {
            file.mkdirs();
        }
        intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(file, picname)));
        startActivityForResult(intent2, 2);
    }

    @Override
    public void useGallery() {
        Intent intent1 = new Intent(Intent.ACTION_PICK, null);
        // Limits the pick to images on external media; the chosen item's URI comes back as request
        // 1.
        intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent1, 1);
    }

    /**
     * Shows the confirmation layout through AbDialogUtil.showDialogNoBack; its OK button finishes
     * this activity, which is how the screen closes after a successful submit.
     */
    private void commitInfo() {
        final View view = View.inflate(OwnerRenZhengActivity.this, R.layout.dialog_open_shop_commit_info, null);
        AbDialogUtil.showDialogNoBack(view);
        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 车主认证
     *
     * @param driverLicense 驾证
     * @param drivingPermit 行驾证
     * @param carName   车辆品牌
     * @param carImg        车照图
     */
    private void commitAuthOwnerInfo(String carName, String driverLicense, String drivingPermit, String carImg) {
        AbRequestParamstest params = new AbRequestParamstest();
        // The two required images go in first and the optional car photo last, each put under the
        // same key file in that order.
        List<String> list = new ArrayList<>();
        list.add(driverLicense);
        list.add(drivingPermit);
        if (!AbStrUtil.isEmpty(carImg))
            list.add(carImg);
        try {
            for (int i = 0; i < list.size(); i++) {
                params.put("file", new File(list.get(i)));
            }
            // The user ID is read from the locally stored MyInfo, not from this screen.
            params.put("userId", String.valueOf(MyInfo.getUserId()));
            params.put("carBrand_p", carName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAbHttpUtil.post1("http://203.0.113.10:9999/changyoupinche/pinche/authcarowner", params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                // On success the local owner status becomes 1 and isCommit stays false, so the
                // button cannot send again before the dialog closes the screen.
                if (baseBean != null && baseBean.isStatus()) {
                    MyInfo.setCarOwnerStatus(1);
                    commitInfo();
                } else {
                    // Re-enables submitting so the user can fix the problem and try again.
                    isCommit = true;
                    AbToastUtil.showToast(OwnerRenZhengActivity.this, baseBean.getInfo());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Any transport failure also re-enables submitting; only a generic network message
                // is shown.
                isCommit = true;
                AbToastUtil.showToast(OwnerRenZhengActivity.this, "网络连接不可用，请检查网络，稍后重试.");
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
