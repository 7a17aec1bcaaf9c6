// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.protocol): the driver asked for a new route.
package com.tencent.map.navi.protocol;

public interface OnRerouteClickListener {
    void onRerouteClick();
}
