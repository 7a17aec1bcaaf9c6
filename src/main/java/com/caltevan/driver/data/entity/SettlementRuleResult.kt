/*
 * Holds one settlement rule's description and the amount it applies, both as nullable strings.
 */
package com.caltevan.driver.data.entity

class SettlementRuleResult {
    /** 产生规则描述  */
    var ruleDes: String? = null
    /** 产生应结算金额  */
    var settlementApplied: String? = null
}
