// Stand-in for the Tencent navigation SDK screen recorder (com.tencent.map.screen.encode): video encoder settings.
package com.tencent.map.screen.encode;

import android.media.MediaCodecInfo;

public class VideoEncodeConfig {
    public final int width;
    public final int height;
    public final int bitrate;
    public final int framerate;
    public final int iframeInterval;
    public final String codecName;
    public final String mimeType;
    public final MediaCodecInfo.CodecProfileLevel codecProfileLevel;

    public VideoEncodeConfig(int width, int height, int bitrate, int framerate, int iframeInterval, String codecName,
                             String mimeType, MediaCodecInfo.CodecProfileLevel codecProfileLevel) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.framerate = framerate;
        this.iframeInterval = iframeInterval;
        this.codecName = codecName;
        this.mimeType = mimeType;
        this.codecProfileLevel = codecProfileLevel;
    }
}
