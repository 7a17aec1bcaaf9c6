// Stand-in for a GPS-quality SDK internal (geo.gpsquality): one navigation sample (position, time, route end, distance to it).
package geo.gpsquality;

public class NavSample {
    private double lon;
    private double lat;
    private long time;
    private double endLon;
    private double endLat;
    private double distance;

    public void setLon(double lon) { this.lon = lon; }
    public void setLat(double lat) { this.lat = lat; }
    public void setTime(long time) { this.time = time; }
    public void setEndLon(double endLon) { this.endLon = endLon; }
    public void setEndLat(double endLat) { this.endLat = endLat; }
    public void setDistance(double distance) { this.distance = distance; }

    @Override
    public String toString() {
        return lon + "," + lat + "," + time + "," + endLon + "," + endLat + "," + distance + ";";
    }
}
