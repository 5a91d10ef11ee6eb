/*
 * Lazily builds one shared xUtils BitmapUtils that caches under the app's external pictures
 * directory, and lets callers empty its memory and disk caches.
 */
package com.mivolix.carpool.utils;

import android.content.Context;
import android.os.Environment;

import com.lidroid.xutils.BitmapUtils;

/**
 * Xutils BitmapUtils图片下载类
 */
public class XutilBitmapFactory {

	private static BitmapUtils bitmapUtils;
	
	/**
	 * 
	 * @param ct Context环境
	 * @return BitmapUtils
	 */
	public static BitmapUtils getBitmapUtils(Context ct) {
		if (bitmapUtils == null) {
			String path = ct.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
			System.out.println("################bitmap_cache_path=" + path);
			bitmapUtils = new BitmapUtils(ct, path, 10, 50);
			bitmapUtils.configThreadPoolSize(5);
			// Decoded bitmaps default to at most 480 by 800.
			bitmapUtils.configDefaultBitmapMaxSize(480, 800);
			bitmapUtils.configMemoryCacheEnabled(true);
		}
		return bitmapUtils;
	}

	/**
	 * Does nothing before the first getBitmapUtils call, and the instance stays for reuse
	 * afterwards.
	 */
	public static void clear() {
		if(bitmapUtils!=null){
			bitmapUtils.clearCache();
			bitmapUtils.clearDiskCache();}
	}
}
