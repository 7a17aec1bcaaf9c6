// Stand-in for the AMap navigation SDK (com.amap.api.navi.model.NaviInfo): guidance state. Distances in
// metres, time in seconds; the icon type is the turn at the end of the current step (2 left, 3 right,
// 4 left-front, 5 right-front, 6 left-back, 7 right-back, 9 straight, 15 destination).
package com.amap.api.navi.model;

public class NaviInfo {
    private final int curStep;
    private final int curStepRetainDistance;
    private final int pathRetainDistance;
    private final int pathRetainTime;
    private final int iconType;

    public NaviInfo(int curStep, int curStepRetainDistance, int pathRetainDistance, int pathRetainTime, int iconType) {
        this.curStep = curStep;
        this.curStepRetainDistance = curStepRetainDistance;
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
        this.iconType = iconType;
    }

    public int getCurStep() {
        return curStep;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public int getIconType() {
        return iconType;
    }
}
