// Stand-in for the Tencent LocusSynchro SDK (com.tencent.map.locussynchro.util): the app and SDK tags a log starts with.
package com.tencent.map.locussynchro.util;

import android.content.Context;

public class LogInitUtil {
    public static String getLogParam(Context context) {
        return context.getPackageName();
    }

    public static String getLogParam() {
        return "locussynchro";
    }
}
