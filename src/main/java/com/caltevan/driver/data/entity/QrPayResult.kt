/*
 * Holds the QR payment outcome as a nullable BooleanType flag.
 */
package com.caltevan.driver.data.entity

import com.caltevan.driver.data.enmus.BooleanType

class QrPayResult {

    /**
     * 支付结果状态 1：支付成功
     */
    var payResult: BooleanType? = null
}
