// Stand-in for the Tencent navigation support library (com.tencent.navi.surport.net): the outcome of a request.
package com.tencent.navi.surport.net;

public class NetResult {
    private final boolean success;
    private final String data;

    public NetResult(boolean success, String data) {
        this.success = success;
        this.data = data;
    }

    public boolean success() {
        return success;
    }

    public String getData() {
        return data;
    }
}
