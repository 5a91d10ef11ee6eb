/*
 * Drives user registration: the user enters a phone number, asks for a verification code, fills in
 * the password twice, ticks the agreement box and submits. Both server calls go through
 * HttpUtil.XH_send with this activity as the callback, and the request code (1 for the code
 * request, 2 for registration) tells RequestSuccess which reply it is handling. One LoadToast
 * shows progress and then success or error for whichever request is outstanding. The resend flag
 * and a 15-second ValueAnimator together lock the code button until its countdown ends, and the
 * agreement page is a local HTML file shown in a popup that the agreement link toggles.
 */
package com.mivolix.carpool.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.tandong.sa.sql.util.Log;
import com.tandong.sa.system.SystemInfo;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 用户注册
 * 
 */
@SuppressLint({ "ResourceAsColor", "NewApi", "CutPasteId" })
public class RegistActivity extends BaseActivity implements View.OnClickListener, HttpUtil.HttpCallback {
    // Fields marked with ViewInject are filled by ViewUtils.inject in onCreate and are null before
    // that call.
    @ViewInject(R.id.back_img)
    private ImageView back;
    @ViewInject(R.id.next_btn)
    private Button next;
    @ViewInject(R.id.title_tv)
    private TextView title;

    // Agreement checkbox; checks() can only return true when it is ticked.
    @ViewInject(R.id.user_per)
    private CheckBox cbox;

    // The code button also serves as the countdown display, with its progress and text driven by
    // initAnimation.
    @ViewInject(R.id.yzm_btn)
    private CircularProgressButton yzm;
    @ViewInject(R.id.user_deal)
    private TextView yhxy;

    // Created in onCreate; its IMEI is sent as deviceTocken with both requests.
    private SystemInfo systemInfo;
    @ViewInject(R.id.phone_num)
    private EditText phone;
    @ViewInject(R.id.verifi_Code)
    private EditText verifi_Code;
    // Popup, WebView and close button are built once in initView and reused every time the
    // agreement link is tapped.
    private PopupWindow popup;
    private WebView web;
    private Button cbtn;

    // Injected from the same view id as yhxy, so both fields refer to the same TextView.
    @ViewInject(R.id.user_deal)
    private TextView userdeal;
    @ViewInject(R.id.password)
    private EditText pass;
    @ViewInject(R.id.re_password)
    private EditText repass;
    private LoadToast toast;

    // True when a code request may be sent; cleared when one is sent and set again when the
    // countdown reaches its last value.
    private boolean resend = true;
    private final String mPageName = "RegistActivity";
    // Page name and context are handed to MobclickAgent in onResume and onPause so each page start
    // is paired with a page end.
    private final Context mContext = RegistActivity.this;

    public void onResume() {
	super.onResume();
	MobclickAgent.onPageStart(mPageName);
	MobclickAgent.onResume(mContext);
    }

