package com.qq.taf.proxy.utils;

import com.qq.sim.Millis100TimeProvider;

/**
 * Simple class representing a key, value pair in a cache that knows how long it has left to live
 * and who to callback when it expires.
 */
public final class TimeoutNode<K, V> {

    /**
     * Fields are package-private so TimeoutNodeList and TimeoutCacheIterator can read and relink
     * them directly.
     */
    K key;
    V value;

    long createTime;
    long aliveTime;

    /**
     * Links are set and cleared only by TimeoutNodeList; a node sits in at most one list.
     */
    TimeoutNode<K, V> next;
    TimeoutNode<K, V> prev;

    TimeoutHandler<K, V> handler;

    TimeoutNode(K key, V value, TimeoutHandler<K, V> handler, long createTime, long aliveTime) {
        this.key = key;
        this.value = value;
        this.createTime = createTime;
        this.aliveTime = aliveTime;
        this.handler = handler;
    }

    public long getAliveTime() {
        return aliveTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    public void setAliveTime(long aliveTime) {
        this.aliveTime = aliveTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Replacing the value also resets createTime, so an updated node counts as newly created.
     */
    public void setValue(V value) {
        this.createTime= Millis100TimeProvider.INSTANCE.currentTimeMillis();
        this.value= value;
    }
}
