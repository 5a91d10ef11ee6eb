/*
 * Checks phone-number text through the AbStrUtil helper.
 */
package com.mivolix.carpool.utils;

import com.ab.util.AbStrUtil;

public class ObjectUtils {

	/**
	 * 是否是手机号
	 */
	public static boolean isMobileNO(String mobiles) {
		return AbStrUtil.isMobileNo(mobiles);
	}
}
