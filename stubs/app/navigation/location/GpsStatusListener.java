// Stand-in for a navigation SDK internal (app.navigation.location): receives GPS status changes.
package app.navigation.location;

public interface GpsStatusListener {
    void onGpsStatusChanged(int status);
}
