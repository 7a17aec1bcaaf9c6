// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): lets the guidance fill the data types.
package com.tencent.map.navi.data;

/**
 * Static factories copy each argument unchanged into a new AttachedLocation or NavigationData; a
 * non-negative index makes the location count as matched.
 */
public final class NaviDataAccess {
    private NaviDataAccess() {
    }

    public static AttachedLocation attached(double lat, double lng, double attachedLat, double attachedLng, int index,
                                            float accuracy, float direction, float roadDirection, float velocity,
                                            double altitude, long time, String provider, int leftDistance, int leftTime) {
        AttachedLocation l = new AttachedLocation();
        l.latitude = lat;
        l.longitude = lng;
        l.attachedLatitude = attachedLat;
        l.attachedLongitude = attachedLng;
        l.attachedIndex = index;
        l.accuracy = accuracy;
        l.direction = direction;
        l.roadDirection = roadDirection;
        l.velocity = velocity;
        l.altitude = altitude;
        l.time = time;
        l.provider = provider;
        l.leftDistance = leftDistance;
        l.leftTime = leftTime;
        return l;
    }

    public static NavigationData navigation(int leftDistance, int leftTime, int distanceToNextRoad, int currentSpeed) {
        NavigationData d = new NavigationData();
        d.leftDistance = leftDistance;
        d.leftTime = leftTime;
        d.distanceToNextRoad = distanceToNextRoad;
        d.currentSpeed = currentSpeed;
        return d;
    }
}
