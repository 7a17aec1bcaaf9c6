/*
 * Balance and settlement fields, all nullable strings with no parsing.
 */
package com.caltevan.driver.data.entity

class SettlementResult {
    var availableBalance: String? = null
    var balance: String? = null
    var lastSettlementTime: String? = null
    var settlementApplied: String? = null
}
