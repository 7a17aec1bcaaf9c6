// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): a TencentLocation read from an android.location.Location;
// its place names (city, city code, address) come from the map service's reverse geocoder, as the SDK's do from its service.
package com.tencent.map.geolocation;

import android.location.Location;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

class AndroidTencentLocation implements TencentLocation {
    private final Location location;

    private JSONObject place;

    AndroidTencentLocation(Location location) {
        this.location = location;
    }

    /** The place at the fix, asked once of the map service's reverse geocoder as the SDK asks its service; empty when unreachable. */
    private JSONObject place() {
        if (place == null) {
            place = new JSONObject();
            try {
                HttpURLConnection c = (HttpURLConnection) new URL("https://apis.map.qq.com/ws/geocoder/v1?location="
                    + location.getLatitude() + "," + location.getLongitude()).openConnection();
                c.setConnectTimeout(2000);
                c.setReadTimeout(2000);
                try (InputStream in = c.getInputStream()) {
                    JSONObject r = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("result");
                    if (r != null) place = r;
                }
            } catch (IOException | JSONException e) {
                // no map service: the place stays unknown
            }
        }
        return place;
    }

    private JSONObject area() {
        JSONObject ad = place().optJSONObject("ad_info");
        return ad == null ? new JSONObject() : ad;
    }

    @Override public String getProvider() { return LocationProviders.name(location.getProvider()); }
    @Override public String getSourceProvider() { return getProvider(); }
    @Override public String getFusionProvider() { return getProvider(); }
    @Override public double getLatitude() { return location.getLatitude(); }
    @Override public double getLongitude() { return location.getLongitude(); }
    @Override public double getAltitude() { return location.getAltitude(); }
    @Override public float getAccuracy() { return location.getAccuracy(); }
    @Override public String getName() { return place().optJSONObject("formatted_addresses") == null ? "" : place().optJSONObject("formatted_addresses").optString("recommend"); }
    @Override public String getAddress() { return place().optString("address"); }
    @Override public String getNation() { return area().optString("nation"); }
    @Override public String getProvince() { return area().optString("province"); }
    @Override public String getCity() { return area().optString("city"); }
    @Override public String getDistrict() { return area().optString("district"); }
    @Override public String getTown() { return ""; }
    @Override public String getVillage() { return ""; }
    @Override public String getStreet() { return ""; }
    @Override public String getStreetNo() { return ""; }
    @Override public Integer getAreaStat() { return 0; }
    /**
     * Always empty in this stub, whereas the SDK fills nearby places when the request asks for
     * them.
     */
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
    @Override public String getCityCode() { // the city's adcode: the district's with its last two digits 00
        String code = area().optString("adcode");
        return code.length() == 6 ? code.substring(0, 4) + "00" : code;
    }
    @Override public String getCityPhoneCode() { return ""; }
    @Override public int getCoordinateType() { return 0; }
    @Override public int isMockGps() { return location.isMock() ? 1 : 0; }
    @Override public int getInOutStatus() { return 0; }
    @Override public int getFakeReason() { return 0; }
    @Override public TencentMotion getMotion() { return new TencentMotion(location.getSpeed() > 0.5f ? 1 : 0); }
    @Override public Bundle getExtra() { return location.getExtras() != null ? location.getExtras() : new Bundle(); }
}
