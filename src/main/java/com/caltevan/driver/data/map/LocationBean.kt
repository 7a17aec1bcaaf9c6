/*
 * Holds a latitude and longitude pair. It can test exact equality against another location and can
 * copy itself.
 */
package com.caltevan.driver.data.map

/**
 * Description LocationBean
 * 地理位置
 */
class LocationBean : Cloneable {
    /**
     * 纬度，浮点数，取值范围为±90度，北纬为正，南纬为负
     */
    var lat: Double = 0.0
    /**
     * 经度，浮点数，取值范围为±180度，东经为正，西经为负
     */
    var lng: Double = 0.0

    fun same(target: LocationBean?) : Boolean {
        // Returns false for null. Otherwise it compares both doubles exactly, so 39.9 and
        // 39.9000001 count as different.
        return target != null && target.lat == lat && target.lng == lng
    }


    /**
     * 深拷贝
     */
    public override fun clone(): LocationBean {
        // Only two Double fields exist, so the field-by-field copy is fully independent.
        return super.clone() as LocationBean
    }
}
