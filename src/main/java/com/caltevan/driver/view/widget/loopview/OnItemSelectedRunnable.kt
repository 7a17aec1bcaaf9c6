/*
 * When run, reports the LoopView's selectedItem to its listener.
 */
package com.caltevan.driver.view.widget.loopview

/**
 * 滚动停止时间线程
 */
class OnItemSelectedRunnable(private val loopView: LoopView) : Runnable {
    override fun run() {
        loopView.onItemSelectedListener.onItemSelected(loopView.selectedItem)
    }
}
