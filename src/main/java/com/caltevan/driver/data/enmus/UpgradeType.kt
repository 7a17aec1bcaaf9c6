package com.caltevan.driver.data.enmus

import com.google.gson.annotations.SerializedName

/**
 * Gson codes "0" to "3" equal each value field and set whether to prompt and whether to upgrade.
 */
enum class UpgradeType(val value: String) {
    @SerializedName("0")
    NO_PROMPT_NO_UPGRADE("0"),
    @SerializedName("1")
    PROMPT_NO_UPGRADE("1"),
    @SerializedName("2")
    HIDE_PROMPT_UPGRADE("2"),
    @SerializedName("3")
    PROMPT_UPGRADE("3");
}
