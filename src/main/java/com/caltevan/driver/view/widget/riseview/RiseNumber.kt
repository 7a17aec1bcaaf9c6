/*
 * Text view that animates its text from 0 up to a set number with a ValueAnimator. The withNumber
 * overload called last decides whether the text shows whole numbers or two decimals. Callers chain
 * withNumber and setDuration, then call start, and an optional listener hears when the animation
 * ends.
 */
package com.caltevan.driver.view.widget.riseview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Counts its text up from 0 to the number over the duration: whole numbers for an Int, two
 * decimals for a Float.
 */
class RiseNumber @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), RiseNumberBase {

    interface EndListener {
        fun onEndFinish()
    }

    private var number = 0f
    private var isInt = true
    private var endListener: EndListener? = null

    /**
     * The setter is renamed for JVM callers so it does not clash with the chaining setDuration
     * below, which has the same parameter but returns this.
     */
    @set:JvmName("changeDuration")
    var duration: Long = 1500

    override fun withNumber(number: Float): RiseNumber {
        this.number = number
        isInt = false
        return this
    }

    override fun withNumber(number: Int): RiseNumber {
        this.number = number.toFloat()
        isInt = true
        return this
    }

    override fun setDuration(duration: Long): RiseNumber {
        this.duration = duration
        return this
    }

    override fun setOnEnd(callback: EndListener) {
        endListener = callback
    }

    override fun start() {
        val animator = ValueAnimator.ofFloat(0f, number)
        animator.duration = duration
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            // Int mode truncates toward zero, so a frame value of 2.9 shows as 2.
            text = if (isInt) value.toInt().toString() else String.format("%.2f", value)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Writes the target once more before notifying the listener, so the final text is
                // exactly the number that was set.
                text = if (isInt) number.toInt().toString() else String.format("%.2f", number)
                endListener?.onEndFinish()
            }
        })
        animator.start()
    }
}
