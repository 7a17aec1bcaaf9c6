/*
 * Lists a route section's boarding and alighting stops.
 */
package com.caltevan.driver.data.entity

class BusPointResult {
    var upPlaces: ArrayList<PointInfo>? = null//区间上车点
    var downPlaces: ArrayList<PointInfo>? = null//区间下车点

    /**
     * Each stop carries its coordinates and its taken and booked passenger counts, all as strings.
     */
    class PointInfo {
        var siteNo: String? = null//站点编码
        var siteName: String? = null//站点名称（机构，如中国）
        var latitude: String? = null//纬度
        var longitude: String? = null//经度
        var takedNum: String? = null//已接人数
        var ticketNum: String? = null//购票人数
    }

}
