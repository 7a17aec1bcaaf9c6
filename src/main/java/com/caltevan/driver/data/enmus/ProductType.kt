/*
 * Gson reads lowercase "day" or "line", while biz holds the uppercase code and title a label.
 */
package com.caltevan.driver.data.enmus

import com.google.gson.annotations.SerializedName

enum class ProductType(var biz: String, val title: String) {
    @SerializedName("day")
    DAY("DAY", "按天包车"),
    @SerializedName("line")
    LINE("LINE", "线路包车")
}
