/*
 * Holds the payment details for an order: code and pay URLs, pay state and message, trade number,
 * and expiry and server times, all as nullable strings.
 */
package com.caltevan.driver.data.entity

class PayInfoResult : Cloneable {
    var codeUrl: String? = null
    var info: String? = null
    var orderId: String? = null
    var payState: String? = null
    var payStateMsg: String? = null
    var payUrl: String? = null
    var mchTradeNo: String? = null
    var expireTime: String? = null
    var serverTime: String? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Returns a shallow copy typed as Any, so callers must cast it back to PayInfoResult.
        return super.clone()
    }

}
