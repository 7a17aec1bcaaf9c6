/*
 * Pairs each map provider's wire name with a display name and numeric code; mapTypeOf resolves
 * wire names.
 */
package com.caltevan.driver.data.enmus

import com.google.gson.annotations.SerializedName

/**
 * 地图模式
 */
enum class MapMode(var type: String, var mapName: String, var code: Int) {
    @SerializedName("tencentMap")
    TMAP("tencentMap", "腾讯", 1),
    @SerializedName("gaodeMap")
    AMAP("gaodeMap", "高德", 0)
}
/**
 * Unmatched names, including empty ones, resolve to AMAP, whose code is 0.
 */
fun mapTypeOf(type: String): MapMode {
    MapMode.values().forEach {
        if (it.type == type) return it
    }
    return MapMode.AMAP
}
