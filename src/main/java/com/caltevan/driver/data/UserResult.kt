/*
 * Response with a MiddleResult head and a nullable User body.
 */
package com.caltevan.driver.data

import com.caltevan.driver.data.entity.MiddleResult
import com.caltevan.driver.data.entity.User

class UserResult : MiddleResult() {
    var body: User? = null
}
