/*
 * Stand-in for the qihoo log collector's LogFileStorage (no registry serves it), a plain stand-in:
 * no crash logs are collected, so there is never a log file to upload (null).
 */
package com.qihoo.linker.logcollector.capture;

import android.content.Context;

import java.io.File;

public class LogFileStorage {
    private static final LogFileStorage INSTANCE = new LogFileStorage();

    private LogFileStorage() {
    }

    public static LogFileStorage getInstance(Context context) {
        return INSTANCE;
    }

    public File getUploadLogFile() {
        return null;
    }
}
