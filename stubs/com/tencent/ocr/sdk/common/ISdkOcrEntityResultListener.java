// Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener).
package com.tencent.ocr.sdk.common;

public interface ISdkOcrEntityResultListener<T> {
    void onProcessSucceed(T result, String base64Str);

    void onProcessFailed(String errorCode, String message, String requestId);
}
