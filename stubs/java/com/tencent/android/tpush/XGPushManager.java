/* Stand-in for Tencent XG push's XGPushManager (a push service, not served by any registry), a plain stand-in: it registers nothing. */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    public static void registerPush(Context context) {
    }

    public static void registerPush(Context context, String account) {
    }
}
