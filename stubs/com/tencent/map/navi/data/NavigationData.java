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
    Bitmap nextTurnIcon;
    String exitName = "";
    int currentSpeed;
    int limitSpeed;
    TNKSpeedMonitorStatus speedMonitorStatus;

    /** Metres left to the destination. */
    public int getLeftDistance() { return leftDistance; }
    /** Minutes left to the destination. */
    public int getLeftTime() { return leftTime; }
    public int getDistanceToNextRoad() { return distanceToNextRoad; }
    public String getCurrentRoadName() { return currentRoadName; }
    public String getNextRoadName() { return nextRoadName; }
    public Bitmap getTurnIcon() { return turnIcon; }
    public Bitmap getNextTurnIcon() { return nextTurnIcon; }
    public String getExitName() { return exitName; }
    /** km/h */
    public int getCurrentSpeed() { return currentSpeed; }
    /** km/h, 0 when the road has none */
    public int getLimitSpeed() { return limitSpeed; }
    public TNKSpeedMonitorStatus getSpeedMonitorStatus() { return speedMonitorStatus; }
}
