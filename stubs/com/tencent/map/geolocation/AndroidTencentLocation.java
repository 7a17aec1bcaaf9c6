// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): a TencentLocation read from an android.location.Location.
package com.tencent.map.geolocation;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class AndroidTencentLocation implements TencentLocation {
    private final Location location;

    AndroidTencentLocation(Location location) {
        this.location = location;
    }

    @Override public String getProvider() { return LocationProviders.name(location.getProvider()); }
    @Override public String getSourceProvider() { return getProvider(); }
    @Override public String getFusionProvider() { return getProvider(); }
    @Override public double getLatitude() { return location.getLatitude(); }
    @Override public double getLongitude() { return location.getLongitude(); }
    @Override public double getAltitude() { return location.getAltitude(); }
    @Override public float getAccuracy() { return location.getAccuracy(); }
    @Override public String getName() { return ""; }
    @Override public String getAddress() { return ""; }
    @Override public String getNation() { return ""; }
    @Override public String getProvince() { return ""; }
    @Override public String getCity() { return ""; }
    @Override public String getDistrict() { return ""; }
    @Override public String getTown() { return ""; }
    @Override public String getVillage() { return ""; }
    @Override public String getStreet() { return ""; }
    @Override public String getStreetNo() { return ""; }
    @Override public Integer getAreaStat() { return 0; }
    @Override public List<TencentPoi> getPoiList() { return new ArrayList<>(); }
    @Override public float getBearing() { return location.getBearing(); }
    @Override public float getSpeed() { return location.getSpeed(); }
    @Override public long getTime() { return location.getTime(); }
    @Override public long getElapsedRealtime() { return location.getElapsedRealtimeNanos() / 1000000L; }
    @Override public int getGPSRssi() { return GPS_PROVIDER.equals(getProvider()) ? 3 : 0; }
    @Override public String getIndoorBuildingId() { return null; }
    @Override public String getIndoorBuildingFloor() { return null; }
    @Override public int getIndoorLocationType() { return -1; }
    @Override public float getDirection() { return location.hasBearing() ? location.getBearing() : -1f; }
    @Override public String getCityCode() { return ""; }
    @Override public String getCityPhoneCode() { return ""; }
    @Override public int getCoordinateType() { return 0; }
    @Override public int isMockGps() { return location.isMock() ? 1 : 0; }
    @Override public int getInOutStatus() { return 0; }
    @Override public int getFakeReason() { return 0; }
    @Override public TencentMotion getMotion() { return new TencentMotion(location.getSpeed() > 0.5f ? 1 : 0); }
    @Override public Bundle getExtra() { return location.getExtras() != null ? location.getExtras() : new Bundle(); }
}
