// Stand-in for iFlytek MSC (com.iflytek.cloud.SpeechSynthesizer): speech synthesis handed on to
// Android's own TextToSpeech engine. The parameters speed, pitch and volume (0..100, 50 = normal)
// are applied; the cloud/voice/audio-file parameters of the iFlytek engine have no counterpart.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final TextToSpeech tts;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, SynthesizerListener> listeners = new HashMap<>();
    private int utterances;

    private SpeechSynthesizer(Context context, final InitListener listener) {
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (listener != null) listener.onInit(status == TextToSpeech.SUCCESS ? 0 : 20999);
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                finish(utteranceId, null);
            }

            @Override
            public void onError(String utteranceId) {
                finish(utteranceId, "speech synthesis failed");
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    /** A null value removes the parameter; the name "params" with null clears all of them. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        tts.setSpeechRate(level("speed") / 50f);
        tts.setPitch(level("pitch") / 50f);
        Bundle bundle = new Bundle();
        // The level is capped at 1, so volume values from 50 to 100 all play at the same full
        // level. The iFlytek engine treats its 0..100 volume scale as rising all the way to 100.
        bundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, Math.min(1f, level("volume") / 50f));
        String id;
        synchronized (listeners) {
            id = "utt" + (++utterances);
            if (listener != null) listeners.put(id, listener);
        }
        int result = tts.speak(text, TextToSpeech.QUEUE_ADD, bundle, id);
        if (result != TextToSpeech.SUCCESS) {
            finish(id, "speech synthesis failed");
            return 20999;
        }
        return 0;
    }

    private float level(String key) {
        try {
            return Math.max(0, Math.min(100, Integer.parseInt(params.get(key))));
        } catch (RuntimeException e) {
            return 50;
        }
    }

    private void finish(String id, String error) {
        SynthesizerListener listener;
        synchronized (listeners) {
            listener = listeners.remove(id);
        }
        if (listener != null) listener.onCompleted(error);
    }
}
