// Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk.common.OcrSDKKit): no camera capture or
// recognition service is available here, so every recognition request answers onProcessFailed.
package com.tencent.ocr.sdk.common;

import android.content.Context;

public class OcrSDKKit {
    private static final OcrSDKKit INSTANCE = new OcrSDKKit();
    private OcrSDKConfig config;

    public static OcrSDKKit getInstance() {
        return INSTANCE;
    }

    public void initWithConfig(Context context, OcrSDKConfig config) {
        this.config = config;
    }

    /** customConfigUi: the SDK's capture-screen options; unused here. */
    public <T> void startProcessOcrResultEntity(Context context, OcrType ocrType, Object customConfigUi,
                                                Class<T> resultClass, ISdkOcrEntityResultListener<T> listener) {
        if (config == null) {
            listener.onProcessFailed("OcrSdk.NotInitialized", "initWithConfig was not called", null);
        } else {
            listener.onProcessFailed("OcrSdk.Unavailable", "OCR service not available", null);
        }
    }

    public void release() {
        config = null;
    }
}
