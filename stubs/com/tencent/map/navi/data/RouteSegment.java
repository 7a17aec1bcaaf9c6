// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): one guidance segment of a route (the plain route has no segment detail).
package com.tencent.map.navi.data;

public class RouteSegment {
}
