/*
 * Passes only the vertical fling velocity to LoopView.scrollBy and returns true to consume the
 * gesture.
 */
package com.caltevan.driver.view.widget.loopview

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * 手势监听
 */
class LoopViewGestureListener (private val loopView: LoopView) : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent,
                         e2: MotionEvent,
                         velocityX: Float,
                         velocityY: Float): Boolean {
        loopView.scrollBy(velocityY)
        return true
    }
}
