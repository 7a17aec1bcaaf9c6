/*
 * Shifts a LoopView by offset pixels over repeated runs. Each run moves it by a tenth of the
 * remaining distance and requests a redraw. When nothing remains, it cancels the future and
 * triggers item selection.
 */
package com.caltevan.driver.view.widget.loopview

/**
 * 平滑滚动线程
 */
class SmoothScrollTimerTask(private val loopView: LoopView,
                            var offset: Int) : Runnable {
    /**
     * Int.MAX_VALUE marks that no run has happened yet.
     */
    var realTotalOffset = Int.MAX_VALUE // 总共需要移动的像素数

    var realOffset = 0 // 每次重绘移动的步长
    override fun run() {
        if (realTotalOffset == Int.MAX_VALUE) {
            realTotalOffset = offset //총 이동시켜야함 픽셀수를 요구함
        }
        // If 35 px remain the step is 3; if 5 remain it rounds to 0 and is forced to ±1 below.
        realOffset = (realTotalOffset * 0.1f).toInt() // 计算每次需要平滑滚动的偏移量

        if (realOffset == 0) {
            if (realTotalOffset < 0) {  // 如果还剩偏移的像素少于1个像素时，强制把剩下的偏移量磨平
                realOffset = -1
            } else {
                realOffset = 1
            }
        }

        if (Math.abs(realTotalOffset) <= 0) {
            loopView.cancelFuture()
            loopView.handler.sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED)
        } else {
            loopView.totalScrollY += realOffset
            loopView.handler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW)
            realTotalOffset -= realOffset
        }
    }
}
