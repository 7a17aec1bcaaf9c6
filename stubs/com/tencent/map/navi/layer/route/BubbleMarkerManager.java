// Stand-in for the Tencent navigation SDK map layers (com.tencent.map.navi.layer.route): the bubble markers on routes.
package com.tencent.map.navi.layer.route;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class BubbleMarkerManager {
    public interface OnMarkerClickListener {
        void onMarkerClick(Marker marker);
    }
}
