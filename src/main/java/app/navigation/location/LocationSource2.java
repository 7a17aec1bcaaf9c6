/*
 * Defines a location source that receives fixes and GPS status as a listener itself and passes
 * them on to the listeners set on it.
 */
package app.navigation.location;

import com.tencent.map.ama.data.route.Route;

interface LocationSource2 extends LocationUpdateListener, GpsStatusListener {
    NavLocation getLocation();
    void stop();
    void setGpsStatusListener(GpsStatusListener l);
    void setRoute(Route path);
    void setLocationListener(LocationUpdateListener l);
}
