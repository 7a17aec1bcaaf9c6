/*
 * Compound view that inflates widget_bobble into itself, fills its text view from the bv_text XML
 * attribute, and lets code replace that text later through setText.
 */
package com.caltevan.driver.view.widget.bubble

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import com.caltevan.driver.R

class BobbleView(viewContext: Context, attrs: AttributeSet) : RelativeLayout(viewContext, attrs) {

    private lateinit var bobbleText: TextView

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet) {
        // The layout is attached to this view, so widget_bobble_text can be found on it right
        // after inflating; the styled array read next is recycled once the text is copied.
        LayoutInflater.from(context).inflate(R.layout.widget_bobble, this, true)
        bobbleText = findViewById(R.id.widget_bobble_text)
        val array = context.obtainStyledAttributes(attrs, R.styleable.BobbleView, 0, 0)
        bobbleText.text = array.getString(R.styleable.BobbleView_bv_text)
        array.recycle()
    }

    fun setText(content: String) {
        bobbleText.text = content
    }
}
