/*
 * Helps hand a driving route to an installed third-party map app: it checks which supported apps
 * are installed, builds the URI string the chosen app expects, and launches it with an intent
 * restricted to that package. The install checks and the URI builder all key off MapType package
 * names, checked in the fixed order MAP_GAODE, MAP_BAIDU, MAP_TENCENT. A separate helper picks the
 * current position from a location fix or from coordinates kept in HeartbeatService.
 */
package com.caltevan.driver.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.data.enmus.MapType
import com.caltevan.lib.util.ToastUtil
import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/***
 * 地图工具类
 */
object MapUtils {

    /**
     * Each app takes its own scheme and parameter names. The MAP_BAIDU destination is passed
     * through TransLocation.bdEncrypt first, while the other two use toPosition as given. Only the
     * MAP_TENCENT link uses startPosition, sending CurrentLocation when it is null; startName is
     * the route start for MAP_TENCENT but fills sourceApplication for MAP_GAODE. A package
     * matching none of the three returns null.
     */
    @JvmStatic
    fun buildMapAppUriString(mapAppPackageName: String, toPosition: LatLng,
                             startPosition: LatLng?, endName: String = "目的地",
                             startName: String = "我的位置"): String? {
        var url: String? = null
        //高德地图导航
        if (mapAppPackageName == MapType.MAP_GAODE.getPackageName()) {
            url = "androidamap://route?sourceApplication=" + startName +
                    "&dlat=" + toPosition.latitude +
                    "&dlon=" + toPosition.longitude +
                    "&dname=" + endName + "&dev=0&m=0&t=0"
        }
        //百度地图导航
        else if (mapAppPackageName == MapType.MAP_BAIDU.getPackageName()) {
            url = "baidumap://map/direction?destination=latlng:" +
                    TransLocation.bdEncrypt(toPosition.latitude, toPosition.longitude) +
                    "|name:" + endName + "&mode=driving"
        }
        //腾讯地图导航
        else if (mapAppPackageName == MapType.MAP_TENCENT.getPackageName()) {
            url = "qqmap://map/routeplan?type=drive&from=" + startName + "&fromcoord=" +
                    (if (startPosition == null) "CurrentLocation" else
                        startPosition.latitude.toString() + "," + startPosition.longitude) +
                    "&to=" + endName + "&tocoord=" +
                    toPosition.latitude + "," + toPosition.longitude + "&policy=1"
        }
        return url
    }

    /**
     * 获取可用地图应用列表
     */
    @JvmStatic
    fun getAvailableMapApp(context: Context): List<MapType> {
        // The order of the checks fixes the list order, which matches the priority used by
        // getAvailableMapAppPackageName.
        val list: MutableList<MapType> = ArrayList()
        if (AppUtil.isAppInstalled(context, MapType.MAP_GAODE.getPackageName())) {
            list.add(MapType.MAP_GAODE)
        }
        if (AppUtil.isAppInstalled(context, MapType.MAP_BAIDU.getPackageName())) {
            list.add(MapType.MAP_BAIDU)
        }
        if (AppUtil.isAppInstalled(context, MapType.MAP_TENCENT.getPackageName())) {
            list.add(MapType.MAP_TENCENT)
        }
        return list
    }

    /**
     * 获取第一个可用地图应用的包名
     */
    @JvmStatic
    fun getAvailableMapAppPackageName(context: Context): String? {
        if (AppUtil.isAppInstalled(context, MapType.MAP_GAODE.getPackageName())) {
            return MapType.MAP_GAODE.getPackageName()
        }
        if (AppUtil.isAppInstalled(context, MapType.MAP_BAIDU.getPackageName())) {
            return MapType.MAP_BAIDU.getPackageName()
        }
        if (AppUtil.isAppInstalled(context, MapType.MAP_TENCENT.getPackageName())) {
            return MapType.MAP_TENCENT.getPackageName()
        }
        return null
    }

    /**
     * 跳转地图导航
     */
    @JvmStatic
    fun goToMapNavigation(context: Context, uri: Uri, mapAppPackageName:String) {
        // setPackage limits the view intent to the chosen app, so if that app is missing or cannot
        // handle the URI, startActivity throws and a toast is shown instead.
        try {
            //构造intent
            val intent = Intent(Intent.ACTION_VIEW, uri)
            //intent设置地图包名
            intent.setPackage(mapAppPackageName)
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtil.showShortToast(context, "第三方导航调用失败")
        }
    }

    /**
     * 获取当前地址经纬度
     */
    fun getCurrentLocationLatLng(location: TencentLocation?): LatLng? {
        // A live fix wins; otherwise the last coordinates held in HeartbeatService are used, where
        // 0.0 on either axis is taken as not yet known and gives null.
        if (location != null) {
            return LatLng(
                location.getLatitude(),
                location.getLongitude())
        } else if (HeartbeatService.driverLatitude != 0.0
            && HeartbeatService.driverLongitude != 0.0) {
            return LatLng(HeartbeatService.driverLatitude, HeartbeatService.driverLongitude)
        }
        return null
    }
}
