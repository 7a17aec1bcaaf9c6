/*
 * Holds the carpool orders, the in-progress order number and a needChoiced flag.
 */
package com.caltevan.driver.data.entity

import java.io.Serializable

class CarpoolResult : Serializable {
    var doingOrderNo: String? = null
    var needChoiced: String? = null
    /**
     * Serializing this object also requires each NetOrderResult in the list to be serializable.
     */
    var carpoolOrders: ArrayList<NetOrderResult>? = null
}
