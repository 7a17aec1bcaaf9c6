// Stand-in for the Tencent navigation SDK engine (com.tencent.map.engine.miscellaneous): the service areas ahead on a
// highway, with their distances in metres.
package com.tencent.map.engine.miscellaneous;

public class HighwayGuidance {
    private String areaName;
    private int areaLength;
    private String nextAreaName;
    private int nextAreaLength;

    public String getAreaName() { return areaName; }
    public int getAreaLength() { return areaLength; }
    public String getNextAreaName() { return nextAreaName; }
    public int getNextAreaLength() { return nextAreaLength; }
}
