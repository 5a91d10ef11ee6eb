/*
 * Helper that checks network connectivity for the push code.
 */
package com.mivolix.carpool.jpush;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 极光推送用到的工具
 */
public class ExampleUtil {

    /** 是否有网络连接 */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that case counts
        // as disconnected. Otherwise the result is that network's own connected state.
        return info != null && info.isConnected();
    }
}
