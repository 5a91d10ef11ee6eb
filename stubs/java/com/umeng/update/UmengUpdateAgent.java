/* Stand-in for Umeng's UmengUpdateAgent (no registry serves it), a plain stand-in: there is no update server, so it checks nothing. */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void update(Context context) {
    }
}
