// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): lane / road / traffic detail the plain route carries none of.
package com.tencent.map.navi.data;

public class RouteTrafficStatus {
}
