/*
 * Point of interest near a location, with region info, a distance and a direction text.
 */
package com.caltevan.driver.ext.map

class PoiBean {
    var id: String? = null
    var title: String? = null
    var address: String? = null
    var category: String? = null
    var location: LocationBean? = null
    var ad_info: AdInfoBean? = null
    /**
     * 距离定位点的距离
     */
    @JvmField var _distance: Float = 0.toFloat()
    fun get_distance(): Float = _distance
    /**
     * 与当前位置的方位和距离描述
     */
    var _dir_desc: String? = null

    /**
     * location and ad_info print as default object text because neither overrides toString.
     */
    override fun toString(): String {
        return "PoiBean(id=$id, title=$title, address=$address, category=$category, location=$location, ad_info=$ad_info, _distance=$_distance, _dir_desc=$_dir_desc)"
    }
}
