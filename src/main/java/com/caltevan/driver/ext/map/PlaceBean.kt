/*
 * Describes one searched place with its identity, type, coordinates and region names.
 */
package com.caltevan.driver.ext.map

class PlaceBean {
    var parent_id: String? = null
    var id: String? = null
    var title: String? = null
    var address: String? = null
    var category: String? = null
    var type: Int = 0
    var location: LocationBean? = null
    var adcode: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    /**
     * 搜索中心距离
     */
    @JvmField var _distance: Float = 0.toFloat()
    fun get_distance(): Float = _distance
}
