/*
 * Lists charter routes, each with a departure name and an arrival name.
 */
package com.caltevan.driver.data.entity

class CharterLinesResult {
    var lines: ArrayList<CharterLinesInfo>? = null

    /**
     * 包车线路
     */
    class CharterLinesInfo {
        var departureName: String? = null//出发地（机构名称）
        var arrivalName: String? = null//目的地（机构名称）
    }
}
