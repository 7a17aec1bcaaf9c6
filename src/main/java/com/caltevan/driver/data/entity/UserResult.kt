/*
 * Wraps a User as the body of a result; body is null until set.
 */
package com.caltevan.driver.data.entity

class UserResult {
    var body: User? = null
}
