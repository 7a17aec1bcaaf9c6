/*
 * Holds one navigation position fix (coordinates, speed, bearing, accuracy, provider names and
 * timestamp) and converts it to and from the Tencent location types. Static factories build it
 * from a GpsLocation, from a TencentGeoLocation, or from the first two points of a route.
 * toLocationSignal turns it back into a LocationSignal. NavLocationManager reads its provider,
 * fusion provider, mode and rssi to filter and route fixes. equals and hashCode compare
 * coordinates truncated to six decimal places.
 */
package app.navigation.location;

import app.navigation.util.GeoUtils2;

import android.os.Bundle;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentMotion;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Calendar;
import java.util.List;

public class NavLocation implements Cloneable {
    public static String GPS_PROVIDER = "gps";
    public static String NETWORK_PROVIDER = "network";
    public static String GPS_DR_PROVIDER = "gps_dr";
    public static String NETWORK_DR_PROVIDER = "network_dr";
    public static String START_PROVIDER = "StartLocation";

    /**
     * Zero by default; NavLocationManager.reportLocation drops any fix whose mode is not 0.
     */
    private int mode;

    private double latitude = 0;
    private double longitude = 0;
    private double altitude = 0;
    private float accuracy = 0;

    /**
     * -1 marks no direction. fromGeoLocation never sets it, so those fixes keep -1, while
     * fromRoute and fromGpsLocation fill it.
     */
    private double direction = -1;
    private float bearing;
    /**
     * Stays -1 unless setAltitudeAccuracy is called; none of the factories here set it.
     */
    private double altitudeAccuracy = -1;
    private float speed = 0;
    /**
     * 0 means unset; getTimestamp then substitutes the current wall-clock time on every read, so
     * two reads of the same fix can return different values.
     */
    private long timestamp = 0;
    /**
     * Both provider names default to gps. reportLocation copies provider into fusionProvider when
     * the fusion name is empty, then picks the status from fusionProvider.
     */
    private String provider = GPS_PROVIDER;
    private String fusionProvider = GPS_PROVIDER;

    /**
     * Set only by fromGeoLocation. When present, toLocationSignal returns its own signal instead
     * of one built from these fields, and clone shares the same reference.
     */
    public TencentGeoLocation geoLocation;
    /**
     * NavLocationManager reports changes of this value to its listener, and counts a GPS fix as
     * received by the signal monitor only when it is at least 1.
     */
    private int gpsRssi;
    private TencentMotion motion;
    /**
     * Both deltas are stored as int but their getters return float, matching the float getters of
     * LocationSignal.
     */
    private int deltaAngle = 0;
    private int deltaSpeed = 0;

    /**
     * Returns null for null input. Direction feeds both direction and bearing. Timestamp stays 0,
     * so getTimestamp() reports the time it is read.
     */
    public static NavLocation fromGpsLocation(GpsLocation location) {
        if (null == location) {
            return null;
        }
        NavLocation loc = new NavLocation();
        loc.setLatitude(location.getLatitude());
        loc.setLongitude(location.getLongitude());
        loc.setAccuracy(location.getAccuracy());
        loc.setDirection(location.getDirection());
        loc.setBearing(location.getDirection());
        loc.setSpeed(location.getVelocity());
        loc.setTime(location.getTime());
        loc.setAltitude(location.getAltitude());
        loc.setProvider(location.getProvider());
        loc.setGpsRssi(location.getGpsRssi());
        loc.setPhoneDirection(location.getPhoneDirection());
        loc.setFusionProvider(location.getFusionProvider());
        loc.setMotionType(location.getMotion());
        loc.setGpsQuality(location.getGpsQuality());
        loc.setDeltaAngle(location.getDeltaAngle());
        loc.setDeltaSpeed(location.getDeltaSpeed());
        loc.setMainConfidence(location.getMainConfidence());
        loc.setMockGps(location.isMockGps());
        return loc;
    }

    //获取纬度
    public double getLatitude()
    {
        return latitude;
    }
    //获取经度
    public double getLongitude()
    {
        return longitude;
    }
    //获取速度
    public float getSpeed()
    {
        return speed;
    }

