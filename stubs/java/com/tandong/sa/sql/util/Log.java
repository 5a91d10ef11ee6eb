/* Stand-in for SmartAndroid's Log: writes to the Android log under the tag SmartAndroid. */
package com.tandong.sa.sql.util;

public class Log {
    private static final String TAG = "SmartAndroid";

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
