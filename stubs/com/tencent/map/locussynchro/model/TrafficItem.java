// Stand-in for the Tencent LocusSynchro SDK (com.tencent.map.locussynchro.model): the traffic state of a run of route points.
package com.tencent.map.locussynchro.model;

public class TrafficItem {
    private int fromIndex;
    private int toIndex;
    private int traffic;

    public int getFromIndex() { return fromIndex; }
    public void setFromIndex(int fromIndex) { this.fromIndex = fromIndex; }
    public int getToIndex() { return toIndex; }
    public void setToIndex(int toIndex) { this.toIndex = toIndex; }
    public int getTraffic() { return traffic; }
    public void setTraffic(int traffic) { this.traffic = traffic; }
}
