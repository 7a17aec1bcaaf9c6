/*
 * Lists the ride-hailing business types, each tied to a business code, a display name and two
 * SpeechFileCode entries for voice prompts. speechRob and speechOrder select which prompt plays
 * for that type.
 */
package com.caltevan.driver.data.enmus

import com.caltevan.driver.data.SpeechFileCode
import com.google.gson.annotations.SerializedName

/**
 * In each constant, biz holds the same text as its SerializedName, so the JSON code and the biz
 * field agree.
 */
enum class OrderType(var biz: String, var bizName: String, var speechRob: String, var speechOrder: String) {
    @SerializedName(value = "CAR_HAILING_TAXI")
    TAXI("CAR_HAILING_TAXI", "出租车", SpeechFileCode.speech_24, SpeechFileCode.speech_30),
    @SerializedName("CAR_HAILING_QUICK")
    QUICK("CAR_HAILING_QUICK", "快车", SpeechFileCode.speech_25, SpeechFileCode.speech_31),
    @SerializedName("CAR_HAILING")
    CHARTER("CAR_HAILING", "专车", SpeechFileCode.speech_26, SpeechFileCode.speech_32),
    @SerializedName("DESIGNATE_NORMAL")
    DRIVING("DESIGNATE_NORMAL", "日常代驾", SpeechFileCode.speech_27, SpeechFileCode.speech_33)
}
