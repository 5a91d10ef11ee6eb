/*
 * Final step of password recovery: the user enters a new password twice, and it is sent along with
 * the phone number and verification code from the starting intent. onCreate binds the views and
 * registers this screen with the application's find-password group. initView makes this activity
 * the click listener for the back and next buttons. On next, checks validates the two entries,
 * then checkCode posts the phone, the trimmed password and the code. A success reply calls the
 * application's finishFindPwdActivity, and any reply that parses has its info text shown as a
 * toast.
 */
package com.mivolix.carpool.rentcar.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.global.MyApplication;

public class ForgetPwdActivity extends AppCompatActivity implements View.OnClickListener {
    private MyApplication application;

    @BindView(R.id.iv_head_back) ImageView back;
    @BindView(R.id.tv_head_title) TextView title;
    @BindView(R.id.btn_next_forget) Button next;
    @BindView(R.id.et_password_forget) EditText pass;
    @BindView(R.id.et_re_password_forget) EditText repass;
    private AbHttpUtil mAbHttpUtil = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        application = MyApplication.getInstance();
        // Registered here so that finishFindPwdActivity, which is called after a successful reply,
        // can act on this screen.
        application.addFindPwdActivity(this);

        mAbHttpUtil = AbHttpUtil.getInstance(this);
        initView();
    }

    private void initView(){
        title.setText("忘记密码");
        next.setOnClickListener(this);
        back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // These are two separate ifs rather than else-if, but a view can match only one of them,
        // so at most one branch runs.
        if (v == back){
            finish();
        }

        if (v == next){
            if(checks()){
                // phone and code are read from intent extras set by the screen that started this
                // one. They are passed on without being checked here.
                String phone = getIntent().getStringExtra("phone");
                String code = getIntent().getStringExtra("code");
                // checks compares the raw texts, but the value sent is trimmed. For example,
                // entering "abc " in both fields passes and sends "abc".
                checkCode(phone,pass.getText().toString().trim(),code);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean checks() {
        String pwd = pass.getText().toString();
        String rePwd = repass.getText().toString();
        // An empty first entry is rejected first. A non-empty entry must then match the second one
        // exactly, including case and spaces.
        if (pwd.equals("")) {
            AbToastUtil.showToast(ForgetPwdActivity.this, "请设置密码！");
            return false;
        } else if (!pwd.equals(rePwd)) {
            AbToastUtil.showToast(ForgetPwdActivity.this, "密码输入不一致！");
            return false;
        }
        return true;
    }

    //密码找回
    private void checkCode(String phone,String pwd,String code){
        AbRequestParams params = new AbRequestParams();
        params.put("phoneNumber", phone);
        params.put("password", pwd);
        params.put("verifiCode",code);
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/forgetpassword", params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========forget pwd===========" + content);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                // A reply that does not parse stops here without a toast.
                if (baseBean == null) {
                    return;
                }
                // Whatever the status, the server's info text is shown afterwards, so the user
                // sees the server's own wording for both success and failure.
                if(baseBean.isStatus()){
                    application.finishFindPwdActivity();
                }
                AbToastUtil.showToast(ForgetPwdActivity.this,baseBean.getInfo());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Only transport failures reach this toast. Rejections reported by the server go
                // through onSuccess above.
                AbToastUtil.showToast(ForgetPwdActivity.this, "找回密码失败,请检查网络.");
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
