/*
 * Registers a new account from a phone number, a password and an SMS code. The code button posts
 * the number to the SMS endpoint and starts a 60-second TimeCount that disables the button and
 * counts down, while the resend flag blocks further requests until the timer finishes. The next
 * button runs checks and then posts the phone, password and code; on success it opens
 * LoginActivity only when the launching intent's from extra is cmefragment, then closes. The terms
 * text opens WebViewActivity with index 8.
 */
package com.mivolix.carpool.carpool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mivolix.carpool.rentcar.activity.WebViewActivity;
import com.mivolix.carpool.rentcar.bean.BaseBean;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

	@BindView(R.id.tv_head_title)
	TextView title;
	@BindView(R.id.tv_user_deal)
	TextView userdeal;
	@BindView(R.id.iv_head_back)
	ImageView back;
	@BindView(R.id.btn_next)
	Button next;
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
	@BindView(R.id.btn_yzm)
	Button yzm;
	private Button cbtn;
	private PopupWindow popup;
	private TimeCount time;
	/**
	 * True when a new code may be requested; set to false on a request and back to true only in
	 * TimeCount.onFinish.
	 */
	private boolean resend = true;
	private WebView web;
	/**
	 * Launch source read from the intent's from extra; only the value cmefragment changes what
	 * happens after registering.
	 */
	private String from;
	private AbHttpUtil mAbHttpUtil = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rent_car_register);
		ButterKnife.bind(this);
		mAbHttpUtil = AbHttpUtil.getInstance(this);
		// 60000 ms in total with 1000 ms ticks; with 59999 ms left the button shows 59 followed by
		// the seconds suffix.
		time = new TimeCount(60000, 1000);

		from = getIntent().getStringExtra("from");
		initView();
	}

	private void initView() {
		title.setText("注册");
		next.setOnClickListener(this);
		back.setOnClickListener(this);
		yzm.setOnClickListener(this);
		userdeal.setOnClickListener(this);
		View webline = LayoutInflater.from(this).inflate(
				R.layout.popup_dialog_fwxy, null);
		web = (WebView) webline.findViewById(R.id.popup_webview);
		cbtn = (Button) webline.findViewById(R.id.cancel_popup);
		cbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (popup != null) {
					popup.dismiss();
				}
			}
		});
		// Full-screen popup around the web view layout; its cancel button dismisses it, and
		// touches outside it are allowed.
		popup = new PopupWindow(webline, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, false);
		popup.setOutsideTouchable(true);
	}

	@Override
	public void onClick(View view) {
		// These are separate ifs rather than else-ifs, but each compares the clicked view with a
		// different field, so at most one branch runs.
		if (view == back) {
			this.finish();
		}
		if (view == next) {
			if (!checks())
				return;
			phoneRegister(phone.getText().toString().trim(), pass.getText()
					.toString().trim(), verifi_Code.getText().toString().trim());
		}
		if (view == yzm) {// 获取验证码
			String munStr = phone.getText().toString().trim();
			// Only an empty number is rejected here; no format check is made before the request.
			if (munStr.equals("")) {
				AbToastUtil.showToast(this, "请先输入手机号！");
				return;
			}
			// While resend is false, taps are ignored without a message; the timer also makes the
			// button unclickable from its first tick.
			if (resend) {
				resend = false;
				// The countdown starts before the request, so it runs even if sending the code
				// fails.
				time.start();
				getCheckCode(munStr);
			}
		}
		if (view == userdeal) {
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("index", 8);
			startActivity(intent);
		}
	}

	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			yzm.setText("重新获取");
			// Restores the button for another request once the full minute has passed.
			yzm.setClickable(true);
			resend = true;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			yzm.setClickable(false);
			yzm.setText((millisUntilFinished / 1000) + "秒");
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops pending ticks that would otherwise keep updating yzm after the screen
		// is destroyed.
		time.cancel();
		time = null;
		super.onDestroy();
	}

	// 注册验证操作
	private boolean checks() {
		// Returns true only when the agreement box is checked, a code is entered, the password is
		// not empty and the repeat matches it exactly; the first failing check in that order shows
		// its toast. The phone field is not checked here.
		boolean b = false;
		if (!cbox.isChecked()) {
			AbToastUtil.showToast(this, "请先同意用户协议！");
		} else {
			String str = pass.getText().toString();
			String restr = repass.getText().toString();
			if (verifi_Code.getText().toString().equals("")) {
				AbToastUtil.showToast(this, "请输入验证码！");
			} else if (str.equals("")) {
				AbToastUtil.showToast(this, "请设置密码！");
			} else if (!str.equals(restr)) {
				AbToastUtil.showToast(this, "密码输入不一致！");
			} else {
				b = cbox.isChecked();
			}
		}
		return b;
	}

	/**
	 * 获取注册验证码
	 *
	 * @param phone 手机号码
	 */
	private void getCheckCode(String phone) {
		AbRequestParams params = new AbRequestParams();
		params.put("userAccount", phone);
		mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/sendSms", params, new AbStringHttpResponseListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(int statusCode, String content) {
				BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
				// An unparseable reply is ignored; otherwise the server's info message is shown
				// whether or not its status is true.
				if (baseBean == null) {
					return;
				}
				AbToastUtil.showToast(RegisterActivity.this, baseBean.getInfo());
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				AbToastUtil.showToast(RegisterActivity.this, "获取验证码失败，请检查网络.");
			}

			@Override
			public void onFinish() {

			}
		});
	}

	/**
	 * 注册
	 *
	 * @param phone 手机号
	 * @param pwd   密码
	 * @param code  验证码
	 */
	private void phoneRegister(String phone, String pwd, String code) {
		AbRequestParams params = new AbRequestParams();
		params.put("phoneNumber", phone);
		params.put("password", pwd);
		params.put("verifiCode", code);
		mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/register", params, new AbStringHttpResponseListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(int statusCode, String content) {
				System.out.println("========register===========" + content);
				BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
				if (baseBean == null) {
					return;
				}
				if (baseBean.isStatus()) {
					// Only a caller that passed cmefragment is sent on to login; any other caller
					// just returns to the screen that opened this one.
					if ("cmefragment".equals(from)) {
						Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
						startActivity(intent);
					}
					AbToastUtil.showToast(RegisterActivity.this, "注册成功");
					finish();
				} else {
					AbToastUtil.showToast(RegisterActivity.this, baseBean.getInfo());
				}
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				AbToastUtil.showToast(RegisterActivity.this, "注册失败，请检查网络.");
			}

			@Override
			public void onFinish() {
			}
		});
	}

}
