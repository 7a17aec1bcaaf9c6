// Stand-in for the Tencent navigation SDK voice part (com.tencent.map.voice): speaks through android.speech.tts.TextToSpeech.
package com.tencent.map.voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public class TtsHelper {
    private static final TtsHelper INSTANCE = new TtsHelper();
    private TextToSpeech tts;
    private String pending;
    private boolean enabled = true;

    public static TtsHelper getInstance() {
        return INSTANCE;
    }

    public boolean getTtsEnable() {
        return enabled;
    }

    public void setTtsEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled && tts != null) tts.stop();
    }

    /** Speaks the text (nothing while voice is off); interrupt false queues it after what is being spoken. */
    public synchronized void readSpeechText(String text, boolean interrupt, Context context) {
        if (!enabled) return;
        final int mode = interrupt ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD;
        if (tts == null) {
            pending = text;
            tts = new TextToSpeech(context.getApplicationContext(), status -> {
                synchronized (TtsHelper.this) {
                    if (status == TextToSpeech.SUCCESS && pending != null) {
                        tts.speak(pending, mode, null, "tts");
                    }
                    pending = null;
                }
            });
            return;
        }
        tts.speak(text, mode, null, "tts");
    }
}
