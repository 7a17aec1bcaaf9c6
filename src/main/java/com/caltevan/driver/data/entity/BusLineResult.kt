/*
 * Pairs a bus line's number with its name.
 */
package com.caltevan.driver.data.entity

class BusLineResult {
    var lineNo: String? = null
    var lineName: String? = null
}
