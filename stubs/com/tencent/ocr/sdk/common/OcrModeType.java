// Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk.common.OcrModeType): how the card is captured.
package com.tencent.ocr.sdk.common;

public enum OcrModeType {
    OCR_DETECT_AUTO_MANUAL
}
