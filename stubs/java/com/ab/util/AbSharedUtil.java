/* Stand-in for AndBase's AbSharedUtil: one private SharedPreferences file of the app. */
package com.ab.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AbSharedUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ab_shared_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }
}
