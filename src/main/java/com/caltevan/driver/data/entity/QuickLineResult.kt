/*
 * Lists quick lines, each pairing a line number with a city-to-city description; lines may be
 * null.
 */
package com.caltevan.driver.data.entity

class QuickLineResult {

    /**
     * 存储车辆信息对象
     */
    var lines: ArrayList<QuickLineInfo>? = null

    class QuickLineInfo {

        /**
         * 此单次班线线路描述-市市
         */
        var lineCitysName: String? = null

        /**
         * 线路ID
         */
        var lineNo: String? = null
    }
}
