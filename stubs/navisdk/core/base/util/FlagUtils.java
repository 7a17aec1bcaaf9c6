// Stand-in for a navigation SDK internal (navisdk.core.base.util): day or night at the car's place - night
// between sunset and sunrise there (sun below the horizon, NOAA approximation, today's date).
package navisdk.core.base.util;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Calendar;
import java.util.TimeZone;

public class FlagUtils {
    private static LatLng location;

    public static void updateLocation(LatLng latLng) {
        if (latLng != null) location = latLng;
    }

    public static boolean isNight() {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (location == null) {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            return hour < 6 || hour >= 19;
        }
        double day = now.get(Calendar.DAY_OF_YEAR);
        double hours = now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) / 60.0;
        double gamma = 2 * Math.PI / 365 * (day - 1 + (hours - 12) / 24);
        double decl = 0.006918 - 0.399912 * Math.cos(gamma) + 0.070257 * Math.sin(gamma) - 0.006758 * Math.cos(2 * gamma)
                + 0.000907 * Math.sin(2 * gamma) - 0.002697 * Math.cos(3 * gamma) + 0.00148 * Math.sin(3 * gamma);
        double eqTime = 229.18 * (0.000075 + 0.001868 * Math.cos(gamma) - 0.032077 * Math.sin(gamma)
                - 0.014615 * Math.cos(2 * gamma) - 0.040849 * Math.sin(2 * gamma));
        double solarMinutes = hours * 60 + eqTime + 4 * location.longitude;
        double hourAngle = Math.toRadians(solarMinutes / 4 - 180);
        double lat = Math.toRadians(location.latitude);
        double elevation = Math.asin(Math.sin(lat) * Math.sin(decl) + Math.cos(lat) * Math.cos(decl) * Math.cos(hourAngle));
        return Math.toDegrees(elevation) < -0.833;
    }
}
