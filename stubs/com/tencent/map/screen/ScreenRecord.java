// Stand-in for the Tencent navigation SDK screen recorder (com.tencent.map.screen): a device part. It runs and
// stops and reports both to its callback, but encodes nothing (the output file is not written).
package com.tencent.map.screen;

import android.hardware.display.VirtualDisplay;

import com.tencent.map.screen.encode.AudioEncodeConfig;
import com.tencent.map.screen.encode.VideoEncodeConfig;

public class ScreenRecord {
    public interface Callback {
        void onStart();

        void onRecording(long presentationTimeUs);

        void onStop(Throwable error);
    }

    private final String path;
    private Callback callback;
    private boolean running;

    public ScreenRecord(VideoEncodeConfig video, AudioEncodeConfig audio, VirtualDisplay display, String path) {
        this.path = path;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        if (callback != null) callback.onStart();
    }

    public void quit() {
        if (!running) return;
        running = false;
        if (callback != null) callback.onStop(null);
    }
}
