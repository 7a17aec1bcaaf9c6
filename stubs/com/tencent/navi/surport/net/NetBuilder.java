// Stand-in for the Tencent navigation support library (com.tencent.navi.surport.net): one HTTP POST to make.
package com.tencent.navi.surport.net;

public class NetBuilder {
    String url;
    byte[] bytes;
    String contentType = "application/json";
    int retryTime;
    int timeout = 15000;

    public NetBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public NetBuilder setbytes(byte[] bytes) {
        this.bytes = bytes;
        return this;
    }

    public NetBuilder setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public NetBuilder setRetryTime(int retryTime) {
        this.retryTime = retryTime;
        return this;
    }

    public NetBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }
}
