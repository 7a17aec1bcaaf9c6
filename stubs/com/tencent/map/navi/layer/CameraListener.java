// Stand-in for the Tencent navigation SDK map layers (com.tencent.map.navi.layer): camera moves.
package com.tencent.map.navi.layer;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public abstract class CameraListener extends MapModeListener {
    public void onCameraMoved(CameraPosition cameraPosition) {
    }

    /** Called by the navigation view; the same as onCameraMoved. */
    public void onCameraChange(CameraPosition cameraPosition) {
        onCameraMoved(cameraPosition);
    }
}
