/*
 * Callback contract taking an integer status, a GpsInfo position and an integer code.
 */
package geo.gpsquality;

public interface GpsCallback {

    void onStatus(int status);

    void onGpsInfo(GpsInfo info);

    void onCode(int code);
}
