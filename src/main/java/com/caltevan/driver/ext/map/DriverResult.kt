/*
 * Nests a second status and message inside the outer response, with a nullable list of drivers.
 */
package com.caltevan.driver.ext.map

import com.caltevan.driver.data.map.DriverBean

class DriverResult {
    var status: Int = 0
    var message: String? = null
    var data: DataBean? = null

    class DataBean {
        var status: Int = 0
        var message: String? = null
        var drivers: List<DriverBean>? = null

    }
}
