// Stand-in for a navigation SDK internal (app.navigation.location): receives navigation locations.
package app.navigation.location;

public interface LocationUpdateListener {
    void onLocationUpdate(NavLocation location);
}
