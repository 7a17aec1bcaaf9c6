// Stand-in for the AMap track SDK (com.amap.api.track.query.model.ParamErrorResponse): a request with bad parameters.
package com.amap.api.track.query.model;

public class ParamErrorResponse extends BaseResponse {
    public ParamErrorResponse(String errorMsg) {
        super(errorMsg);
    }
}
