/*
 * Performs one step of fling inertia per run. It moves the LoopView's totalScrollY by the distance
 * covered in 10 ms, clamps it at the first and last item when the view does not loop, and cuts the
 * speed by 20. Once the speed is 20 or less, it cancels the future and asks the view to settle.
 */
package com.caltevan.driver.view.widget.loopview

class InertiaTimerTask(private val loopView: LoopView,
                       private val velocityY: Float) : Runnable {
    /**
     * Int.MAX_VALUE marks that no run has happened yet, so the first run loads velocityY.
     */
    var currentVelocity: Float = Int.MAX_VALUE.toFloat() // 当前松开手后，惯性朝某一方向划动的速度
    override fun run() {
        //初始化当前速度为初速度
        if (currentVelocity == Int.MAX_VALUE.toFloat()) {
            // A -3500 px/s fling starts at -2000.
            currentVelocity = if (Math.abs(velocityY) > 2000f) {
                if (velocityY > 0.0f) 2000f else -2000f
            } else {
                velocityY
            }
        }

        // 当前速度绝对值不大于20 停止
        if (Math.abs(currentVelocity) in 0.0f..20f) {
            loopView.cancelFuture()
            loopView.handler.sendEmptyMessage(MessageHandler.WHAT_SMOOTH_SCROLL)
            return
        }

        // 一个计算周期y轴需要滑动的距离(10毫秒)
        val dy = (currentVelocity * 10 / 1000).toInt()
        // 累计计算y轴需要滑动的距离
        loopView.totalScrollY = loopView.totalScrollY - dy

        //当LoopView的totalScrollY小于或等一个item总高度的负数时（第一个item上划消失），或者大于LoopView最大滑动的totalScrollY（最后一个item上划消失），修正LoopView的当前速度
        if (!loopView.isLoop) {
            // Height of one row.
            val lh = loopView.lineSpacingMultiplier * loopView.maxTextHeight
            if (loopView.totalScrollY <= (-loopView.initPosition * lh).toInt()) {
                // At 40 the step is 0 px, and the decay reaches 20 on the next run, so the motion
                // stops at the bound.
                currentVelocity = 40f
                loopView.totalScrollY = (-loopView.initPosition * lh).toInt()
            } else if (loopView.totalScrollY
                >= (((loopView.items.size - 1) - loopView.initPosition) * lh).toInt()) {
                loopView.totalScrollY = (((loopView.items.size - 1) - loopView.initPosition) * lh).toInt()
                currentVelocity = -40f
            }
        }

        //速度每个周期向0衰减20
        if (currentVelocity < 0.0f) {
            currentVelocity += 20f
        } else {
            currentVelocity -= 20f
        }
        loopView.handler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW)
    }

}
