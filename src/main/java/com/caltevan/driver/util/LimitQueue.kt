/*
 * A LinkedList capped at limit: offer drops from the head and offerFirst from the tail until there
 * is room, so limit should be at least 1. Only these two and pollAll take the instance lock.
 */
package com.caltevan.driver.util

import java.util.LinkedList

/**
 * 限定长度的队列，超出长度时丢弃最早加入的元素
 */
class LimitQueue<E>(private val limit: Int) : LinkedList<E>() {

    /**
     * 队尾加入，超出长度时丢弃队首
     */
    @Synchronized
    override fun offer(e: E): Boolean {
        while (size >= limit) {
            super.poll()
        }
        return super.offer(e)
    }

    /**
     * 队首加入，超出长度时丢弃队尾
     */
    @Synchronized
    override fun offerFirst(e: E): Boolean {
        while (size >= limit) {
            super.pollLast()
        }
        return super.offerFirst(e)
    }

    /**
     * 取出全部元素
     */
    @Synchronized
    fun pollAll(): List<E> {
        // The copy and the clear happen under one lock, so no offer can land between them.
        val all = ArrayList<E>(this)
        clear()
        return all
    }
}
