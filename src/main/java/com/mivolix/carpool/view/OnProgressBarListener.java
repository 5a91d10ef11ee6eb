/*
 * Callback that receives a progress bar's current value together with its maximum.
 */
package com.mivolix.carpool.view;

public interface OnProgressBarListener {
	public void onProgressChange(int current, int max);
}
