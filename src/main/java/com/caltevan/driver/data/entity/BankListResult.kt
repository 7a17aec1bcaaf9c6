/*
 * Pairs a bank's code with its description for list display.
 */
package com.caltevan.driver.data.entity

class BankListResult {
    var code: String? = null
    var desc: String? = null
}
