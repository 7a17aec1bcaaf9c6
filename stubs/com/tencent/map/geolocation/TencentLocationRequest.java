// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): how often and how fine fixes are asked for.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private long interval = 5000;
    private int requestLevel;
    private boolean allowCache = true;
    private String uniqueId;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /**
     * Stored but never read here; in the SDK it sets how much place detail fixes carry.
     */
    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
        return this;
    }

    public boolean isAllowCache() {
        return allowCache;
    }

    public TencentLocationRequest setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
        return this;
    }
}
