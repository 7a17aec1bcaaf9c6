/*
 * Wraps a status, message and optional list of distance elements.
 */
package com.caltevan.driver.ext.map

class CalcResult {
    var status: Int = 0
    var message: String? = null
    var result: ResultBean? = null

    class ResultBean {
        var elements: List<DistanceBean>? = null
    }
}
