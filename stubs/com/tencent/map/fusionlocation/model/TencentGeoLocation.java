// Stand-in for Tencent fusion location (com.tencent.map.fusionlocation.model): a fused fix with its status.
package com.tencent.map.fusionlocation.model;

import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.geolocation.TencentLocation;

import java.util.Calendar;

public class TencentGeoLocation {
    private final TencentLocation location;
    private final int status;
    private final String reason;
    private String cityCode;

    public TencentGeoLocation(TencentLocation location, int status, String reason) {
        this.location = location;
        this.status = status;
        this.reason = reason;
        this.cityCode = location == null ? "" : location.getCityCode();
    }

    public TencentLocation getLocation() { return location; }
    public int getStatus() { return status; }
    public String getReason() { return reason; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public double getLatitude() { return location == null ? 0 : location.getLatitude(); }
    public double getLongitude() { return location == null ? 0 : location.getLongitude(); }
    public String getProvider() { return location == null ? "" : location.getProvider(); }
    public String getSourceProvider() { return location == null ? "" : location.getSourceProvider(); }
    public int getFakeReason() { return location == null ? 0 : location.getFakeReason(); }

    /** The fix as a navigation-engine sample; the time fields come from the fix time. */
    public LocationSignal transLocationSignal() {
        final TencentLocation loc = location;
        final Calendar time = Calendar.getInstance();
        time.setTimeInMillis(loc.getTime());
        final boolean gps = TencentLocation.GPS_PROVIDER.equals(loc.getProvider());
        return new LocationSignal() {
            public float getAccuracy() { return loc.getAccuracy(); }
            public double getAltitude() { return loc.getAltitude(); }
            public float getBearing() { return loc.getBearing(); }
            public int getDay() { return time.get(Calendar.DAY_OF_MONTH); }
            public float getDeltaAngle() { return 0; }
            public float getDeltaSpeed() { return 0; }
            public float getDirection() { return loc.getDirection(); }
            public int getHour() { return time.get(Calendar.HOUR_OF_DAY); }
            public double getLatitude() { return loc.getLatitude(); }
            public double getLongitude() { return loc.getLongitude(); }
            public int getMinute() { return time.get(Calendar.MINUTE); }
            public int getMonth() { return time.get(Calendar.MONTH) + 1; }
            public int getSecond() { return time.get(Calendar.SECOND); }
            public float getSpeed() { return loc.getSpeed() * 3.6f; }
            public long getTickTime() { return loc.getElapsedRealtime(); }
            public long getTimestamp() { return loc.getTime(); }
            public int getType() { return gps ? 0 : 1; }
            public int getYear() { return time.get(Calendar.YEAR); }
            public float getHdop() { return 0; }
            public float getPdop() { return 0; }
            public float getVdop() { return 0; }
            public int getSourceForRoute() { return gps ? 0 : 1; }
            public int getSatelliteNum() { return 0; }
            public int getInOut() { return loc.getInOutStatus(); }
            public int getGpsAvailable() { return gps ? 1 : 0; }
            public int getIsEncrypted() { return 0; }
            public int getMotion() { return loc.getMotion() == null ? 0 : loc.getMotion().getType(); }
            public double getQuality() { return 0; }
            public double getMainConfidence() { return 0; }
        };
    }
}
