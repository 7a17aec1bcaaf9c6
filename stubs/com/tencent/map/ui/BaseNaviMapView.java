// Stand-in for the Tencent navigation SDK UI (com.tencent.map.ui): base of the navigation map view - the map view and its map, the route end
// markers, and the activity lifecycle handed on to the map view.
package com.tencent.map.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public abstract class BaseNaviMapView extends FrameLayout {
    protected MapView mapView;
    protected TencentMap tencentMap;
    protected Marker startMarker;
    protected Marker endMarker;
    protected Marker realStartMarker;
    protected Marker realEndMarker;
    protected boolean infoWindowEnable = true;

    public BaseNaviMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TencentMap getMap() {
        return tencentMap;
    }

    public void onStart() {
        if (mapView != null) mapView.onStart();
    }

    public void onRestart() {
        if (mapView != null) mapView.onRestart();
    }

    public void onResume() {
        if (mapView != null) mapView.onResume();
    }

    public void onPause() {
        if (mapView != null) mapView.onPause();
    }

    public void onStop() {
        if (mapView != null) mapView.onStop();
    }

    public void onDestroy() {
        if (mapView != null) mapView.onDestroy();
    }
}
