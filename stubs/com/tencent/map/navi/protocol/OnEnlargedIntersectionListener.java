// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.protocol): an enlarged intersection picture is shown or hidden.
package com.tencent.map.navi.protocol;

public interface OnEnlargedIntersectionListener {
    void onShowEnlargedIntersection();

    void onHideEnlargedIntersection();
}
