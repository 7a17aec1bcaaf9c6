// Stand-in for the Tencent LocusSynchro SDK (com.tencent.map.locussynchro.model): why an upload failed.
package com.tencent.map.locussynchro.model;

public class RouteUploadError {
    private int errorCode;
    private String errorMsg;

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
}
