/*
 * Wraps a nested Head of string fields; reading lateinit pubResponse before assignment throws.
 */
package com.caltevan.driver.data.entity

open class SaleResult{
    open lateinit var pubResponse: Head
    class Head{
        var code: String = ""
        var msg: String = ""
        var token: String = ""
        var version: String = ""
        var sign: String = ""
        var signType: String = ""
    }
}
