// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): an interval speed check ahead. The plain
// guidance has no speed cameras, so it never hands one out.
package com.tencent.map.navi.data;

public class TNKSpeedMonitorStatus {
    private int remainDistance;
    private int averageSpeed;

    public int getRemainDistace() { return remainDistance; }
    public int getAverageSpeed() { return averageSpeed; }
}
