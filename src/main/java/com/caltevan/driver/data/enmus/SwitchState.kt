package com.caltevan.driver.data.enmus

/**
 * Neither constant has a SerializedName, so Gson maps them by constant name.
 */
enum class SwitchState(val value: String, val state: String, val broadcast: String) {
    OPEN("1", "下班", "开始接单了"), CLOSE("2", "上班", "停止接单")
}
