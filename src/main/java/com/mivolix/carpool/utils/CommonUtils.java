/*
 * Tells whether external storage is mounted read-write; read-only or absent storage gives false.
 */
package com.mivolix.carpool.utils;

import android.os.Environment;

public class CommonUtils {

	/**
	 * 是否有可写的 SD 卡
	 */
	public static boolean isExitsSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
