/*
 * Pairs a notified order and an in-progress order, either of which may be null, with a work state
 * string.
 */
package com.caltevan.driver.data.entity

import java.io.Serializable

class NewOrderResult : Serializable {
    var noticeOrder: NetOrderResult? = null
    var doingOrder: NetOrderResult? = null
    var hailingWorkState: String? = null
}
