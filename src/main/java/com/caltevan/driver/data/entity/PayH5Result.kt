/*
 * Carries the forward URL for an H5 payment page, and clone returns a shallow copy typed as Any.
 */
package com.caltevan.driver.data.entity

class PayH5Result : Cloneable {
    var forwardUrl: String? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
