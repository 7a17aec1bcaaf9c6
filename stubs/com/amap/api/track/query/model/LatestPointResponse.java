// Stand-in for the AMap track SDK (com.amap.api.track.query.model.LatestPointResponse).
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.LatestPoint;

public class LatestPointResponse extends BaseResponse {
    private final LatestPoint latestPoint;

    public LatestPointResponse(LatestPoint latestPoint, String errorMsg) {
        super(errorMsg);
        this.latestPoint = latestPoint;
    }

    public LatestPoint getLatestPoint() {
        return latestPoint;
    }
}
