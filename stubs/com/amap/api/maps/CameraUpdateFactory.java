// Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdateFactory): builds camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate(c -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(c -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeTilt(final float tilt) {
        return new CameraUpdate(c -> new CameraPosition(c.target, c.zoom, tilt, c.bearing));
    }

    /** Centres on the bounds and picks the largest zoom at which their span still fits one 256 px tile per 2^zoom. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(c -> {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double span = Math.max(ne.longitude - sw.longitude, ne.latitude - sw.latitude);
            float zoom = span <= 0 ? 19f : (float) Math.max(3, Math.min(19, Math.log(360.0 / span) / Math.log(2)));
            return new CameraPosition(centre, zoom, c.tilt, c.bearing);
        });
    }
}
