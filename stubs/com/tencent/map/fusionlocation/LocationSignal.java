// Stand-in for Tencent fusion location (com.tencent.map.fusionlocation): one location sample as the navigation engine reads it.
package com.tencent.map.fusionlocation;

public interface LocationSignal {
    float getAccuracy();
    double getAltitude();
    float getBearing();
    int getDay();
    float getDeltaAngle();
    float getDeltaSpeed();
    float getDirection();
    int getHour();
    double getLatitude();
    double getLongitude();
    int getMinute();
    int getMonth();
    int getSecond();
    float getSpeed();
    long getTickTime();
    long getTimestamp();
    int getType();
    int getYear();
    float getHdop();
    float getPdop();
    float getVdop();
    int getSourceForRoute();
    int getSatelliteNum();
    int getInOut();
    int getGpsAvailable();
    int getIsEncrypted();
    int getMotion();
    double getQuality();
    double getMainConfidence();
}
