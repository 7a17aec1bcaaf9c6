/*
 * Gson maps "1" to MAN and "0" to WOMAN, and value holds the label.
 */
package com.caltevan.driver.data.enmus

import com.google.gson.annotations.SerializedName

enum class SexType(val value: String) {

    @SerializedName(value = "1")
    MAN("男"),

    @SerializedName(value = "0")
    WOMAN("女")

}
