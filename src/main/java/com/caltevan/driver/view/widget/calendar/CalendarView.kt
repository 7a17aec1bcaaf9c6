/*
 * Draws a one-month calendar grid of seven columns, where each filled day shows its day number
 * with a lunar day text below it, and lets the user pick a day by tapping. setMonth or initMonth
 * fixes the month and derives the grid shape, onMeasure splits the measured size into cells, and
 * onDraw rebuilds the items list with each cell's text, colours and hit rectangle. onTouchEvent
 * hit-tests that list from the last draw, so taps only work after a draw. A pick is stored in
 * selectedDate, reported to listener and shown on the next redraw.
 */
package com.caltevan.driver.view.widget.calendar

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.lib.util.TextUtil

import java.util.Calendar

class CalendarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Number of grid rows for the month; it is zero until initMonth runs, and onDraw draws nothing
     * while it is zero.
     */
    private var weekCount: Int = 0

    private var viewWidth: Float = 0.toFloat()
    private var viewHeight: Float = 0.toFloat()

    /**
     * Day of week of the month's first day as Calendar reports it, Sunday being 1 and Saturday 7,
     * so row 0 skips this many columns minus one.
     */
    private var firstWeekOffset: Int = 0
    private var daysInMonth: Int = 0
    private var year: Int = 0
    private var month: Int = 0
    private var today: Int = 0

    private val columnCount = 7
    private var cellWidth: Float = 0.toFloat()
    private var cellHeight: Float = 0.toFloat()
    /**
     * Selected day in the year-month-day form built in onDraw, without zero padding, and matched
     * by string equality against each cell.
     */
    private var selectedDate: String? = null

    private val circleRadius = dpToPx(18f)

    /**
     * Months ahead of the current one; zero means the current month, which greys out and blocks
     * days before today.
     */
    private var monthOffset: Int = 0

    /**
     * Cells from the last onDraw, filled by drawItem and read by onTouchEvent for hit testing.
     */
    private val items = ArrayList<CalendarItem>()

    var listener: OnItemClickListener? = null

    /**
     * Records the item for hit testing, then draws it. Only a selected cell with lunar text gets
     * the filled circle, centred on the day number's 16dp width and 2dp below its baseline, and
     * both texts then use selectTextColor. Blank cells have empty lunar text, so they are never
     * circled.
     */
    private fun drawItem(canvas: Canvas, item: CalendarItem) {
        var solarTextColor = item.solarTextColor
        var lunarTextColor = item.lunarTextColor
        items.add(item)
        if (item.lunarCalendarText.isNotEmpty() && item.isSelect) {
            val paint = Paint()
            paint.color = item.selectColor
            canvas.drawCircle(item.solarX + measureText(item.solarCalendarText) / 2, item.solarY + dpToPx(2f), circleRadius, paint)
            solarTextColor = item.selectTextColor
            lunarTextColor = solarTextColor
        }
        drawText(canvas, item.solarX, item.solarY, item.solarCalendarText, solarTextColor, item.solarTextSize)
        drawText(canvas, item.lunarX, item.lunarY, item.lunarCalendarText, lunarTextColor, item.lunarTextSize)
    }

    private fun drawText(canvas: Canvas, x: Float, y: Float, text: String, color: Int, textSize: Float): Float {
        val paint = Paint()
        paint.color = color
        paint.isAntiAlias = true
        paint.textSize = textSize
        canvas.drawText(text, x, y, paint)
        return paint.measureText(text)
    }

    /**
     * Width at a fixed 16dp text size, used for layout offsets even though the texts are drawn at
     * 14dp and 10dp.
     */
    private fun measureText(text: String): Float {
        val paint = Paint()
        paint.textSize = dpToPx(16f)
        return paint.measureText(text)
    }

    /**
     * Converts year, month and the given day to a lunar date through CalendarHelper and returns
     * the text for its lunar day; initMonth must already have set year and month.
     */
    private fun getLunarDayText(day: Int): String {
        val solar = CalendarHelper.Solar()
        solar.solarYear = year
        solar.solarMonth = month
        solar.solarDay = day
        val lunar = CalendarHelper.solarToLunar(solar)
        return CalendarHelper.solarToLunarDay(lunar.lunarDay)
    }

    fun getYearMonth(): String {
        return "${year}年${month}月"
    }

    /**
     * Only a positive offset moves the month forward; zero or negative keeps the current month.
     * today is read before getFirstWeekMonth moves the calendar to day 1. Example: a 31-day month
     * starting on Wednesday gives firstWeekOffset 4, maxDays 4-1+31=34 and weekCount 34/7+1=5.
     */
    fun initMonth(offset: Int) {
        val calendar = Calendar.getInstance()
        if (offset > 0) {
            calendar.add(Calendar.MONTH, offset)
        }
        month = calendar.get(Calendar.MONTH) + 1
        year = calendar.get(Calendar.YEAR)
        today = calendar.get(Calendar.DAY_OF_MONTH)
        daysInMonth = CalendarHelper.monthOfLastDay(year, month)
        firstWeekOffset = getFirstWeekMonth(calendar)
        val maxDays = firstWeekOffset - 1 + calendar.getActualMaximum(Calendar.DATE)
        weekCount = (maxDays) / 7 + if (maxDays % 7 == 0) 0 else 1
        // Recomputed here because the week count changes per month; onMeasure sets it again once
        // the view is measured.
        cellHeight = viewHeight / weekCount
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        items.clear()
        if (weekCount == 0) {
            return
        }
        for (row in 0 until weekCount) {
            for (column in 0 until columnCount) {
                // Day number of this cell: with firstWeekOffset 4, row 0 column 3 gives 0+3-4+2=1,
                // and columns 0 to 2 give values below 1, which the blank test below catches.
                val count = row * columnCount + column - firstWeekOffset + 2
                val item = CalendarItem()
                item.solarTextColor = Color.BLACK
                item.lunarTextColor = Color.GRAY
                item.selectTextColor = Color.WHITE
                item.solarTextSize = dpToPx(14f)
                item.lunarTextSize = dpToPx(10f)
                context?.let {
                    item.selectColor = ContextCompat.getColor(it, R.color.blue)
                }
                item.position = intArrayOf(row, column)
                item.isSelect = false
                // Blank cells are the leading columns of row 0 before the first weekday and any
                // count past the month's last day.
                if ((column < firstWeekOffset - 1 && row == 0) || count > daysInMonth) {
                    item.solarCalendarText = ""
                    item.lunarCalendarText = ""
                } else {
                    item.selectText = "$year-$month-$count"
                    item.lunarCalendarText = getLunarDayText(count)
                    item.solarCalendarText = count.toString()
                    item.solarX = cellWidth * (2 * column + 1) / 2 - measureText(item.solarCalendarText) / 2
                    // Vertical centre of the row, raised by half the average character width of
                    // the day number.
                    item.solarY = cellHeight * (2 * row + 1) / 2 - measureText(item.solarCalendarText) / item.solarCalendarText.length / 2.toFloat()
                    item.lunarX = cellWidth * (2 * column + 1) / 2 - measureText(item.lunarCalendarText) / 3
                    // The lunar text sits below the day number, lowered by one average lunar
                    // character width.
                    item.lunarY = cellHeight * (2 * row + 1) / 2 - measureText(item.solarCalendarText) / item.solarCalendarText.length + measureText(item.lunarCalendarText) / item.lunarCalendarText.length
                }
                // With no selection yet, today is selected only in the current month, and that
                // choice is kept in selectedDate for later draws.
                if (TextUtil.isEmptyString(selectedDate)) {
                    if (today == count && monthOffset == 0) {
                        selectedDate = item.selectText
                        item.isSelect = true
                    }
                } else if (selectedDate == item.selectText) {
                    item.isSelect = true
                }
                // Days before today in the current month are greyed, matching the tap rule in
                // onTouchEvent.
                if (monthOffset == 0) {
                    if (count < today) {
                        context?.let { ctx ->
                            item.solarTextColor = ContextCompat.getColor(ctx, R.color.text_gray)
                            item.lunarTextColor = ContextCompat.getColor(ctx, R.color.text_gray)
                        }
                    }
                }
                // The hit rectangle is one cell wide and high, centred on the day number's drawing
                // position rather than on the cell centre.
                item.minCoordinates = floatArrayOf(item.solarX - cellWidth / 2, item.solarY - cellHeight / 2)
                item.maxCoordinates = floatArrayOf(item.solarX + cellWidth / 2, item.solarY + cellHeight / 2)
                drawItem(canvas, item)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        // Before initMonth weekCount is zero and this float division gives infinity, though onDraw
        // draws nothing then.
        cellWidth = viewWidth / columnCount
        cellHeight = viewHeight / weekCount
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val  x = event.x
                val y = event.y
                for (index in 0 until items.size) {
                    val item = items[index]
                    val leftX = item.minCoordinates[0]
                    val rightX = item.maxCoordinates[0]
                    val topY = item.minCoordinates[1]
                    val bottomY = item.maxCoordinates[1]
                    if (x in leftX..rightX && (y in topY..bottomY)) {
                        // Past days of the current month cannot be selected
                        if (monthOffset == 0) {
                            // Blank cells parse to 0, so in the current month they are skipped
                            // along with past days.
                            if ((item.solarCalendarText.toIntOrNull() ?: 0) < today) {
                                continue
                            }
                        }
                        // The redraw rebuilds items and marks the cell through selectedDate, so
                        // the flag set here only reaches the listener.
                        selectedDate = item.selectText
                        item.isSelect = true
                        listener?.onItemClickListener(item)
                        invalidate()
                    }
                }
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the view receiving the
        // gesture so ACTION_UP arrives.
        return true
    }

    /**
     * date must use the year-month-day form without zero padding to match a cell; it replaces any
     * earlier selection before the month is rebuilt and redrawn.
     */
    fun setMonth(offset: Int, date: String) {
        this.monthOffset = offset
        this.selectedDate = date
        initMonth(offset)
        invalidate()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClickListener(calendarItem: CalendarItem)
    }

    companion object {
        val screenDensity: Float
            get() {
                // Density comes from the system resources, not from this view's context.
                val r = Resources.getSystem()
                return r.displayMetrics.density
            }

        fun dpToPx(dp: Float): Float {
            // For example, 18dp at density 2 gives 36px.
            return dp * screenDensity
        }

        /**
         * Moves cal to the first day of its month as a side effect and returns that day's
         * DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday.
         */
        fun getFirstWeekMonth(cal: Calendar): Int {
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH))
            return cal.get(Calendar.DAY_OF_WEEK)
        }
    }
}
