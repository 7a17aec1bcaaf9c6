/*
 * Holds the wheel's position in totalScrollY and derives everything else from it. selectedItem
 * rounds it to whole rows counted from initPosition, and onDraw paints the rows around that point.
 * A drag writes totalScrollY directly. smoothScroll and scrollBy instead schedule
 * SmoothScrollTimerTask or InertiaTimerTask every 10 ms on a single-thread executor, cancelling
 * the previous future first. Detaching shuts the executor down and notes any unfinished move in
 * settlePending. The next attach then builds a new executor and settles the wheel.
 */
package com.caltevan.driver.view.widget.loopview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Wheel of text items. totalScrollY is the scroll in pixels from initPosition; the item nearest
 * the centre line is the selected one. A drag moves the wheel, a fling runs InertiaTimerTask and
 * every stop ends with SmoothScrollTimerTask settling on an item, then onItemSelected.
 */
class LoopView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Only CLICK changes what smoothScroll does, by adding the rows between the touch point and
     * the centre. FLING and DAGGLE both settle on the nearest row.
     */
    enum class ACTION {
        CLICK, FLING, DAGGLE
    }

    private val messageHandler = MessageHandler(this)
    private val gestureDetector = GestureDetector(context, LoopViewGestureListener(this))
    /**
     * A var because a shut-down executor can't be restarted; onAttachedToWindow swaps in a new
     * one.
     */
    private var executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var future: ScheduledFuture<*>? = null
    /**
     * Set when a move was due or under way while the executor was down. The next attach clears it
     * and settles once.
     */
    private var settlePending = false

    private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint()

    lateinit var onItemSelectedListener: OnItemSelectedListener

    private var mItems: List<String> = ArrayList()
    val items: List<String>
        get() = mItems

    private var mInitPosition = 0
    val initPosition: Int
        get() = mInitPosition

    var isLoop = true

    /**
     * Volatile makes each write visible across threads. The timer tasks run on the executor's
     * thread, while drawing and touch run on the UI thread.
     */
    @Volatile
    var totalScrollY = 0

    val lineSpacingMultiplier = 2.0f
    /**
     * Row height is lineSpacingMultiplier × maxTextHeight: 16 sp at density 3 and font scale 1
     * gives 48 px text and 96 px rows.
     */
    var maxTextHeight = 0
        private set

    /**
     * Rows shown, the centre one selected.
     */
    private val itemsVisible = 7
    /**
     * Holds the raw screen Y while dragging. On release it holds the view-local y that
     * smoothScroll(CLICK) measures from the centre.
     */
    private var previousY = 0f
    private var downTime = 0L

    init {
        outerPaint.color = Color.GRAY
        centerPaint.color = Color.BLACK
        dividerPaint.color = Color.LTGRAY
        setTextSize(16f)
    }

    override fun getHandler(): Handler = messageHandler

    private fun itemHeight(): Float = lineSpacingMultiplier * maxTextHeight

    fun setTextSize(size: Float) {
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics)
        outerPaint.textSize = px
        centerPaint.textSize = px
        // The text size stands for the glyph height, so rows have a height before any font is drawn.
        maxTextHeight = px.roundToInt()
        requestLayout()
        invalidate()
    }

    fun setNotLoop() {
        isLoop = false
    }

    fun setItems(list: List<String>) {
        mItems = list
        totalScrollY = 0
        requestLayout()
        invalidate()
    }

    fun setInitPosition(position: Int) {
        // Checked against the current items, so call it after setItems. Out-of-range positions
        // fall back to 0.
        mInitPosition = if (position in mItems.indices) position else 0
        totalScrollY = 0
        invalidate()
    }

    val selectedItem: Int
        get() {
            if (mItems.isEmpty() || maxTextHeight == 0) return 0
            // With initPosition 2, rows of 96 and totalScrollY 250, 250/96 ≈ 2.6 rounds to 3,
            // giving index 5. Looping over four items, that becomes 1; otherwise it is clamped to
            // 3.
            val index = mInitPosition + (totalScrollY / itemHeight()).roundToInt()
            // Adding size before the second % turns Kotlin's negative remainders positive: index
            // −1 with four items gives 3.
            return if (isLoop) ((index % mItems.size) + mItems.size) % mItems.size
            else index.coerceIn(0, mItems.size - 1)
        }

    fun cancelFuture() {
        future?.let {
            if (!it.isCancelled) it.cancel(true)
        }
        future = null
    }

    /**
     * Moves the wheel so an item sits on the centre line: after a click the tapped item, otherwise
     * the nearest one.
     */
    fun smoothScroll(action: ACTION) {
        cancelFuture()
        if (executor.isShutdown) {
            settlePending = true
            return
        }
        val itemHeight = itemHeight()
        // Finds the distance to the nearest row. totalScrollY −130 with rows of 96 gives remainder
        // 62, which is more than half a row, so the offset is 34 and the target −96.
        var offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight
        offset = if (offset > itemHeight / 2) itemHeight - offset else -offset
        if (action == ACTION.CLICK) {
            // Counts the rows between the tap and the centre. At height 672, a tap at y 500 gives
            // (500−336)/96 ≈ 1.7, so the target moves two rows further.
            val rows = ((previousY - height / 2f) / itemHeight).roundToInt()
            offset += rows * itemHeight
        }
        var target = totalScrollY + offset.toInt()
        if (!isLoop) {
            // Without looping, the target stays between the first and the last item.
            target = target.coerceIn((-mInitPosition * itemHeight).toInt(),
                ((mItems.size - 1 - mInitPosition) * itemHeight).toInt())
        }
        future = executor.scheduleWithFixedDelay(SmoothScrollTimerTask(this, target - totalScrollY),
            0, 10, TimeUnit.MILLISECONDS)
    }

    /**
     * Starts the inertia after a fling.
     */
    fun scrollBy(velocityY: Float) {
        cancelFuture()
        if (executor.isShutdown) {
            settlePending = true
            return
        }
        future = executor.scheduleWithFixedDelay(InertiaTimerTask(this, velocityY), 0, 10, TimeUnit.MILLISECONDS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (executor.isShutdown) {
            executor = Executors.newSingleThreadScheduledExecutor()
            if (settlePending) {
                settlePending = false
                smoothScroll(ACTION.DAGGLE)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Checked before cancelFuture, which nulls future. An unfinished task means the wheel may
        // be resting between rows.
        if (future?.isDone == false) settlePending = true
        cancelFuture()
        executor.shutdown()
        super.onDetachedFromWindow()
    }

    fun onItemSelected() {
        if (::onItemSelectedListener.isInitialized) {
            postDelayed(OnItemSelectedRunnable(this), 200L)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (itemHeight() * itemsVisible).toInt() + paddingTop + paddingBottom
        var width = 0f
        for (item in mItems) {
            width = maxOf(width, centerPaint.measureText(item))
        }
        setMeasuredDimension(resolveSize(width.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mItems.isEmpty() || maxTextHeight == 0) return
        val itemHeight = itemHeight()
        val centerY = height / 2f
        // toInt truncates toward zero, so 250 gives change 2 and offset 58, and −130 gives change
        // −1 and offset −34.
        val change = (totalScrollY / itemHeight).toInt()
        val offset = totalScrollY - change * itemHeight
        val current = mInitPosition + change
        // Draws four rows on each side of the centre, one more than the three that fit, so rows
        // sliding in at the edges are drawn.
        val half = itemsVisible / 2 + 1
        for (i in -half..half) {
            var index = current + i
            if (isLoop) {
                index = ((index % mItems.size) + mItems.size) % mItems.size
            } else if (index < 0 || index >= mItems.size) {
                continue
            }
            val y = centerY + i * itemHeight - offset
            val text = mItems[index]
            val paint = if (abs(y - centerY) < itemHeight / 2) centerPaint else outerPaint
            canvas.drawText(text, (width - paint.measureText(text)) / 2f, y + maxTextHeight / 2f, paint)
        }
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, dividerPaint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, dividerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                // A touch stops any settle or inertia so the finger takes over, and the parent is
                // asked not to intercept the drag.
                cancelFuture()
                previousY = event.rawY
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = previousY - event.rawY
                previousY = event.rawY
                totalScrollY += dy.toInt()
                if (!isLoop) {
                    val itemHeight = itemHeight()
                    totalScrollY = totalScrollY.coerceIn((-mInitPosition * itemHeight).toInt(),
                        ((mItems.size - 1 - mInitPosition) * itemHeight).toInt())
                }
                invalidate()
            }
            else -> {
                previousY = event.y
                if (System.currentTimeMillis() - downTime < 120) {
                    smoothScroll(ACTION.CLICK)
                } else {
                    smoothScroll(ACTION.DAGGLE)
                }
            }
        }
        return true
    }
}
