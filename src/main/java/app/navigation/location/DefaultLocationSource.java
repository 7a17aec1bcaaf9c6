/*
 * Passes position fixes and GPS status changes straight through to the listeners set on it, and
 * keeps only the latest fix for getLocation. The route is ignored and stop does nothing.
 * NavLocationManager creates it for mode 0, installs its own handlers as the listeners, and then
 * feeds it through onLocationUpdate and onGpsStatusChanged.
 */
package app.navigation.location;

import com.tencent.map.ama.data.route.Route;

//普通定位：定位信号直接输出
class DefaultLocationSource implements LocationSource2 {
    /**
     * Null until set, and callbacks are skipped while null; NavLocationManager.stop sets both
     * listeners back to null.
     */
    protected LocationUpdateListener locationListener;
    protected GpsStatusListener gpsStatusListener;

    private NavLocation location;

    public DefaultLocationSource() {
        super();
    }

    @Override
    public void setGpsStatusListener(GpsStatusListener l) {
        this.gpsStatusListener = l;
    }

    @Override
    public void setLocationListener(LocationUpdateListener l) {
        this.locationListener = l;
    }

    /*直接转发GPS状态变化*/
    @Override
    public void onGpsStatusChanged(int status) {
        if (this.gpsStatusListener != null) {
            this.gpsStatusListener.onGpsStatusChanged(status);
        }
    }

    @Override
    public NavLocation getLocation() {
        return location;
    }

    @Override
    public void setRoute(Route path) {
        // DefaultLocationSource 不会用到路线数据
    }

    @Override
    public void stop() {
    }

    /*保存位置并直接输出*/
    @Override
    public void onLocationUpdate(NavLocation newLocation) {
        // The fix is stored before the listener runs, so getLocation already returns it if the
        // listener reads it back.
        location = newLocation;
        if (locationListener != null) {
            locationListener.onLocationUpdate(newLocation);
        }
    }

}
