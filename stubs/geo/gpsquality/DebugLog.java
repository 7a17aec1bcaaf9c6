// Stand-in for a GPS-quality SDK internal (geo.gpsquality): hands log lines on to android.util.Log (debug lines only when debugging is on).
package geo.gpsquality;

import android.util.Log;

public class DebugLog {
    public static boolean enabled = false;

    public static boolean isEnabled() { return enabled; }
    public static boolean isDebugEnabled() { return enabled; }
    public static void debug(String tag, String msg) { if (enabled) Log.d(tag, String.valueOf(msg)); }
    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void error(String tag, String msg, Throwable e) { Log.e(tag, String.valueOf(msg), e); }
    public static void logThrowable(String tag, String msg, Throwable e) { Log.e(tag, String.valueOf(msg), e); }
}
