/*
 * Maps a type code to a PayType by linear scan, defaulting to QR_PAY.
 */
@file:JvmName("PayTypeKt")

package com.caltevan.driver.data.enmus

fun choicePayTypeOf(type: String): PayType {
    PayType.values().forEach {
        if (it.type == type) {
            return it;
        }
    }
    return PayType.QR_PAY
}
