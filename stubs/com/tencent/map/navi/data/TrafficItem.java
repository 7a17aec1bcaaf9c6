// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): the traffic state of a run of route points.
package com.tencent.map.navi.data;

public class TrafficItem {
    private final int fromIndex;
    private final int toIndex;
    private final int traffic;

    public TrafficItem(int fromIndex, int toIndex, int traffic) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.traffic = traffic;
    }

    public int getFromIndex() { return fromIndex; }
    public int getToIndex() { return toIndex; }
    public int getTraffic() { return traffic; }
}
