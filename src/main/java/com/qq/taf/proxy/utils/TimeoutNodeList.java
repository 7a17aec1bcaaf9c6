package com.qq.taf.proxy.utils;

/**
 * Doubly linked list of TimeoutNodes. Maintains head and tail pointers. Does *not* track size,
 * and does not provide cycle detection and the like that you'd expect of a real linked list.
 *
 */
final class TimeoutNodeList<K, V> {

    /**
     * head and tail are either both null or both non-null.
     */
    TimeoutNode<K, V> head;

    TimeoutNode<K, V> tail;

    /**
     * Adds a node at head
     */
    public void addFirst(TimeoutNode<K, V> node) {
        // An empty list makes the node both head and tail.
        TimeoutNode<K, V> oldHead = head;

        if (oldHead == null) {
            head = node;
            tail = node;
        } else {
            node.next = oldHead;
            oldHead.prev = node;
            head = node;
            // Clears any prev link the node brought in, so head never points backwards.
            node.prev = null;
        }
    }

    /**
     * Only the ends are dropped; the nodes keep their links to each other.
     */
    public void clear() {
        tail = null;
        head = null;
    }

    /**
     * Remove the node and make sure pointers stay correct.
     */
    public void unlink(TimeoutNode<K, V> node) {
        // The unlinked node's own next and prev are left unchanged.
        if (node.next != null) {
            node.next.prev = node.prev;
        } else {
            tail = node.prev;

            if (tail != null) {
                tail.next = null;
            }
        }

        if (node.prev != null) {
            node.prev.next = node.next;
        } else {
            head = node.next;

            if (head != null) {
                head.prev = null;
            }
        }
    }
}
