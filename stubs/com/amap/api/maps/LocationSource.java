// Stand-in for the AMap 3D map SDK (com.amap.api.maps.LocationSource): where the map gets its own location from.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
