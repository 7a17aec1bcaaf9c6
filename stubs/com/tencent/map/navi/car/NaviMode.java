// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.car): how the navigation map follows the car.
package com.tencent.map.navi.car;

public enum NaviMode {
    MODE_3DCAR_TOWARDS_UP, MODE_2DMAP_TOWARDS_NORTH, MODE_OVERVIEW, MODE_REMAINING_OVERVIEW, MODE_BOUNCE
}
