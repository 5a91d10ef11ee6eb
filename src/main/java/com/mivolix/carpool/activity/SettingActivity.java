/*
 * Settings screen with a back button and two rows that open the password-change and phone-change
 * screens; views are looked up in initView after setContentView, and every click is routed through
 * onClick.
 */
package com.mivolix.carpool.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置
 * 
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title;
    private TextView name_tv;
    private RelativeLayout editpass;
    private RelativeLayout editphone;
    private final String mPageName = "SettingActivity";
    private final Context mContext = SettingActivity.this;

    /**
     * Pairs a MobclickAgent page start here with the page end in onPause, using the fixed page
     * name.
     */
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
	setContentView(R.layout.activity_setting);
	initView();
    }

    private void initView() {

	// Plain findViewById lookups, so they must run after setContentView in onCreate.
	title = (TextView) findViewById(R.id.title_tv);
	back = (ImageView) findViewById(R.id.back_img);
	title.setText("\ufffd\ufffd\ufffd\ufffd");
	back.setOnClickListener(this);
	editpass = (RelativeLayout) findViewById(R.id.edit_password);
	editphone = (RelativeLayout) findViewById(R.id.edit_telephone);
	editpass.setOnClickListener(this);
	editphone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
	// The back, password and phone views are distinct, so at most one branch runs per click.
	if (v == back) {
	    finish();
	}
	if (v == editpass) {
	    gotoActivity(ChengePasswordActivity.class, false);
	}
	if (v == editphone) {
	    gotoActivity(ChengePhoneActivity.class, false);
	}
    }
}
