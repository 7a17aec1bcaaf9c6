/*
 * Holds a line's number, city names and sale-days value as nullable strings.
 */
package com.caltevan.driver.data.entity

/**
 * 间接卖票年，月线路
 */
class ShiftStatsLineResult {
    var lineNo: String? = null
    var lineCitysName: String? = null
    var driverQuerySaleDays: String? = null
}
