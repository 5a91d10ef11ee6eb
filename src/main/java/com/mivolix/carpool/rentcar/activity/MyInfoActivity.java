/*
 * Edits the user's profile: nickname, sex and avatar. The fields start from MyInfo, and the sex
 * popup callbacks change the sex flag that both save paths send. For the avatar, the camera
 * (request 2) or the gallery (request 1) feeds the system crop (request 3). The cropped bitmap is
 * written as a JPEG into a temporary folder and uploaded with MyInfo's nickname and the sex flag.
 * The save button instead sends the nickname and sex, without a picture, to a separate endpoint,
 * and either path stores a successful reply Base64-encoded as loginInfo.
 */
package com.mivolix.carpool.rentcar.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.image.AbImageLoader;
import com.ab.util.AbBase64;
import com.ab.util.AbImageUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.GetLoginResult;
import com.mivolix.carpool.rentcar.popup.SelectPicTypePop;
import com.mivolix.carpool.rentcar.popup.SelectSexPop;
import com.mivolix.carpool.rentcar.utils.UserJson2Obj;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyInfoActivity extends AppCompatActivity implements SelectSexPop.OnSelectPicLinstener, SelectPicTypePop.OnSelectPicLinstener {

    @BindView(R.id.rl_my_info_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.iv_my_info_user_icon)
    ImageView ivUserIcon; //用户头像
    @BindView(R.id.ll_my_info_sex)
    LinearLayout llSex; //性别
    @BindView(R.id.tv_my_info_sex)
    TextView tvSex; //性别
    @BindView(R.id.ll_my_info_nike_name)
    LinearLayout llNikeName; //昵称
    @BindView(R.id.et_my_info_nike_name)
    EditText etNikeName; //昵称
    @BindView(R.id.btn_my_info_save)
    Button btnSave; //保存
    @BindView(R.id.iv_head_back)
    ImageView ivBack; //返回
    @BindView(R.id.tv_head_title)
    TextView tvTitle; //标题

    /**
     * Sent as its decimal string by both the avatar upload and the nickname save.
     */
    private int sex = 0; //0代表女,1代表男

    /* 保存头像的文件夹 */
    private static String path = Environment.getExternalStorageDirectory() + "/MyPicture/";
    /* 头像名称 */
    private static String picname = System.currentTimeMillis() + ".JPG";
    /* 裁剪后图片的临时保存目录 */
    private static String SDPATH = Environment.getExternalStorageDirectory() + "/formats/";

    /*截取到的图片*/
    private Bitmap head;

    private AbHttpUtil mAbHttpUtil = null;
    private AbImageLoader mAbImageLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);

        mAbHttpUtil = AbHttpUtil.getInstance(this);
        mAbImageLoader = AbImageLoader.getInstance(this);

        tvTitle.setText("我的设置");

        initDatas();
    }

    private void initDatas() {
        // The avatar URL is the server base address followed by MyInfo's relative picture path,
        // loaded at 80 by 80.
        mAbImageLoader.display(ivUserIcon, "http://203.0.113.10:8888/"+ MyInfo.getPicture(),80,80,true);

        etNikeName.setText(MyInfo.getNickName());

        // Any stored value other than 1 shows as 女, but it stays in sex unchanged until a popup
        // choice overwrites it.
        sex = MyInfo.getSex();
        tvSex.setText(sex == 1 ? "男" : "女");
    }

    @OnClick({R.id.rl_my_info_icon, R.id.ll_my_info_sex, R.id.btn_my_info_save, R.id.iv_head_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_info_icon: //选择照片
                // Each popup gets the anchor view and this activity as its listener. Choices come
                // back through usePhoto/useGallery or selectMan/selectWoman.
                SelectPicTypePop selectPicTypePop = new SelectPicTypePop(this, rlIcon);
                selectPicTypePop.setOnSelectPicLinstener(this);
                break;
            case R.id.ll_my_info_sex: //性别
                SelectSexPop selectSexPop = new SelectSexPop(this, llSex);
                selectSexPop.setOnSelectPicLinstener(this);
                break;
            case R.id.btn_my_info_save: //保存(没有更改图片的)
                // The text is trimmed, so a nickname of only spaces counts as empty and shows the
                // prompt.
                String nikeName = etNikeName.getText().toString().trim();
                if (AbStrUtil.isEmpty(nikeName)) {
                    AbToastUtil.showToast(this, "请输入昵称");
                    break;
                }
                // This path never sends a picture; a new avatar is uploaded as soon as its crop
                // returns.
                alterMyInfo(nikeName);
                break;
            case R.id.iv_head_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 选择男的
     */
    @Override
    public void selectMan() {
        tvSex.setText("男");
        // A sex change reaches the server only with the next save or avatar upload.
        sex = 1;
    }

    /**
     * 选择女的
     */
    @Override
    public void selectWoman() {
        tvSex.setText("女");
        sex = 0;
    }

    /**
     * 调用相机
     */
    @Override
    public void usePhoto() {
        // picname is fixed when the class loads, so every capture in this process writes the same
        // file, and onActivityResult rebuilds that path to find it.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Environment.getExternalStorageDirectory(), "/MyPicture");
        if (!file.exists()) { //在指定的文件夹中创建文件
            file.mkdirs();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(file, picname)));
        // Request code 2 is matched in onActivityResult, which then starts the crop.
        startActivityForResult(intent, 2);
    }

    /**
     * 调用图库
     */
    @Override
    public void useGallery() {
        // Request code 1; the chosen image's Uri comes back as the result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 如果是直接从相册获取
            case 1:
                // The picked Uri goes straight to the crop.
                if (resultCode == RESULT_OK) cropPhoto(data.getData());
                break;
            // 如果是调用相机拍照时
            case 2:
                // The camera result intent is not read; the photo is found at the path that was
                // passed as EXTRA_OUTPUT.
                if (resultCode == RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory()
                            + "/MyPicture/" + picname);
                    cropPhoto(Uri.fromFile(temp));
                }
                break;
            // 取得裁剪后的图片
            case 3:
                // The crop was asked for return-data, so the bitmap comes back inline under the
                // "data" extra rather than as a file.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    Bundle extras = data.getExtras();
                    head = extras.getParcelable("data");
                    if (head != null) {
                        setPicToView(head);// 保存在SD卡中
                        // Only the on-screen copy is rounded; the saved and uploaded file keeps
                        // the square crop.
                        ivUserIcon.setImageBitmap(AbImageUtil.toRoundBitmap(head));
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
        // Requests a 1:1 crop frame scaled to 300 by 300, returned inline so case 3 can read it
        // from the extras.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);// 输出图片大小
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);//调用系统剪切功能
    }

    /**
     * 将调用系统功能裁剪后的图片保存为文件并上传
     */
    private void setPicToView(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        // Without mounted external storage it returns before writing or uploading, so the new
        // avatar shows only on this screen.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) // 检测sd是否可用
            return;
        FileOutputStream b = null;
        File file = new File(SDPATH);
        file.mkdirs();// 创建文件夹
        // The crop is saved under the formats folder with the same picname as the camera file, but
        // in a different directory.
        String fileName = SDPATH+picname;
        try {
            b = new FileOutputStream(fileName);
            // The JPEG is written at quality 90.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, b);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (b != null) {
                    b.flush();
                    b.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Called after the finally block has flushed and closed the stream, so the file is
        // complete on disk before the upload reads it.
        uploading(fileName);
    }

    /**
     * 上传数据到服务器,修改头像
     */
    private void uploading(String urls) {
        AbRequestParams params = new AbRequestParams();
        try {
            // The nickname sent here comes from MyInfo, not from the edit box, so an unsaved
            // nickname edit does not go with the avatar.
            File file = new File(urls);
            params.put("file", file); // 以文件形式上传图片
            params.put("userId", String.valueOf(MyInfo.getUserId()));
            params.put("nickName",MyInfo.getNickName());
            params.put("sex",String.valueOf(sex));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/updateuserinfo", params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // Removes the temporary formats folder once the request finishes, so the cropped
                // JPEG exists only for the upload.
                deleteDir(new File(SDPATH)); //删除缓存文件夹
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("===========update info=========="+content);
                GetLoginResult loginResult = AbJsonUtil.fromJson(content, GetLoginResult.class);
                if (loginResult != null && loginResult.isStatus()) {
                    //1.成功 保存登录信息到本地
                    AbSharedUtil.putString(MyInfoActivity.this, "loginInfo", AbBase64.encode(content, "UTF-8"));
                    // Called only once loginInfo holds the new reply.
                    UserJson2Obj.json2Obj(MyInfoActivity.this);

                    AbToastUtil.showToast(MyInfoActivity.this,"头像修改成功");
                } else {
                    AbToastUtil.showToast(MyInfoActivity.this,"头像修改失败,请重试...");
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(MyInfoActivity.this,"网络连接不可用，请检查网络，稍后重试.");
            }
        });

    }

    /**
     * 删除缓存文件夹
     */
    private void deleteDir(File dir) {
            // Returns quietly for null, a missing path or a plain file.
            if (dir == null || !dir.exists() || !dir.isDirectory())
                return;
            // Files are deleted and subfolders emptied recursively first, because
            // java.io.File.delete does not remove a non-empty directory.
            for (File file : dir.listFiles()) {
                if (file.isFile())
                    file.delete();
                else if (file.isDirectory())
                    deleteDir(file);
            }
            dir.delete();
    }

    /**
     * 只是更改昵称和其它
     */
    private void alterMyInfo(String nikeName) {
        AbRequestParams params = new AbRequestParams();
            params.put("userId",String.valueOf(MyInfo.getUserId()));
            params.put("nickName",nikeName);
            params.put("sex",String.valueOf(sex));
        // A separate endpoint from the avatar upload, with no file field.
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/updateuserinfo_s", params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("===========update info  no pic=========="+content);
                GetLoginResult loginResult = AbJsonUtil.fromJson(content, GetLoginResult.class);
                if (loginResult != null && loginResult.isStatus()) {
                    //1.成功 保存登录信息到本地
                    AbSharedUtil.putString(MyInfoActivity.this, "loginInfo", AbBase64.encode(content, "UTF-8"));
                    UserJson2Obj.json2Obj(MyInfoActivity.this);

                    AbToastUtil.showToast(MyInfoActivity.this,"您的信息修改成功");
                    // The screen closes only on success; on failure it stays open so the user can
                    // retry.
                    finish();
                } else {
                    AbToastUtil.showToast(MyInfoActivity.this,"您的信息修改失败,请重试...");
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Shows the same network message whatever the status code.
                AbToastUtil.showToast(MyInfoActivity.this,"网络连接不可用，请检查网络，稍后重试.");
            }
        });
    }
}
