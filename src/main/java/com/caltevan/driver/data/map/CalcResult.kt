/*
 * Holds a distance-calculation response: status, message and a result that wraps a list of
 * DistanceBean elements.
 */
package com.caltevan.driver.data.map

/**
 * Description CalcResult
 * 测距结果
 */
class CalcResult {
    var status: Int = 0
    var message: String? = null
    var result: ResultBean? = null

    class ResultBean {
        var elements: List<DistanceBean>? = null
    }
}
