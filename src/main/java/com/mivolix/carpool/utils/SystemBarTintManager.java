/*
 * Adds a view as tall as the platform's status bar to the top of the window's decor view. It stays
 * hidden until tinting is enabled, and its colour is set separately.
 */
package com.mivolix.carpool.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 透明状态栏下的着色：在窗口顶部铺一条状态栏高的色块
 */
public class SystemBarTintManager {
	private final View statusBar;

	public SystemBarTintManager(Activity activity) {
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// If the platform dimension is not found, the strip is 0 pixels high.
		int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
		statusBar = new View(activity);
		statusBar.setVisibility(View.GONE);
		((ViewGroup) activity.getWindow().getDecorView()).addView(statusBar,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		statusBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	public void setStatusBarTintColor(int color) {
		statusBar.setBackgroundColor(color);
	}
}
