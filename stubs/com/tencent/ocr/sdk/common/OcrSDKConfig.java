// Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk.common.OcrSDKConfig): the SDK's settings.
package com.tencent.ocr.sdk.common;

public class OcrSDKConfig {
    final String secretId;
    final String secretKey;
    final String tempToken;
    final OcrType ocrType;
    final OcrModeType modeType;

    private OcrSDKConfig(Builder builder) {
        secretId = builder.secretId;
        secretKey = builder.secretKey;
        tempToken = builder.tempToken;
        ocrType = builder.ocrType;
        modeType = builder.modeType;
    }

    public static Builder newBuilder(String secretId, String secretKey, String tempToken) {
        return new Builder(secretId, secretKey, tempToken);
    }

    public static class Builder {
        private final String secretId;
        private final String secretKey;
        private final String tempToken;
        private OcrType ocrType;
        private OcrModeType modeType;

        Builder(String secretId, String secretKey, String tempToken) {
            this.secretId = secretId;
            this.secretKey = secretKey;
            this.tempToken = tempToken;
        }

        public Builder ocrType(OcrType ocrType) {
            this.ocrType = ocrType;
            return this;
        }

        public Builder setModeType(OcrModeType modeType) {
            this.modeType = modeType;
            return this;
        }

        public OcrSDKConfig build() {
            return new OcrSDKConfig(this);
        }
    }
}
