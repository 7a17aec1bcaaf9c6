// Stand-in for the AMap track SDK (com.amap.api.track.TrackParam): which service, terminal and track to record
// into (track 0 = the terminal only).
package com.amap.api.track;

public class TrackParam {
    private final long serviceId;
    private final long terminalId;
    private long trackId;

    public TrackParam(long serviceId, long terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public long getTerminalId() {
        return terminalId;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }
}
