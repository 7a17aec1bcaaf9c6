/*
 * Latitude/longitude pair with a shallow copy and an exact-match comparison.
 */
package com.caltevan.driver.ext.map

class LocationBean : Cloneable {
    var lat: Double = 0.toDouble()
    var lng: Double = 0.toDouble()
    @Throws(CloneNotSupportedException::class)
    override fun clone(): LocationBean {
        return super.clone() as LocationBean
    }

    /**
     * 判断两个坐标是否相同
     */
    fun same(target: LocationBean?): Boolean {
        // Uses exact Double comparison, so 30.0 and 30.0000001 differ, and a null target gives
        // false.
        return target != null && target.lat == lat && target.lng == lng
    }
}
