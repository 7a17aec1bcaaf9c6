/*
 * Walks a TimeoutCache's node list from head toward tail and yields each node's key and value as a
 * detached Map.Entry. Each pointer read takes the cache's read lock, but the lock is released
 * between calls, so every step sees the links as they stand at that moment. remove() hands the
 * node last returned by next() to the cache's removeNode.
 */
package com.qq.taf.proxy.utils;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterator over the key/value pairs in a cache.
 *
 */
final class TimeoutCacheIterator<K, V> implements Iterator<Map.Entry<K, V>> {

    private TimeoutCache<K, V> cache;

    private TimeoutNode<K, V> nextNode;

    private TimeoutNode<K, V> lastNode;

    public TimeoutCacheIterator(TimeoutCache<K, V> cache) {
        this.cache = cache;

        cache.lock.readLock().lock();

        try {
            // The head is captured only once, here; the walk then reaches only nodes linked after
            // it.
            nextNode = cache.nodeList.head;
        } finally {
            cache.lock.readLock().unlock();
        }
    }

    @Override
    public SimpleEntry<K, V> next() {
        TimeoutNode<K, V> node = advance();
        lastNode = node;

        // The entry holds its own key and value references, so calling setValue on it changes the
        // entry but not the cached node.
        return new SimpleEntry<>(node.key, node.value);
    }

    public TimeoutNode<K, V> advance() {
        TimeoutNode<K, V> node = nextNode;

        cache.lock.readLock().lock();

        try {
            nextNode = nextNode.next;
        } finally {
            cache.lock.readLock().unlock();
        }

        return node;
    }

    @Override
    public boolean hasNext() {
        return nextNode != null;
    }

    /**
     * Remove the node last returned by next().
     */
    @Override
    public void remove() {
        cache.removeNode(lastNode);
    }

    private static class SimpleEntry<Key, Value> implements Map.Entry<Key, Value> {
        private Key key;
        private Value value;

        public SimpleEntry(Key key, Value value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public Key getKey() {
            return key;
        }

        @Override
        public Value getValue() {
            return value;
        }

        @Override
        public Value setValue(Value value) {
            Value oldValue = this.value;
            this.value = value;
            return oldValue;
        }
    }

}
