/*
 * Base response with a header; reading pubResponse before assignment throws.
 */
package com.caltevan.driver.data.entity

open class MiddleResult {
    class Head {
        var code = ""
        var msg = ""
        var sign = ""
        var signType = ""
        var token = ""
        var version = ""
    }

    open lateinit var pubResponse: Head
}
