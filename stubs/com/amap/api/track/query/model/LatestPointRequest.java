// Stand-in for the AMap track SDK (com.amap.api.track.query.model.LatestPointRequest): a terminal's newest position.
package com.amap.api.track.query.model;

public class LatestPointRequest {
    public final long serviceId;
    public final long terminalId;

    public LatestPointRequest(long serviceId, long terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
    }
}
