// Stand-in for the Tencent navigation SDK route model (com.tencent.map.ama.data.route): the car's state on the route at one guidance step - the
// raw and the matched position, the matched heading and point index, the turn ahead and how the camera should look.
package com.tencent.map.ama.data.route;

import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteEvent {
    public float tilt = 40f;
    public float zoom = 17f;
    public float intersectionZoom = 18f;
    public float distanceToIntersection = -1f;

    private LatLng rawLocation;
    private LatLng attachedLocation;
    private float attachedDirection;
    private int attachedIndex = -1;
    private boolean validAttach;
    private int turnIndex = -1;
    private LatLng intersectionPoint;
    private NavAttachedPoint.EnlargedStrategy enlargedStrategy = NavAttachedPoint.EnlargedStrategy.NONE;
    private ArrayList<BackupRoutePoint> backupRoutePoints = new ArrayList<>();

    public RouteEvent(LatLng rawLocation, LatLng attachedLocation, float attachedDirection, int attachedIndex, boolean validAttach) {
        this.rawLocation = rawLocation;
        this.attachedLocation = attachedLocation;
        this.attachedDirection = attachedDirection;
        this.attachedIndex = attachedIndex;
        this.validAttach = validAttach;
    }

    public LatLng getRawLocation() { return rawLocation; }
    public LatLng getAttachedLocation() { return attachedLocation; }
    public float getAttachedDirection() { return attachedDirection; }
    public int getAttachedIndex() { return attachedIndex; }
    public boolean isValidAttach() { return validAttach; }
    public int getTurnIndex() { return turnIndex; }
    public LatLng getIntersectionPoint() { return intersectionPoint; }
    public NavAttachedPoint.EnlargedStrategy getEnlargedStrategy() { return enlargedStrategy; }
    public ArrayList<BackupRoutePoint> getBackupRoutePoints() { return backupRoutePoints; }
}
