// Stand-in for the Tencent navigation SDK (com.tencent.map.navi.data): one raw location sample.
package com.tencent.map.navi.data;

/**
 * A plain holder: each getter returns its field as last set, fields never set stay 0 or null, and
 * isMockGps returns the int flag rather than a boolean.
 */
public class GpsLocation {
    private double latitude;
    private double longitude;
    private float accuracy;
    private float direction;
    private float velocity;
    private long time;
    private double altitude;
    private String provider;
    private int gpsRssi;
    private int phoneDirection;
    private String fusionProvider;
    private int motion;
    private int gpsQuality;
    private int deltaAngle;
    private int deltaSpeed;
    private int mainConfidence;
    private int mockGps;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getAccuracy() { return accuracy; }
    public void setAccuracy(float accuracy) { this.accuracy = accuracy; }
    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }
    public float getVelocity() { return velocity; }
    public void setVelocity(float velocity) { this.velocity = velocity; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    public String getProvider() { return provider; }
    public void setProvider(String provider) { this.provider = provider; }
    public int getGpsRssi() { return gpsRssi; }
    public void setGpsRssi(int gpsRssi) { this.gpsRssi = gpsRssi; }
    public int getPhoneDirection() { return phoneDirection; }
    public void setPhoneDirection(int phoneDirection) { this.phoneDirection = phoneDirection; }
    public String getFusionProvider() { return fusionProvider; }
    public void setFusionProvider(String fusionProvider) { this.fusionProvider = fusionProvider; }
    public int getMotion() { return motion; }
    public void setMotion(int motion) { this.motion = motion; }
    public int getGpsQuality() { return gpsQuality; }
    public void setGpsQuality(int gpsQuality) { this.gpsQuality = gpsQuality; }
    public int getDeltaAngle() { return deltaAngle; }
    public void setDeltaAngle(int deltaAngle) { this.deltaAngle = deltaAngle; }
    public int getDeltaSpeed() { return deltaSpeed; }
    public void setDeltaSpeed(int deltaSpeed) { this.deltaSpeed = deltaSpeed; }
    public int getMainConfidence() { return mainConfidence; }
    public void setMainConfidence(int mainConfidence) { this.mainConfidence = mainConfidence; }
    public int isMockGps() { return mockGps; }
    public void setMockGps(int mockGps) { this.mockGps = mockGps; }
}
