// Stand-in for the Tencent navigation SDK map layers (com.tencent.map.navi.layer): day/night and overview changes.
package com.tencent.map.navi.layer;

public abstract class ModeListener extends MapModeListener {
    public void onNightModeChanged(boolean nightMode) {
    }

    public void onOverviewChanged(boolean overview) {
    }

    /** Called by the navigation view; the same as onNightModeChanged. */
    public void onDayNightChanged(boolean night) {
        onNightModeChanged(night);
    }

    /** The view switched between the SDK's own and the app's resources. */
    public void onChangeRes(boolean sdkRes) {
    }
}
