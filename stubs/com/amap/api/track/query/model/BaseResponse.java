// Stand-in for the AMap track SDK (com.amap.api.track.query.model.BaseResponse): success flag and error text of
// an answer.
package com.amap.api.track.query.model;

public class BaseResponse {
    private final String errorMsg;

    /** errorMsg null means success. */
    protected BaseResponse(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return errorMsg == null;
    }

    public String getErrorMsg() {
        return errorMsg == null ? "" : errorMsg;
    }
}
