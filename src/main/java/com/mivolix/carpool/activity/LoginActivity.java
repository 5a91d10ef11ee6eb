/*
 * Handles the login screen: the layout's views are injected, click listeners are wired, and the
 * login button checks the trimmed account and password before asking the inherited Loading helper
 * to log in. As an HttpUtil callback, the activity also turns a successful response into saved
 * preferences, application-wide state and a stored result object, then finishes with RESULT_OK.
 * Failed or unsuccessful responses leave the activity open and show an error on the shared
 * LoadToast. Page views are reported to MobclickAgent between onResume and onPause.
 */
package com.mivolix.carpool.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.interfaces.LoadingCallback;
import com.mivolix.carpool.utils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tandong.sa.sql.util.Log;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,HttpUtil.HttpCallback{

	/**
	 * These annotated fields stay null until ViewUtils.inject runs in onCreate.
	 */
	@ViewInject(R.id.title_tv)
	private TextView title;
	@ViewInject(R.id.back_img)
	private ImageView back;
	@ViewInject(R.id.forget_tv)
	private TextView forget;
	@ViewInject(R.id.regist_tv)
	private TextView regist;
	@ViewInject(R.id.login_btn)
	private Button login;
	@ViewInject(R.id.account)
	private EditText account;
	@ViewInject(R.id.password)
	private EditText password;
	//加载
	private LoadToast toast;

	/**
	 * The same name goes to onPageStart and onPageEnd so that the two calls pair up for this page.
	 */
	private final String mPageName = "LoginActivity";
	private final Context mContext = this;

	 @Override
    public void onResume() {
			super.onResume();
			MobclickAgent.onPageStart(mPageName);
			MobclickAgent.onResume(mContext);
	 }

		@Override
		public void onPause() {
			super.onPause();
			MobclickAgent.onPageEnd(mPageName);
			MobclickAgent.onPause(mContext);
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Injection must follow setContentView so that the views exist, and must come before
		// initView, which uses them.
		ViewUtils.inject(this);
		initView();
	}

	/**初始化控件*/
	private void initView() {
		// The toast is created before the listeners are set, so checkForm and the HTTP callbacks
		// can always use it.
		toast = new LoadToast(this);
		title.setText("\ufffd\ufffd\u00bd");
		back.setOnClickListener(this);
		forget.setOnClickListener(this);
		regist.setOnClickListener(this);
		login.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// These are separate identity checks on the clicked view, and at most one of them matches.
		if(v == back){
			finish();
		}
		if(v == forget){
			//忘记密码
			gotoActivity(FindPasswordActivity.class, false);
		}
		if(v == regist){
			//注册
			gotoActivity(RegistActivity.class, false);
		}
		if(v == login){
			//登录
			checkForm();
		}
		
	}
	/**验证表单*/
	private void checkForm() {
		// Both inputs are trimmed, so a value made only of whitespace counts as empty.
		String accStr = account.getText().toString().trim();
		String passStr = password.getText().toString().trim();
		
		// The account is checked first, so if both fields are empty only the account message
		// shows.
		if(accStr.equals("")){
			showToast("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u02fa\u0163\ufffd");
		}else if(passStr.equals("")){
			showToast("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ub8e1");
		}else{
			//Toast show
			this.toast.setText("\ufffd\ufffd\ufffd\u06b5\ufffd\u00bd...").setTranslationY(200);
			this.toast.show();
			// Loading comes from BaseActivity and is called with request code 1; on success the
			// activity returns RESULT_OK to its caller.
			Loading(accStr, passStr, 1, new LoadingCallback() {
				
				@Override
				public void success() {
					LoginActivity.this.toast.success();
					setResult(RESULT_OK);
					finish();
				}
				
				@Override
				public void onfailed(String str) {
					// The failure text is fixed, and the str passed in is not shown.
					LoginActivity.this.toast.setText("\ufffd\ufffd\u00bd\u02a7\ufffd\u0723\ufffd");
					LoginActivity.this.toast.error();
				}
			});
			
		}
	}
	
	
	//HttpUtil的返回成功处理函数
		@Override
		public void RequestSuccess(ResponseInfo<String> responseInfo,final int RequestCode) {
		    try {
		    	// If parsing fails here, the outer catch shows an error on the toast.
		    	ResultEntity resu = ResultEntity.pare(responseInfo.result);
      		    //status为true的处理
				
      		    if(resu.success){
      		    	this.toast.success();
      		    	Log.i("authkey_loginactivity loaded");
      		    	//存储数据
				try {
					// If any key read below is missing, a JSONException ends the inner try at that
					// point: later values are not saved and the activity does not finish.
					JSONObject json = new JSONObject(resu.getObj());
					//要存储到SharedPreference的数据
					String heardurl = json.getString("picture");
					savePreferenceString("types", json.getString("types"));
					savePreferenceString("himg", heardurl);
					// The saved credentials come from the input fields, not from the response.
					savePreferenceString("account", account.getText().toString().trim());
					savePreferenceString("password", password.getText().toString().trim());
					savePreferenceBoolean("login", true);
					savePreferenceBoolean("hasload", true);
					// {"carId":"2","authkey":""}
					JSONObject attributes = new JSONObject(resu.getAttributes());
					// Attributes carry carId and authkey, as the sample shape above shows.
					MyApplication.getInstanic().setCarId( attributes.getString("carId"));
					MyApplication.getInstanic().setAuthkey( attributes.getString("authkey"));
					// The authkey is kept both in application memory and in preferences.
					savePreferenceString("authkey",
							MyApplication.getInstanic().getAuthkey());
					MyApplication.getInstanic().setLoginResult(resu);
					//设置用户名
					MyApplication.getInstanic().setUsername(json.getString("realName"));
					// The whole parsed result is persisted under the key "logininfo".
					HttpUtil.saveObject(getApplicationContext(), resu, "logininfo");
					setResult(RESULT_OK);
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
						
      		    }else{
      		    	this.toast.setText(resu.msg);
      		    	this.toast.error();
      		    }
		    }catch(Exception e){
		    	this.toast.setText("\ufffd\ufffd\u077d\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		    	this.toast.error();
		    }
		}
		//HttpUtil的请求失败处理函数
		@Override
		public void RequestFailure(HttpException error, String msg,int RequestCode) {
			// A failed request clears the hasload flag that a successful login sets to true.
			savePreferenceBoolean("hasload", false);
			this.toast.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3\ufffd\ufffd");
			this.toast.error();
		}
		
		
		/**HttpUtil的加载进度回调*/
		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			
		}

}
