// Stand-in for a navigation SDK internal (app.navigation.location): what NavLocationManager reports to.
package app.navigation.location;

public interface LocationListener {
    void onLocationUpdated(NavLocation location);
    void onLowConfLocation(NavLocation location);
    void onGpsRssiChanged(int rssi);
    void onGpsSignalLevel(int level);
    void onGpsSignalLost();
    void onGpsWeakNotify();
    void onGpsSignalFound();
    void onGpsEnabledChanged(boolean enabled);
    void onGpsStatusChanged(int status);
}
