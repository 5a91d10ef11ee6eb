/*
 * Moves the account to a new phone number in two steps: it asks for a verification code for the
 * entered number, then submits the number, code, device IMEI and stored auth key. The code button
 * doubles as a 15-second countdown, and the resend flag blocks new code requests until it ends.
 * Both requests come back to this activity's callback and are told apart by code 1 (verification
 * code) and code 2 (account change). munStr is filled when a code is requested and reused when
 * submitting.
 */
package com.mivolix.carpool.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.utils.HttpUtil;
import com.mivolix.carpool.utils.ObjectUtils;
import com.dd.CircularProgressButton;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tandong.sa.system.SystemInfo;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("NewApi")
public class ChengePhoneActivity extends BaseActivity implements View.OnClickListener, HttpUtil.HttpCallback {
	@ViewInject(R.id.back_img)
	private ImageView back;// 返回
	@ViewInject(R.id.title_tv)
	private TextView title;
	@ViewInject(R.id.title_tv)
	private TextView name_tv;
	@ViewInject(R.id.phone)
	private EditText phone;
	@ViewInject(R.id.v_code)
	private EditText vcode;
	@ViewInject(R.id.yzm_btn)
	private CircularProgressButton yzm;
	@ViewInject(R.id.sure_change)
	private Button submit;
	/**
	 * True while a code may be requested; it is false from the tap until the countdown reaches its
	 * last value.
	 */
	private boolean resend = true;
	private LoadToast toast = null;
	/**
	 * The number taken at the last code-request tap. Submit sends this value, not the current
	 * field, so editing the field afterwards does not change the submitted number; before any code
	 * request it is empty.
	 */
	String munStr = "";

	private final String mPageName = "ChengePhoneActivity";
	private final Context mContext = this;
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(mPageName); // 统计页面
		MobclickAgent.onResume(mContext); // 统计时长
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(mPageName);
		MobclickAgent.onPause(mContext);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chengphone);
		ViewUtils.inject(this);
		inintView();
	}

	/**
	 * Created in inintView; supplies the IMEI sent as deviceTocken with both requests.
	 */
	private SystemInfo systemInfo;

	private void inintView() {
		systemInfo = new SystemInfo(this);
		title.setText("");
		back.setOnClickListener(this);
		yzm.setOnClickListener(this);
		submit.setOnClickListener(this);
		toast = new LoadToast(this);
		toast.setText("").setTranslationY(200);
	}

	@Override
	public void onClick(View v) {
		if (v == back) {
			finish();
		}
		if (v == yzm) {
			munStr = phone.getText().toString().trim();
			if (munStr.equals("")) {
				String st = "";
				showToast(st);
				return;
			}
			boolean isphone = ObjectUtils.isMobileNO(munStr);
			if (!isphone) {
				if (munStr.equals("")) {
					String st = "";
					showToast(st);
					return;
				}
			}
			// Taps during the countdown are ignored. The countdown starts before the request is
			// sent, so even a failed request waits the full 15 seconds.
			if (resend) {
				resend = false;
				initAnimation(15);
				if (toast != null)
					toast.show();
				RequestParams params = new RequestParams();
				params.addBodyParameter("phoneNumber", munStr);// 手机号
				params.addBodyParameter("deviceTocken", systemInfo.getImei());
				HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8080/carpool-web/app/getVerifiCode.do", params, 1, this);
			}

		}
		if (v == submit) {
            // Submit runs no client-side check on the number or the code.
            toast.setText("").show();
			RequestParams params = new RequestParams();
			params.addBodyParameter("phoneNumber", munStr);// 手机号
			params.addBodyParameter("verifiCode", vcode.getText().toString().trim());
			params.addBodyParameter("deviceTocken", systemInfo.getImei());
			params.addBodyParameter("authkey", getPreferenceString("authkey"));
			HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8080/carpool-web/app/changeAccount.do", params, 2, this);
		}
	}

	/**
	 * Animates an integer from 1 to max over max seconds at an even rate and shows the remaining
	 * seconds on the button. With max 15, value 5 shows "10"; value 15 shows "0", restores the
	 * white text, resets the progress and sets resend back to true.
	 */
	private void initAnimation(final int max) {
		ValueAnimator widthAnimation = ValueAnimator.ofInt(1, max);
		widthAnimation.setDuration(max * 1000);
		widthAnimation.setInterpolator(new LinearInterpolator());
		widthAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Integer i = (Integer) animation.getAnimatedValue();
				yzm.setProgress(i / max * 100);
				yzm.setTextColor(getResources().getColor(R.color.skyblue));
				yzm.setText((max - i) + "");
				if (i == max) {
					yzm.setTextColor(getResources().getColor(R.color.white));
					yzm.setProgress(0);
					resend = true;
				}
			}
		});
		widthAnimation.start();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		
	}

	@Override
	public void RequestSuccess(ResponseInfo<String> response, int RequestCode) {
		ResultEntity result = ResultEntity.pare(response.result);
		if (result.isSuccess()) {
			toast.success();
			// On a code-1 success the server's obj is put straight into the code field; on code 2
			// the reply becomes the login result on the singleton.
			if (RequestCode == 1) {
				vcode.setText(result.getObj());
			} else {
				MyApplication.getInstanic().setLoginResult(result);
			}
		} else {
			toast.setText(result.getMsg()).error();
		}
	}

	@Override
	public void RequestFailure(HttpException error, String msg, int RequestCode) {
		// Either request's failure shows the error state; resend stays false until the countdown
		// ends.
		toast.error();
	}
}
