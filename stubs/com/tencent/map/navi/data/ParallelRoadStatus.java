// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): main/side road choices near the car. The plain
// route knows no parallel roads, so both hints are 0 (none).
package com.tencent.map.navi.data;

public class ParallelRoadStatus {
    private int firstHintRoadType;
    private int secondHintRoadType;

    public int getFirstHintRoadType() { return firstHintRoadType; }
    public int getSecondHintRoadType() { return secondHintRoadType; }
}
