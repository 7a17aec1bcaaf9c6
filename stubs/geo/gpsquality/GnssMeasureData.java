// Stand-in for a GPS-quality SDK internal (geo.gpsquality): the latest raw GNSS measurement line ("" while none is collected).
package geo.gpsquality;

public class GnssMeasureData {
    public static volatile String latest = "";
}
