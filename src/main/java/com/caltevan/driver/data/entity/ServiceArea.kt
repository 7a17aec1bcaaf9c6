/*
 * Service area record with a centre string and a list of points.
 */
package com.caltevan.driver.data.entity

class ServiceArea : Cloneable {
    var serviceAreaNo: String? = null

    var centreLnglat: String? = null

    var points: List<MapPoint>? = null

    /**
     * super.clone copies field by field, so the copy shares the same points list.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ServiceArea {
        return super.clone() as ServiceArea
    }
}
