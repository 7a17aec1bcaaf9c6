/*
 * Draws a labelled row with a title, a value and an optional trailing arrow, set up from XML
 * attributes and updated later by callers. The layout is inflated into this RelativeLayout during
 * construction. The choice_* attributes then set the arrow image, the value colour and the initial
 * texts. setText and setHint switch the value between black and gray styling and show the arrow,
 * while setContent and setTitle change only the text.
 */
package com.caltevan.driver.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.lib.util.Dip

class ChoiceView(viewContext:Context,attrs:AttributeSet):RelativeLayout(viewContext,attrs){
    private lateinit var titleView:TextView
    private lateinit var contentView:TextView
    private lateinit var nextView:ImageView

    init {
        parseAttributes(context,attrs)
    }

    private fun parseAttributes(context:Context, attrs:AttributeSet){
        LayoutInflater.from(context).inflate(R.layout.widget_choice_view,this,true)
        titleView = findViewById(R.id.widget_choice_title)
        contentView = findViewById(R.id.widget_choice_content)
        nextView = findViewById(R.id.widget_choice_next)
        // The TypedArray is recycled at the end of this method, so every attribute must be read
        // before that point.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChoiceView, 0, 0)
        val title = typedArray.getString(R.styleable.ChoiceView_choice_title)
        val content = typedArray.getString(R.styleable.ChoiceView_choice_text)
        val imageId = typedArray.getResourceId(R.styleable.ChoiceView_choice_arrow,0)
        val contentColor = typedArray.getResourceId(R.styleable.ChoiceView_choice_text_color,0)
        // A resource id of 0 means no arrow attribute was given. The arrow is then removed from
        // layout, and the value view is pinned to the right edge with a 15dp right margin and 10dp
        // vertical margins, replacing its inflated layout params.
        if (imageId > 0){
            nextView.setImageResource(imageId)
        }else{
            nextView.visibility = View.GONE
            val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(ALIGN_PARENT_RIGHT)
            params.rightMargin = Dip.dip2px(15)
            params.topMargin = Dip.dip2px(10)
            params.bottomMargin = Dip.dip2px(10)
            contentView.layoutParams = params
        }
        // Without a colour attribute the value falls back to black.
        if (contentColor > 0){
            contentView.setTextColor(ContextCompat.getColor(context,contentColor))
        }else{
            contentView.setTextColor(resources.getColor(R.color.black))
        }
        titleView.text = title
        contentView.text = content
        typedArray.recycle()
    }

    /**
     * 设置内容颜色
     */
    fun setContentColor(color:Int){
        context?.run {
            contentView.setTextColor(ContextCompat.getColor(this,color))
        }
    }

    /**
     * 设置提示内容
     */
    fun setHint(content:String){
        contentView.text = content
        context?.run {
            contentView.setTextColor(ContextCompat.getColor(this,R.color.text_gray))
        }
        // Makes the arrow visible again even if it was hidden at inflation.
        nextView.visibility = View.VISIBLE
    }


    /**
     * 隐藏右侧点击三角
     */
    fun setNextHide(){
        // INVISIBLE keeps the arrow's space, unlike the GONE used at inflation, so the value text
        // does not shift.
        nextView.visibility = View.INVISIBLE
    }

    /**
     * 设置内容
     */
    fun setText(content:String){
        contentView.text = content
        context?.run {
            contentView.setTextColor(ContextCompat.getColor(this,R.color.black))
        }
        nextView.visibility = View.VISIBLE
    }

    /**
     * 设置内容
     */
    fun setContent(text:CharSequence?){
        // Leaves the colour and the arrow visibility as they were.
        contentView.text = text
    }

    /**
     * 设置标题
     */
    fun setTitle(text:CharSequence?){
        titleView.text = text
    }
}
