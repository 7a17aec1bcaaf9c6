// Stand-in for the Tencent navigation SDK (com.tencent.map.navi): told when the navigation map's mode changes.
package com.tencent.map.navi;

public interface NaviModeChangeCallback {
    void onNaviModeChanged(com.tencent.map.navi.car.NaviMode mode);
}
