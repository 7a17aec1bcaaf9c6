/*
 * A two-child container whose second child sits just outside one edge of the first and is revealed
 * by scrolling the whole layout, either by dragging or through calls. onFinishInflate takes the
 * content and slide children, onMeasure sizes the layout to the content, and onLayout places the
 * slide child past the edge chosen by slide_direction. dispatchTouchEvent handles drags itself.
 * Once motion along the slide axis exceeds motion across it by the touch slop, it cancels the
 * children's gesture, scrolls directly and clamps to the slide size. On release it snaps open or
 * closed around a threshold, using the Scroller animation that computeScroll drives.
 */
package com.caltevan.driver.view.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import com.caltevan.driver.R
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * 向左滑动菜单
 * 第1步，滑动Content，Slide出来
 */

class SlideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    // 滑动的方向
    private var slideDirection = DIRECTION_RIGHT
    // Slide 部分
    private var slideView: View? = null
    // Content 布局
    private var contentView: View? = null
    // 滚动的帮助类
    private var scroller: Scroller? = null
    // 上次拦截的点
    private var lastX = 0
    private var lastY = 0
    // 判断是否滑动
    private var dragging = false
    // 显示出的临界值
    private var slideCriticalValue = 0
    // Slide完全显示回调
    private var slideLeftListener: OnSlideLeftListener? = null
    /**
     * 滑动完全显示
     */
    fun interface OnSlideLeftListener {
        fun onSlide()
    }

    init {
        initAttributes(context, attrs)
    }

    /**
     * A threshold of 0, the default, means it is worked out later from the slide child's size by
     * getSlideCriticalValue.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideLayout)

        // 获取滑动方向
        slideDirection = attributes.getInt(R.styleable.SlideLayout_slide_direction, DIRECTION_RIGHT)
        // 获取临界值
        slideCriticalValue = attributes.getDimensionPixelSize(R.styleable.SlideLayout_slide_critical_value, 0)

        attributes.recycle()

        scroller = Scroller(context)
    }

    /**
     * The duration in milliseconds equals the straight-line distance in pixels, so moving from
     * scrollX 300 back to 0 takes 300 ms.
     */
    private fun startSmoothScroll(destX: Int, destY: Int) {
        // 开始位置
        val startX: Int = scrollX
        val dx: Int = destX - startX
        val startY = scrollY
        val dy: Int = destY - startY

        // 执行滚动
        scroller?.startScroll(startX, scrollY, dx, dy, (abs(sqrt((dx * dx + dy * dy).toDouble())) * 1).toInt())
        // 重新绘制
        postInvalidate()
    }

    /**
     * Fills a zero threshold with a fifth of the slide child's width for left or right, and of its
     * height otherwise, and stores it. A 300 px wide slide gives 60 px, and later size changes do
     * not update the stored value.
     */
    private fun getSlideCriticalValue(): Int {
        if (slideView != null) {
            when(slideDirection) {
                DIRECTION_LEFT -> {
                    if (slideCriticalValue == 0)
                        slideCriticalValue = slideView!!.measuredWidth / 5
                }
                DIRECTION_RIGHT -> {
                    if (slideCriticalValue == 0)
                        slideCriticalValue = slideView!!.measuredWidth / 5
                }
                else -> {
                    if (slideCriticalValue == 0)
                        slideCriticalValue = slideView!!.measuredHeight / 5
                }
            }
        }

        return slideCriticalValue
    }

    /**
     * 更新
     */
    override fun computeScroll() {
        // Each frame moves the layout to the Scroller's current point; postInvalidate keeps frames
        // coming until the animation ends.
        if (scroller != null && scroller!!.computeScrollOffset()) {
            scrollTo(scroller!!.currX, scroller!!.currY)
            postInvalidate()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // A disabled layout consumes every event and passes none to its children.
        if (!isEnabled) {
            return true
        }

        val eventX = event.x.toInt()
        val eventY = event.y.toInt()

        // 偏移量
        val scrollX = scrollX
        val scrollY = scrollY

        when(event.action) {
            // Starts a new gesture: drag state is reset, and the down point becomes the origin for
            // the first move deltas.
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x.toInt()
                lastY = event.y.toInt()
                dragging = false
                // return true 代表父布局控件不执行拦截
                super.dispatchTouchEvent(event)
                // Returning true keeps the rest of the gesture coming here. MOVE, UP and CANCEL are
                // passed on to the children until a drag starts; then they get a CANCEL.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = eventX - lastX
                val deltaY = eventY - lastY

                // Here y is motion along the slide axis and x is motion across it. For left or
                // right, a move of dx 20 and dy 5 gives y - x = 15.
                val y = if (slideDirection == DIRECTION_LEFT || slideDirection == DIRECTION_RIGHT)
                    Math.abs(deltaX) else Math.abs(deltaY)
                val x = if (slideDirection == DIRECTION_LEFT || slideDirection == DIRECTION_RIGHT)
                    Math.abs(deltaY) else Math.abs(deltaX)
                // Below the slop the move goes to the children unchanged. lastX and lastY are not
                // updated on this path, so the deltas keep measuring from the down point until the
                // slop is passed.
                if (!dragging && y - x < ViewConfiguration.getTouchSlop()) {
                    super.dispatchTouchEvent(event)
                    return true
                }

                // From here the drag owns the gesture, so ancestors are told not to intercept the
                // rest of it.
                parent.requestDisallowInterceptTouchEvent(true)
                // 拖动开始后拦截，子控件收到 CANCEL
                if (!dragging) {
                    // Only the first dragging move sends a synthetic CANCEL, so children drop any
                    // press or click they were tracking.
                    val cancel = MotionEvent.obtain(event)
                    cancel.action = MotionEvent.ACTION_CANCEL
                    super.dispatchTouchEvent(cancel)
                    cancel.recycle()
                }
                dragging = true

                var destScrollX = 0
                var destScrollY = 0

                // The new offset is the old one minus the finger delta, clamped so the layout
                // reveals at most the whole slide child and never scrolls past the content on the
                // other side. For example, with a right slide 300 px wide, scrollX 250 and a
                // finger moving left 80, the result is 330, clamped to 300.
                if (slideView != null) {
                    when(slideDirection) {
                        DIRECTION_LEFT -> {
                            // 计算新的偏移量
                            destScrollX = scrollX - deltaX
                            // 判断偏移量的范围
                            if (destScrollX < -slideView!!.measuredWidth) {
                                destScrollX = -slideView!!.measuredWidth
                            } else if (destScrollX > 0) {
                                destScrollX = 0
                            }
                        }
                        DIRECTION_RIGHT -> {
                            destScrollX = scrollX - deltaX
                            if (destScrollX < 0) {
                                destScrollX = 0
                            } else if (destScrollX > slideView!!.measuredWidth) {
                                destScrollX = slideView!!.measuredWidth
                            }
                        }
                        DIRECTION_TOP -> {
                            destScrollY = scrollY - deltaY
                            if (destScrollY < -slideView!!.measuredHeight) {
                                destScrollY = -slideView!!.measuredHeight
                            } else if (destScrollY > 0) {
                                destScrollY = 0
                            }
                        }
                        DIRECTION_BOTTOM -> {
                            destScrollY = scrollY - deltaY
                            if (destScrollY < 0) {
                                destScrollY = 0
                            } else if (destScrollY > slideView!!.measuredHeight) {
                                destScrollY = slideView!!.measuredHeight
                            }
                        }
                    }
                }

                // The move is applied at once, with no animation, so the content follows the
                // finger.
                scrollTo(destScrollX, destScrollY)

                // 记录上一次位置，用于下一次的计算
                lastX = eventX
                lastY = eventY
                return false
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // A release that never became a drag is forwarded so children can finish a click;
                // after a drag they have already had a CANCEL.
                if (!dragging) super.dispatchTouchEvent(event)
                dragging = false
                parent.requestDisallowInterceptTouchEvent(false)

                // The layout snaps fully open only when released past the threshold toward the
                // slide, and otherwise back to 0. With a right slide and a 60 px threshold,
                // releasing at scrollX 70 opens it, and releasing at 50 closes it.
                if (slideView != null) {
                    when(slideDirection) {
                        DIRECTION_LEFT -> {
                            var destScrollX = 0
                            if (scrollX < -getSlideCriticalValue()) {
                                // 打开Slide
                                destScrollX = -slideView!!.measuredWidth

                                // The listener is called only here, when a release opens a left
                                // slide; other directions and smoothOpenSlide do not call it.
                                if (slideLeftListener != null)
                                    slideLeftListener!!.onSlide()
                            }

                            startSmoothScroll(destScrollX, 0)
                        }
                        DIRECTION_RIGHT -> {
                            var destScrollX = 0
                            if (scrollX > getSlideCriticalValue()) {
                                destScrollX = slideView!!.measuredWidth
                            }
                            startSmoothScroll(destScrollX, 0)
                        }
                        DIRECTION_TOP -> {
                            var destScrollY = 0
                            if (scrollY < -getSlideCriticalValue()) {
                                destScrollY = -slideView!!.measuredHeight
                            }

                            startSmoothScroll(0, destScrollY)
                        }
                        DIRECTION_BOTTOM -> {
                            var destScrollY = 0
                            if (scrollY > getSlideCriticalValue()) {
                                destScrollY = slideView!!.measuredHeight
                            }

                            startSmoothScroll(0, destScrollY)
                        }
                        else -> startSmoothScroll(0, 0)
                    }
                }

                // 记录上一次位置，用于下一次的计算
                lastX = eventX
                lastY = eventY
                return false
            }
        }

        // 记录上一次位置，用于下一次的计算
        lastX = eventX
        lastY = eventY

        return false
    }

    /**
     * 当前滑动的状态
     */
    fun getSlideState(): Int {
        // Sliding is reported only during a finger drag. During the snap animation after release,
        // any nonzero offset counts as open, even while closing.
        var state = STATE_CLOSE

        if (dragging) {
            state = STATE_SLIDING
        } else {
            val scrollValue = if (slideDirection == DIRECTION_LEFT ||
                slideDirection == DIRECTION_RIGHT) scrollX else scrollY
            if (scrollValue != 0) {
                state = STATE_OPEN
            }
        }

        return state
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Order matters: index 0 is laid out as the content and index 1 as the slide.
        if (childCount != 2) {
            throw IllegalArgumentException("SlideLayout only need contains two child (content and slide).")
        }

        contentView = getChildAt(0)
        slideView = getChildAt(1)
    }

    // 用于拦截子控件的事件
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // 如果正在拖动，就已经不让父控件滑动了
        if (dragging) {
            // Once a drag has started, events are taken here instead of going on to the children.
            return true
        }

        return super.onInterceptTouchEvent(event)
    }

    /**
     * 布局内容
     *
     * @param changed 是否有变化
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 布局Content，定义的在前面的作为底部
        if (contentView != null) {
            // The content fills the layout, whose size onMeasure copied from the content itself.
            contentView!!.layout(0, 0, measuredWidth, measuredHeight)
        }

        // 布局Slide
        if (slideView != null) {
            // The slide is placed fully outside the layout bounds, so only scrolling shows it. For
            // example, a 400 px wide layout with a 120 px right slide puts the slide at 400 to
            // 520, and scrollX 120 shows all of it.
            if (slideDirection == DIRECTION_LEFT) {
                slideView!!.layout(-slideView!!.measuredWidth, 0, 0, measuredHeight)
            } else if (slideDirection == DIRECTION_RIGHT) {
                slideView!!.layout(measuredWidth, 0, measuredWidth + slideView!!.measuredWidth, measuredHeight)
            } else if (slideDirection == DIRECTION_TOP) {
                slideView!!.layout(0, -slideView!!.measuredHeight, measuredWidth, 0)
            } else if (slideDirection == DIRECTION_BOTTOM) {
                slideView!!.layout(0, measuredHeight, measuredWidth, measuredHeight + slideView!!.measuredHeight)
            }
        }
    }

    /**
     * 测量子控件
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 先测量子控件
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // 测量自己
        val width = contentView?.measuredWidth ?:0
        // The slide child is measured with the same specs but does not affect this size; without
        // content the size is 0 by 0.
        val height = contentView?.measuredHeight ?: 0

        // 设置自己的宽、高
        setMeasuredDimension(width, height)
    }

    /**
     * 滑动完全显示回调
     */
    fun setOnSlideLeftListener(listener: OnSlideLeftListener) {
        slideLeftListener = listener
    }

    /**
     * 滑动关闭
     */
    fun smoothCloseSlide() {
        // Animating both offsets to 0 closes the slide in any direction.
        var destScrollX = 0
        var destScrollY = 0

        startSmoothScroll(destScrollX, destScrollY)
    }

    /**
     * 滑动初始化为不显示
     */
    fun smoothInitSlide() {
        // Moves the Scroller's end X to 0 and asks for a redraw so computeScroll picks it up; the
        // end Y is left as it is.
        scroller?.finalX = 0

        postInvalidate()
    }

    /**
     * 滑动展开
     */
    fun smoothOpenSlide() {
        // Opens to the full slide size in the configured direction; the listener is not called.
        if (slideView != null) {
            when(slideDirection) {
                DIRECTION_RIGHT -> {
                    val destScrollX = slideView!!.measuredWidth

                    startSmoothScroll(destScrollX, 0)
                }
                DIRECTION_LEFT -> {
                    val destScrollX = -slideView!!.measuredWidth

                    startSmoothScroll(destScrollX, 0)
                }
                DIRECTION_TOP -> {
                    val destScrollY = -slideView!!.measuredHeight

                    startSmoothScroll(0, destScrollY)
                }
                DIRECTION_BOTTOM -> {
                    val destScrollY = slideView!!.measuredHeight

                    startSmoothScroll(0, destScrollY)
                }
            }
        }
    }

    /**
     * The direction values are compared with the integer read from slide_direction, and the state
     * values are what getSlideState returns.
     */
    companion object {
        // 向右滑动
        private const val DIRECTION_RIGHT = 0
        // 向左滑动
        private const val DIRECTION_LEFT = 1
        // 向上滑动
        private const val DIRECTION_TOP = 2
        // 向下滑动
        private const val DIRECTION_BOTTOM = 3

        // 滑动状态：关闭[三个状态]
        val STATE_CLOSE = 0
        // 滑动状态：正在滑动
        val STATE_SLIDING = 1
        // 滑动状态：打开
        val STATE_OPEN = 2
    }
}
