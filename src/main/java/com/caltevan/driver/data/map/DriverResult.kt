/*
 * Holds a driver-lookup response in which status and message appear both at the top level and
 * again inside data, next to the list of drivers.
 */
package com.caltevan.driver.data.map

/**
 * Description DriverResult
 * 接口返回
 * 司机获取结果
 */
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
