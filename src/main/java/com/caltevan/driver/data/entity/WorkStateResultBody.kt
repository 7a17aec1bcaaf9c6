/*
 * Holds three vehicle strings, each defaulting to empty rather than null.
 */
package com.caltevan.driver.data.entity

class WorkStateResultBody {
    var vehicleNum: String = ""
    var vehicleType: String = ""
    var vehiclePic: String = ""
}
