// Stand-in for the AMap track SDK (com.amap.api.track.query.model.AddTrackResponse).
package com.amap.api.track.query.model;

public class AddTrackResponse extends BaseResponse {
    private final long trid;

    public AddTrackResponse(long trid, String errorMsg) {
        super(errorMsg);
        this.trid = trid;
    }

    public long getTrid() {
        return trid;
    }
}
