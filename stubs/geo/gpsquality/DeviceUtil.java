// Stand-in for a GPS-quality SDK internal (geo.gpsquality): a device id when the host app gives none (random, kept for the process).
package geo.gpsquality;

import java.util.UUID;

public class DeviceUtil {
    private static final String FALLBACK = UUID.randomUUID().toString();

    public static String getFallbackDeviceId() {
        return FALLBACK;
    }
}
