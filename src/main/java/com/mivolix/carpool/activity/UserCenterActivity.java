/*
 * Shows the user-centre screen: it fills the title, the stored username and a head image taken
 * from the cached login result, then routes clicks to the info, settings and about screens or to
 * logout. The `onResume`/`onPause` pair reports page views and time on screen to analytics under
 * `mPageName`. Logout wipes the saved login preferences that `WelcomActivity` reads for
 * auto-login, re-registers push, and returns `RESULT_OK` before closing. `sendPicture` keeps the
 * head view in step with a newly chosen image.
 */
package com.mivolix.carpool.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.utils.FinalBitmapUtils;
import com.mivolix.carpool.view.RoundImageView;
import com.lidroid.xutils.ViewUtils;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class UserCenterActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout info;
	private LinearLayout set;
	private LinearLayout about;
	private ImageView back;
	private TextView name_tv;
	private TextView title;
	private RoundImageView himg;
	/**
	 * Page label used by both `onPageStart` and `onPageEnd`, so the two calls must use the same
	 * string.
	 */
	private String mPageName = "UserCenterActivity";
	private Context mContext = this;
	private Button loginout;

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
		setContentView(R.layout.activity_userc_center);
		// No field here carries an injection annotation, so `initVewi` looks each view up with
		// `findViewById` instead.
		ViewUtils.inject(this);
		initVewi();
	}

	@SuppressLint("NewApi")
	private void initVewi() {
		title = (TextView) findViewById(R.id.title_tv);
		name_tv = (TextView) findViewById(R.id.username);
		back = (ImageView) findViewById(R.id.back_img);
		himg = (RoundImageView) findViewById(R.id.user_headimage);
		title.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		name_tv.setText(MyApplication.getInstanic().getUsername());
		back.setOnClickListener(this);
		himg.setOnClickListener(this);

		info = (LinearLayout) findViewById(R.id.user_info);
		set = (LinearLayout) findViewById(R.id.user_setting);
		about = (LinearLayout) findViewById(R.id.user_aboutus);
		loginout = (Button) findViewById(R.id.login_out);
		info.setOnClickListener(this);
		set.setOnClickListener(this);
		about.setOnClickListener(this);
		loginout.setOnClickListener(this);

		// Any failure in this block leaves the head view as the layout drew it: a missing login
		// result, unparsable JSON or a missing "picture" key is only printed, and the rest of
		// setup has already run.
		try {
			ResultEntity result = MyApplication.getInstanic().getLoginResult();
			JSONObject json = new JSONObject(result.getObj());
			String heardurl = json.getString("picture");
			FinalBitmapUtils.getFactory(this).display(himg, "" + heardurl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View arg0) {
		// Views are matched by identity, and each is a distinct object, so at most one branch runs
		// per click.
		if (arg0 == back) {
			finish();
		}
		if (arg0 == info) {
			gotoActivity(UserInfoActivity.class, false);
		}
		if (arg0 == set) {
			gotoActivity(SettingActivity.class, false);
		}
		if (arg0 == about) {
			gotoActivity(com.mivolix.carpool.carpool.activity.AboutCarpoolActivity.class, false);
		}
		// Logout resets "types" to "0", empties account, password, himg and authkey, and sets the
		// login and hasload flags to false; `WelcomActivity` only tries auto-login when "login" is
		// true.
		if (arg0 == loginout) {
			savePreferenceString("types", "0");
			savePreferenceString("account", "");
			savePreferenceString("password", "");
			savePreferenceString("himg", "");
			savePreferenceBoolean("login", false);
			savePreferenceBoolean("hasload", false);
			savePreferenceString("authkey", "");
			// Registers the device with the push service again under the account string "*".
			XGPushManager.registerPush(this.getApplicationContext(), "*");
			// Lets an activity that started this one for a result learn that logout happened.
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void sendPicture(String imagePath) {
		super.sendPicture(imagePath);
		FinalBitmapUtils.getFactory(this).display(himg, imagePath);
	}
}
