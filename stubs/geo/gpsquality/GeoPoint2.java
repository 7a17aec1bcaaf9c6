// Stand-in for a GPS-quality SDK internal (geo.gpsquality): a plane point with the polar angle the hull sort uses.
package geo.gpsquality;

public class GeoPoint2 {
    public double x;
    public double y;
    private double angle;

    public double getX() { return x; }
    public void setX(double x) { this.x = x; }
    public double getY() { return y; }
    public void setY(double y) { this.y = y; }
    public double getAngle() { return angle; }
    public void setAngle(double angle) { this.angle = angle; }
}
