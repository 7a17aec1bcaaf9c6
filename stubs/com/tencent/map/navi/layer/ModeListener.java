// Stand-in for the Tencent navigation SDK map layers (com.tencent.map.navi.layer): day/night and overview changes.
package com.tencent.map.navi.layer;

public abstract class ModeListener extends MapModeListener {
    public void onNightModeChanged(boolean nightMode) {
    }

    public void onOverviewChanged(boolean overview) {
    }
}
