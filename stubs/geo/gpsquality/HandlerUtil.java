// Stand-in for a GPS-quality SDK internal (geo.gpsquality): sends messages, ignoring a missing handler.
package geo.gpsquality;

import android.os.Handler;
import android.os.Message;

public class HandlerUtil {
    public static boolean sendMessage(Handler handler, Message msg) {
        return handler != null && msg != null && handler.sendMessage(msg);
    }

    public static boolean sendMessage(Handler handler, int what, int arg1, int arg2, Object obj) {
        return handler != null && handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }
}
