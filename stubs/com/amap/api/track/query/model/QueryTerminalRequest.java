// Stand-in for the AMap track SDK (com.amap.api.track.query.model.QueryTerminalRequest): find a terminal by name.
package com.amap.api.track.query.model;

public class QueryTerminalRequest {
    public final long serviceId;
    public final String terminalName;

    public QueryTerminalRequest(long serviceId, String terminalName) {
        this.serviceId = serviceId;
        this.terminalName = terminalName;
    }
}
