// Stand-in for a GPS-quality SDK internal (geo.gpsquality): elevated-road detection. Plain: there is no detection model, so the state stays 0 (unknown) and the score -1.
package geo.gpsquality;

import android.os.Handler;
import android.os.Looper;

public class ViaductManager {
    private Handler handler;

    public ViaductManager(AppInfo appInfo) {
    }

    public void start(Looper looper) {
        handler = new Handler(looper);
    }

    public void stop() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public void sendMessage(int what, int arg1, int arg2, Object obj) {
    }

    public double getScore() {
        return -1;
    }

    public int getState() {
        return 0;
    }
}
