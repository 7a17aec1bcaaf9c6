/*
 * A day picker bar that shows one date, relative to today, between a previous arrow and a next
 * arrow, both IconText views. The selection is held as a day offset, currentDay. Each arrow click
 * steps it by one within the range set by setCurrentDay, which is minDay to maxDay and defaults to
 * 0 to 7. Each step turns an arrow gray at a bound and black otherwise, redraws the month-day
 * label and sends the full yyyy-MM-dd date to the listener. setCurrentDay must run after
 * inflation, since it touches the arrow views.
 */
package com.caltevan.driver.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.util.getPastDate
import com.jakewharton.rxbinding.view.RxView
import rx.functions.Action1

class DateTab : LinearLayout {
    private lateinit var preDayView: IconText
    /**
     * Exposed read-only so callers can style or read the label; only this class assigns it.
     */
    lateinit var dateView: TextView
        private set
    private lateinit var nextDayView: IconText

    /***
     * 当前日期与今天的差值（+n代表n天后、-n代表n天前）
     */
    private var currentDay = 0

    /***
     * 可选择的最小日期。minDay 应 <= 0
     */
    private var minDay = 0
    /***
     * 可选择的最大日期。maxDay 应 >=0
     */
    private var maxDay = 7
    /**
     * Notified after each arrow step; while it is null, steps only update the view.
     * setOnChoiceListener assigns the same field.
     */
    var listener: OnChangeDateListener? = null

    interface OnChangeDateListener {
        fun onChange(date: String)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        LayoutInflater.from(context).inflate(R.layout.widget_date_tab, this, true)
        preDayView = findViewById(R.id.widget_date_pre)
        dateView = findViewById(R.id.widget_date_current)
        nextDayView = findViewById(R.id.widget_date_next)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DateTab, 0, 0)
        // Only the start offset comes from XML. minDay and maxDay keep their defaults until
        // setCurrentDay, and the arrow colors are not set here.
        currentDay = ta.getInteger(R.styleable.DateTab_dt_start_day, 0)
        dateView.text = getPastDate(currentDay, "MM月dd日")
        RxView.clicks(preDayView).subscribe(object : Action1<Void> {
            override fun call(aVoid: Void?) {
                selectPreDay(context)
            }
        })
        RxView.clicks(nextDayView).subscribe(object : Action1<Void> {
            override fun call(aVoid: Void?) {
                selectNextDay(context)
            }
        })
        ta.recycle()
    }

    private fun selectNextDay(context: Context) {
        // A step is allowed only when currentDay lies in minDay..maxDay-1, so the result never
        // passes maxDay; e.g. with maxDay 7, offset 6 steps to 7 and offset 7 is ignored.
        if (minDay <= currentDay && maxDay - 1 >= currentDay) {
            currentDay++
            if (currentDay == minDay + 1) {
                preDayView.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            if (currentDay >= maxDay) {
                nextDayView.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            } else {
                nextDayView.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            dateView.text = getPastDate(currentDay, "MM月dd日")
            if (listener != null) {
                listener!!.onChange(date)
            }
        }
    }

    private fun selectPreDay(context: Context) {
        // Mirror of selectNextDay: a step is allowed for currentDay in minDay+1..maxDay, so the
        // result never drops below minDay.
        if (minDay + 1 <= currentDay && maxDay >= currentDay) {
            currentDay--
            if (currentDay <= maxDay - 1) {
                nextDayView.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            if (currentDay <= minDay) {
                preDayView.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            } else {
                preDayView.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            dateView.text = getPastDate(currentDay, "MM月dd日")
            if (listener != null) {
                listener!!.onChange(date)
            }
        }
    }

    /**
     * Long-form date for the current offset, the value handed to the listener; the label uses the
     * shorter month-day pattern instead.
     */
    val date: String
        get() = getPastDate(currentDay, "yyyy-MM-dd")

    /**
     * Sets the offset and both bounds together. When current exceeds maxDay the values are still
     * stored, but the arrow colors and label are left as they were. Arrow clicks act only while
     * current lies within minDay..maxDay; outside it, both step methods do nothing.
     */
    fun setCurrentDay(current: Int, maxDay: Int, minDay: Int) {
        currentDay = current
        this.maxDay = maxDay
        this.minDay = minDay
        if (current <= maxDay) {
            if (current <= minDay) {
                preDayView.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            } else {
                preDayView.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            if (current >= maxDay) {
                nextDayView.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            } else {
                nextDayView.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            dateView.text = getPastDate(current, "MM月dd日")
        }
    }

    /**
     * Same effect as assigning listener directly.
     */
    fun setOnChoiceListener(
        listener: OnChangeDateListener
    ) {
        this.listener = listener
    }
}
