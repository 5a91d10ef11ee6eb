/*
 * Plain stand-in for the JPush client (a push service, not served by any registry): it registers
 * nothing; setting an alias and tags answers the callback with code 0 on the main thread. A custom
 * message reaches the app as the client delivers it: a broadcast of ACTION_MESSAGE_RECEIVED whose
 * extra EXTRA_EXTRA holds the message's extras as JSON.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Empty here; JPush's own init starts its push service and registers the device.
     */
    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
