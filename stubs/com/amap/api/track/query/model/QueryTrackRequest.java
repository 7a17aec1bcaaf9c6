// Stand-in for the AMap track SDK (com.amap.api.track.query.model.QueryTrackRequest): the tracks of a terminal in
// a period. trackId -1 means all tracks; points are included when isPoints is 1; pages count from 1. The
// denoise, map-match, threshold, driving-mode, recoup and gap settings are taken and not applied.
package com.amap.api.track.query.model;

public class QueryTrackRequest {
    public final long serviceId;
    public final long terminalId;
    public final long trackId;
    public final long startTime;
    public final long endTime;
    public final int isPoints;
    public final int page;
    public final int pageSize;

    public QueryTrackRequest(long serviceId, long terminalId, long trackId, long startTime, long endTime,
                             int denoise, int mapMatch, int threshold, int drivingMode, int recoup, int gap,
                             int isPoints, int page, int pageSize) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
        this.trackId = trackId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isPoints = isPoints;
        this.page = page;
        this.pageSize = pageSize;
    }
}
