/*
 * A bound Android service that stays registered with the event bus for its whole lifetime and
 * reacts to push text messages. If the application flag says the message screen is on top, the
 * message is forwarded as an event. Otherwise the message is stored in the local database, a
 * system notification is posted, and the new stored-message count is broadcast. Each start command
 * also triggers an update check. The service implements the HTTP callback, so the route query sent
 * by initRoadlist comes back to RequestSuccess, which only parses and logs the reply.
 */
package com.mivolix.carpool.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.mivolix.carpool.R;
import com.mivolix.carpool.activity.MessageActivity;
import com.mivolix.carpool.activity.MyApplication;
import com.mivolix.carpool.entity.MessageEnt;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.eventmessage.MessageCount;
import com.mivolix.carpool.utils.HttpUtil;
import com.mivolix.carpool.utils.XutilsDBHelper;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tandong.sa.eventbus.EventBus;
import com.tencent.android.tpush.XGPushTextMessage;
import com.umeng.update.UmengUpdateAgent;

import java.util.Iterator;
import java.util.List;

public class DataService extends Service implements HttpUtil.HttpCallback {
	/**
	 * 维护一个IBinder 
	 */
	private DataBinder myBinder;

	
	// 自定义binder类
	public class DataBinder extends Binder {
		/**
		 * Returns the enclosing service instance, so a bound client can call its public methods
		 * directly.
		 */
		public DataService getService() {
			return DataService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		if (myBinder == null) {
			myBinder = new DataBinder();
		}
		return myBinder;
	}
	

	protected void getRoadlist() {
		
		
	}



	
	
	protected void initRoadlist() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("authkey", MyApplication.getInstanic().getAuthkey());
		// Request code 1 tags this reply, but RequestSuccess does not check the code; it parses
		// and logs any reply the same way.
		HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.7:8080/carpool-web/app/queryRoutes.do", params, 1, this);
		
	}


	@Override
	public void onCreate() {
		super.onCreate();

		// Registering here and unregistering in onDestroy limits onEventMainThread delivery to the
		// service's lifetime; skipping the unregister would leave the bus holding a destroyed
		// service.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("dataservice", "onStartCommand() executed");

		// Runs on every start command, not only the first, so repeated starts repeat the update
		// check.
		UmengUpdateAgent.update(getApplicationContext());
		return super.onStartCommand(intent, flags, startId);
	}

	
	@Override
	public void RequestSuccess(ResponseInfo<String> t, int RequestCode) {
		try {
			// A malformed reply throws inside pare or the log call and is caught here, so a bad
			// response cannot crash the service.
			ResultEntity pare = ResultEntity.pare(t.result);
			Log.i("dataservice", pare.obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void RequestFailure(HttpException error, String msg, int RequestCode) {

	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	/**
	 * 推送消息:标题，消息，自定Key/Value json
	 * 
	 * @param ent
	 */
	public void onEventMainThread(XGPushTextMessage ent) {
		Log.d("dataservice", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + ent.getContent());
		if (ent != null) {
			// This application-wide flag picks the path: a visible message screen gets a live
			// event, while anything else takes the store-and-notify path.
			if (MyApplication.getInstanic().istopMessAct) {
				// eventbus通知 Activity 更新相关的界面
				Log.d("dataservice", "~~~~~~~~~~~~~~~~~~~istop~~~~~~~~~"
						+ ent.getContent());
				MessageEnt mess = new MessageEnt();
				mess.setTitle(ent.getTitle());
				mess.setMsg(ent.getContent());
				EventBus.getDefault().post(mess);
			} else {
				Log.d("dataservice", "~~~~~~~~~~~~~~~~~~~isbackground~~~~~~~~~"
						+ ent.getContent());
				MessageEnt message = new MessageEnt();
				message.setTitle(ent.getTitle());
				message.setMsg(ent.getContent());
				// The current time in milliseconds, as a string, becomes the stored message's ID.
				message.setID(System.currentTimeMillis() + "");
				XutilsDBHelper.getInstance(getApplicationContext()).saveMessage(message);
				
				// 发送一条通知
				NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				Intent intent = new Intent(this, MessageActivity.class);
				// The intent is never changed after creation, so the pending intent is created
				// immutable.
				PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
				Notification n = new Notification.Builder(this).setSmallIcon(R.drawable.logo)
						.setContentTitle(ent.getTitle()).setContentText(ent.getContent()).setContentIntent(pi).build();
				// Auto-cancel removes the notification once the user taps it; the default sound is
				// played when it is posted.
				n.flags = Notification.FLAG_AUTO_CANCEL;
				
				n.defaults = Notification.DEFAULT_SOUND;
				// The fixed notification id 1 makes each new message replace the previous
				// notification instead of adding another.
				nm.notify(1, n);
				
				// The count is read after saveMessage, so it already includes the message just
				// stored.
				int count = XutilsDBHelper.getInstance(getApplicationContext()).getCount();
				MessageCount message_count = new MessageCount(count);
				EventBus.getDefault().post(message_count);
			}
		}
	}

	/**
	 * Returns true only when a running process with exactly this name has foreground importance.
	 * An empty process list returns false at once.
	 */
	private boolean isTopActivity(String packageName) {
		boolean isTop = false;
		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(android.content.Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses.size() == 0) {
			return isTop;
		}
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			Log.d("DataService", Integer.toString(appProcess.importance));
			Log.d("DataService", appProcess.processName);
			if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& appProcess.processName.equals(packageName)) {
				isTop = true;
				break;
			}
		}
		return isTop;
	}

}
