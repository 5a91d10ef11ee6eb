/*
 * Drives the first step of password recovery: the user enters a phone number, requests an SMS
 * verification code and then moves on to the next screen with both values. Clicking the code
 * button posts the number to the server and starts a 60-second TimeCount. That timer disables and
 * relabels the button and, when it ends, resets the shared resend flag so another code can be
 * requested. The next button only validates that both fields are filled; the phone and code are
 * handed to ForgetPwdActivity as intent extras for the server-side check.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.mivolix.carpool.rentcar.activity.ForgetPwdActivity;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.global.MyApplication;

/**
 * @Description: 忘记密码页面
 */
public class ForgetPwdCarpoolActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_head_back)
    ImageView back;
    @BindView(R.id.tv_head_title)
    TextView title;
    @BindView(R.id.et_carpool_phone_num_forget)
    EditText phone;
    @BindView(R.id.et_carpool_verifi_Code_forget)
    EditText verifi_Code;
    @BindView(R.id.btn_carpool_yzm_forget)
    Button yzm;
    @BindView(R.id.btn_carpool_next_forget)
    Button next;
    /**
     * Gates code requests: onClick clears it before sending, and only TimeCount.onFinish sets it
     * back to true, so at most one request goes out per 60-second window.
     */
    private boolean resend=true;//是否再次发送验证码
    private AbHttpUtil mAbHttpUtil = null;
    private MyApplication application;
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_carpool);
        ButterKnife.bind(this);
        application=MyApplication.getInstance();
        // Registers this screen with the application singleton, which keeps its own record of the
        // password-recovery activities.
        application.addFindPwdActivity(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        // A 60000 ms total with a 1000 ms tick gives roughly one onTick per second before onFinish
        // runs.
        time = new TimeCount(60000, 1000);
        initView();
    }

    private void initView() {
        title.setText("忘记密码");
        next.setOnClickListener(this);
        back.setOnClickListener(this);
        yzm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three views are distinct, so at most one of these independent if blocks matches a
        // given click.
        if (v == back) {
            finish();
        }
        if (v == next) {
            if (!checks()){
                return;
            }
            // Nothing is verified here; the trimmed phone and code are passed as extras under the
            // keys "phone" and "code".
            Intent intent = new Intent(this, ForgetPwdActivity.class);
            intent.putExtra("phone", phone.getText().toString().trim());
            intent.putExtra("code", verifi_Code.getText().toString().trim());
            startActivity(intent);
        }
        if (v == yzm) {
            String munStr = phone.getText().toString().trim();
            if (munStr.equals("")) {
                AbToastUtil.showToast(ForgetPwdCarpoolActivity.this, "请先输入手机号！");
            } else if(resend){
                // The flag is cleared and the timer started before the request, so the cooldown
                // runs even if the request later fails.
                resend=false;
                time.start();
                getCheckCode(munStr);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick or onFinish calls from touching yzm and resend after the
        // activity is gone.
        time.cancel();
        time=null;
        super.onDestroy();
    }

    /**
     * @description 检查数据
     */
    private boolean checks() {
        // The phone is checked before the code, so an empty phone shows only its own toast; the
        // result is true only when both trimmed fields are non-empty.
        boolean check=false;
        if (phone.getText().toString().trim().equals("")) {
            AbToastUtil.showToast(this, "请输入手机号码！");
        }else if (verifi_Code.getText().toString().trim().equals("")) {
            AbToastUtil.showToast(this, "请输入验证码！");
        }else {
            check=true;
        }
        return check;
    }

    /**
     * @Method:   getCheckCode
     * @Description:发送短信验证码
     */
    private void getCheckCode(String phone) {
        // The number is sent as userAccount with no format check beyond being non-empty.
        AbRequestParams params = new AbRequestParams();
        params.put("userAccount", phone);
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/sendSms", params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean baseBean = AbJsonUtil.fromJson(content,BaseBean.class);
                // If the response cannot be parsed, no message is shown, and the countdown keeps
                // running.
                if (baseBean == null) {
                    return;
                }
                // The server's info text is shown whatever its status, so success and rejection
                // both reach the user through this toast.
                AbToastUtil.showToast(ForgetPwdCarpoolActivity.this, baseBean.getInfo());
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(ForgetPwdCarpoolActivity.this, "获取验证码失败，请检查网络.");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * @Method:   forgetPwd
     * @Description:找回密码
     * @param pwd 新密码
     * @param code 验证码
     */
    private void forgetPwd(String phone,String pwd, String code) {
        AbRequestParams params = new AbRequestParams();
        params.put("phoneNumber", phone);
        params.put("password", pwd);
        params.put("verifiCode", code);
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/forgetpassword", params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========forget pwd==========="+content);
                BaseBean baseBean = AbJsonUtil.fromJson(content,BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                if (baseBean.isStatus()){
                    finish();
                }
                AbToastUtil.showToast(ForgetPwdCarpoolActivity.this, baseBean.getInfo());
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(ForgetPwdCarpoolActivity.this, "找回密码失败,请检查网络.");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * An inner class, so its callbacks can change yzm and resend on the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables the button and restores resend so the next tap can send a new code.
            yzm.setText("重新获取");
            yzm.setClickable(true);
            resend=true;
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            yzm.setClickable(false);
            // Integer division floors the seconds, e.g. 59000 ms shows "59秒" and 58999 ms shows
            // "58秒".
            yzm.setText(millisUntilFinished / 1000 + "秒");

        }
    }
}
