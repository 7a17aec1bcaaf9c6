// Stand-in for a GPS-quality SDK internal (geo.gpsquality): trace lines, handed on to android.util.Log.
package geo.gpsquality;

import android.util.Log;

public class TraceLog {
    public static void write(String tag, String line) {
        Log.v("trace_" + tag, String.valueOf(line));
    }
}
