// Stand-in for the AMap navigation SDK (com.amap.api.navi.AMapNaviView): the navigation map. It holds a map
// (the stand-in MapView, nothing drawn); while locked it keeps the camera on the navigation position, the
// overview shows the whole route.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

/**
 * Unlike the SDK's view, this one draws no route, car, panels or buttons. Of its listener's
 * callbacks it calls only onNaviViewLoaded and onLockMap.
 */
public class AMapNaviView extends FrameLayout {
    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;
    private boolean created;
    private boolean locked = true;

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        return mapView.getMap();
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        // The options are only stored; nothing in this view reads them, whereas the SDK's view
        // applies them to what it draws and how it follows the car.
        viewOptions = options;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
        if (created && listener != null) handler.post(listener::onNaviViewLoaded);
    }

    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        created = true;
        if (!AMapNavi.views.contains(this)) AMapNavi.views.add(this);
        if (listener != null) handler.post(listener::onNaviViewLoaded);
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onDestroy() {
        AMapNavi.views.remove(this);
        handler.removeCallbacksAndMessages(null);
        mapView.onDestroy();
    }

    /** Shows the whole current route and unlocks the car. */
    public void displayOverview() {
        AMapNavi navi = AMapNavi.current();
        AMapNaviPath path = navi == null ? null : navi.getNaviPath();
        if (path != null && !path.getCoordList().isEmpty()) {
            LatLngBounds.Builder bounds = LatLngBounds.builder();
            for (NaviLatLng p : path.getCoordList()) bounds.include(new LatLng(p.getLatitude(), p.getLongitude()));
            getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        }
        setLocked(false);
    }

    /** Locks the camera on the car again. */
    public void recoverLockMode() {
        setLocked(true);
    }

    private void setLocked(boolean lock) {
        if (locked == lock) return;
        locked = lock;
        if (listener != null) listener.onLockMap(lock);
    }

    void onNaviLocation(AMapNaviLocation location) {
        if (!locked) return;
        NaviLatLng c = location.getCoord();
        getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(c.getLatitude(), c.getLongitude()), 17f));
    }
}
