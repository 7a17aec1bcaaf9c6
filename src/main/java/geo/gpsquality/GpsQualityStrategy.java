/*
 * Judges recent GPS fixes using a sliding history and an area altitude supplied through
 * updateAreaAltitude. countRecentFixes must run first: it fills qualifiedFixes from a 5 s window
 * plus the newest fix and returns the count or a negative reason code. checkAltitude,
 * checkPathDeviation and checkAltitudeJump then compare the newest fix with that window and with
 * the area altitude. They use speed residuals and a sigma-based outlier test.
 */
package geo.gpsquality;

import android.location.Location;

import java.util.ArrayList;

public class GpsQualityStrategy {
    private final String tag = "GpsQulityStrategy";

    /**
     * Oldest fix first. addLocation drops index 0 once a 16th fix arrives, so the list holds at
     * most 15.
     */
    private ArrayList<Location> history = new ArrayList<>(16);
    /**
     * Rebuilt by each countRecentFixes call. It holds the window fixes from newest to oldest, then
     * the newest history fix last.
     */
    private ArrayList<Location> qualifiedFixes = new ArrayList<>();
    private volatile long areaTime;

    private volatile double areaAltitude = 0d;
    private volatile double areaAltitudeStd = -1f;

    private final double sigmaFactor = 3d;
    private final double altSpreadLimit = 30d;
    private final double distLimit = 20d;
    private final double altDistLimit = 20d;

    public void addLocation(Location location) {
        if(location != null){
            history.add(location);
            if(history.size() > 15){
                history.remove(0);
            }
        }
    }

    public int countRecentFixes() {
        int size = history.size();
        if (size < 6) {
            return -1;
        } else {
            Location tail = history.get(size - 1);
            Location l = history.get(size - 3);
            if (Math.abs(tail.getTime() - l.getTime()) > 9 * 1000) {
                //时间不连续
                return -2;
            } else if (Math.abs(System.currentTimeMillis() - areaTime) > 10 * 1000) {
                // area altitude from the server is too old
                return -4;
            }

            int cnt = 0;
            long t0 = l.getTime();
            long t1 = t0 - 5 * 1000;

            qualifiedFixes.clear();
            // keep the older fixes within 5 s before the third-to-last one
            for (int i = size - 4; i >= 0; i--) {
                Location l1 = history.get(i);
                long dataTime = l1.getTime();
                if (dataTime < t1 || dataTime > t0) {
                    continue;
                }
                cnt++;
                qualifiedFixes.add(l1);
            }

            if (cnt > 3) {
                qualifiedFixes.add(tail);
                return cnt;
            } else {
                qualifiedFixes.clear();
                return -3;
            }
        }
    }

    public int checkAltitudeJump(int cnt) {
        int size = history.size();

        Location tail = history.get(history.size() - 1);
        double[] data = new double[]{tail.getLatitude(), tail.getLongitude(), tail.getAltitude(), tail.getSpeed()};
        double altData = data[2];//当前高度
        double altLoc = areaAltitude;//区域高度
        // With std at -1 after reset, the threshold stays 200 m. A std of 50 raises it to 250 m.
        double altStd = areaAltitudeStd * 5;//区域精度*5
        if (Math.abs(altData) < 1e-7) {
            //高程为0
            double speedResi = speedResidual(history.get(size - 2), history.get(size - 1));
            if (Math.abs(speedResi) > 100)
                //速度非常大
                return -2;
        } else if (Math.abs(altData - altLoc) > Math.max(200, altStd)
                && Math.abs(altData) > 1e-5) {
            //优先检查高程突变，高程值与区域高程相差200米且精度*5
            double speedResi = speedResidual(history.get(size - 2), history.get(size - 1));
            if (Math.abs(speedResi) > 20.0 * 1.0)
                //速度大于20
                return -1;
        }

        return 2;

    }

    /**
     * Distance in metres divided by the time gap in seconds, minus l2's reported speed. Equal
     * times give 0.
     */
    public double speedResidual(Location l1, Location l2) {
        double[] loc1 = new double[]{l1.getLatitude(), l1.getLongitude(), l1.getAltitude(), l1.getSpeed()};
        long t1 = l1.getTime();
        double[] loc2 = new double[]{l2.getLatitude(), l2.getLongitude(), l2.getAltitude(), l2.getSpeed()};
        long t2 = l2.getTime();
        if (t1 == t2) {
            return 0;
        } else {
            // Example: 100 m covered in 5 s with a reported speed of 15 m/s gives 20 − 15 = 5.
            return greatCircleDistance(loc1[0], loc1[1], loc2[0], loc2[1]) / (Math.abs(t1 - t2) / 1000d) - loc2[3];
        }
    }

