/*
 * Runs LoopView updates on the thread whose Looper this Handler binds to. Timer tasks post these
 * codes instead of touching the view, and unknown codes are ignored.
 */
package com.caltevan.driver.view.widget.loopview

import android.os.Handler
import android.os.Message

class MessageHandler(private val loopView: LoopView) : Handler() {

    companion object{
        /**
         * 刷新LoopView
         */
        const val WHAT_INVALIDATE_LOOP_VIEW = 1000

        /**
         * 平滑滚动的实现
         */
        const val WHAT_SMOOTH_SCROLL = 2000

        /**
         * 结束平滑滚动
         */
        const val WHAT_ITEM_SELECTED = 3000
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            WHAT_INVALIDATE_LOOP_VIEW -> loopView.invalidate()
            WHAT_SMOOTH_SCROLL ->  loopView.smoothScroll(LoopView.ACTION.FLING)
            WHAT_ITEM_SELECTED -> loopView.onItemSelected()
        }
    }
}
