// Stand-in for the Tencent navigation SDK map layers (com.tencent.map.navi.layer.route): a layer that shows bubbles on routes.
package com.tencent.map.navi.layer.route;

import com.tencent.map.navi.car.BackupRouteBubbleConfig;
import com.tencent.map.navi.layer.MapModeListener;
import com.tencent.map.navi.layer.NaviLayer;

public abstract class RouteBubbleLayer extends MapModeListener implements NaviLayer {
    protected BackupRouteBubbleConfig bubbleConfig;
    protected boolean bubbleVisible = true;

    public void setBubbleConfig(BackupRouteBubbleConfig config) {
        this.bubbleConfig = config;
        refresh();
    }

    public void setBubbleVisible(boolean visible) {
        this.bubbleVisible = visible;
        refresh();
    }
}
