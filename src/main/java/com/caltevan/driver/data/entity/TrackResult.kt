/*
 * Carries an error code, error message and data, each as a nullable string.
 */
package com.caltevan.driver.data.entity

class TrackResult {
    var errcode: String? = null
    var errmsg: String? = null
    var data: String? = null
}
