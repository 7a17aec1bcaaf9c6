/*
 * A frame that steps in once a move along its configured axis passes the touch slop and outweighs
 * the other axis: it then asks its ancestors to stop intercepting, so nested scrolling inside it
 * keeps the gesture. It never intercepts itself; intercepting only tracks whether ancestors are
 * currently blocked, and up or cancel releases them.
 */
package com.caltevan.driver.view.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.caltevan.driver.R
import kotlin.math.abs

/**
 * @描述 对有滑动控件的父布局的横向或竖向滑动事件进行拦截
 * 切记不可在滑动结束时忘记初始化父类拦截联动
 */
class FixDragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var touchDownX = 0f
    private var touchDownY = 0f
    private val touchSlop: Int
    private var intercepting = false
    val HORIZONTAL = 0
    val VERTICAL = 1
    private var orientation = HORIZONTAL

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        if (attrs != null) {
            val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.FixDragLayout)
            // The orientation comes from XML and defaults to HORIZONTAL; a value other than
            // HORIZONTAL or VERTICAL leaves intercepting false.
            orientation = ta.getInt(R.styleable.FixDragLayout_fd_orientation, HORIZONTAL)
            ta.recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Actions are compared unmasked, so multi-touch pointer actions fall into none of these
        // branches.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                intercepting = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!intercepting) {
                    val dx = abs(ev.x - touchDownX)
                    val dy = abs(ev.y - touchDownY)
                    if (orientation == HORIZONTAL) {
                        // E.g. with slop 8, dx 20 and dy 5 claims the gesture, while dx 20 and dy
                        // 25 does not.
                        intercepting = dx > touchSlop && dx > dy
                    } else if (orientation == VERTICAL) {
                        intercepting = dy > touchSlop && dy > dx
                    }
                }
                // Sent on every move; once intercepting is true it stays true until up or cancel.
                parent.requestDisallowInterceptTouchEvent(intercepting)
            }
            MotionEvent.ACTION_UP -> {
                this.intercepting = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                this.intercepting = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
