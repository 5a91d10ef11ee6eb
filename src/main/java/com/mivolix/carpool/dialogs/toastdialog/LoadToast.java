/*
 * Keeps one TextView added to the activity's decor view and hidden until show. show cancels any
 * pending hide and turns the bar gray. success and error recolor it and schedule a hide one second
 * later, replacing any earlier pending hide, so only the last ending call's timer counts.
 */
package com.mivolix.carpool.dialogs.toastdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 加载提示：盖在页面顶部的一条文字。show() 显示进行中（灰色），success() 变绿、error() 变红，
 * 一秒后消失
 */
public class LoadToast {
	private final TextView view;
	/**
	 * Bound to the looper of the thread that builds this object, so construction and the hide both
	 * run on that thread.
	 */
	private final Handler handler = new Handler();
	private final Runnable hide = new Runnable() {
		@Override
		public void run() {
			view.setVisibility(View.GONE);
		}
	};

	/**
	 * The context must be an Activity, or the cast throws ClassCastException.
	 */
	public LoadToast(Context context) {
		view = new TextView(context);
		view.setPadding(32, 16, 32, 16);
		view.setTextColor(Color.WHITE);
		view.setVisibility(View.GONE);
		((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(view,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
	}

	public LoadToast setText(String text) {
		view.setText(text);
		return this;
	}

	public LoadToast setTranslationY(int y) {
		view.setTranslationY(y);
		return this;
	}

	public void show() {
		handler.removeCallbacks(hide);
		view.setBackgroundColor(Color.GRAY);
		view.setVisibility(View.VISIBLE);
	}

	public void success() {
		end(0xFF2E7D32);
	}

	public void error() {
		end(0xFFC62828);
	}

	private void end(int color) {
		view.setBackgroundColor(color);
		view.setVisibility(View.VISIBLE);
		handler.removeCallbacks(hide);
		handler.postDelayed(hide, 1000);
	}
}
