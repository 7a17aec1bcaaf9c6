/*
 * A floating frame that follows the finger across its parent and, on release, glides to whichever
 * side edge is nearer, kept within margins. onTouchEvent records the touch point and the parent
 * size on down, moves the view by raw pointer deltas on move, and animates x and y on up. The
 * dragging flag, set during moves, decides whether an event is consumed outright or passed to the
 * default handling, so a drag does not end as a click.
 */
package com.caltevan.driver.view.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.caltevan.driver.R
import com.caltevan.driver.util.DensityTools
import kotlin.math.sqrt

/***
 * 意见反馈View，全局可随手指移动
 */
class FeedbackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var lastTouchX = 0
    private var lastTouchY = 0
    private var parentHeight = 0
    private var parentWidth = 0
    private var dragging = false
    /**
     * Edge margins in pixels, converted from dp in initView and used as snap and clamp insets on
     * release; they are public so callers can change them.
     */
    var itemMarginTop = 0f
    var itemMarginLeft = 0f
    var itemMarginRight = 0f
    var itemMarginBottom = 0f

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        removeAllViews()
        // Removes any existing children first, so the frame holds only the inflated feedback
        // layout.
        addView(LayoutInflater.from(context).inflate(R.layout.view_feedback, null))
        itemMarginTop = DensityTools.dp2px(context, 10f)
        itemMarginLeft = DensityTools.dp2px(context, 12f)
        itemMarginRight = DensityTools.dp2px(context, 12f)
        itemMarginBottom = DensityTools.dp2px(context, 10f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Raw screen coordinates stay consistent while the view itself moves, unlike view-local
        // ones.
        val currentTouchX = event.rawX.toInt()
        val currentTouchY = event.rawY.toInt()
        val action = event.action
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                dragging = false
                // Stops ancestors such as scroll containers from taking over the gesture once it
                // starts here.
                parent.requestDisallowInterceptTouchEvent(true)
                lastTouchX = currentTouchX
                lastTouchY = currentTouchY
                if (parent != null) {
                    val rootGroup = parent as ViewGroup
                    // The parent size is captured per gesture; while it is zero, moves never count
                    // as dragging.
                    parentHeight = rootGroup.height
                    parentWidth = rootGroup.width
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    isPressed = false
                }
                // The side is chosen by the view's horizontal center: e.g. with parent width 1080
                // and view width 200 at x 700, the center is 800 > 540, so the view snaps to 1080
                // minus the right margin minus 200.
                val viewCenterX = x + this.measuredWidth / 2
                val viewCenterY = y
                var x = 0f
                x = if (viewCenterX > parentWidth / 2) {
                    parentWidth - itemMarginRight - this.measuredWidth
                } else {
                    itemMarginLeft
                }
                // Clamps the top edge so the whole view stays between the top and bottom margins.
                val y = if (this.y < itemMarginTop) {
                    itemMarginTop
                } else if (this.y > parentHeight - itemMarginBottom - this.measuredHeight) {
                    parentHeight - itemMarginBottom - this.measuredHeight
                } else {
                    this.y
                }
                val holderX: PropertyValuesHolder = PropertyValuesHolder.ofFloat("x", this.x, x)
                val holderY: PropertyValuesHolder = PropertyValuesHolder.ofFloat("y", this.y, y)
                val animator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, holderX, holderY)
                animator.setInterpolator(DecelerateInterpolator())
                animator.duration = 500
                animator.start()
            }
            MotionEvent.ACTION_MOVE -> {
                val wasDragging = dragging
                // Recomputed on every move; it is true only when the parent size is known.
                dragging = (parentHeight > 0 && parentWidth != 0)
                val dX = currentTouchX - lastTouchX
                val dY = currentTouchY - lastTouchY
                val distance =
                    sqrt(((dX * dX + dY * dY).toDouble())).toInt()
                // Coordinates are whole pixels, so distance 0 means the pointer has not crossed a
                // pixel; the earlier dragging state is restored and default handling runs.
                if (distance == 0) { //判断为点击事件
                    dragging = wasDragging
                    return super.onTouchEvent(event)
                } else {
                    // Shifts the view by the delta since the last event, then stores the new point
                    // so that deltas do not accumulate.
                    val x = this.x + dX
                    val y = this.y + dY
                    this.x = x
                    this.y = y
                    lastTouchX = currentTouchX
                    lastTouchY = currentTouchY
                }
            }
        }
        // Once dragging, the event is consumed without calling the default handler, which is what
        // suppresses clicks after a drag; dragging is reset only on the next down.
        return dragging || super.onTouchEvent(event)
    }
}
