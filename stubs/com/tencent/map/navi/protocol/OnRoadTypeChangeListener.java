// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.protocol): the driver switched main/side road or bridge level.
package com.tencent.map.navi.protocol;

public interface OnRoadTypeChangeListener {
    void onUpdateRoadType(int roadType);
}
