// Stand-in for a GPS-quality SDK internal (geo.gpsquality): started handler threads by name.
package geo.gpsquality;

import android.os.HandlerThread;

public class ThreadManager {
    public static HandlerThread getHandlerThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }
}
