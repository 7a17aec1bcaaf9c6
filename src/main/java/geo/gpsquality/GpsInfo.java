/*
 * Read-only view of one position: time, coordinates, altitude, accuracy, speed, bearing and their
 * accuracies, provider, extras and satellite count.
 */
package geo.gpsquality;

import android.os.Bundle;

public interface GpsInfo {

    long getTimestamp();

    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getAccuracy();

    float getSpeed();

    float getBearing();

    float getSpeedAccuracy();

    float getBearingAccuracy();

    String getProvider();

    Bundle getExtras();

    int getSatelliteCount();

}
