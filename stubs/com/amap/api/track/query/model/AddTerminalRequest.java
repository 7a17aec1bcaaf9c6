// Stand-in for the AMap track SDK (com.amap.api.track.query.model.AddTerminalRequest): register a named terminal.
package com.amap.api.track.query.model;

public class AddTerminalRequest {
    public final String terminalName;
    public final long serviceId;

    public AddTerminalRequest(String terminalName, long serviceId) {
        this.terminalName = terminalName;
        this.serviceId = serviceId;
    }
}
