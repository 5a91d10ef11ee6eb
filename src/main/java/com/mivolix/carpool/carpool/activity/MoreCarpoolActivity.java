/*
 * Serves the "more" settings screen. It shows the app version from package info and a support
 * phone number read from shared preferences, and it shows the logout button only when MyInfo's
 * user id is nonzero. onClick dispatches on the clicked view's id: back, about, dial support,
 * clear cache, feedback (which sends a user with id 0 to login first), and logout. Logout goes
 * through jpushLogout, which clears the push alias and tags. Only when the push callback reports
 * code 0 does it open the selection screen, clear stored user data and preference flags, and call
 * application.exit. The activity registers itself with the application's exit list on each
 * creation.
 */
package com.mivolix.carpool.carpool.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ab.util.AbAppUtil;
import com.ab.util.AbFileUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.SelectCarPoolOrRentCarActivity;
import com.mivolix.carpool.jpush.ExampleUtil;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.global.MyApplication;
import com.mivolix.carpool.rentcar.utils.DataCleanManager;
import com.mivolix.carpool.rentcar.utils.UserJson2Obj;

import java.util.HashSet;
import java.util.Set;

/**
 *更多界面
 */

public class MoreCarpoolActivity extends AppCompatActivity {
    private MyApplication application;
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_carpool_more_version)
    TextView tvVersion;
    @BindView(R.id.tv_carpool_more_tel)
    TextView tvTel;
    @BindView(R.id.btn_carpool_more_exit)
    Button btnExit;
    @BindView(R.id.ll_carpool_more_tel)
    LinearLayout llTel;
    private String tel;
    @BindView(R.id.tv_carpool_more_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.tv_carpool_more_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_carpool_more_about)
    TextView tvAbout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpool_more);
        ButterKnife.bind(this);
        application = MyApplication.getInstance();
        // Registers this screen through addEixtActivity; the logout path later calls
        // application.exit on the same application object.
        application.addEixtActivity(this);
        tvTitle.setText("更多");
        tvVersion.setText("V "+ AbAppUtil.getPackageInfo(this).versionName);
        // The same tel value is shown here and used for the dial intent in onClick, so the
        // displayed and dialled numbers always match.
        tel = AbSharedUtil.getString(this,"carpoolTel");
        tvTel.setText(tel);
        // A user id of 0 is this screen's test for "not logged in", used both here and in the
        // feedback branch.
        if (MyInfo.getUserId()!=0){
            btnExit.setVisibility(View.VISIBLE);
        }else {
            btnExit.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.iv_head_back, R.id.tv_carpool_more_clear_cache, R.id.tv_carpool_more_feedback,R.id.ll_carpool_more_tel,R.id.tv_carpool_more_about,R.id.btn_carpool_more_exit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_carpool_more_about:
                Intent intent = new Intent(this, AboutCarpoolActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_carpool_more_tel:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                startActivity(intent1);
                break;
            case R.id.btn_carpool_more_exit:
                jpushLogout();
                break;
            case R.id.tv_carpool_more_clear_cache:
                // The cleanup result is not checked, so the success toast appears after every tap.
                DataCleanManager.cleanApplicationData(this, AbFileUtil.getCacheDownloadDir(this));
                AbToastUtil.showToast(this,"清除成功");
                break;
            case R.id.tv_carpool_more_feedback:
                // Feedback requires a logged-in user; id 0 is sent to the login screen instead.
                if (MyInfo.getUserId() == 0){
                    Intent mintent = new Intent(this, LoginActivity.class);
                    startActivity(mintent);

                }else {
                    Intent fintent = new Intent(this,  FeedbackCarpoolActivity.class);
                    startActivity(fintent);
                }
                break;
        }
    }
    /**
     * 获取缓存的大小
     * */
    private String getCacheSize(){
        // Returns the total cache size text, or an empty string when measuring the cache throws.
        String cacheSize;
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
            cacheSize = "";
        }
        return cacheSize;
    }
    /**
     * 退出登录
     * */
    void jpushLogout() {
        // The dialog is final so the push callback can dismiss it. Touches outside the dialog do
        // not cancel it, so it stays up until the callback arrives.
        final ProgressDialog pd = new ProgressDialog(this);
        String st = "退出登录中";
        pd.setMessage(st);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        /**极光推送设置别名和标签
         * */
        Set<String> tag = new HashSet<String>();

        // An empty alias and an empty tag set replace whatever this device registered with the
        // push service, so pushes addressed to the user no longer target it.
        JPushInterface.setAliasAndTags(getApplicationContext(), "", tag, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                switch (responseCode) {
                    // Code 0 is the only branch that performs the local logout; every other code
                    // just logs, leaving the user logged in.
                    case 0:
                        String logs = "Set tag and alias success";
                        Log.i("More", logs);
                        /**推出登录将保存的list数据移除
                         * */
                        Intent intent = new Intent(MoreCarpoolActivity.this,SelectCarPoolOrRentCarActivity.class);
                        startActivity(intent);
                        AbToastUtil.showToast(MoreCarpoolActivity.this,"退出登录");
                        UserJson2Obj.exit(MoreCarpoolActivity.this);
                        // These per-user preference entries are reset to false, 0, 0 and empty, so
                        // the next session starts from defaults.
                        AbSharedUtil.putBoolean(MoreCarpoolActivity.this, "pc_message",false);
                        AbSharedUtil.putInt(MoreCarpoolActivity.this, "pc_order", 0);
                        AbSharedUtil.putInt(MoreCarpoolActivity.this, "pc_yq", 0);
                        AbSharedUtil.putString(MoreCarpoolActivity.this, "pc_pc", "");
                        application.exit();

                        break;

                    // The code logs 6002 as a timeout. This branch only logs whether the network
                    // is connected and schedules no retry.
                    case 6002:
                        logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                        Log.i("More", logs);
                        if (ExampleUtil.isConnected(getApplicationContext())) {
                            Log.i("More", "success");
                        } else {
                            Log.i("More", "No network");
                        }
                        break;

                    default:
                        logs = "Failed with errorCode = " + responseCode;
                        Log.e("More", logs);
                }
                // Runs after every response code, so the progress dialog closes whether logout
                // succeeded or not.
                pd.dismiss();

            }
        });


    }
}
