// Stand-in for the AMap navigation SDK (com.amap.api.navi.enums.AMapNaviOnlineCarHailingType): the ride-hailing
// leg being navigated.
package com.amap.api.navi.enums;

public enum AMapNaviOnlineCarHailingType {
    NONE, PICKUP, TRANSPORT
}
