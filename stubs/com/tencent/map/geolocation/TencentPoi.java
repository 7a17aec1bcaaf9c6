// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): a place near a fix.
package com.tencent.map.geolocation;

public interface TencentPoi {
    String getName();
    String getAddress();
    double getLatitude();
    double getLongitude();
}
