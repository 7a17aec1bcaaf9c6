// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.tlocation): passes the location SDK's callbacks on to
// TNKLocationManager, which hands them to every registered callback.
package com.tencent.map.navi.tlocation;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

class TNKLocationListener implements TencentLocationListener {
    private final TNKLocationManager manager;

    TNKLocationListener(TNKLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        manager.dispatchLocationChanged(location, error, reason);
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        manager.dispatchStatusUpdate(name, status, desc);
    }
}
