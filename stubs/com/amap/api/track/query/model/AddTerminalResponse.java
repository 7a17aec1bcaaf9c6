// Stand-in for the AMap track SDK (com.amap.api.track.query.model.AddTerminalResponse).
package com.amap.api.track.query.model;

public class AddTerminalResponse extends BaseResponse {
    private final long tid;

    public AddTerminalResponse(long tid, String errorMsg) {
        super(errorMsg);
        this.tid = tid;
    }

    public long getTid() {
        return tid;
    }
}
