// Stand-in for the AMap track SDK (com.amap.api.track.query.model.QueryTerminalResponse): the terminals found
// under a name; tid is the first one's id, 0 when none.
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.Terminal;

import java.util.List;

public class QueryTerminalResponse extends BaseResponse {
    private final List<Terminal> terminals;

    public QueryTerminalResponse(List<Terminal> terminals, String errorMsg) {
        super(errorMsg);
        this.terminals = terminals;
    }

    public List<Terminal> getTerminals() {
        return terminals;
    }

    public int getTotal() {
        return terminals.size();
    }

    public long getTid() {
        return terminals.isEmpty() ? 0 : terminals.get(0).getTid();
    }
}
