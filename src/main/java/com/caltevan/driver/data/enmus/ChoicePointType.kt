/*
 * Names the departure and arrival point kinds, each with a one-character label, and resolves wire
 * strings to them.
 */
package com.caltevan.driver.data.enmus

import com.google.gson.annotations.SerializedName

/**
 * type：选择点类型 -> 出发地、目的地
 */
enum class ChoicePointType(var type: String, var value: String) {
    @SerializedName("departure")
    DEPARTURE("departure", "上"),
    @SerializedName("arrival")
    ARRIVAL("arrival", "下")
}
/**
 * Linear search on type; an unknown or empty string falls back to DEPARTURE rather than failing.
 */
fun choicePointTypeOf(type: String): ChoicePointType {
    ChoicePointType.values().forEach {
        if (it.type == type) return it
    }
    return ChoicePointType.DEPARTURE
}