    public void setGpsRssi(int gpsRssi) {
        this.gpsRssi = gpsRssi;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getProvider() {
        return provider;
    }

    public float getDeltaAngle() {
        return deltaAngle;
    }

    public float getDeltaSpeed() {
        return deltaSpeed;
    }

    public void setAltitudeAccuracy(double altitudeAccuracy) {
        this.altitudeAccuracy = altitudeAccuracy;
    }

    public float getBearing() {
        return bearing;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setFusionProvider(String fusionProvider){
        this.fusionProvider = fusionProvider;
    }

    public double getDirection() {
        return direction;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setDeltaSpeed(int deltaSpeed) {
        this.deltaSpeed = deltaSpeed;
    }

    public double getAltitudeAccuracy() {
        return altitudeAccuracy;
    }

    public void setDirection(double direction) {
        this.direction = direction;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setDeltaAngle(int deltaAngle) {
        this.deltaAngle = deltaAngle;
    }

    public int getMode() {
        return mode;
    }

    //以路线起点创建一个位置，方向指向路线第二个点
    public static NavLocation fromRoute(Route route) {
        // At least two points are needed because the direction is computed from the first point
        // toward the second. Null is returned otherwise, or when the first point itself is null.
        if (route == null || route.points == null || route.points.size() < 2) {
            return null;
        }
        LatLng startPoint = route.points.get(0);
        if (startPoint == null) {
            return null;
        }
        final NavLocation startLoc = new NavLocation();
        // The timestamp is set explicitly, so getTimestamp returns this creation time rather than
        // the time it is read.
        startLoc.setTimestamp(System.currentTimeMillis());
        startLoc.setLongitude(startPoint.longitude);
        startLoc.setLatitude(startPoint.latitude);
        startLoc.setDirection(GeoUtils2.calculateDirection(startPoint, route.points.get(1)));
        // Accuracy of 5, altitude of 10 and zero speed are fixed values, because no measured fix
        // exists yet.
        startLoc.setAccuracy(5);
        startLoc.setAltitude(10);
        startLoc.setSpeed(0);
        startLoc.setProvider(NavLocation.GPS_PROVIDER);
        // START_PROVIDER lets reportLocation recognise this start position, rewrite its fusion
        // provider to gps and give it status 2, the same status passed here.
        startLoc.setFusionProvider(NavLocation.START_PROVIDER);
        startLoc.setStatus(2);
        return startLoc;
    }


    /**
     * The location must be non-null. A fix built by fromGeoLocation delegates to its original
     * TencentGeoLocation. Otherwise an anonymous signal reads this object's getters at each call,
     * so later changes to the NavLocation are visible through it.
     */
    public static LocationSignal toLocationSignal(final NavLocation location) {
        if (location.geoLocation != null) {
            return location.geoLocation.transLocationSignal();
        }
        return new LocationSignal() {
            public float getAccuracy() {
                return location.getAccuracy();
            }

            public double getAltitude() {
                return location.getAltitude();
            }

            @Override
            public float getBearing() {
                return location.getBearing();
            }

            // Date and time fields come from the clock at the moment each getter is called, not
            // from the fix timestamp.
            public int getDay() {
                return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            }

            public float getDeltaAngle() {
                return location.getDeltaAngle();
            }

            public float getDeltaSpeed() {
                return location.getDeltaSpeed();
            }

            public float getDirection() {
                return (float) location.getDirection();
            }

            public int getHour() {
                return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            }

            public double getLatitude() {
                return location.getLatitude();
            }

            public double getLongitude() {
                return location.getLongitude();
            }

            public int getMinute() {
                return Calendar.getInstance().get(Calendar.MINUTE);
            }

            public int getMonth() {
                // Calendar.MONTH counts from 0, so January becomes 1.
                return Calendar.getInstance().get(Calendar.MONTH) + 1;
            }

            public int getSecond() //获取秒
            {
                return Calendar.getInstance().get(Calendar.SECOND);
            }

            public float getSpeed() // 速度,换算成km/h
            {
                // Stored speed is multiplied by 3.6, so 10 m/s is reported as 36.
                return location.getSpeed() * 3.6f;
            }

            public long getTickTime() {
                return 0;
            }

            public long getTimestamp() {
                return location.getTimestamp();
            }

            public int getType() {
                // Only the exact provider string network gives type 1; every other provider,
                // including network_dr and gps_dr, gives 0.
                return location.provider.equals("network") ? 1 : 0;
            }

            public int getYear() {
                return Calendar.getInstance().get(Calendar.YEAR);
            }

            // The remaining quality fields, from the dilution values down to main confidence, are
            // fixed constants and not values from the fix.
            @Override
            public float getHdop() {
                return 0;
            }

            @Override
            public float getPdop() {
                return 0;
            }

            @Override
            public float getVdop() {
                return 0;
            }

            @Override
            public int getSourceForRoute() {
                return 0;
            }

            @Override
            public int getSatelliteNum() {
                return 30;
            }

            @Override
            public int getInOut() {
                return 1;
            }

            @Override
            public int getGpsAvailable() {
                return 1;
            }

            @Override
            public int getIsEncrypted() {
                return 1;
            }

            @Override
            public int getMotion() {
                return 0;
            }

            @Override
            public double getQuality() {
                return 0;
            }

            @Override
            public double getMainConfidence() {
                return 0;
            }
        };
    }

    /**
     * Returns null when either the geo location or its inner TencentLocation is null. The wrapper
     * is kept in geoLocation so that toLocationSignal can hand back its own signal.
     */
    public static NavLocation fromGeoLocation(TencentGeoLocation geoLoc) {
        if(null != geoLoc)
        {
            TencentLocation loc = geoLoc.getLocation();
            if(null != loc)
            {
                NavLocation navloc = new NavLocation();
                navloc.geoLocation = geoLoc;
                navloc.setLatitude(loc.getLatitude());
                navloc.setLongitude(loc.getLongitude());
                navloc.setAltitude(loc.getAltitude());
                navloc.setAccuracy(loc.getAccuracy());
                // Bearing is set here from getDirection and again below from getBearing, so the
                // later value is the one kept. The direction field is not set and stays -1.
                navloc.setBearing(loc.getDirection());
                navloc.setSpeed(loc.getSpeed());
                navloc.setGpsRssi(loc.getGPSRssi());
                navloc.setTime(loc.getTime());
                // The timestamp is the local clock at conversion, not the fix time passed to
                // setTime.
                navloc.setTimestamp(System.currentTimeMillis());//毫秒级
                navloc.setProvider(loc.getProvider());
                navloc.setFusionProvider(loc.getFusionProvider());
                navloc.setSourceProvider(loc.getSourceProvider());
                navloc.setNation(loc.getNation());
                navloc.setProvince(loc.getProvince());
                navloc.setCity(loc.getCity());
                navloc.setDistrict(loc.getDistrict());
                navloc.setTown(loc.getTown());
                navloc.setVillage(loc.getVillage());
                navloc.setStreet(loc.getStreet());
                navloc.setStreetNo(loc.getStreetNo());
                if(null != loc.getAreaStat())
                    navloc.setAreaStat(loc.getAreaStat());
                navloc.setPoiList(loc.getPoiList());
                navloc.setBearing(loc.getBearing());
                navloc.setElapsedRealtime(loc.getElapsedRealtime());
                navloc.setInOutStatus(loc.getInOutStatus());
                navloc.setAddress(loc.getIndoorBuildingId());
                navloc.setIndoorBuildingFloor(loc.getIndoorBuildingFloor());
                navloc.setIndoorLocationType(loc.getIndoorLocationType());
                navloc.setCityCode(loc.getCityCode());
                navloc.setCityPhoneCode(loc.getCityPhoneCode());
                navloc.setMotion(loc.getMotion());
                navloc.setCoordinateType(loc.getCoordinateType());
                navloc.setPhoneDirection(loc.getFakeReason());
                navloc.setMockGps(loc.isMockGps());
                navloc.setExtras(loc.getExtra());
                return navloc;
            }
        }
        return null;
    }

    public String getFusionProvider(){
        return fusionProvider;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTimestamp() {
        return (0 == timestamp) ? System.currentTimeMillis() : timestamp;
    }

    public int getGpsRssiValue() {
        return gpsRssi;
    }

    public void setAltitude(double altitude)
    {
        this.altitude = altitude;
    }

    public void setAccuracy(float accuracy)
    {
        this.accuracy = accuracy;
    }

    public void setAreaStat(int areaStat) {
    }

    public void setMotion(TencentMotion motion) {
        this.motion = motion;
    }

    public void setElapsedRealtime(long elapsedRealtime) {
    }

    public void setExtras(Bundle extra) {
    }

    public void setPoiList(List<TencentPoi> poiList) {
    }

    public void setTime(long time) {
    }

    public void setDistrict(String district) {
    }

    public void setCity(String city) {
    }

    public void setPhoneDirection(int fakeReason) {
    }

    public void setCoordinateType(int coordinateType) {
    }

    public void setAddress(String indoorBuildingId) {
    }

    public void setIndoorBuildingFloor(String indoorBuildingFloor) {
    }

    public void setIndoorLocationType(int indoorLocationType) {
    }

    public void setNation(String nation) {
    }

    public void setProvince(String province) {
    }

    public void setStreet(String street) {
    }

    public void setStatus(int status) {
    }

    public void setStreetNo(String streetNo) {
    }

    public void setTown(String town) {
    }

    public void setVillage(String village) {
    }

    public void setSourceProvider(String sourceProvider) {
    }

    public void setInOutStatus(int inOutStatus) {
    }

    public void setCityCode(String cityCode) {
    }

    public void setCityPhoneCode(String cityPhoneCode) {
    }

    public void setMotionType(int motion) {
    }

    public void setMockGps(int isMockGps) {
    }

    public void setGpsQuality(int gpsQuality) {
    }

    public void setMainConfidence(int mainConfidence) {
    }

    /**
     * Shallow copy through Object.clone: primitives and string references are copied, but
     * geoLocation and motion still point to the same objects as the original. If cloning throws,
     * the message is logged and a NavLocation with default values is returned instead.
     */
    @Override
    public NavLocation clone() {
        try {
            return (NavLocation)super.clone();
        } catch (Exception e) {
            TLog.e("[navLoc]", 1, e.getMessage());
        }
        return new NavLocation();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;

        if (obj instanceof NavLocation) {
            NavLocation compObj = (NavLocation) obj;
            // Coordinates are scaled by 1E6 and truncated toward zero, so fixes that differ only
            // below the sixth decimal are equal. For example, 39.9000004 and 39.9000009 both give
            // 39900000. Direction must match exactly, while speed, time and provider are ignored.
            boolean latEqual = (int) (compObj.latitude * 1E6) == (int) (latitude * 1E6);
            boolean lonEqual = (int) (compObj.longitude * 1E6) == (int) (longitude * 1E6);
            boolean dirEqual = compObj.direction == direction;
            return latEqual && lonEqual && dirEqual;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same truncated coordinates as equals; direction is left out.
        return 31 * (int) (latitude * 1E6) + (int) (longitude * 1E6);
    }

}
