// Stand-in for the AMap track SDK (com.amap.api.track.query.entity.Terminal): a tracked device of a service.
package com.amap.api.track.query.entity;

public class Terminal {
    private final long tid;

    public Terminal(long tid) {
        this.tid = tid;
    }

    public long getTid() {
        return tid;
    }
}
