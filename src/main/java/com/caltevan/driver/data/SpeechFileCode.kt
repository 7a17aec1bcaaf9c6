/*
 * Holds thirty-four audio file names for spoken prompts as companion-object constants, so callers
 * read them as SpeechFileCode.speech_N without creating an instance. Each value is speech_N.wav,
 * with N equal to the property's suffix. BizType takes speech_17 through speech_21 as the spoken
 * prompt for its business types.
 */
package com.caltevan.driver.data

/**
 * 语音提示音频文件名
 */
class SpeechFileCode {
    /**
     * These are plain vals rather than const, so Java callers reach them through
     * SpeechFileCode.Companion getters, and they cannot be used as annotation arguments.
     */
    companion object {
        val speech_1: String = "speech_1.wav"
        val speech_2: String = "speech_2.wav"
        val speech_3: String = "speech_3.wav"
        val speech_4: String = "speech_4.wav"
        val speech_5: String = "speech_5.wav"
        val speech_6: String = "speech_6.wav"
        val speech_7: String = "speech_7.wav"
        val speech_8: String = "speech_8.wav"
        val speech_9: String = "speech_9.wav"
        val speech_10: String = "speech_10.wav"
        val speech_11: String = "speech_11.wav"
        val speech_12: String = "speech_12.wav"
        val speech_13: String = "speech_13.wav"
        val speech_14: String = "speech_14.wav"
        val speech_15: String = "speech_15.wav"
        val speech_16: String = "speech_16.wav"
        val speech_17: String = "speech_17.wav"
        val speech_18: String = "speech_18.wav"
        val speech_19: String = "speech_19.wav"
        val speech_20: String = "speech_20.wav"
        val speech_21: String = "speech_21.wav"
        val speech_22: String = "speech_22.wav"
        val speech_23: String = "speech_23.wav"
        val speech_24: String = "speech_24.wav"
        val speech_25: String = "speech_25.wav"
        val speech_26: String = "speech_26.wav"
        val speech_27: String = "speech_27.wav"
        val speech_28: String = "speech_28.wav"
        val speech_29: String = "speech_29.wav"
        val speech_30: String = "speech_30.wav"
        val speech_31: String = "speech_31.wav"
        val speech_32: String = "speech_32.wav"
        val speech_33: String = "speech_33.wav"
        val speech_34: String = "speech_34.wav"
    }
}
