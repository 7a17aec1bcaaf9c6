// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): the guidance panel's figures.
package com.tencent.map.navi.data;

import android.graphics.Bitmap;

public class NavigationData {
    int leftDistance;
    int leftTime;
    int distanceToNextRoad;
    String currentRoadName = "";
    String nextRoadName = "";
    Bitmap turnIcon;

    /** Metres left to the destination. */
    public int getLeftDistance() { return leftDistance; }
    /** Minutes left to the destination. */
    public int getLeftTime() { return leftTime; }
    public int getDistanceToNextRoad() { return distanceToNextRoad; }
    public String getCurrentRoadName() { return currentRoadName; }
    public String getNextRoadName() { return nextRoadName; }
    public Bitmap getTurnIcon() { return turnIcon; }
}
