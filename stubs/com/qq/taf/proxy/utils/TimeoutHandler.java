// Stand-in for the TAF runtime (com.qq.taf.proxy.utils): who a cache node reports its expiry to.
package com.qq.taf.proxy.utils;

public interface TimeoutHandler<K, V> {
}
