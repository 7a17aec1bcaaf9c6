/*
 * Holds one filtered POI with its location, administrative division, straight-line distance in
 * metres and a direction text. It can be logged through toString.
 */
package com.caltevan.driver.data.map

/**
 * Description PoiBean
 * Poi筛选后的信息
 */
class PoiBean {
    /**
     * Poi的ID
     */
    var id: String? = null
    /**
     * 名称
     */
    var title: String? = null
    /**
     * 地址信息，包括省、市、区（如有）信息
     */
    var address: String? = null
    /**
     * 所属品类
     */
    var category: String? = null
    /**
     * 类实体：包含经纬度的对象
     */
    var location: LocationBean? = null
    /**
     * 行政区划信息
     */
    var ad_info: AdInfoBean? = null
    /**
     * 直线距离，单位：米
     */
    @JvmField var _distance: Float = 0F
    fun get_distance(): Float = _distance
    /**
     * 方位和距离
     */
    var _dir_desc: String? = null



    /**
     * Location and ad_info appear as class name and hash, because neither LocationBean nor
     * AdInfoBean overrides toString.
     */
    override fun toString(): String {
        return "PoiBean(id=$id, title=$title, address=$address, category=$category, location=$location, ad_info=$ad_info, _distance=$_distance, _dir_desc=$_dir_desc)"
    }
}
