/*
 * Shows a carpool detail screen: onCreate inflates the layout and wires the title bar, the back
 * icon closes the activity, and onResume/onPause report page start/end and session resume/pause to
 * the MobclickAgent analytics library.
 */
package com.mivolix.carpool.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 拼车信息界面
 */
public class PincheInfo extends BaseActivity implements View.OnClickListener{

	private TextView title,name_tv;
	private ImageView back;
	/**
	 * Passed to both onPageStart and onPageEnd so the two calls name the same page.
	 */
	private final String mPageName = "PincheInfo";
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
		setContentView(R.layout.activity_pincheinfo);
		initView();
	}
 
	private void initView(){
		title=(TextView) findViewById(R.id.title_tv);
		back=(ImageView) findViewById(R.id.back_img);
		title.setText("");
		back.setOnClickListener(this);
	}
	

	@Override
	public void onClick(View v) {
		// Views are compared by reference against the one looked up in initView.
		if(v==back){
			finish();
		}
		
		
	}
}