    public void reset() {
        // With areaTime at 0, countRecentFixes returns -4 until updateAreaAltitude runs again.
        areaTime = 0;
        areaAltitude = 0d;
        areaAltitudeStd = -1f;
        history.clear();
        qualifiedFixes.clear();

        DebugLog.debug(tag,"gps qulity strategy reset");
    }

    public void updateAreaAltitude(long serverTime, double altitude, double altitudeStd) {
        this.areaTime = serverTime;
        this.areaAltitude = altitude;
        this.areaAltitudeStd = altitudeStd;
        TraceLog.write("gq", "areaAlt," + serverTime + "," + altitude + "," + altitudeStd);
    }

    public int checkPathDeviation(int cnt) {
        int size = qualifiedFixes.size();
        double[] sr = new double[size];

        // Slot 0 stays 0. Because the window runs from newest to oldest, the final slot measures
        // the oldest window fix against the newest fix, and isOutlier tests that slot.
        for (int i = 1; i < size; i++) {
            sr[i] = speedResidual(qualifiedFixes.get(i - 1), qualifiedFixes.get(i));
        }

        boolean abnormal = isOutlier(sr, sigmaFactor, 20);
        return abnormal ? -1 : 1;
    }

    public int checkAltitude(int cnt) {
        Location tail = history.get(history.size() - 1);
        double altitude = tail.getAltitude();
        if (Math.abs(altitude - areaAltitude) > Math.max(200, areaAltitudeStd * 10)
                && Math.abs(altitude) > 1e-5) {
            //高程值与区域高程相差200米且精度*10
            return 1;
        } else {
            int size = qualifiedFixes.size();
            double[] altitudes = new double[size];
            for (int i = 0; i < altitudes.length; i++) {
                altitudes[i] = qualifiedFixes.get(i).getAltitude();
            }

            boolean altSpread = isOutlier(altitudes, sigmaFactor, altSpreadLimit);

            // size−2 is the oldest window fix, so the residual spans the whole window up to the
            // newest fix.
            Location l1 = qualifiedFixes.get(size - 2);
            double speedResi = Math.abs(speedResidual(l1, tail));
            boolean speedFast = speedResi > 20;
            double altBias = Math.abs(altitude - areaAltitude);
            boolean altFar = altBias > Math.max(50, areaAltitudeStd * 5);
            boolean altValid = Math.abs(altitude) > 1e-5;
            TraceLog.write("gq", "alt," + Math.round(altitude * 100d) / 100d + "," + size + "," + altSpread + "," + Math.round(speedResi * 100d) / 100d + "," + speedFast + "," + altFar + "," + altValid);

            return (altSpread && speedFast && altFar && altValid) ? -1 : 2;
        }
    }

    public final double greatCircleDistance(double lat1, double lng1, double lat2, double lng2) {
        if (Double.doubleToLongBits(lat1) == Double.doubleToLongBits(lat2)
                && Double.doubleToLongBits(lng1) == Double.doubleToLongBits(lng2))
            return 0.0;
        double radLat1 = lat1 * Math.PI / 180.0;
        double radLat2 = lat2 * Math.PI / 180.0;
        double radLng1 = lng1 * Math.PI / 180.0;
        double radLng2 = lng2 * Math.PI / 180.0;
        // Spherical law of cosines on a 6371 km sphere. min(1.0) keeps rounding from pushing acos
        // out of its domain. One degree of longitude on the equator gives about 111195 m.
        return Math.acos(Math.min(1.0,
                Math.cos(radLat1) * Math.cos(radLat2)
                        * Math.cos(radLng1 - radLng2)
                        + Math.sin(radLat1) * Math.sin(radLat2))
        ) * 6371000;
    }

    public boolean isOutlier(double[] values, double sigmaFactor, double minLimit) {
        double sum = 0d;
        double squareSum = 0d;
        for (int i = 0; i < values.length - 1; i++) {
            double value = values[i];
            sum += value;
            squareSum += value * value;
        }

        // Mean and population variance cover every value except the last, which is the value being
        // tested.
        double mean = sum / ((values.length - 1) * 1d);
        double var = squareSum / ((values.length - 1) * 1d) - mean * mean;
        double std = Math.sqrt(var);
        // A NaN std counts as 0. Example: 10, 12, 14, then 50 gives mean 12, std about 1.63 and
        // bound max(4.9, 30) = 30. Since |50 − 12| = 38, the method returns true.
        double bound = Math.max((Double.isNaN(std) ? 0d : std) * sigmaFactor, minLimit);
        return Math.abs(values[values.length - 1] - mean) > bound;
    }
}
