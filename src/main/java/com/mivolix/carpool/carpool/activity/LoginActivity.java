/*
 * Logs a user in with account and password. On success it stores the credentials and raw response,
 * loads user info, registers a JPush alias and tags, and closes. Flow: login button → checkForm →
 * phoneLogin; then a successful response → json2ObjCarpool → initJpush → mAliasCallback, which
 * finishes the activity. If the "from" extra equals "calterpwd", each way out (back icon, back
 * key, or the push callback) first starts MainActivity.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbAppUtil;
import com.ab.util.AbBase64;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.LoginResult;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.utils.UserJson2Obj;

import java.util.HashSet;
import java.util.Set;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private final String mPageName = "LoginActivity";
    private final Context mContext = this;
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * Replaced in initDatas by the intent extra, which may be null; every comparison puts the
     * literal first, so null simply never matches.
     */
    private String from = "";//从哪个地方跳转过来的

    @BindView(R.id.iv_head_back)
    ImageView back;
    @BindView(R.id.tv_head_title)
    TextView title;
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_password)
    EditText password;
    @BindView(R.id.tv_forget)
    TextView forget;
    @BindView(R.id.tv_register)
    TextView regist;
    @BindView(R.id.btn_login)
    Button login;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_car_login);
        ButterKnife.bind(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        initDatas();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        from = getIntent().getStringExtra("from");
    }

    private void initView() {
        title.setText("登录");

        back.setOnClickListener(this);
        forget.setOnClickListener(this);
        regist.setOnClickListener(this);
        login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // These are separate ifs, but v is a single view, so at most one branch runs.
        if (v == back) {
            if ("calterpwd".equals(from)) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            finish();
        }
        if (v == forget) {
            Intent intent = new Intent(this, ForgetPwdCarpoolActivity.class);
            startActivity(intent);
        }
        if (v == regist) {
            Intent intent = new Intent(this, RegisterActivity.class);
            startActivity(intent);
        }
        if (v == login) {
            checkForm();
        }
    }

    private void checkForm() {
        // Input is trimmed, so whitespace-only entries count as empty and are rejected before any
        // request.
        String accStr = account.getText().toString().trim();
        String passStr = password.getText().toString().trim();
        if (accStr.equals("")) {
            AbToastUtil.showToast(this, "请输入账号！");
        } else if (passStr.equals("")) {
            AbToastUtil.showToast(this, "请输入密码！");
        } else {
            phoneLogin(accStr, passStr);
        }
    }

    /**
     * 登录
     *
     * @param phone
     * @param pwd
     */
    private void phoneLogin(final String phone, final String pwd) {
        // The app's versionName is sent along with the account and password.
        String version = AbAppUtil.getPackageInfo(this).versionName;
        AbRequestParams params = new AbRequestParams();
        params.put("userAccount", phone);
        params.put("password", pwd);
        params.put("version", version);
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/login", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String content) {
                System.out.println("========login==========="+content);
                LoginResult baseBean = (LoginResult) AbJsonUtil.fromJson(content, LoginResult.class);
                if (baseBean == null) {
                    return;
                }
                // The server's info text is shown for both successful and failed logins.
                AbToastUtil.showToast(LoginActivity.this, baseBean.getInfo());
                if (baseBean.isStatus()) {
                    // Phone, password and the full response are each stored Base64-encoded under
                    // their own keys, and carpoolOrRent is set to 1.
                    AbSharedUtil.putString(LoginActivity.this, "userLoginTel", AbBase64.encode(phone, "UTF-8"));
                    AbSharedUtil.putString(LoginActivity.this, "userLoginPwd", AbBase64.encode(pwd, "UTF-8"));
                    AbSharedUtil.putString(LoginActivity.this, "loginInfo", AbBase64.encode(content, "UTF-8"));
                    AbSharedUtil.putInt(LoginActivity.this, "carpoolOrRent",1);
                    // Runs before initJpush, which reads its tags and alias from MyInfo.
                    UserJson2Obj.json2ObjCarpool(LoginActivity.this);
                    // The activity finishes only from the JPush callback, so a failed login or
                    // network error leaves the screen open for another try.
                    initJpush();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int i, String content, Throwable error) {
                AbToastUtil.showToast(LoginActivity.this, "网络异常，请稍后重试.");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 初始化极光推送
     */
    private void initJpush(){
        JPushInterface.init(getApplicationContext());
        Set<String> set = new HashSet<>();
        // A userId of 0 leaves the tag set empty, so only the alias is registered. Otherwise "pc",
        // "zc" and "zk_z" are always added. For example, customer status 2, owner status 1 and
        // cert 0 yield those three plus "ck_p".
        if (MyInfo.getUserId()!=0){
            set.add("pc");
            set.add("zc");
            set.add("zk_z");
            // 顾客
            if (MyInfo.getCustomStatus() == 2) {
                set.add("ck_p");
            }
            // 车主
            if (MyInfo.getCarOwnerStatus() == 2) {
                set.add("cz_p");
            }
            // 车主认证
            if (MyInfo.getCarownerCert() != 0) {
                set.add("cz_z");
            }
        }
        // The user account is used as the alias, together with the tag set built above.
        JPushInterface.setAliasAndTags(getApplicationContext(), MyInfo.getUserAccount(), set, mAliasCallback);
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            // Code 0 and code 6002 are logged at info level and any other code as an error; in
            // every case the callback then finishes the activity.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
           if ("calterpwd".equals(from)) {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
           }
            finish();
        }

    };

    /**
     * Being static, TAG is initialized before any instance exists, so the callback above can use
     * it even though it is declared later.
     */
    private static final String TAG = "JPush";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key mirrors the back icon. After finishing, the event still goes on to
            // super.onKeyDown.
            case KeyEvent.KEYCODE_BACK:
                if ("calterpwd".equals(from)) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
