package com.caltevan.driver.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The month of the statistics; a tap opens the month choice.
 */
class MonthView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun setMonthText(month: String) {
        text = month
    }
}
