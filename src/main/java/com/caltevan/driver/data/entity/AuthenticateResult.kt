/*
 * Carries an authentication response: the logged-in driver record plus token, expiry and base
 * configuration, all nullable.
 */
package com.caltevan.driver.data.entity

import com.caltevan.driver.data.entity.dao.DbLoginResult

class AuthenticateResult {
    var driver: DbLoginResult? = null
    var token: String? = null
    var expireTime: String? = null
    var baseConfig: String? = null
}
