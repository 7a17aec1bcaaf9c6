// Stand-in for the Tencent navigation SDK search part (com.tencent.map.search): whether coordinates are WGS84
// (false: the GCJ-02 the map uses).
package com.tencent.map.search;

public class SearchConfig {
    public static Boolean useWgs84 = Boolean.FALSE;
}
