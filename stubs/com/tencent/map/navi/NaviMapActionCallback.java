// Stand-in for the Tencent navigation SDK (com.tencent.map.navi): map actions of the driver.
package com.tencent.map.navi;

import com.tencent.map.ama.data.route.Route;

public interface NaviMapActionCallback {
    void onFollowRouteClick(Route route);
}
