// Stand-in for the AMap 3D map SDK (com.amap.api.maps.MapView). The real view renders through native code;
// this one is an empty frame that owns an AMap holding the map's state.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactory;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
        BitmapDescriptorFactory.init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BitmapDescriptorFactory.init(context);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        map.onViewCreated();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.onViewDestroyed();
    }
}
