/*
 * Chainable setup for RiseNumber: set a target and duration, add an end callback, then start.
 */
package com.caltevan.driver.view.widget.riseview

interface RiseNumberBase {
    fun withNumber(number: Float): RiseNumber
    fun withNumber(number: Int): RiseNumber
    fun setDuration(duration: Long): RiseNumber
    fun setOnEnd(callback: RiseNumber.EndListener)
    fun start()
}
