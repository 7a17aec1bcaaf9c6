/*
 * Converts a latitude/longitude pair into Baidu map coordinates and back, and returns each result
 * as a "lat,lon" string. Both functions read the shared mutable x_pi and apply the same polar
 * perturbation, with opposite signs and offsets.
 */
package com.caltevan.driver.util

object TransLocation {
    private val lat = 31.22997
    private val lon = 121.640756

    var x_pi = Math.PI * 3000.0 / 180.0

    /**
     * 百度地图加密接口
     */
    fun bdEncrypt(gg_lat: Double, gg_lon: Double): String {
        val x = gg_lon
        val y = gg_lat
        val z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi)
        val theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi)
        val bd_lon = z * Math.cos(theta) + 0.0065
        val bd_lat = z * Math.sin(theta) + 0.006
        return "$bd_lat,$bd_lon"
    }

    /**
     * 百度地图解密接口
     */
    fun bdDecrypt(bd_lat: Double, bd_lon: Double): String {
        // The offsets are removed first, and then the perturbation is taken from the shifted
        // point.
        val x = bd_lon - 0.0065
        val y = bd_lat - 0.006
        val z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi)
        val theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi)
        val ggLon = z * Math.cos(theta)
        val ggLat = z * Math.sin(theta)
        return "$ggLat,$ggLon"
    }
}
