// Stand-in for the Tencent navigation SDK route model (com.tencent.map.ama.data.route): a guidance event on a route.
package com.tencent.map.ama.data.route;

public class RouteEvent {
}
