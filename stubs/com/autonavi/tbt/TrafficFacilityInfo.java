// Stand-in for the AMap navigation SDK (com.autonavi.tbt.TrafficFacilityInfo): a callback argument type; the
// stand-in engine never sends it.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
