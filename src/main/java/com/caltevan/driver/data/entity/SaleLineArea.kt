/*
 * Nested holder for a city, its coordinates and its areas, where each area groups point entries
 * and area entries.
 */
package com.caltevan.driver.data.entity

class SaleLineArea {
    var cityName: String? = null
    var cityNo: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var areas: List<AreaInfo>? = null

    class AreaInfo {
        var point: List<Point>? = null
        var area: List<Area>? = null
    }

    class Area {
        var latitude: String? = null
        var longitude: String? = null
        var description: String? = null
    }

    class Point {
        var latitude: String? = null
        var longitude: String? = null
        var description: String? = null
        /**
         * Unlike the nullable fields, siteName and address default to empty strings.
         */
        var siteName: String = ""
        var address: String = ""
    }
}
