// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.car): day/night style of the navigation map.
package com.tencent.map.navi.car;

public enum DayNightMode {
    AUTO_MODE, DAY_MODE, NIGHT_MODE
}
