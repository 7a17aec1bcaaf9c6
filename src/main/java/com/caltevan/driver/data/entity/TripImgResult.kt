/*
 * Holds the image paths and remarks for an order, with a type and a time taken.
 */
package com.caltevan.driver.data.entity

class TripImgResult : Cloneable {
    var paths: ArrayList<String>? = null
    var remarks: ArrayList<String>? = null
    var orderNo: String? = null
    var type: String? = null
    var takeTime: String? = null

    /**
     * Makes clone public; Object.clone is shallow, so the copy shares the same path and remark
     * lists.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
