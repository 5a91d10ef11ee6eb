/*
 * Maps animation progress so motion is fast near both ends and slows around the midpoint, passing
 * through 0, 0.5 and 1.
 */
package com.mivolix.carpool.dialogs.sportdialog;

import android.view.animation.Interpolator;

/**
 * @ClassName: HesitateInterpolator
 * @Description: 自定义插值器
 */
class HesitateInterpolator implements Interpolator {
	private static double POW = 0.5;

	public HesitateInterpolator() {
	}

	/**
	 * 底层调用此方法，输入范围是0到1，返回插值后的进度
	 */
	@Override
	public float getInterpolation(float input) {
		
		// Example: 0.125 gives 0.5 * sqrt(0.25) = 0.25, and 0.875 mirrors it to 0.75.
		return input < 0.5 ? 0.5f * (float) Math.pow((input * 2.0f), POW) : 0.5f
				* -((float) Math.pow((1.0f - input) * 2.0f, POW)) + 1;

	}
}
