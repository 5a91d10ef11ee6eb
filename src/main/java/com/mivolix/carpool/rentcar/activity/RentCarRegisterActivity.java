/*
 * Runs the sign-up screen. A tap on the code button requests an SMS code for the entered phone and
 * starts a 60-second countdown that blocks further requests. The next button validates the
 * agreement checkbox, code and both password fields, then posts phone, password and code to the
 * register endpoint. On success the screen closes, first opening RentCarLoginActivity when the
 * "from" extra is "mefragment"; otherwise the server's info text is shown.
 */
package com.mivolix.carpool.rentcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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

public class RentCarRegisterActivity extends AppCompatActivity implements View.OnClickListener {

	@BindView(R.id.tv_head_title)
	TextView title;
	@BindView(R.id.tv_user_deal)
	TextView userdeal;
	@BindView(R.id.iv_head_back)
	ImageView back;

	@BindView(R.id.btn_next)
	Button next;
	@BindView(R.id.btn_yzm)
	Button yzm;
	@BindView(R.id.cb_user_per)
	CheckBox cbox;
	@BindView(R.id.et_phone_num)
	EditText phone;
	@BindView(R.id.et_password)
	EditText pass;
	@BindView(R.id.et_re_password)
	EditText repass;
	@BindView(R.id.et_verifi_Code)
	EditText verifi_Code;

	/**
	 * Created in onCreate with 60000 ms total and 1000 ms ticks; cancelled and nulled in
	 * onDestroy.
	 */
	private TimeCount time;
	private PopupWindow popup;
	private Button cbtn;
	private WebView web;
	private String from;
	/**
	 * Gate for code requests: cleared when the countdown starts and set back only in
	 * TimeCount.onFinish, so taps during the countdown send nothing.
	 */
	private boolean resend=true;

	private AbHttpUtil mAbHttpUtil = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rent_car_register);
		ButterKnife.bind(this);
		mAbHttpUtil = AbHttpUtil.getInstance(this);
		// 60000 ms at 1000 ms steps gives roughly one onTick per second for a minute.
		time = new TimeCount(60000, 1000);
		from=getIntent().getStringExtra("from");

		initView();
	}

	private void initView() {
		title.setText("注册");
		next.setOnClickListener(this);
		back.setOnClickListener(this);
		yzm.setOnClickListener(this);
		userdeal.setOnClickListener(this);
		//用户协议弹出框
		View webline = LayoutInflater.from(this).inflate(R.layout.popup_dialog_fwxy, null);
		web = (WebView) webline.findViewById(R.id.popup_webview);
		cbtn = (Button) webline.findViewById(R.id.cancel_popup);
		cbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (popup != null)
					popup.dismiss();
			}
		});
		web.loadUrl("file:///android_asset/fuwuxy.html");
		// -1 for width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the popup fills the
		// window; false makes it non-focusable.
		popup = new PopupWindow(webline,
				-1,
				-1, false);
		popup.setOutsideTouchable(true);
	}

	@Override
	public void onClick(View view) {
		if (view == back) {
			  finish();
		}
		if (view == next) {
			// Field values are read only once checks() has passed.
			if(!checks()){
				return;
			}
			String phonum = phone.getText().toString().trim();
			String password = pass.getText().toString().trim();
			String verifiCode = verifi_Code.getText().toString().trim();
			phoneRegister(phonum, password, verifiCode);
		}
		if (view == yzm) {
			String munStr = phone.getText().toString().trim();
			if (munStr.equals("")) {
				AbToastUtil.showToast(this, "请先输入手机号！");
				return;
			}
			// The timer starts before the request is sent. A failed request does not reset resend,
			// so a retry waits for the countdown to end.
			if(resend){
				resend=false;
				time.start();
				getCheckCode(munStr);
			}

		}

		if (userdeal == view) {
			Intent webAct = new Intent(this, WebViewActivity.class);
			webAct.putExtra("index", 8);
			startActivity(webAct);
		}
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Restores the button once the full 60 seconds elapse.
			yzm.setText("重新获取");
			yzm.setClickable(true);
			resend=true;
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			yzm.setClickable(false);
			// Integer division shows whole seconds, e.g. 42300 ms remaining gives "42秒".
			yzm.setText(millisUntilFinished / 1000 + "秒");
		}

	}

	@Override
	protected void onDestroy() {
		// Cancelling stops pending onTick and onFinish calls, which would otherwise touch yzm
		// after the activity is gone.
		time.cancel();
		time = null;
		super.onDestroy();
	}

	/**
	 * Checks run in order: agreement box, non-empty trimmed code, non-empty password, then exact
	 * match with the repeat field. The first failure shows its toast and returns false. The
	 * passwords are compared untrimmed, so "abc " and "abc" differ.
	 */
	private boolean checks() {
		boolean result = false;
		if (!cbox.isChecked()) {
			AbToastUtil.showToast(
					this, "请先同意用户协议！");
		} else {
			String passStr = pass.getText().toString();
			String restr = repass.getText().toString();
			if (verifi_Code.getText().toString().trim().equals("")) {
				AbToastUtil.showToast(this, "请输入验证码！");
			} else if(passStr.equals("")){
				AbToastUtil.showToast(this, "请设置密码！");
			} else if (!passStr.equals(restr)) {
				AbToastUtil.showToast(
						this, "密码输入不一致！");
			} else {
				// Reaching this branch means the box is checked, so result becomes true.
				result = cbox.isChecked();
			}
		}
		return result;
	}

	private void getCheckCode(final String phone){
		AbRequestParams params = new AbRequestParams();
		params.put("userAccount", phone);

		mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/sendSms", params, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int i, String s) {
				// The server's info text is shown whether status is true or false; a reply that
				// does not parse shows nothing.
				BaseBean baseBean= (BaseBean) AbJsonUtil.fromJson(s,BaseBean.class);
				if (baseBean == null) {
					return;
				}
				AbToastUtil.showToast(RentCarRegisterActivity.this,baseBean.getInfo());
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onFailure(int i, String s, Throwable throwable) {
				AbToastUtil.showToast(RentCarRegisterActivity.this, "获取验证码失败，请检查网络.");
			}

			@Override
			public void onFinish() {

			}
		});
	}

	private void phoneRegister(String phone, String pwd,String verifiCode) {
		AbRequestParams params = new AbRequestParams();
		// The phone is sent under "phoneNumber", unlike the "userAccount" key used by the code
		// request and login.
		params.put("phoneNumber",phone);

		params.put("password", pwd);
		params.put("verifiCode", verifiCode);

		mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/register", params, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int i, String s) {
				System.out.println("========register==========="+s);
				BaseBean baseBean= (BaseBean) AbJsonUtil.fromJson(s,BaseBean.class);
				if (baseBean == null) {
					return;
				}
				if(baseBean.isStatus()){
					// Only a caller passing "mefragment" is taken on to the login screen; others
					// just return to the previous screen.
					if("mefragment".equals(from)){
						Intent intent=new Intent(RentCarRegisterActivity.this,RentCarLoginActivity.class);
						startActivity(intent);
					}
					finish();
				}else{
					AbToastUtil.showToast(RentCarRegisterActivity.this,baseBean.getInfo());
				}
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onFailure(int i, String s, Throwable throwable) {
				AbToastUtil.showToast(RentCarRegisterActivity.this, "注册失败，请检查网络.");
			}

			@Override
			public void onFinish() {

			}
		});




	}
}
