package com.caltevan.driver.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical layout of a top head, a head and a list. Scrolling the list up first scrolls the top
 * head away until the head sticks at the top; scrolling down shows the top head again once the
 * list is back at its start. The list fills the height below the head.
 */
class StickyNavLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var topHeadView: View? = null
    private var headView: View? = null
    private var recyclerView: RecyclerView? = null

    init {
        orientation = VERTICAL
    }

    fun setTopHeadView(view: View) {
        topHeadView = view
    }

    fun setHeadView(view: View) {
        headView = view
        requestLayout()
    }

    fun setRecyclerView(view: RecyclerView) {
        recyclerView = view
        view.isNestedScrollingEnabled = true
        requestLayout()
    }

    private fun topHeight(): Int = topHeadView?.measuredHeight ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val list = recyclerView ?: return
        val listHeight = measuredHeight - (headView?.measuredHeight ?: 0)
        list.layoutParams.height = listHeight
        measureChild(list, widthMeasureSpec, MeasureSpec.makeMeasureSpec(listHeight, MeasureSpec.EXACTLY))
        setMeasuredDimension(measuredWidth, topHeight() + (headView?.measuredHeight ?: 0) + listHeight)
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y.coerceIn(0, topHeight()))
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        val hideTop = dy > 0 && scrollY < topHeight()
        val showTop = dy < 0 && scrollY > 0 && !target.canScrollVertically(-1)
        if (hideTop || showTop) {
            val before = scrollY
            scrollBy(0, dy)
            consumed[1] = scrollY - before
        }
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // A fling while the top head is partly shown moves the layout to one end.
        if (scrollY in 1 until topHeight()) {
            scrollTo(0, if (velocityY > 0) topHeight() else 0)
            return velocityY > 0 || !target.canScrollVertically(-1)
        }
        return false
    }
}
