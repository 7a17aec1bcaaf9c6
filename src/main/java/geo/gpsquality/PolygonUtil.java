/*
 * Returns the shoelace signed area over consecutive vertex pairs without wrapping, so the ring
 * must repeat its first point last.
 */
package geo.gpsquality;

public class PolygonUtil {
    public static double polygonArea(GeoPoint2[] points) {
        int size = points.length;
        double sum=0.0d;
        if (size < 3){
            return sum;
        }

        for (int i = 0; i < points.length - 1; i++) {
            sum += 0.5*((points[i].getX()*points[i+1].getY())-(points[i+1].getX()*points[i].getY()));
        }
        return sum;
    }

}
