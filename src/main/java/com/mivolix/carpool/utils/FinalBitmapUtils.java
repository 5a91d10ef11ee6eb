/*
 * Keeps one shared image loader, created on the first call from the application context. Later
 * calls return it whatever context they pass.
 */
package com.mivolix.carpool.utils;

import android.content.Context;

import net.tsz.afinal.FinalBitmap;

/**
 * afinal FinalBitmap图片加载类
 */
public class FinalBitmapUtils {

	private static FinalBitmap finalBitmap;

	public static FinalBitmap getFactory(Context ct) {
		if (finalBitmap == null) {
			finalBitmap = FinalBitmap.create(ct.getApplicationContext());
		}
		return finalBitmap;
	}
}
