/*
 * A compound view that shows text beside an icon, both configured from XML attributes. initView
 * inflates the layout and picks the left or right icon by it_icon_type. It then applies icon size,
 * margins, text size, color, text and line limit, each only when its attribute holds a positive or
 * non-empty value. Otherwise it keeps the layout's values or falls back to 14sp black text. The
 * public setters act on whichever icon was chosen and on the text view.
 */
package com.caltevan.driver.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.lib.util.TextUtil

class IconText : LinearLayout {
    /**
     * Either the left or the right icon from the layout, fixed once in initView; setIcon and
     * setIconVisibility act on it.
     */
    private lateinit var iconView: ImageView
    private lateinit var textView: TextView

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_icon_text, this, true)
        val leftIcon = view.findViewById<ImageView>(R.id.widget_left_icon)
        val rightIcon = view.findViewById<ImageView>(R.id.widget_right_icon)
        textView = view.findViewById(R.id.widget_text)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IconText, 0, 0)
        val iconId = ta.getResourceId(R.styleable.IconText_it_icon, 0)
        val textColor = ta.getResourceId(R.styleable.IconText_it_text_color, 0)
        // Dimensions come back already in pixels, which is why the text size is later set with
        // COMPLEX_UNIT_PX.
        val textSize = ta.getDimension(R.styleable.IconText_it_text_size, 0f)
        val maxLine = ta.getInteger(R.styleable.IconText_it_max_lines, 0)
        val iconSize = ta.getDimension(R.styleable.IconText_it_icon_size, 0f)
        val iconRightMargin = ta.getDimension(R.styleable.IconText_it_icon_margin_right, 0f)
        val iconLeftMargin = ta.getDimension(R.styleable.IconText_it_icon_margin_left, 0f)
        val textStr = ta.getString(R.styleable.IconText_it_text)
        val iconType = ta.getInteger(R.styleable.IconText_it_icon_type, 0)
        // 2: icon on the right, 3: left icon with bold text, otherwise left icon
        when (iconType) {
            2 -> {
                leftIcon.visibility = GONE
                rightIcon.visibility = VISIBLE
                iconView = rightIcon
            }
            3 -> {
                iconView = leftIcon
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            else -> iconView = leftIcon
        }
        // A zero resource id means no icon attribute was given, so the layout's own image stays.
        if (iconId > 0) {
            iconView.setImageResource(iconId)
            // Size and margins apply only with a positive icon size; the params cast assumes the
            // icon carries LinearLayout layout params.
            if (iconSize > 0) {
                val height = iconSize.toInt()
                val layoutParams = iconView.layoutParams as LayoutParams
                layoutParams.height = height
                // Width copies height, so the icon is square.
                layoutParams.width = height
                if (iconRightMargin > 0) {
                    layoutParams.rightMargin = iconRightMargin.toInt()
                }
                if (iconLeftMargin > 0) {
                    layoutParams.leftMargin = iconLeftMargin.toInt()
                }
                layoutParams.gravity = Gravity.CENTER
                iconView.layoutParams = layoutParams
            }
        }
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        // The attribute holds a color resource id, resolved here, whereas setTextColor takes a
        // color value instead.
        if (textColor > 0) {
            textView.setTextColor(ContextCompat.getColor(context, textColor))
        } else {
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.black))
        }
        if (!TextUtil.isEmptyString(textStr)) {
            textView.text = textStr
        }
        // A value of 0 or 1 leaves the text view's own line setting.
        if (maxLine > 1) {
            textView.maxLines = maxLine
        }
        ta.recycle()
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    /**
     * The setter is renamed for the JVM because its default name, setText, would clash with the
     * setText function above.
     */
    var text: CharSequence?
        get() = textView.text
        @JvmName("assignText") set(value) = setText(value)

    fun setMaxEms(maxEms: Int) {
        textView.maxEms = maxEms
    }

    fun setMaxLines(maxLines: Int) {
        textView.maxLines = maxLines
    }

    /**
     * Lifts single-line mode, the ellipsis and the line cap so the text wraps fully, overriding
     * any it_max_lines limit.
     */
    fun reqMultiLines() {
        textView.isSingleLine = false
        textView.ellipsize = null
        textView.maxLines = Int.MAX_VALUE
    }

    fun setIcon(iconId: Int) {
        iconView.setImageResource(iconId)
    }

    fun setIconVisibility(visibility: Int) {
        iconView.visibility = visibility
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }
}
