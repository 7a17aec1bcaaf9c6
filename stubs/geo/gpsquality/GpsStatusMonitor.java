// Stand-in for a GPS-quality SDK internal (geo.gpsquality): the GPS status collector; the lines sent to its handler go to the trace log.
package geo.gpsquality;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class GpsStatusMonitor {
    private HandlerThread thread;
    private Handler handler;

    public GpsStatusMonitor(AppInfo appInfo) {
    }

    public synchronized void start() {
        if (thread != null) return;
        thread = ThreadManager.getHandlerThread("gps_status_monitor");
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj != null) TraceLog.write("gs", msg.what + "," + msg.obj);
            }
        };
    }

    public synchronized void stop() {
        if (thread != null) thread.quitSafely();
        thread = null;
        handler = null;
    }

    public synchronized Handler getHandler() {
        return handler;
    }
}
