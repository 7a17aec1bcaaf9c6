/*
 * Mutable pair of an order number and its state string.
 */
package com.caltevan.driver.data.entity

class CacheNetOrder(
        var orderNo: String,
        var state: String
)
