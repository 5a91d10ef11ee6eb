/*
 * Runs the account sign-in screen: it validates the account and password fields, posts them with
 * the app's version name to the login endpoint, and handles the JSON reply. On a positive status
 * it stores the Base64-encoded account, password and raw reply in shared preferences, writes 2
 * under "carpoolOrRent", runs UserJson2Obj, and then registers a JPush alias and tag set. The
 * screen closes from the JPush callback or from back navigation. When the "from" extra is
 * "alterpwd", closing starts HomeActivity first.
 */
package com.mivolix.carpool.rentcar.activity;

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

public class RentCarLoginActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.tv_head_title)
    TextView title;
    @BindView(R.id.tv_forget)
    TextView forget;
    @BindView(R.id.tv_register)
    TextView regist;
    @BindView(R.id.iv_head_back)
    ImageView back;
    @BindView(R.id.btn_login)
    Button login;
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_password)
    EditText password;

    private static final String TAG = "JPush";
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * Overwritten in initDatas with the "from" extra, so it is null when the extra is absent;
     * every check uses "alterpwd".equals(from), which accepts null.
     */
    private String from="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_car_login);
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout; initView dereferences them right after.
        ButterKnife.bind(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        initDatas();
        initView();
    }

    private void initDatas() {
        from=getIntent().getStringExtra("from");


    }

    private void initView() {
        title.setText("登录");
        back.setOnClickListener(this);
        forget.setOnClickListener(this);
        regist.setOnClickListener(this);
        login.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // These are separate ifs rather than else-ifs, but a click view matches at most one bound
        // field, so only one branch runs.
        if (view == back) {
            if ("alterpwd".equals(from)) {
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
            }
            finish();
        }
        if (view == forget) {
            Intent intent = new Intent(this, RenterForgetPwdActivity.class);
            startActivity(intent);
        }
        if (view == regist) {
            Intent intent = new Intent(this, RentCarRegisterActivity.class);
            startActivity(intent);
        }
        if (view == login) {
            checkForm();
        }
    }

    private void checkForm() {
        // Both values are trimmed, so input of only spaces counts as empty, and the trimmed
        // password is what gets sent and stored.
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

    private void phoneLogin(final String phone, final String pwd) {
        String version= AbAppUtil.getPackageInfo(this).versionName;
        AbRequestParams params = new AbRequestParams();
        params.put("userAccount",phone);
        params.put("password", pwd);
        params.put("version", version);
        // A reply that AbJsonUtil cannot turn into a LoginResult yields null, which returns
        // silently and leaves the screen open with no message.
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/login", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                System.out.println("========login==========="+s);
                LoginResult baseBean= (LoginResult) AbJsonUtil.fromJson(s,LoginResult.class);
                if (baseBean == null) {
                    return;
                }
                if(baseBean.isStatus()){
                    // phone and pwd are the trimmed inputs captured as finals by the listener.
                    AbSharedUtil.putString(RentCarLoginActivity.this, "userLoginTel", AbBase64.encode(phone, "UTF-8"));
                    AbSharedUtil.putString(RentCarLoginActivity.this, "userLoginPwd", AbBase64.encode(pwd, "UTF-8"));
                    AbSharedUtil.putString(RentCarLoginActivity.this,"loginInfo", AbBase64.encode(s,"UTF-8"));
                    // The order matters: preferences are written first, then UserJson2Obj runs,
                    // and then initJpush reads MyInfo. The activity stays open until the JPush
                    // callback calls finish.
                    AbSharedUtil.putInt(RentCarLoginActivity.this,"carpoolOrRent",2);
                    UserJson2Obj.json2ObjCarpool(RentCarLoginActivity.this);
                    initJpush();
                }else{
                    // A false status keeps the user on this screen and shows the server's info
                    // text.
                    AbToastUtil.showToast(RentCarLoginActivity.this,baseBean.getInfo());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // A transport failure only shows a toast; nothing is stored and the screen stays
                // open.
                AbToastUtil.showToast(RentCarLoginActivity.this, "登录失败，请检查网络.");

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Builds the tag set from MyInfo. It stays empty when getUserId() is 0. Otherwise it holds
     * three base tags plus one tag per met condition. For example, custom status 2, owner status 1
     * and cert 0 give {pc, zc, zk_z, ck_p}. The alias is MyInfo's account, and the outcome is
     * reported to mAliasCallback.
     */
    private void initJpush() {
        JPushInterface.init(getApplicationContext());
        Set<String> set=new HashSet<>();
        if(MyInfo.getUserId()!=0){
            set.add("pc");
            set.add("zc");
            set.add("zk_z");
            if(MyInfo.getCustomStatus()==2){
                set.add("ck_p");
            }
            if(MyInfo.getCarOwnerStatus()==2){
                set.add("cz_p");
            }
            if(MyInfo.getCarownerCert()!=0){
                set.add("cz_z");
            }
        }
        JPushInterface.setAliasAndTags(getApplicationContext(),  MyInfo.getUserAccount(), set,mAliasCallback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back button. After finish, the key is still passed to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("alterpwd".equals(from)) {
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Ends the login flow whatever the result code. Code 0 and 6002 are logged at info level, any
     * other code at error level. A failed tag or alias registration still navigates and finishes.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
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
            if("alterpwd".equals(from)){
                Intent intent=new Intent(RentCarLoginActivity.this, HomeActivity.class);
                startActivity(intent);
            }
            finish();
        }

    };

}
