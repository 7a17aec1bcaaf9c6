// Stand-in for the TAF runtime (com.qq.taf.proxy.utils): the node list of a timeout cache under its read/write lock.
package com.qq.taf.proxy.utils;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TimeoutCache<K, V> {
    final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    final TimeoutNodeList<K, V> nodeList = new TimeoutNodeList<>();

    void removeNode(TimeoutNode<K, V> node) {
        if (node == null) {
            return;
        }
        lock.writeLock().lock();
        try {
            nodeList.unlink(node);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
