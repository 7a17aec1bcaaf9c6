/*
 * Keeps one lazily created speech synthesizer for the process and configures it once, on the first
 * request. getInstance is synchronized, so concurrent first calls cannot create two instances.
 * initSpeech sets the engine, voice and audio parameters, and the init listener only logs a failed
 * init code.
 */
package com.caltevan.driver.util

import android.content.Context
import android.os.Environment

import com.caltevan.driver.util.Log.LogF
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechSynthesizer

object SpeechUtil {
    private var speechSynthesizer : SpeechSynthesizer? = null

    /**
     * 初始化语音合成监听。
     */
    private val mInitListener = object : InitListener {
        override fun onInit(code: Int) {
            // A non-zero code is only logged, and the synthesizer is still kept and returned.
            if (code != 0) {
                LogF.e("MenuPopup", "初始化失败,错误码：" + code)
            }
        }
    }

    //语音人  发音人 音色
    private var mEngineType = "cloud"
    private var voicer = "xiaoyan"

    /**
     * Only the first call's context is used for creation, and later calls ignore their argument.
     */
    @Synchronized fun getInstance(context: Context): SpeechSynthesizer? {
        if (speechSynthesizer == null) {
            speechSynthesizer = initSpeech(context)
        }
        return speechSynthesizer
    }

    private fun initSpeech(context: Context): SpeechSynthesizer {
        val synthesizer = SpeechSynthesizer.createSynthesizer(context, mInitListener)
        // 设置语音合成参数
        synthesizer.setParameter("params", null)
        // mEngineType starts as "cloud", so the cloud settings apply unless the field changes
        // before first creation.
        if (mEngineType == "cloud") {
            //设置使用云端引擎
            synthesizer.setParameter("engine_type", "cloud")
            synthesizer.setParameter("tts_data_notify", "1")
            //设置发音人
            synthesizer.setParameter("voice_name", voicer)
            //设置合成语速
            synthesizer.setParameter("speed", "50")
            //设置合成音调
            synthesizer.setParameter("pitch", "50")
            //设置合成音量
            synthesizer.setParameter("volume", "50")
        } else {
            //设置使用本地引擎
            synthesizer.setParameter("engine_type", "local")
            //设置发音人
            synthesizer.setParameter("voice_name", "")
        }
        //设置播放器音频流类型
        synthesizer.setParameter("stream_type", "3")
        // 设置播放合成音频打断音乐播放
        synthesizer.setParameter("request_audio_focus", "true")

        // 设置音频保存路径
        synthesizer.setParameter("audio_format", "pcm")
        // Synthesized audio is saved as PCM at a fixed path under the external storage root.
        synthesizer.setParameter("tts_audio_path",
                Environment.getExternalStorageDirectory().toString() + "/msc/tts.pcm")
        return synthesizer
    }
}
