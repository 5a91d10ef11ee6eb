/*
 * Serves as the process-wide application object: on creation it stores itself in static fields,
 * runs Constant.initData, sets up the shared image loader and starts JPush. It also keeps static
 * user details and, for each screen flow, a list of activities. An add method appends to each
 * list, and a matching finish method closes every entry at once and empties it. Two helpers
 * resolve the current process name from its pid and create a rentCar folder on external storage.
 */
package com.mivolix.carpool.rentcar.global;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import cn.jpush.android.api.JPushInterface;

import com.mivolix.carpool.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {
	/**
	 * Set in onCreate; null until the framework has run it.
	 */
	public static Context applicationContext;
	private static MyApplication mApp;
	// 个人常量---begin
	public static String currentUserNick = "";
	private static double myLatitude = 34.198999;
	private static double myLontitude = 108.883678;
	public static String myLocation;
	public static String myAddress;
	// 保存个人信息名字
	public final String PREF_USERNAME = "username";

	// 个人常量---end
	// 改变订单时间销毁activity
	private List<Activity> exitList = new LinkedList<Activity>();
	private List<Activity> setTeShuPrice = new LinkedList<Activity>();

	private List<Activity> commitOrder = new LinkedList<Activity>();

	private List<Activity> rentExitOrder = new LinkedList<Activity>();

	private List<Activity> rentTiXianOrder = new LinkedList<Activity>();

	private List<Activity> carpoolUpdateUserName = new LinkedList<Activity>();

	private List<Activity> carpoolTakeCash = new LinkedList<Activity>();

	private List<Activity> carpoolPay = new LinkedList<Activity>();

	private List<Activity> findPwd = new LinkedList<Activity>();

	/**
	 * The framework builds the instance before onCreate, so getInstance already returns it at that
	 * point; any later construction, including the one in getInstanic, replaces mApp.
	 */
	public MyApplication() {
		mApp = this;
	}

	public static MyApplication getInstance() {
		return mApp;
	}

	/**
	 * Assigned only in onCreate or lazily by getInstanic; getAapplication returns it as is, so it
	 * can be null.
	 */
	private static MyApplication app;

	@Override
	public void onCreate() {
		super.onCreate();
		applicationContext = this;
		mApp = this;
		app = this;
		Constant.initData();
		initImageLoad();
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
	}

	/**
	 * 初始化图片加载工具
	 */
	private void initImageLoad() {
		// Images with an empty URI or a failed load fall back to the launcher icon; loaded images
		// are cached both in memory and on disk.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true)
				.cacheOnDisk(true).build();
		// Disk cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes and at 100 files, and debug
		// logging is on.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.defaultDisplayImageOptions(defaultOptions)
				.discCacheSize(50 * 1024 * 1024).discCacheFileCount(100)
				.writeDebugLogs().build();
		// Must run before any ImageLoader display call, which is why it sits in onCreate.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 获取现在手机的进程名
	 */
	public static String getCurProcessName(Context context) {
		// Walks the running processes and returns the name of the entry whose pid equals this one,
		// or null when none matches.
		int pid = android.os.Process.myPid();
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
				.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return null;
	}

	/******************** 改变订单时间销毁activity start *************************/
	/************* 租短跳转至设置特殊价格界面 *************/
	public void addSetPriceActivity(Activity act) {
		setTeShuPrice.add(act);
	}

	/********** 租短确认订单界面 *********/
	public void addCommitOrderActivity(Activity act) {
		commitOrder.add(act);
	}

	/********** 租长提交订单界面 *********/

	public void addRentExitActivity(Activity act) {
		rentExitOrder.add(act);
	}

	/********** 租长提取现金界面 *********/

	public void addTiXianctivity(Activity act) {
		rentTiXianOrder.add(act);
	}

	/**********拼车修改用户信息界面*********/
	public void addCarPoolUpdateUserName(Activity act) {
		carpoolUpdateUserName.add(act);

	}

	/**********拼车提取现金界面*********/
	public void addTakeCashActivity(Activity act) {
		carpoolTakeCash.add(act);

	}

	/**********拼车充值界面*********/
	public void addCarpoolPayActivity(Activity act) {
		carpoolPay.add(act);

	}

	/********** 拼车找回登陆密码界面 *********/
	public void addFindPwdActivity(Activity act) {
		findPwd.add(act);
	}

	/**
	 * Finishes every registered activity, then clears the list so references are dropped and a
	 * repeat call does nothing; the other finish methods and exit follow the same pattern.
	 */
	public void finishSetPriceActivity() {
		for (Activity act : setTeShuPrice) {
			act.finish();
		}
		setTeShuPrice.clear();
	}

	public void finishCommitOrderActivity() {
		for (Activity act : commitOrder) {
			act.finish();
		}
		commitOrder.clear();
	}

	public void finishRentExitActivity() {
		for (Activity act : rentExitOrder) {
			act.finish();
		}
		rentExitOrder.clear();
	}

	public void finishRentTiXianActivity() {
		for (Activity act : rentTiXianOrder) {
			act.finish();
		}
		rentTiXianOrder.clear();
	}

	public void finishCarPoolUpdateUserNameActivity() {
		for (Activity act : carpoolUpdateUserName) {
			act.finish();
		}
		carpoolUpdateUserName.clear();
	}

	public void finishTakeCashActivity() {
		for (Activity act : carpoolTakeCash) {
			act.finish();
		}
		carpoolTakeCash.clear();
	}

	public void finishCarpoolPayActivity() {
		for (Activity act : carpoolPay) {
			act.finish();
		}
		carpoolPay.clear();
	}

	public void finishFindPwdActivity() {
		for (Activity act : findPwd) {
			act.finish();
		}
		findPwd.clear();
	}

	/******************** 改变订单时间销毁activity end *************************/
	public void addEixtActivity(Activity act) {
		exitList.add(act);
	}

	public void exit() {
		for (Activity act : exitList) {
			act.finish();
		}
		exitList.clear();
	}

	/**
	 * Creates an instance through the constructor only when onCreate has not yet set app; that
	 * instance has not gone through onCreate.
	 */
	public static MyApplication getInstanic() {
		if (app == null) {
			app = new MyApplication();
		}
		return app;
	}

	public static MyApplication getAapplication() {
		return app;
	}

	public File getExternalStorageDirectory() {
		File dir = Environment.getExternalStorageDirectory();
		// On API 8 and above, falls back to the app's external files directory when the shared
		// storage root is null.
		if (Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.FROYO
				&& dir == null) {
			dir = getExternalFilesDir(null);
		}
		if (dir != null) {
			// Appends a rentCar subfolder and creates it with its parents; returns null if
			// creation fails, and also returns null when neither root was available.
			dir = new File(dir.getAbsolutePath(), "rentCar");
			if (!dir.exists()) {
				if (!dir.mkdirs()) {
					return null;
				}
			}
		}

		return dir;
	}

}