    public void onPause() {
	super.onPause();
	MobclickAgent.onPageEnd(mPageName);
	MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_regist);
	// Injection must follow setContentView so the annotated ids resolve, and precede initView,
	// which uses the injected views.
	ViewUtils.inject(this);
	systemInfo = new SystemInfo(this);
	initView();
    }

    private void initView() {
	toast = new LoadToast(this);
	title.setText("");
	next = (Button) findViewById(R.id.next_btn);
	next.setOnClickListener(this);
	back.setOnClickListener(this);
	yzm.setOnClickListener(this);
	yhxy.setOnClickListener(this);
	// 弹出式对话框
	View webline = LayoutInflater.from(RegistActivity.this).inflate(R.layout.popup_dialog_fwxy, null);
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
	// Loaded once here, so the page is already in the WebView when the popup is first shown.
	web.loadUrl("file:///android_asset/fwxy.html");
	// Created not focusable and at match-parent size, so it fills the screen below its anchor when
	// shown.
	popup = new PopupWindow(webline, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
	popup.setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
	// Views are compared by identity; the branches are separate ifs, but each view matches only
	// its own branch.
	if (v == back) {
	    finish();
	}
	if (v == next) {
	    // checks() shows its own message on failure, so the click just ends here.
	    if (!checks()) {
		return;
	    }
	    toast.setText("\u05e2\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd...").setTranslationY(200);
	    toast.show();
	    RequestParams params = new RequestParams();
	    params.addBodyParameter("deviceTocken", systemInfo.getImei());
	    params.addBodyParameter("phoneNumber", phone.getText().toString().trim());
	    params.addBodyParameter("verifiCode", verifi_Code.getText().toString().trim());
	    params.addBodyParameter("password", pass.getText().toString().trim());
	    // Request code 2 marks the registration reply, which RequestSuccess uses to store the auth
	    // key and leave this screen.
	    HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.7:8080/carpool-web/app/register.do",
		    params, 2, this);
	} // end next

	// A code is requested only for a non-empty number that passes ObjectUtils.isMobileNO.
	if (v == yzm) {
	    String munStr = phone.getText().toString().trim();
	    if (munStr.equals("")) {
		showToast("");
		return;
	    }
	    boolean isMobile = ObjectUtils.isMobileNO(munStr);
	    if (!isMobile || munStr.equals("")) {
		showToast("");
		return;
	    }
	    // While a countdown runs, resend is false and further taps send nothing.
	    if (resend) {
		resend = false;
		// The countdown starts before the request goes out, so the button stays locked for 15
		// seconds whether or not the request succeeds.
		initAnimation(15);
		if (toast != null) {
		    toast.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u05a4\ufffd\ufffd\ufffd\ufffd...").setTranslationY(200);
		    toast.show();
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("phoneNumber", munStr);
		params.addBodyParameter("deviceTocken", systemInfo.getImei());
		// Request code 1: on success RequestSuccess only marks the toast as successful.
		HttpUtil.XH_send(HttpRequest.HttpMethod.POST,
			"http://203.0.113.7:8080/carpool-web/app/getVerifiCode.do", params, 1, this);
	    }

	}
	if (v == yhxy) {
	    if (popup != null && popup.isShowing()) {
		popup.dismiss();
	    } else {
		// Shown under the back button, 10 pixels lower; a second tap on the link dismisses it.
		popup.showAsDropDown(back, 0, 10);
	    }
	}

    }

    /**
     * 输入验证
     */
    private boolean checks() {
	// Returns true only when the code and password are non-empty, both password fields are equal
	// and the agreement box is ticked; for example password "abc" with repeat "abd" reaches the
	// mismatch branch and returns false.
	boolean res = false;
	// 过滤不输入内容的
	if (!cbox.isChecked()) {
	    showToast("");
	}
	String p1 = pass.getText().toString();
	String p2 = repass.getText().toString();
	if (verifi_Code.getText().toString().equals("")) {
	    showToast("");
	} else if (p1.equals("")) {
	    showToast("");
	} else if (!p1.equals(p2)) {
	    showToast("");
	} else {
	    // All field checks passed here, so the result depends only on the agreement box.
	    res = cbox.isChecked();
	}

	return res;

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void RequestSuccess(ResponseInfo<String> response, int RequestCode) {
	try {
	    // Any parse error or missing key in the reply falls into the catch below and ends in an
	    // error toast.
	    JSONObject json = new JSONObject(response.result);
	    if (json.getBoolean("success")) {
		toast.success();
		if (RequestCode == 2) {
		    // The same body is parsed again as a ResultEntity, whose attributes hold a JSON string
		    // containing authkey.
		    ResultEntity result = ResultEntity.pare(response.result);
		    JSONObject aukeyjson = new JSONObject(result.getAttributes());
		    // Stored in the application object, where later screens read it with getAuthkey for
		    // their requests.
		    MyApplication.getInstanic().setAuthkey(aukeyjson.getString("authkey"));
		    MyApplication.getInstanic().setLoginResult(result);
		    gotoActivity(OverInfoActivity.class, true);
		}
	    } else {
		toast.setText(json.getString("msg"));
		toast.error();
	    }

	} catch (Exception e) {
	    Log.d("registActivity", e.toString());
	    toast.error();
	}

    }

    @Override
    public void RequestFailure(HttpException error, String msg, int RequestCode) {
	// Both request codes fail the same way; a countdown already running keeps going.
	if (toast != null) {
	    toast.error();
	}

    }

    // Animates an int from 1 to maxTime over maxTime seconds at constant speed; with 15, the value
    // 6 gives progress 6 * 100 / 15 = 40 and button text "9".
    private void initAnimation(final int maxTime) {
	// 实例化属性动画
	ValueAnimator widthAnimation = ValueAnimator.ofInt(1, maxTime);
	widthAnimation.setDuration(maxTime * 1000);
	widthAnimation.setInterpolator(new LinearInterpolator());
	// 增加监听
	widthAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
	    @Override
	    public void onAnimationUpdate(ValueAnimator animation) {
		Integer value = (Integer) animation.getAnimatedValue();
		yzm.setProgress(value * 100 / maxTime);
		yzm.setTextColor(getResources().getColor(R.color.skyblue));
		yzm.setText((maxTime - value) + "");
		// A ValueAnimator's final frame delivers the end value, so this block runs once the
		// countdown finishes, resetting the colour and progress and allowing another request.
		if (value == maxTime) {
		    yzm.setTextColor(getResources().getColor(R.color.white));
		    yzm.setProgress(0);
		    resend = true;
		}

	    }
	});
	widthAnimation.start();
    }

}
