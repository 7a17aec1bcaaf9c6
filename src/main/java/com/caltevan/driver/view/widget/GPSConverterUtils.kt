/*
 * Shifts a point's polar radius and angle by small sine and cosine terms of the coordinates, then
 * adds fixed offsets. Like the input, the resulting Gps puts latitude first.
 */
package com.caltevan.driver.view.widget

/**
 * 坐标转换工具：火星坐标系(GCJ-02，高德/腾讯)转百度坐标系(BD-09)
 */
object GPSConverterUtils {

    private val X_PI = Math.PI * 3000.0 / 180.0

    //转换后的坐标点
    class Gps(val lat: Double, val lon: Double)

    fun gcj02_To_Bd09(lat: Double, lng: Double): Gps {
        val z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI)
        val theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI)
        return Gps(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065)
    }
}
