/*
 * Plays a 1.5-second fade-in and zoom splash. From the moment the animation starts, it tries an
 * automatic login with the stored account and password when the "login" preference is set. Two
 * shared flags decide when `MainActivity` opens: `end` (animation finished) and `success` (login
 * no longer blocking). `success` is set after a login failure as well, so a failed login still
 * leads into the app. If the animation ends first, a loading toast is shown, and the login
 * callback later marks it as success or error.
 */
package com.mivolix.carpool.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.interfaces.LoadingCallback;
import com.umeng.analytics.MobclickAgent;

public class WelcomActivity extends BaseActivity {

	private boolean isAlive = true;
	/**
	 * Set only in `onAnimationEnd`; the login callbacks read it to know whether they must navigate
	 * themselves.
	 */
	private boolean end = false;
	/**
	 * True once the login path no longer holds up navigation: after a successful login, after a
	 * failed one, or when no auto-login is stored.
	 */
	private boolean success = false;
	ImageView root;
	private LoadToast toast;

	private static final String TAG = "WelcomActivity";

	private String mPageName = "WelcomActivity";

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
		setContentView(R.layout.activity_welcome);
		toast = new LoadToast(WelcomActivity.this);
		root = (ImageView) findViewById(R.id.welcome_bg);
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
		// Zooms from 1.0 to 1.5 on both axes around the view's centre (pivot 0.5 relative to
		// self).
		ScaleAnimation sanim = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		set.addAnimation(animation);
		set.addAnimation(sanim);
		set.setDuration(1500);
		// Keeps the final zoomed, fully opaque frame instead of snapping back when the animation
		// stops.
		set.setFillAfter(true);
		set.setInterpolator(new AccelerateInterpolator());
		set.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				// Starting login here lets the network request overlap the 1.5-second animation.
				starApp();
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				end = true;
				if (success) {
					gotoMain();
				} else {
					toast.setText("")
							.setTranslationY(200).show();
				}
			}
		});
		root.startAnimation(set);
	}

	private void starApp() {
		// 自动登录
		if (getPreferenceBoolean("login")) {
			String account = getPreferenceString("account");
			String pass = getPreferenceString("password");
			Loading(account, pass, 1, new LoadingCallback() {
				@Override
				public void success() {
					// Once the animation has ended, the loading toast is showing and is marked as
					// success first. In both branches the main screen is opened straight away.
					if (end) {
						if (toast != null) {
							toast.success();
						}
						gotoMain();
					} else {
						success = true;
						gotoMain();
					}
				}

				@Override
				public void onfailed(String msg) {
					// A failure after the animation ended shows the error toast and a message,
					// then still opens the main screen. A failure before that only sets `success`,
					// so `onAnimationEnd` navigates.
					if (end) {
						if (toast != null) {
							toast.error();
						}
						showToast("");
						gotoMain();
					}
					success = true;
				}
			});
		} else {
			// `starApp` runs at animation start, so `end` is normally still false here and
			// `onAnimationEnd` does the navigation.
			success = true;
			if (end) {
				gotoMain();
			}
		}
	}

	private void gotoMain() {
		gotoActivity(MainActivity.class, true);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		isAlive = false;
		return super.onKeyDown(keyCode, event);
	}
}
