/*
 * Lists three external map apps by Android package name and display name, with lookups from either
 * field.
 */
package com.caltevan.driver.data.enmus

enum class MapType(var packageName: String, var appName: String) {

    MAP_GAODE("com.autonavi.minimap", "高德地图"),
    MAP_BAIDU("com.baidu.BaiduMap", "百度地图"),
    MAP_TENCENT("com.tencent.map", "腾讯地图");

    /**
     * Renames the JVM method because the packageName property already generates a getPackageName()
     * getter.
     */
    @JvmName("packageNameOf")
    fun getPackageName(): String = packageName
}

/**
 * Exact, case-sensitive matching; both lookups return MAP_GAODE on a miss, so a miss looks like a
 * real Gaode match.
 */
fun getMapByName(appName: String): MapType {
    MapType.values().forEach {
        if (it.appName == appName) {
            return it
        }
    }
    return MapType.MAP_GAODE
}

fun getMapByPackage(packageName: String): MapType {
    MapType.values().forEach {
        if (it.packageName == packageName) {
            return it
        }
    }
    return MapType.MAP_GAODE
}
