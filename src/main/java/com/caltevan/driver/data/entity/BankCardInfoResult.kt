/*
 * Holds a bank card's bank name, account number and holder name.
 */
package com.caltevan.driver.data.entity

class BankCardInfoResult {
    var bankName: String? = null //银行名称
    var bankAccountNo: String? = null //银行卡号
    var bankAccountName: String? = null  //姓名
}
