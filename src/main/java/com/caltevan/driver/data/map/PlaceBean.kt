/*
 * Holds one place from a keyword search. A place can be a base item or a sub-item that points to
 * its parent through parent_id. It carries address, division fields, and a straight-line distance
 * to the current position.
 */
package com.caltevan.driver.data.map

/**
 * Description PlaceBean
 * 地点信息，分为基本信息data、次级信息sub_pois两种
 */
class PlaceBean {
    var id: String? = null
    var title: String? = null
    var address: String? = null
    var category: String? = null
    var type: Int = 0
    var location: LocationBean? = null
    /**
     * 父项ID
     */
    var parent_id: String? = null
    var adcode: String? = null
    var province: String? = null
    var city: String? = null
    /**
     * 区域-区
     */
    var district: String? = null


    /**
     * 与当前位置直线距离
     */
    @JvmField var _distance: Float = 0F
    fun get_distance(): Float = _distance
}
