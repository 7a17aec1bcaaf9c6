/*
 * Callbacks the login host gives its pages: protocol consent, protocol screens and location
 * checks.
 */
package com.caltevan.driver.main.account

interface LoginControl {
    fun isAgreeProtocol(): Boolean
    fun onAgreeProtocol()
    fun onPrivacyProtocol()
    fun onServiceProtocol()
    fun onCheckAppPermission(): Boolean
}
