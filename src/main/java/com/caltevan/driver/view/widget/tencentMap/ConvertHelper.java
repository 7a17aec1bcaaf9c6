package com.caltevan.driver.view.widget.tencentMap;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.locussynchro.model.SynchroLocation;
import com.tencent.map.navi.data.GpsLocation;

/**
 * Converts the SDK's location and route types into the types of the locus sync.
 */
public class ConvertHelper {

    /**
     * 定位点转换为司乘同显定位点, 空定位返回null
     */
    public static SynchroLocation convertToSynchroLocation(TencentLocation location) {
        if (location == null) {
            return null;
        }
        SynchroLocation synchroLocation = new SynchroLocation();
        synchroLocation.setLatitude(location.getLatitude());
        synchroLocation.setLongitude(location.getLongitude());
        synchroLocation.setAccuracy(location.getAccuracy());
        synchroLocation.setDirection(location.getBearing());
        synchroLocation.setVelocity(location.getSpeed());
        synchroLocation.setTime(location.getTime());
        synchroLocation.setAltitude(location.getAltitude());
        synchroLocation.setProvider(location.getProvider());
        synchroLocation.setFusionProvider(location.getFusionProvider());
        synchroLocation.setCityCode(location.getCityCode());
        return synchroLocation;
    }

    /**
     * 定位点转换为导航算路用的历史定位点
     */
    public static GpsLocation convertToGpsLocation(TencentLocation location) {
        if (location == null) {
            return null;
        }
        GpsLocation gpsLocation = new GpsLocation();
        gpsLocation.setLatitude(location.getLatitude());
        gpsLocation.setLongitude(location.getLongitude());
        gpsLocation.setAccuracy(location.getAccuracy());
        gpsLocation.setDirection(location.getBearing());
        gpsLocation.setVelocity(location.getSpeed());
        gpsLocation.setTime(location.getTime());
        gpsLocation.setAltitude(location.getAltitude());
        gpsLocation.setProvider(location.getProvider());
        gpsLocation.setFusionProvider(location.getFusionProvider());
        gpsLocation.setGpsRssi(location.getGPSRssi());
        gpsLocation.setMockGps(location.isMockGps());
        return gpsLocation;
    }
}
