/*
 * Runs a two-step password recovery inside R.id.content. initView shows FindPassOne, nextSetup
 * replaces it with FindPassTwo carrying phonenum and vcode, and close finishes the activity. The
 * back image also finishes it.
 */
package com.mivolix.carpool.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.fragment.FindPassOne;
import com.mivolix.carpool.fragment.FindPassTwo;
import com.umeng.analytics.MobclickAgent;

/**
 * 找回密码
 */
public class FindPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView back;
	private TextView title;
	private FindPassOne one ;
	private FindPassTwo two ;
	private final String mPageName = "FindPasswordActivity";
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
		setContentView(R.layout.activity_findpass);
		initView();
	}

	/**
	 * 实例化对象
	 */
	private void initView() {
		
		title = (TextView) findViewById(R.id.title_tv);
		title.setText("\ufffd\u04bb\ufffd\ufffd\ufffd\ufffd\ufffd");
		back = (ImageView) findViewById(R.id.back_img);
		back.setOnClickListener(this);
		one = new FindPassOne();
		// 将第一步的Fragment,加载到布局中
		try {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content, one).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	// 设置新密码的Fragment跳转
	public void nextSetup(String phonenum,String vcode){
		// A new fragment is built on every call; its arguments hold the values under the keys
		// phonenum and vcode.
		two = new FindPassTwo();
		Bundle b = new Bundle();
		b.putString("phonenum", phonenum);
		b.putString("vcode", vcode);
		two.setArguments(b);
		try {
			// The replace is not added to the back stack, so the system back key leaves the
			// activity instead of returning to step one.
			getSupportFragmentManager().beginTransaction()
			.replace(R.id.content, two).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//关闭找回密码模块
	public void close(){
		finish();
	}
	
	@Override
	public void onClick(View v) {
		if (v == back) {
			finish();
		}
	}
}
