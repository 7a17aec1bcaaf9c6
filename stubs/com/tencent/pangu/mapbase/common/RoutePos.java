// Stand-in for the Tencent navigation SDK native engine (com.tencent.pangu.mapbase.common): a position value passed to the native engine.
package com.tencent.pangu.mapbase.common;

public class RoutePos {
}
