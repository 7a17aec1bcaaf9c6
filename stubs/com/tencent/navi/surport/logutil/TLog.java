// Stand-in for the Tencent navigation support library (com.tencent.navi.surport.logutil): hands log lines on to android.util.Log.
package com.tencent.navi.surport.logutil;

import android.util.Log;

public class TLog {
    private static boolean initialized;
    private static int logLevel = 1;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(String path, String appParam, String sdkParam, long maxSize) {
        initialized = true;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void d(String tag, int level, String msg) {
        if (level >= logLevel) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, int level, String msg) {
        if (level >= logLevel) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, int level, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, int level, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void e(String tag, int level, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
