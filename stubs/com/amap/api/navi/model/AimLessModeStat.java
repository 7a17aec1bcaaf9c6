// Stand-in for the AMap navigation SDK (com.amap.api.navi.model.AimLessModeStat): a callback argument type; the
// stand-in engine never sends it.
package com.amap.api.navi.model;

public class AimLessModeStat {
}
