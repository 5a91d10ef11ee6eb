/*
 * Stand-in for the qihoo log collector's LogCollector (no registry serves it), a plain stand-in:
 * it collects no crash logs and uploads nothing.
 */
package com.qihoo.linker.logcollector;

import android.content.Context;

import com.qihoo.linker.logcollector.upload.HttpParameters;

public class LogCollector {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, String uploadUrl, HttpParameters params) {
    }
}
