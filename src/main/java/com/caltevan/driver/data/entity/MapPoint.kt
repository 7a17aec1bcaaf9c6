/*
 * Stores a coordinate pair as nullable strings, and clone produces a shallow copy of both fields.
 */
package com.caltevan.driver.data.entity

class MapPoint : Cloneable {
    var latitude: String? = null
    var longitude: String? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): MapPoint {
        return super.clone() as MapPoint
    }
}
