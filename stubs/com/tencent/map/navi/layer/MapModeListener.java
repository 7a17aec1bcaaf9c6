// Stand-in for the Tencent navigation SDK map layers (com.tencent.map.navi.layer): something that listens to the map's mode; a layer may hand out further listeners.
package com.tencent.map.navi.layer;

import java.util.ArrayList;

public abstract class MapModeListener {
    public ArrayList<MapModeListener> getListeners() {
        return new ArrayList<>();
    }
}
