/*
 * Lets a logged-in user change their password: it checks three fields, posts the old and new
 * values with the stored phone number and auth key, and on success saves the new password and
 * closes. The activity is its own HTTP callback for the single request, code 1. Page views and
 * time on screen are reported to the analytics agent in onResume and onPause.
 */
package com.mivolix.carpool.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivolix.carpool.R;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.utils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

public class ChengePasswordActivity extends BaseActivity implements View.OnClickListener, HttpUtil.HttpCallback {
	@ViewInject(R.id.back_img)
	private ImageView back;// 返回
	@ViewInject(R.id.title_tv)
	private TextView title;

	@ViewInject(R.id.chenge_pass_old)
	private EditText oldpasset;
	@ViewInject(R.id.chenge_pass_new)
	private EditText newpasset;
	@ViewInject(R.id.chenge_pass_renew)
	private EditText renewet;
	@ViewInject(R.id.chenge_pass_submit)
	private Button submit;
	/**
	 * Page key given to onPageStart and onPageEnd; the two calls must use the same key to pair up.
	 */
	private final String mPageName = "ChengePasswordActivity";
	private final Context mContext=this;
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
		setContentView(R.layout.activity_chengppass);
		// Injection must follow setContentView and come before inintView, because the annotated
		// view fields are null until then.
		ViewUtils.inject(this);
		inintView();
	}

	private void inintView() {
		title.setText("");
		back.setOnClickListener(this);
		submit.setOnClickListener(this);
		// onClick and RequestSuccess use this toast without a null check, so inintView must run
		// before either.
		toast = new LoadToast(this);
		toast.setText("\ufffd\u1f7b\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd...").setTranslationY(200);
	}

	@Override
	public void onClick(View v) {
		if (v == back) {
			finish();
		}
		if (v == submit) {
			if (checks()) {
				toast.show();
				RequestParams params = new RequestParams();
				params.addBodyParameter("phoneNumber", getPreferenceString("account"));// 手机号
				params.addBodyParameter("", oldpasset.getText().toString().trim());
				params.addBodyParameter("", newpasset.getText().toString().trim());// 密码
				// The auth key comes from the application singleton, where BaseActivity.Loading
				// stores it.
				params.addBodyParameter("authkey", MyApplication.getInstanic().getAuthkey());
				HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8080/carpool-web/app/resetPwd.do", params, 1, this);

			}
		}
	}

	// 检查
	private boolean checks() {
		// Checks in order: old password empty, new password empty, new and repeated passwords
		// differ. The first failure shows a toast and returns false. For example, old "a", new "b"
		// and repeat "c" fail only the third test.
		boolean isok = false;
		String oldstr = oldpasset.getText().toString();
		String newstr = newpasset.getText().toString();
		String restr = renewet.getText().toString();
		if (oldstr.equals("")) {
			String str = "";
			Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
		} else if (newstr.equals("")) {
			String str = "";
			Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
		} else if (!newstr.equals(restr)) {
			String str = "";
			Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
		} else {
			isok = true;
		}
		return isok;
	}

	private LoadToast toast;

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		
	}

	@Override
	public void RequestSuccess(ResponseInfo<String> response, int RequestCode) {
		ResultEntity result = ResultEntity.pare(response.result);
		if (result.success) {
			toast.success();
			// Keeps the stored password in step with the one just accepted by the server.
			savePreferenceString("password", newpasset.getText().toString().trim());
			finish();
		} else {
			// The server message is shown in the loading toast as an error, and the screen stays
			// open for another try.
			toast.setText(result.msg).error();
		}
	}

	@Override
	public void RequestFailure(HttpException error, String msg, int RequestCode) {
		
	}
}
