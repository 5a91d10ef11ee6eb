/*
 * Shows the signed-in user's profile. `ViewUtils.inject` fills the annotated view fields, then
 * `initView` sets the head image, real name and mobile phone from the cached login result's JSON.
 * Tapping the info row opens the head-image update screen, and back closes the page. The analytics
 * calls in `onResume`/`onPause` report this page under `mPageName`.
 */
package com.mivolix.carpool.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.utils.FinalBitmapUtils;
import com.mivolix.carpool.view.RoundImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Annotated fields stay null until `ViewUtils.inject` runs in `onCreate`.
	 */
	@ViewInject(R.id.user_info)
	private LinearLayout info;
	@ViewInject(R.id.title_tv)
	private LinearLayout set;
	@ViewInject(R.id.title_tv)
	private LinearLayout about;
	@ViewInject(R.id.back_img)
	private ImageView back;
	@ViewInject(R.id.username)
	private TextView name_tv;
	@ViewInject(R.id.title_tv)
	private TextView title;

	@ViewInject(R.id.user_name)
	private TextView nicename;
	@ViewInject(R.id.user_sex)
	private TextView usex;
	@ViewInject(R.id.user_phone)
	private TextView phone;
	@ViewInject(R.id.user_headimage)
	private RoundImageView himg;

	private String mPageName = "UserInfoActivity";
	private Context mContext = this;

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(mPageName); // 统计页面
		MobclickAgent.onResume(mContext); // 统计时长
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
		setContentView(R.layout.activity_userinfo);
		// Must come before `initView`, which calls methods on the injected fields straight away.
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		title.setText("");
		back.setOnClickListener(this);
		info.setOnClickListener(this);

		// One try covers every field, so the first exception stops the rest. For example, a
		// missing "picture" key throws from `getString` before the name and phone are filled.
		try {
			
			ResultEntity result = MyApplication.getInstanic().getLoginResult();
			JSONObject json = new JSONObject(result.getObj());
			String heardurl = json.getString("picture");
			// Skips loading when the URL is empty, keeping the layout's default image.
			if(heardurl != null && !heardurl.equals(""))
				FinalBitmapUtils.getFactory(this).display(himg, "" + heardurl);

			String  nice;
			// `isNull` is true for both a missing key and a JSON null, so either case shows empty
			// text instead of throwing.
			if(json.isNull("realName")){
				nice="";
			}else{
				nice = json.getString("realName");
			}
			nicename.setText(nice);
			String phonestr;
			if(json.isNull("mobilePhone")){
				phonestr="";
			}else{
				phonestr = json.getString("mobilePhone");
			}
			phone.setText(phonestr);
			usex.setText(json.getInt("")==0?"":"\ufffd\ufffd");


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View arg0) {
		if (arg0 == back) {
			finish();
		}
		// The info row leads to `UpDataHeadActivity`, where the head image is changed.
		if (arg0 == info) {
			gotoActivity(UpDataHeadActivity.class, false);
		}
	}

}
