/*
 * Wraps a BaseResult payload, adding a serializable PubResponse header that carries the code,
 * message, encryption type and version strings.
 */
package com.caltevan.driver.data.entity

import java.io.Serializable

/**
 * @DES    :    中台接口返回
 */
class MidResult<T> : BaseResult<T>(), Serializable {
    /**
     * Null until it is set, so readers must check it before reading the header fields.
     */
    var pubResponse: PubResponse? = null

    class PubResponse : Serializable {
        var code: String = ""
        var encryType: String = ""
        var msg: String = ""
        var version: String = ""
    }
}
