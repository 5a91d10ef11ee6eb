/*
 * First step of password recovery: the user enters a phone number, requests a verification code,
 * then types the code and continues. onCreateView inflates the layout and onViewCreated injects
 * the annotated views and attaches click handlers through initView, so onClick depends on that
 * having run. Pressing the code button checks the number, starts a 15-second countdown on the
 * button and posts the number and device IMEI; the reply only changes the LoadToast. Pressing next
 * stops any countdown and passes the stored number and entered code to
 * FindPasswordActivity.nextSetup.
 */
package com.mivolix.carpool.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mivolix.carpool.R;
import com.mivolix.carpool.activity.FindPasswordActivity;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.utils.HttpUtil;
import com.mivolix.carpool.utils.ObjectUtils;
import com.dd.CircularProgressButton;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tandong.sa.sql.util.Log;
import com.tandong.sa.system.SystemInfo;

import org.json.JSONObject;

/**
 *
 * 找回密码第一步
 *
 */
@SuppressLint("NewApi")
public class FindPassOne extends Fragment implements View.OnClickListener, HttpUtil.HttpCallback {
	@ViewInject(R.id.fone_phone)
	private EditText phone;
	@ViewInject(R.id.fone_vcode)
	private EditText v_code;
	@ViewInject(R.id.yzm_btn)
	private CircularProgressButton yzm;
	@ViewInject(R.id.next_btn)
	private Button btn;
	private LoadToast toast;
	/**
	 * Stays null if onCreateView runs while the fragment is not added.
	 */
	View view;
	/**
	 * Number captured at the last code request; the next button sends this value, not the field's
	 * current text, so editing the number afterwards has no effect.
	 */
	private String munStr = "";
	private String yzm_code = "";
	/**
	 * Blocks overlapping requests: cleared when a request starts and set again only when the
	 * countdown reaches its end.
	 */
	private boolean resend = true;
	/**
	 * Current countdown animator, or null once the next button has cancelled it.
	 */
	ValueAnimator widthAnimation = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (isAdded()) {
			view = LayoutInflater.from(getActivity()).inflate(R.layout.frag_findpass_one, null);
		}
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (isAdded()) {
			ViewUtils.inject(this, view);
			initView(view);
		}

	}

	private void initView(View view) {
		// One LoadToast is created here and reused for every request and reply.
		toast = new LoadToast(getActivity());
		toast.setText("\ufffd\ufffd\u0221\ufffd\ufffd\u05a4\ufffd\ufffd\ufffd\ufffd...").setTranslationY(200);
		yzm.setOnClickListener(this);
		btn.setOnClickListener(this);
	}

	@Override
	public void RequestSuccess(ResponseInfo<String> t, int RequestCode) {
		try {
			JSONObject json=new JSONObject(t.result);
			boolean success=json.getBoolean("success");
			// On failure the server's msg replaces the toast text before the error state is shown.
			if (success) {
				toast.success();
			}else{
				toast.setText(json.getString("msg"));
				toast.error();
			}
		} catch (Exception e) {
			// A malformed body or missing field is logged and shown as an error.
			Log.d("registActivity", e.toString());
			toast.error();
		}
	}

	@Override
	public void RequestFailure(HttpException error, String msg, int RequestCode) {
		toast.setText("");
		toast.error();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onClick(View view) {
		// Empty number is refused first, then ObjectUtils.isMobileNO; either failure returns
		// before any request or countdown starts.
		if (view == yzm) {
			munStr = phone.getText().toString().trim();
			if (munStr.equals("")) {
				Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
				return;
			}
			boolean isMobile = ObjectUtils.isMobileNO(munStr);
			if (!isMobile) {
				Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// Taps while resend is false do nothing, so only one request runs per countdown.
			if (resend) {
				resend = false;
				initAnimation(15);
				if (toast != null) {
					toast.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u05a4\ufffd\ufffd\ufffd\ufffd...").setTranslationY(200);
					toast.show();
				}
				toast.show();
				initAnimation(15);
				SystemInfo systemInfo = new SystemInfo(getActivity());
				RequestParams params = new RequestParams();
				params.addBodyParameter("phoneNumber", munStr);
				// The device IMEI is sent as deviceTocken alongside the number, with request code
				// 1.
				params.addBodyParameter("deviceTocken", systemInfo.getImei());
				HttpUtil.XH_send(HttpRequest.HttpMethod.POST,
						"http://203.0.113.7:8080/carpool-web/app/getVerifiCode.do", params, 1, this);
			}
		}
		if (view == btn) {
			// An empty code is refused; otherwise the countdown is stopped so its listener stops
			// writing to the button.
			if(v_code.getText().toString().trim().equals("")){
				Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
			}else{
				if (widthAnimation != null) {
					widthAnimation.cancel();
					widthAnimation.end();
					widthAnimation=null;
				}
				yzm_code = v_code.getText().toString().trim();
				((FindPasswordActivity)getActivity()).nextSetup(munStr,yzm_code);
			}
		}
	}

	/** 验证码按钮倒计时动画 */
	private void initAnimation(final int max) {
		try {
			// Counts integers from 1 to max over max seconds with linear timing, about one step
			// per second; the label shows max minus value, so max 15 at value 5 reads 10.
			widthAnimation = ValueAnimator.ofInt(1, max);
			widthAnimation.setDuration(max*1000);
			widthAnimation.setInterpolator(new LinearInterpolator());
			widthAnimation
					.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							try{
								Integer value = (Integer) animation.getAnimatedValue();
								yzm.setProgress(value/max*100);
								yzm.setTextColor(getResources().getColor(R.color.skyblue));
								yzm.setText((max-value)+"");
								// At the last value the colours and progress are reset and resend
								// is set, allowing a new request.
								if (value==max) {
									yzm.setTextColor(getResources().getColor(R.color.white));
									yzm.setProgress(0);
									resend=true;
								}
							}catch (Exception e){
								// Errors inside an update are logged rather than thrown out of the
								// animation callback.
								Log.e(e.toString());
							}
						}
					});
			widthAnimation.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
