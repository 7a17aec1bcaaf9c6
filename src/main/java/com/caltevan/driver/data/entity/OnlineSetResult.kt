/*
 * Holds a driver's order-taking settings: two BooleanType flags that default to FALSE, plus
 * reservation limit start and end strings.
 */
package com.caltevan.driver.data.entity

import com.caltevan.driver.data.enmus.BooleanType

class OnlineSetResult {
    var driverNo: String = ""
    var normalTaked: BooleanType = BooleanType.FALSE
    var reserveLimited: BooleanType = BooleanType.FALSE
    var reserceStartLimit: String = ""
    var reserceEndLimit: String = ""

}
