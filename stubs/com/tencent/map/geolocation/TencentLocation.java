// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): a fix handed on from android.location.
package com.tencent.map.geolocation;

import android.os.Bundle;

import java.util.List;

public interface TencentLocation {
    String GPS_PROVIDER = "gps";
    String NETWORK_PROVIDER = "network";
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_UNKNOWN = 404;

    String getProvider();
    String getSourceProvider();
    String getFusionProvider();
    double getLatitude();
    double getLongitude();
    double getAltitude();
    float getAccuracy();
    String getName();
    String getAddress();
    String getNation();
    String getProvince();
    String getCity();
    String getDistrict();
    String getTown();
    String getVillage();
    String getStreet();
    String getStreetNo();
    Integer getAreaStat();
    List<TencentPoi> getPoiList();
    float getBearing();
    float getSpeed();
    long getTime();
    long getElapsedRealtime();
    int getGPSRssi();
    String getIndoorBuildingId();
    String getIndoorBuildingFloor();
    int getIndoorLocationType();
    float getDirection();
    String getCityCode();
    String getCityPhoneCode();
    int getCoordinateType();
    int isMockGps();
    int getInOutStatus();
    int getFakeReason();
    TencentMotion getMotion();
    Bundle getExtra();
}
