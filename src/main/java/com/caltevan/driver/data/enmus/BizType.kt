package com.caltevan.driver.data.enmus

import com.caltevan.driver.data.SpeechFileCode
import com.google.gson.annotations.SerializedName

/**
 * 订单业务类型
 */
enum class BizType(var biz: String, var bizName: String, var speechBiz: String) {
    //城际快车
    @SerializedName("CAR_INTERCITY")
    QUICK("CAR_INTERCITY", "城际快车", SpeechFileCode.speech_17),

    //城际包车
    @SerializedName("CAR_HIRE")
    HIRE("CAR_HIRE", "城际包车", SpeechFileCode.speech_18),

    //网约车
    @SerializedName("CAR_HAILING")
    HAILING("CAR_HAILING", "网约车", SpeechFileCode.speech_19),

    //包车
    @SerializedName("CAR_CHARTER")
    CHARTERED("CAR_CHARTER", "包车", SpeechFileCode.speech_20),

    //代驾
    @SerializedName("DESIGNATE_NORMAL")
    DRIVING("DESIGNATE_NORMAL", "代驾", SpeechFileCode.speech_21),

    //企业用车
    @SerializedName("CAR_BUS")
    BUS("CAR_BUS", "企业用车", "")
}
