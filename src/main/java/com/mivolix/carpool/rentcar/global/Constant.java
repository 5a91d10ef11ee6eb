/*
 * Static state shared by the whole app: an update flag, the platform phone, the renter order red
 * point, the gearbox labels and a JSON cache keyed by URL. initData fills the labels and empties
 * the cache, so it has to run before carTrans is indexed.
 */
package com.mivolix.carpool.rentcar.global;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局常量
 */
public class Constant {
	/** 是否需要检查版本更新，检查一次后置为false */
	public static boolean NEED_UPDATE = true;
	/** 平台客服电话 */
	public static String PLATFORM_PHONE;
	/** 租客订单红点：0 无，1 未完成订单页，2 已完成订单页 */
	public static int RENTER_ORDER_RED_POINT = 0;
	/** 变速箱，按车辆的carTrans取：0 未填，1 手动挡，2 自动挡 */
	public static String[] carTrans;

	/** 接口返回的json缓存，键为接口地址 */
	private static final Map<String, String> jsonCache = new HashMap<String, String>();

	/**
	 * Until this runs, carTrans is null; afterwards carTrans[2] is the automatic label, so car
	 * carTrans values must stay within 0 to 2.
	 */
	public static void initData() {
		carTrans = new String[]{"", "手动挡", "自动挡"};
		jsonCache.clear();
	}

	/**
	 * A second put for the same URL replaces the earlier JSON.
	 */
	public static void addJsonToMemoryCache(String url, String json) {
		jsonCache.put(url, json);
	}

	/**
	 * Removing a URL that has no entry does nothing.
	 */
	public static void delJsonToMemoryCache(String url) {
		jsonCache.remove(url);
	}
}
