/*
 * Turns the string flags "1", "0" and "" into Booleans, through the enum for Gson and through
 * booleanOf for raw strings.
 */
package com.caltevan.driver.data.enmus

import com.google.gson.annotations.SerializedName

enum class BooleanType(val value: Boolean) {
    /**
     * true
     */
    @SerializedName("1")
    TRUE(true),

    /**
     * false
     */
    @SerializedName("0")
    FALSE(false),

    /**
     * 默认
     */
    @SerializedName("")
    DEFAULT(false)
}

fun booleanOf(type: String): Boolean {
    // Only the exact string "1" gives true; "0", "", "true" and anything else give false.
    if (type == "1") return true
    return false
}
