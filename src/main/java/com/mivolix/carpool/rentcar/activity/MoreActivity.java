/*
 * Settings-style screen for the rental side: it shows the app version and a stored phone number
 * and routes clicks to dialing, password change, feedback, about, cache clearing, switching to
 * carpool, or logout. Password change and feedback send a user with id 0 to the login screen
 * instead. Logout first clears the push alias and tags. Only when that callback returns does it
 * wipe local user data and dot flags and close the rental activities registered with the
 * application.
 */
package com.mivolix.carpool.rentcar.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.mivolix.carpool.carpool.activity.MainActivity;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.global.MyApplication;
import com.mivolix.carpool.rentcar.utils.DataCleanManager;
import com.mivolix.carpool.rentcar.utils.UserJson2Obj;

import java.util.HashSet;
import java.util.Set;

/**
 * Description ： 更多
 */
public class MoreActivity extends AppCompatActivity{

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_more_call)
    TextView tvCall;
    @BindView(R.id.tv_more_about)
    TextView tvAbout;
    @BindView(R.id.tv_more_version)
    TextView tvVersion;
    @BindView(R.id.btn_more_exit)
    Button btnExit;
    @BindView(R.id.ll_more_call)
    LinearLayout llCall;
    @BindView(R.id.tv_more_alter_pwd)
    TextView tvAlterPwd;//修改密码
    @BindView(R.id.tv_more_clear_data)
    TextView tvClearData;//清除缓存
    @BindView(R.id.tv_more_feedback)
    TextView tvFeedback;//意见反馈
    @BindView(R.id.btn_more_goto_carpool)
    Button btnGoToCarPool;
    /**
     * Holds the list this activity joins in onCreate, so finishRentExitActivity closes this screen
     * as well.
     */
    private MyApplication  application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        application = MyApplication.getAapplication();
        application.addRentExitActivity(MoreActivity.this);
        tvTitle.setText("更多");
        tvVersion.setText("V " + AbAppUtil.getPackageInfo(this).versionName);
        // Shows the number kept under the "tel" preference key, the same one dialed from
        // ll_more_call.
        tvCall.setText(AbSharedUtil.getString(this, "tel"));
    }

    /**
     * Returns an empty string when the size lookup throws.
     */
    private String getCacheSize() {
        String s = "";
        try {
            s = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked in onResume so the exit button appears after returning from a successful login.
        if (MyInfo.getUserId() == 0){
            btnExit.setVisibility(View.GONE);
        } else {
            btnExit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves all eight clickable ids, dispatching on the view id.
     */
    @OnClick({R.id.iv_head_back, R.id.btn_more_exit, R.id.tv_more_alter_pwd, R.id.tv_more_clear_data,R.id.tv_more_about,
            R.id.tv_more_feedback,R.id.ll_more_call,R.id.btn_more_goto_carpool})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.ll_more_call:
                String tel = AbSharedUtil.getString(this, "tel");
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent bibIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                startActivity(bibIntent);
                break;
            case R.id.btn_more_exit:
                jpushLogout();
                break;
            case R.id.tv_more_alter_pwd:
                if (MyInfo.getUserId() == 0){
                    intent = new Intent(MoreActivity.this, RentCarLoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(MoreActivity.this, AlterPwdActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_more_clear_data:
                // Clears application data and the download cache directory; the toast does not
                // depend on the outcome.
                DataCleanManager.cleanApplicationData(MoreActivity.this, AbFileUtil.getCacheDownloadDir(this));
                AbToastUtil.showToast(this,"清除成功");
                break;
            case R.id.tv_more_about:
                intent = new Intent(MoreActivity.this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_more_feedback:
                if (MyInfo.getUserId() == 0){
                    intent = new Intent(MoreActivity.this, RentCarLoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(MoreActivity.this, FeedbackActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_more_goto_carpool:
                intent = new Intent(MoreActivity.this, MainActivity.class);
                intent.putExtra("from", "rent");
                startActivity(intent);
                // Started before finishRentExitActivity, so the carpool screen opens as the rental
                // activities, this one included, close.
                application.finishRentExitActivity();
                break;
        }
    }

    /**
     * Sends an empty alias and an empty tag set to drop this device's push identity. The dialog
     * cannot be dismissed by touching outside. All cleanup happens in the callback, whatever
     * result code it gets.
     */
    void jpushLogout(){
        final ProgressDialog pd = new ProgressDialog(this);
        String st = "退出登录中";
        pd.setMessage(st);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        Set<String> set = new HashSet<>();
        JPushInterface.setAliasAndTags(getApplicationContext(), "", set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                pd.dismiss();
                UserJson2Obj.exit(MoreActivity.this);
                // Clears the three dot flags so HomeActivity's initPoints hides every dot for the
                // next user.
                AbSharedUtil.putString(MoreActivity.this,"renter","");
                AbSharedUtil.putString(MoreActivity.this,"owner","");
                AbSharedUtil.putString(MoreActivity.this,"platform","");
                Intent intent = new Intent(MoreActivity.this, SelectCarPoolOrRentCarActivity.class);
                startActivity(intent);
                application.finishRentExitActivity();
            }
        });
    }
}
