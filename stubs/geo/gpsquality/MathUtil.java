// Stand-in for a GPS-quality SDK internal (geo.gpsquality): floating point comparison.
package geo.gpsquality;

public class MathUtil {
    public static boolean isEqual(double a, double b) {
        return Math.abs(a - b) < 1e-9;
    }
}
