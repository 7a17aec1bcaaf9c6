// Stand-in for the Tencent navigation SDK route model (com.tencent.map.ama.data.route): where the car stands on a backup route.
package com.tencent.map.ama.data.route;

public class BackupRoutePoint {
    private final String routeId;
    private final int pointIndex;
    private final boolean validAttach;

    public BackupRoutePoint(String routeId, int pointIndex, boolean validAttach) {
        this.routeId = routeId;
        this.pointIndex = pointIndex;
        this.validAttach = validAttach;
    }

    public String getRouteID() { return routeId; }
    public int getPointIndex() { return pointIndex; }
    public boolean isValidAttach() { return validAttach; }
}
