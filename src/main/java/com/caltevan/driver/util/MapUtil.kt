/*
 * Lists which of three known navigation apps are installed and launches a driving route in the
 * chosen one. initMapData returns name and package pairs, and doNavigation turns a display name
 * into a package before calling startToMapNavigation. That function builds an app-specific
 * deep-link URI and fires a VIEW intent limited to that package. When no branch matches, a toast
 * is shown instead and nothing is launched.
 */
package com.caltevan.driver.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.amap.api.maps.model.LatLng
import com.caltevan.driver.R
import com.caltevan.driver.data.Code

/**
 * Only installed apps are added, in this fixed check order, so the list can be empty.
 */
fun initMapData(context: Context): MutableList<MapChoice> {
    val mapChoiceList = ArrayList<MapChoice>()
    if (AppUtil.getApplicationInfo(context, "com.autonavi.minimap") != null) {
        val map_name = context.resources.getString(R.string.a_map)
        mapChoiceList.add(MapChoice(map_name, "com.autonavi.minimap"))
    }
    if (AppUtil.getApplicationInfo(context, "com.baidu.BaiduMap") != null) {
        val map_name = context.resources.getString(R.string.b_map)
        mapChoiceList.add(MapChoice(map_name, "com.baidu.BaiduMap"))
    }
    if (AppUtil.getApplicationInfo(context, "com.tencent.map") != null) {
        val map_name = context.resources.getString(R.string.t_map)
        mapChoiceList.add(MapChoice(map_name, "com.tencent.map"))
    }
    return mapChoiceList
}

fun startToMapNavigation(context: Context,
                         packageName: String,
                         startName: String,
                         endName: String,
                         startPosition: LatLng,
                         toPosition: LatLng) {
    // An empty start name is replaced with a fixed default label before it is encoded.
    var startName = startName
    var uriStr = ""
    if (startName == ""){
        startName = "我的位置"
    }

    /* 判断高德地图是否安装 */
    if (Code.MAP_GAODE == packageName
            && AppUtil.isAppInstalled(context, Code.MAP_GAODE)) {
        // This URI carries only the destination coordinates, and the encoded start name goes into
        // sourceApplication.
        uriStr = "androidamap://route?sourceApplication=${Uri.encode(startName)}" +
                "&dlat=" + toPosition.latitude +
                "&dlon=" + toPosition.longitude +
                "&dname=" + Uri.encode(endName) +
                "&dev=0&m=0&t=0"
    } else if (Code.MAP_BAIDU == packageName
            && AppUtil.isAppInstalled(context, Code.MAP_BAIDU)) {
        // The destination is converted with TransLocation.bdEncrypt and inserted as the latlng
        // value.
        val startToMap = TransLocation.bdEncrypt(startPosition.latitude, startPosition.longitude)
        val endToMap = TransLocation.bdEncrypt(toPosition.latitude, toPosition.longitude)
        uriStr = "baidumap://map/direction?" +
                "destination=latlng:"+endToMap+
                "|name:"+ Uri.encode(endName)+
                "&mode=driving"
    } else if (Code.MAP_TENCENT == packageName
            && AppUtil.isAppInstalled(context, Code.MAP_TENCENT)) {

        // Both ends are sent as "latitude,longitude" pairs with their names. Names are encoded;
        // coordinates are appended as-is.
        uriStr = "qqmap://map/routeplan?" +
                "type=drive" +
                "&from=" + Uri.encode(startName) +
                "&fromcoord=" + startPosition.latitude + "," + startPosition.longitude +
                "&to=" + Uri.encode(endName) +
                "&tocoord=" + toPosition.latitude + "," + toPosition.longitude +
                "&policy=1"
    } else {
        // Reached for an unknown package, including the empty string from getPackageNameByAPPName,
        // or an app that is not installed. uriStr stays empty, so the launch below is skipped.
        val map_name = context.resources.getString(R.string.toast_no_app)
        Toast.showShortToast(context, map_name)
    }

    val intent = Intent("android.intent.action.VIEW", Uri.parse(uriStr))
    if (!TextUtil.isEmptyString(uriStr)) {
        // Fixing the package keeps the intent from resolving to some other app that handles the
        // scheme.
        intent.`package` = packageName
        context.startActivity(intent)
    }
}

fun doNavigation(context: Context,
                 appName: String,
                 startName: String?,
                 endName: String?,
                 startPosition: LatLng,
                 toPosition: LatLng) {
    // A null destination aborts quietly, while a null start name becomes empty and then gets the
    // default label.
    if (endName == null)
        return
    val packageName = getPackageNameByAPPName(appName)
    startToMapNavigation(context, packageName, startName ?: "", endName, startPosition, toPosition)

}

fun getPackageNameByAPPName(name: String): String {
    if (name == Code.MAP_NAME_GAODE){
        return Code.MAP_GAODE
    }else if (name == Code.MAP_NAME_BAIDU){
        return Code.MAP_BAIDU
    }else if(name == Code.MAP_NAME_TENCENT){
        return Code.MAP_TENCENT
    }
    return ""
}
