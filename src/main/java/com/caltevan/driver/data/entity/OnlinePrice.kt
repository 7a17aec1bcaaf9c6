/*
 * Describes one named price value plus two display flags, colorOrange and showLine, both false by
 * default.
 */
package com.caltevan.driver.data.entity

class OnlinePrice(
        var priceName: String = "",
        var priceValue: Double = 0.0,
        var colorOrange: Boolean = false,
        var showLine: Boolean = false
) {
}
