// Stand-in for a GPS-quality SDK internal (geo.gpsquality): whether raw GNSS measurements are collected, and the distance helper of that part (metres, haversine).
package geo.gpsquality;

public class GNMeasureSwitch {
    public static boolean enabled = false;

    public static double distance(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
