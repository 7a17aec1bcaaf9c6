/*
 * Serializable holder for a nullable driver map number and warning tips.
 */
package com.caltevan.driver.data.entity

import java.io.Serializable

class WorkResult : Serializable {
    var driverMapNo: String? = null
    var warnTips: String? = null
}
