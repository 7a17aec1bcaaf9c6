// Stand-in for the Tencent navigation SDK (com.tencent.map.navi): told when the map switches between day and night.
package com.tencent.map.navi;

public interface DayNightModeChangeCallback {
    void onDayNightModeChanged(boolean isNight);
}
