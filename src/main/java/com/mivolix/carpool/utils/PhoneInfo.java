/*
 * Reads device and SIM details from the platform telephony manager. Every static method looks the
 * manager up from the given context itself and stores it in the shared static field. The
 * constructor therefore only pre-fills that field, and no method depends on it. getPhoneToken
 * returns the device id, getNativePhoneNumber the line-1 number, getProvidersName a name chosen by
 * subscriber-id prefix, and getPhoneInfo a multi-line report of labelled values.
 */
package com.mivolix.carpool.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 返回手机信息，包括deviceID、本机号码、运营商等
 */
public class PhoneInfo {

	public PhoneInfo(Context ctx) {
		telephonemanager = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Static, so all instances and calls share it, and each method overwrites it before use.
	 */
	private static TelephonyManager telephonemanager;
	/**
	 * Holds whichever id was read last; getPhoneToken stores the device id here, and
	 * getProvidersName stores the subscriber id.
	 */
	private static String IMSI;

	/**
	 * 获取手机的唯一标识
	 * 
	 * @param context
	 * @return
	 */
	public static String getPhoneToken(Context context) {
		telephonemanager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		IMSI = telephonemanager.getDeviceId();
		return IMSI;
	}

	/**
	 * 获取本机号码
	 * 
	 * @param context
	 * @return
	 */
	public static String getNativePhoneNumber(Context context) {
		telephonemanager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		return telephonemanager.getLine1Number();
	}

	/*
	 * 获取手机服务商信息
	 */
	public static String getProvidersName(Context context) {
		String ProvidersName = null;
		telephonemanager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			IMSI = telephonemanager.getSubscriberId();
			System.out.print("" + IMSI);
			// 46000 and 46002 share a branch. Any matched prefix yields a non-null name, and an
			// unmatched prefix leaves null. A null subscriber id throws on startsWith, which is
			// caught, so the result is also null.
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
				ProvidersName = "";
			} else if (IMSI.startsWith("46001")) {
				ProvidersName = "";
			} else if (IMSI.startsWith("46003")) {
				ProvidersName = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ProvidersName;

	}

	public static String getPhoneInfo(Context ctx) {
		telephonemanager = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		String str = "";
		// Each line appends a label and the value read from this manager; a null value appears as
		// the text "null" in the report.
		TelephonyManager tm = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		str += "\nDeviceID(IMEI)" + tm.getDeviceId();
		str += "\nDeviceSoftwareVersion:" + tm.getDeviceSoftwareVersion();
		str += "\ngetLine1Number:" + tm.getLine1Number();
		str += "\nNetworkCountryIso:" + tm.getNetworkCountryIso();
		str += "\nNetworkOperator:" + tm.getNetworkOperator();
		str += "\nNetworkOperatorName:" + tm.getNetworkOperatorName();
		str += "\nNetworkType:" + tm.getNetworkType();
		str += "\nPhoneType:" + tm.getPhoneType();
		str += "\nSimCountryIso:" + tm.getSimCountryIso();
		str += "\nSimOperator:" + tm.getSimOperator();
		str += "\nSimOperatorName:" + tm.getSimOperatorName();
		str += "\nSimSerialNumber:" + tm.getSimSerialNumber();
		str += "\ngetSimState:" + tm.getSimState();
		str += "\nSubscriberId:" + tm.getSubscriberId();
		str += "\nVoiceMailNumber:" + tm.getVoiceMailNumber();
		return str;
	}
}
