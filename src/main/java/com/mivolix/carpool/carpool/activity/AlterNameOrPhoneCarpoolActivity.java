/*
 * Edits the signed-in user's name or phone number; the "type" intent extra picks the mode (0 for
 * name, anything else for phone). onClick checks the input against the values held in the static
 * MyInfo, then calls alterName, getCheckCode or alterPhone, each a POST through AbHttpUtil.
 * Requesting a code starts the 60-second TimeCount, which disables the code button and counts down
 * on it. The resend flag, shared by onClick, TimeCount and getCheckCode, controls when a new code
 * may be requested. On a true status, alterName updates MyInfo and closes the screen, while
 * alterPhone updates MyInfo and the stored login phone but leaves the screen open.
 */
package com.mivolix.carpool.carpool.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbBase64;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

/**
 * 修改姓名 ， 修改手机号
 */
public class AlterNameOrPhoneCarpoolActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.et_carpool_alter_name)
    EditText etName;
    @BindView(R.id.btn_carpool_alter_name_commit)
    Button btnNameCommit;
    @BindView(R.id.btn_carpool_alter_phone_commit)
    Button btnPhoneCommit;
    @BindView(R.id.et_carpool_alter_phone)
    EditText etPhone;
    @BindView(R.id.et_carpool_alter_phone_check_code)
    EditText etCheckCode;
    @BindView(R.id.btn_carpool_alter_phone_get_code)
    Button btnGetCode;
    @BindView(R.id.rl_carpool_alter_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_carpool_alter_phone)
    RelativeLayout rlPhone;
    private int type = 0;//0为修改姓名，1为修改手机号
    private TimeCount time;
    /**
     * True when a new code may be requested; it is cleared on each request and set back to true
     * only when TimeCount finishes.
     */
    private boolean resend = true;
    private AbHttpUtil mAbHttpUtil = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_name_or_phone_carpool);
        ButterKnife.bind(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        // 60000 ms in total with a 1000 ms tick, so the button label starts near 60秒 and drops by
        // one each second.
        time = new TimeCount(60000, 1000);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvTitle.setText("修改姓名");
            // Only the chosen panel is made visible here, and the other keeps whatever visibility
            // the layout gives it; the field is prefilled with the current value so the
            // unchanged-value checks can fire.
            rlName.setVisibility(View.VISIBLE);
            etName.setText(MyInfo.getName());
        } else {
            tvTitle.setText("修改手机号");
            rlPhone.setVisibility(View.VISIBLE);
            etPhone.setText(MyInfo.getUserAccount());
        }
    }

    @OnClick({R.id.iv_head_back, R.id.btn_carpool_alter_name_commit, R.id.btn_carpool_alter_phone_get_code, R.id.btn_carpool_alter_phone_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.btn_carpool_alter_name_commit:
                final String name = etName.getText().toString().trim();
                if (AbStrUtil.isEmpty(name)) {
                    AbToastUtil.showToast(this, "请填写真实姓名");
                } else {
                    // The comparison uses the trimmed text, so adding only spaces around the
                    // current name still counts as unchanged.
                    if (name.equals(MyInfo.getName())) {
                        AbToastUtil.showToast(this, "姓名未发生变化，无需修改");
                    } else {
                        alterName(name);
                    }
                }
                break;
            case R.id.btn_carpool_alter_phone_get_code:
                //获取手机验证码
                String account = etPhone.getText().toString().trim();
                if (AbStrUtil.isEmpty(account)) {
                    AbToastUtil.showToast(this, "请输入手机号码");
                } else if (!AbStrUtil.isMobileNo(account)) {
                    AbToastUtil.showToast(this, "请输入正确的手机号");
                } else {
                    if (account.equals(MyInfo.getUserAccount())) {
                        AbToastUtil.showToast(this, "您正在使用该手机号，请输入需要修改的手机号");
                    } else {
                        // A tap while the countdown runs does nothing and shows no toast, because
                        // resend is still false.
                        if (resend) {
                            // Cleared before the request so a second tap cannot send another
                            // request before the timer's first tick disables the button.
                            resend = false;
                            //发送获取验证码网络请求
                            getCheckCode(account);
                            time.start();
                        }
                    }
                }
                break;
            case R.id.btn_carpool_alter_phone_commit://修改手机号
                String userAcount = etPhone.getText().toString().trim();
                String checkCode = etCheckCode.getText().toString().trim();
                if (AbStrUtil.isEmpty(userAcount)) {
                    AbToastUtil.showToast(this, "请输入手机号");
                } else if (!AbStrUtil.isMobileNo(userAcount)) {
                    AbToastUtil.showToast(this, "请输入正确的手机号");
                } else if (userAcount.equals(MyInfo.getUserAccount())) {
                    AbToastUtil.showToast(this, "您正在使用该手机号，无需修改");
                } else if (AbStrUtil.isEmpty(checkCode)) {
                    AbToastUtil.showToast(this, "请输入验证码");
                } else {
                    //修改手机号
                    alterPhone(userAcount, checkCode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 修改姓名
     */
    private void alterName(final String name) {
        String url = "http://203.0.113.10:9999/changyoupinche" + "/pinche/updateuserinfo_name";
        AbRequestParams params = new AbRequestParams();
        params.put("name", name);
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        mAbHttpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========alterName===========" + content);
                // A body that does not parse is dropped with no feedback.
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                AbToastUtil.showToast(AlterNameOrPhoneCarpoolActivity.this, baseBean.getInfo());
                if (baseBean.isStatus()) {
                    // The cached name changes only after the server confirms the update.
                    MyInfo.setName(name);
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

    /**
     * Counts down on the code button; as an inner class it can reach btnGetCode and resend
     * directly.
     */
    class TimeCount extends android.os.CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            // Disabled on every tick rather than once, so the button stays unclickable for the
            // whole countdown.
            btnGetCode.setClickable(false);//防止重复点击
            // Integer division truncates the value: with 45300 ms left the label reads 45秒.
            btnGetCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btnGetCode.setText("重新获取");
            btnGetCode.setClickable(true);
            // Requests are opened again here, once the full countdown has run.
            resend = true;
        }
    }

    /**
     * 获取验证码
     */
    private void getCheckCode(String account) {
        String url = "http://203.0.113.10:9999/changyoupinche" + "/pinche/sendSms";
        AbRequestParams params = new AbRequestParams();
        params.put("userAccount", account);
        mAbHttpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // Keeps resend false once the request completes, whether it succeeded or failed,
                // so TimeCount.onFinish is what allows the next request.
                resend = false;
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                AbToastUtil.showToast(AlterNameOrPhoneCarpoolActivity.this, baseBean.getInfo());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // The countdown started in onClick keeps running after a failure, so the user must
                // wait it out before asking again.
                AbToastUtil.showToast(AlterNameOrPhoneCarpoolActivity.this, "获取验证码失败,请稍后重试...");
            }
        });
    }

    /**
     * 修改手机号
     */
    private void alterPhone(final String phone, String code) {
        // The typed code is sent in smsInfo along with the new number and the user id; locally the
        // code is only checked to be non-empty.
        String url = "http://203.0.113.10:9999/changyoupinche" + "/pinche/updateuserinfo_userAccount";
        AbRequestParams params = new AbRequestParams();
        params.put("userAccount", phone);
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        params.put("smsInfo", code);
        mAbHttpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========alterPhone===========" + content);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                AbToastUtil.showToast(AlterNameOrPhoneCarpoolActivity.this, baseBean.getInfo());
                if (baseBean.isStatus()) {
                    // On success the new number becomes the cached account and is also stored
                    // through AbSharedUtil under userLoginTel, Base64-encoded as UTF-8.
                    MyInfo.setUserAccount(phone);
                    AbSharedUtil.putString(AlterNameOrPhoneCarpoolActivity.this, "userLoginTel", AbBase64.encode(phone, "UTF-8"));
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }
}
