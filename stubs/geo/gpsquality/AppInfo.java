// Stand-in for a GPS-quality SDK internal (geo.gpsquality): the host app's context and ids.
package geo.gpsquality;

import android.content.Context;

public class AppInfo {
    public static class DeviceInfo {
        private final String deviceId;
        private final String appKey;

        public DeviceInfo(String deviceId, String appKey) {
            this.deviceId = deviceId;
            this.appKey = appKey;
        }

        public String getDeviceId() { return deviceId; }
        public String getAppKey() { return appKey; }
    }

    public final Context context;
    private final DeviceInfo deviceInfo;

    public AppInfo(Context context, DeviceInfo deviceInfo) {
        this.context = context;
        this.deviceInfo = deviceInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
