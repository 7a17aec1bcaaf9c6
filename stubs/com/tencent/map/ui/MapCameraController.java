// Stand-in for the Tencent navigation SDK UI (com.tencent.map.ui): moves the navigation camera. Hands on to the served map SDK, using its
// navigation interface (TencentMapNavi) where the map offers it.
package com.tencent.map.ui;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapNavi;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public class MapCameraController {
    private final TencentMap map;
    private LatLng routeSouthWest;
    private LatLng routeNorthEast;

    public MapCameraController(TencentMap map) {
        this.map = map;
    }

    private TencentMapNavi navi() {
        return map instanceof TencentMapNavi ? (TencentMapNavi) map : null;
    }

    public void setConfigPath(String path) {
        if (navi() != null) navi().setOptionalResourcePath(path);
    }

    public void setOnCameraChangeListener(TencentMap.OnCameraChangeListener listener) {
        map.setOnCameraChangeListener(listener);
    }

    public void reset() {
        routeSouthWest = null;
        routeNorthEast = null;
    }

    public void setRouteBounds(LatLng southWest, LatLng northEast) {
        routeSouthWest = southWest;
        routeNorthEast = northEast;
        if (southWest != null && northEast != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(southWest, northEast), 100));
        }
    }

    public IntersectionOverlay addIntersectionOverlay(IntersectionOverlayOptions options) {
        return navi() != null ? navi().addIntersectionEnlargeOverlay(options) : null;
    }

    public void animateCamera(CameraUpdate update, LatLng target) {
        if (navi() != null && target != null) navi().moveToNavPosition(update, target);
        else map.animateCamera(update);
    }

    public void moveCamera(LatLng target, float bearing, float tilt, float zoom, boolean animated) {
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                CameraPosition.builder().target(target).bearing(bearing).tilt(tilt).zoom(zoom).build());
        if (animated) map.animateCamera(update);
        else map.moveCamera(update);
    }

    /** The zoom that shows both points with the given tilt and paddings. */
    public float calculateZoom(LatLng from, LatLng to, float tilt, int right, int bottom, int left, int top, boolean animated) {
        if (navi() != null) return navi().calNaviLevel3(from, to, tilt, right, bottom, left, top, animated);
        CameraPosition position = map.getCameraPosition();
        return position == null ? 17f : position.zoom;
    }
}
