/*
 * Generic response envelope: a Head with code and message, plus a typed body of any payload.
 */
package com.caltevan.driver.data.entity

import com.caltevan.driver.data.Code

import java.io.Serializable

open class BaseResult<T> : Serializable {
    var head: Head? = null
        /**
         * Renaming the generated getter avoids a JVM signature clash with the explicit getHead
         * below.
         */
        @JvmName("headValue") get

    /**
     * Returns the same field, giving Java callers a plain getHead().
     */
    fun getHead(): Head? = head
    var body: T? = null

    class Head : Serializable {
        var msg: String? = null
        /**
         * Defaults to empty, so the code is never null.
         */
        var code: String = ""

        // Clears the message when the code signals a logout
        val errorMsg: String?
            get() {
                if (code == Code.LOGIN_OUT) {
                    // This getter writes to msg, so after one read on a logout code, msg itself
                    // stays empty.
                    msg = ""
                }
                return msg
            }
    }


}
