/*
 * Gson reads "0" and "1", which differ from the type field matched by choicePayTypeOf.
 */
package com.caltevan.driver.data.enmus

import com.google.gson.annotations.SerializedName

enum class PayType(var type: String, var value: String) {
    @SerializedName("0")
    QR_PAY("scan", "二维码收款"),
    @SerializedName("1")
    DRIVER_PAY("", "代客支付")
}
