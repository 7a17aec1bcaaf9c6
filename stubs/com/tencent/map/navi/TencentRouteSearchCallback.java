// Stand-in for the Tencent navigation SDK (com.tencent.map.navi): the outcome of a route search.
package com.tencent.map.navi;

import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

public interface TencentRouteSearchCallback {
    void onRouteSearchFailure(int errorCode, String msg);

    void onRouteSearchSuccess(ArrayList<RouteData> routes);
}
