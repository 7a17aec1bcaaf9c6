// Stand-in for a navigation SDK internal (app.navigation.location.gps): watches the time since the last GPS fix and
// reports the signal as found, weak (3 s without a fix) or lost (10 s without a fix).
package app.navigation.location.gps;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class GpsSignalMonitor {
    public interface Listener {
        void onGpsSignalLevel(int level);
        void onGpsSignalLost();
        void onGpsWeakNotify();
        void onGpsSignalFound();
    }

    static final long WEAK_MS = 3000;
    static final long LOST_MS = 10000;

    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastFix = -1;
    private int state; // 0 none yet, 1 strong, 2 weak, 3 lost
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (lastFix >= 0) {
                long quiet = SystemClock.elapsedRealtime() - lastFix;
                if (quiet >= LOST_MS && state != 3) {
                    state = 3;
                    listener.onGpsSignalLevel(0);
                    listener.onGpsSignalLost();
                } else if (quiet >= WEAK_MS && state == 1) {
                    state = 2;
                    listener.onGpsSignalLevel(1);
                    listener.onGpsWeakNotify();
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    public GpsSignalMonitor(Listener listener) {
        this.listener = listener;
        handler.postDelayed(check, 1000);
    }

    public void onGpsLocationReceived() {
        lastFix = SystemClock.elapsedRealtime();
        if (state != 1) {
            boolean wasLost = state == 3 || state == 2;
            state = 1;
            listener.onGpsSignalLevel(2);
            if (wasLost) listener.onGpsSignalFound();
        }
    }

    public void release() {
        handler.removeCallbacks(check);
    }
}
