/*
 * Builds one centred TextView row per string inside a vertical LinearLayout, which serves as the
 * content of this wrap-content PopupWindow. setList rebuilds all rows. Each row's click hands its
 * own index to whichever listener is set at that moment, then dismisses the popup.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.caltevan.lib.util.Dip

/**
 * Drop-down list of choices under a view; a tap reports the row's index and closes the list.
 */
class ChoiceListPopup(private val context: Context) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val listLayout = LinearLayout(context)
    private var listener: OnItemCheckedListener? = null

    init {
        listLayout.orientation = LinearLayout.VERTICAL
        listLayout.setBackgroundColor(Color.WHITE)
        contentView = listLayout
        // Focusable, so the popup takes key input and the back key closes it. The transparent
        // background drawable goes with outside-touch dismissal.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        elevation = Dip.dip2px(4).toFloat()
    }

    fun setList(list: List<String>) {
        // Old rows are removed first, so repeated calls replace the list rather than append to it.
        // An empty list leaves an empty popup.
        listLayout.removeAllViews()
        for ((index, item) in list.withIndex()) {
            val row = TextView(context)
            row.text = item
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            row.setTextColor(Color.BLACK)
            row.gravity = Gravity.CENTER
            row.setPadding(Dip.dip2px(20), Dip.dip2px(12), Dip.dip2px(20), Dip.dip2px(12))
            row.setOnClickListener {
                // index is captured per row, while listener is read at click time, so the listener
                // may be set before or after setList.
                listener?.onItemChecked(index)
                dismiss()
            }
            listLayout.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    fun setOnItemCheckedListener(listener: OnItemCheckedListener) {
        this.listener = listener
    }

    interface OnItemCheckedListener {
        fun onItemChecked(position: Int)
    }
}
