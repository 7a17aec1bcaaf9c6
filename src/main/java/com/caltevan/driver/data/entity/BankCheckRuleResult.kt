/*
 * Describes one bank card check rule, keyed by bank code.
 */
package com.caltevan.driver.data.entity

class BankCheckRuleResult {
    var bankCode: String? = null  //银行代码
    /**
     * The type is kept as text, so compare it with the strings "0" and "1".
     */
    var bankCardType: String? = null  //银行卡类型:0:本行，1:他行
    var checkType: String? = null  //验证类型
    var content: String? = null //验证内容
}
