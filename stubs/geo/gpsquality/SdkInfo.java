// Stand-in for a GPS-quality SDK internal (geo.gpsquality): the version written into its reports.
package geo.gpsquality;

public class SdkInfo {
    public static String getVersion() {
        return "1.0";
    }
}
