// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): a location matched onto the route, with what is left of it.
package com.tencent.map.navi.data;

public class AttachedLocation {
    double latitude;
    double longitude;
    double attachedLatitude;
    double attachedLongitude;
    int attachedIndex = -1;
    float accuracy;
    float direction;
    float roadDirection;
    float velocity;
    double altitude;
    long time;
    String provider;
    int leftDistance;
    int leftTime;

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getAttachedLatitude() { return attachedLatitude; }
    public double getAttachedLongitude() { return attachedLongitude; }
    public int getAttachedIndex() { return attachedIndex; }
    public float getAccuracy() { return accuracy; }
    public float getDirection() { return direction; }
    public float getRoadDirection() { return roadDirection; }
    public float getVelocity() { return velocity; }
    public double getAltitude() { return altitude; }
    public long getTime() { return time; }
    public String getProvider() { return provider; }
    /** True once matched onto a route. */
    public boolean isValid() { return attachedIndex >= 0; }
    /** Metres left to the destination. */
    public int getLeftDistance() { return leftDistance; }
    /** Minutes left to the destination. */
    public int getLeftTime() { return leftTime; }
}
