/*
 * Lets a user start password recovery by entering a phone number, requesting an SMS code and
 * moving on to ForgetPwdActivity with both values. onCreate binds the views, registers the
 * activity with the application object and builds one 60-second TimeCount, and all clicks go
 * through onClick. The resend flag and the timer work as a pair: requesting a code clears resend
 * and starts the countdown, and only the timer's onFinish sets it back. So at most one code
 * request per 60 seconds is sent from this screen. Phone and code are only checked for being
 * non-empty before the hand-over.
 */
package com.mivolix.carpool.rentcar.activity;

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
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.global.MyApplication;

/**
 * 忘记密码短信验证界面
 *
 * @see ForgetPwdActivity
 */
public class RenterForgetPwdActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_head_back)
    ImageView back;
    @BindView(R.id.tv_head_title)
    TextView title;
    @BindView(R.id.et_renter_phone_num_forget)
    EditText phone;
    @BindView(R.id.et_renter_verifi_Code_forget)
    EditText verifi_Code;
    @BindView(R.id.btn_renter_yzm_forget)
    Button yzm;
    @BindView(R.id.btn_renter_next_forget)
    Button next;
    /**
     * Gate for the SMS request: true means a code may be requested now. It is cleared on each
     * request and restored only when TimeCount finishes, not when the request fails.
     */
    private boolean resend = true;//记录是否重新发送验证码
    private TimeCount time;
    private MyApplication application;
    private AbHttpUtil mAbHttpUtil = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renter_forget_pwd);
        ButterKnife.bind(this);
        application = MyApplication.getInstance();
        application.addFindPwdActivity(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        // 60000 ms in total with a tick every 1000 ms, so the button label counts down from about
        // 60 to 1 before onFinish runs.
        time = new TimeCount(60000, 1000);//计时器指定时间和时间单位（毫秒）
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
        // These are three separate ifs, but a view can match at most one of them, so only one
        // branch runs per click.
        if (v == back) {
            finish();
        }
        if (v == next) {
            // checks() shows its own toast on failure, so returning silently here is enough.
            if (!checks()) {
                return;
            }
            Intent intent = new Intent(RenterForgetPwdActivity.this, ForgetPwdActivity.class);
            // Both values are trimmed and passed under the extra keys "phone" and "code". The code
            // itself is not verified on this screen.
            intent.putExtra("phone", phone.getText().toString().trim());
            intent.putExtra("code", verifi_Code.getText().toString().trim());
            startActivity(intent);
        }
        if (v == yzm) {
            String munStr = phone.getText().toString().trim();
            // Empty input only shows a toast. resend stays true, so the user can retry at once.
            if (munStr.equals("")) {
                AbToastUtil.showToast(this, "请先输入手机号！");
            } else if (resend) {
                // The flag is cleared and the timer started before the request goes out, so even a
                // failed request locks the button for the full 60 seconds.
                resend = false;
                time.start();
                getCheckCode(munStr);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick and onFinish callbacks, which would otherwise update yzm
        // and resend after the activity is destroyed.
        time.cancel();
        time = null;
        super.onDestroy();
    }

    /**
     * 进行数据校验
     *
     * @return 校验通过返回true
     */
    private boolean checks() {
        // Phone is checked before code, so at most one toast appears. For example, if both fields
        // are empty, only the phone prompt is shown.
        boolean can = false;
        if (phone.getText().toString().trim().equals("")) {
            AbToastUtil.showToast(this, "请输入手机号码！");
        } else if (verifi_Code.getText().toString().trim().equals("")) {
            AbToastUtil.showToast(this, "请输入验证码！");
        } else {
            can = true;
        }
        return can;
    }

    /**
     * 获取短信验证码接口
     *
     * @param phone 手机号
     */
    private void getCheckCode(String phone) {
        AbRequestParams params = new AbRequestParams();
        params.put("userAccount", phone);
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/sendSms", params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int i, String s) {
                // A response that cannot be parsed into a BaseBean is dropped without any message.
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(s, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                // The server's info text is shown whatever the status, so both success and
                // rejection reach the user through this toast.
                AbToastUtil.showToast(RenterForgetPwdActivity.this, baseBean.getInfo());
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // A network or HTTP failure only shows a toast. resend is not restored, so a retry
                // must wait for the countdown to end.
                AbToastUtil.showToast(RenterForgetPwdActivity.this, "获取验证码失败，请检查网络.");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 找回密码接口
     *
     * @param phone 手机号
     * @param pwd   密码
     * @param code  验证码
     */
    private void forgetPwd(String phone, String pwd, String code) {
        AbRequestParams params = new AbRequestParams();
        params.put("phoneNumber", phone);
        params.put("password", pwd);
        params.put("verifiCode", code);
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/forgetpassword", params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int i, final String s) {
                System.out.println("========forget pwd===========" + s);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(s, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                if (baseBean.isStatus()) {
                    RenterForgetPwdActivity.this.finish();
                }
                AbToastUtil.showToast(RenterForgetPwdActivity.this, baseBean.getInfo());
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                AbToastUtil.showToast(RenterForgetPwdActivity.this, "找回密码失败，请检查网络.");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 短信验证码的计时器，倒计时完成前回调，完成后改变text状态
     *
     * @see CountDownTimer
     */
    class TimeCount extends CountDownTimer {
        /**
         * Passes the total duration and the tick interval straight to CountDownTimer. As a
         * non-static inner class, its callbacks use the activity's yzm and resend fields directly.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }//参数依次为总时长和间隔时间

        @Override
        public void onFinish() {      //倒计时完
            // Re-enables the button and the resend flag together, ending the lock that onClick
            // started.
            yzm.setText("重新获取");
            yzm.setClickable(true);
            resend = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {  //计时过程显示
            yzm.setClickable(false);
            // Integer division drops the remainder, so 4500 ms left shows as 4秒.
            // setClickable(false) is repeated on every tick to keep the button disabled.
            yzm.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
