/*
 * Formats millisecond timestamps with a caller-supplied date format and rounds doubles to two
 * decimal places. Rounding formats the number as text with a fixed pattern and parses it back.
 */
package com.mivolix.carpool.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
	public static SimpleDateFormat DATE_MMDD_HHSS = new SimpleDateFormat("");
	public static SimpleDateFormat DATE_MMDD = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * 时间戳转化为标准时间
	 * 
	 * @param fromtime
	 * @return
	 */
	public static String pareTime(SimpleDateFormat format, String fromtime) {
		if (fromtime != null) {
			// A non-numeric string throws NumberFormatException here, since this method has no
			// catch; a null string returns "" instead.
			long time = Long.valueOf(fromtime);
			String str = format.format(new Date(time));
			return str;
		}
		return "";

	}

	/**
	 * 保留小数点后2位
	 * 
	 * @param doubleStr
	 * @return
	 */
	public static double get2Double(double doubleStr) {
		
		// US symbols force a dot as the decimal separator, so the parse below succeeds in any
		// locale. DecimalFormat rounds half-even; for example, 0.6f widens to 0.6000000238…,
		// formats as "0.60" and parses back as 0.6.
		DecimalFormat df=new DecimalFormat("#####0.00", DecimalFormatSymbols.getInstance(Locale.US));
		double result = new Double(df.format(doubleStr).toString());
		return result;
	}

	/**
	 * 保留小数点后2位
	 * 
	 * @param doubleStr
	 * @return
	 */
	public static double getDoubleFormat(String doubleStr) {
		try {
			double num = Double.valueOf(doubleStr);
			double result = get2Double(num);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Unparsable or null input falls through to 0.0, after the stack trace is printed.
		return 0.0;
	}
}
