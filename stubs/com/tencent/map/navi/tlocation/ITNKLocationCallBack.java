// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.tlocation): a receiver of the navigation's locations.
package com.tencent.map.navi.tlocation;

import com.tencent.map.geolocation.TencentLocation;

public interface ITNKLocationCallBack {
    void requestLocationUpdatesResult(int result);

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
