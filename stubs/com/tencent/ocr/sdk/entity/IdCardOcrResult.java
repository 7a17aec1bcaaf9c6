// Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk.entity.IdCardOcrResult): the ID-card fields read.
package com.tencent.ocr.sdk.entity;

public class IdCardOcrResult {
    private String idNum;

    public String getIdNum() {
        return idNum;
    }

    @Override
    public String toString() {
        return "IdCardOcrResult{idNum='" + idNum + "'}";
    }
}
