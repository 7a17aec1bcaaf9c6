// Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk.common.OcrSDKKit): no camera capture or
// recognition service is available here. In place of the SDK's capture screen a plain dialog asks for
// what the card shows, its ID number: 确定 answers onProcessSucceed with exactly what was entered,
// 取消 (or closing the dialog) answers onProcessFailed. Nothing is recognised or made up.
package com.tencent.ocr.sdk.common;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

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
            return;
        }
        EditText idNum = new EditText(context);
        idNum.setId(android.R.id.edit);
        idNum.setHint("身份证号");
        new AlertDialog.Builder(context)
                .setTitle("身份证")
                .setView(idNum)
                .setPositiveButton("确定", (dialog, which) -> {
                    JsonObject read = new JsonObject();
                    read.addProperty("idNum", idNum.getText().toString());
                    listener.onProcessSucceed(new Gson().fromJson(read, resultClass), null);
                })
                .setNegativeButton("取消", (dialog, which) -> listener.onProcessFailed("OcrSdk.UserCancel", "cancelled", null))
                .setOnCancelListener(dialog -> listener.onProcessFailed("OcrSdk.UserCancel", "cancelled", null))
                .show();
    }

    public void release() {
        config = null;
    }
}
