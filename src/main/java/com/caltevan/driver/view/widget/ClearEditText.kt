/*
 * Extends an edit text with a tap-to-clear icon at the end, an optional start icon and an optional
 * length limit. Attributes are read once at construction. After that, the focus listener and the
 * text watcher, both this object, decide when the clear icon is attached, and onTouchEvent clears
 * the text when a release lands on the icon. afterTextChanged trims input past the limit and tells
 * inputCompleteListener whether the limit is exactly reached; when no limit is set, it always
 * reports true.
 */
package com.caltevan.driver.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.lib.util.Dip

open class ClearEditText: AppCompatEditText, View.OnFocusChangeListener, TextWatcher {
    interface OnTextInputCompleteListener{
        fun onTextInputComplete(isComplete:Boolean)
    }
    private var startDrawable: Drawable? = null//开始位置Drawable图标
    private var clearDrawable: Drawable? = null//删除按钮的引用
    private var focused = false
    private var maxLength = 0//最大输入长度
    private var inputCompleteListener:OnTextInputCompleteListener? = null

    constructor(context: Context):this(context,null)
    constructor(context:Context,attrs: AttributeSet?):this(context,attrs,android.R.attr.editTextStyle)
    /**
     * Every constructor ends here, so attribute parsing and listener registration happen once per
     * instance.
     */
    constructor(context:Context,attrs: AttributeSet?,defStyle:Int):super(context,attrs,defStyle){
        parseAttributes(context, attrs)
    }


    private fun parseAttributes(context:Context,attrs: AttributeSet?){
        if (attrs != null){
            val typeArray = context.obtainStyledAttributes(attrs,R.styleable.ClearEditText,0,0)
            maxLength = typeArray.getInt(R.styleable.ClearEditText_ce_limit_clear,0)
            val startImage = typeArray.getResourceId(R.styleable.ClearEditText_ce_start_icon,0)
            val startImageSize = typeArray.getDimension(R.styleable.ClearEditText_ce_start_icon_size,0f).toInt()
            if (startImage > 0){
                startDrawable = ContextCompat.getDrawable(context,startImage)
                startDrawable?.setBounds(0,0,startImageSize,startImageSize)
            }
            typeArray.recycle()
        }
        // A right drawable set in XML becomes the clear icon. Otherwise a default mipmap is used,
        // and either one is sized to a 20dp square.
        clearDrawable = compoundDrawables[2]
        if (clearDrawable == null){
            clearDrawable = ContextCompat.getDrawable(context,R.mipmap.buy_faild)
        }
        clearDrawable?.setBounds(0,0, Dip.dip2px(20),Dip.dip2px(20))
        compoundDrawablePadding = Dip.dip2px(5)
        setClearIconVisible(false)
        setOnFocusChangeListener(this)
        addTextChangedListener(this)
    }

    /**
     * 显示删除按钮
     */
    private fun setClearIconVisible(visible:Boolean){
        val rightDrawable = if (visible) clearDrawable else null
        // The left slot always gets startDrawable, which is null when no start icon was
        // configured, so a left drawable from XML is replaced. The top and bottom drawables are
        // kept.
        setCompoundDrawables(startDrawable,compoundDrawables[1],rightDrawable,compoundDrawables[3])
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        focused = hasFocus
        if (focused){
            text?.run{
                setClearIconVisible(this.isNotEmpty())
            }
        }else{
            setClearIconVisible(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text changes made while unfocused, such as a programmatic setText, do not show the icon.
        if (focused){
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (maxLength > 0){
            val textLength = s.length
            //超出最大长度时，删除光标前多输入的字符
            if (textLength > maxLength){
                // Worked case: with a limit of 5, pasting two characters at position 1 of a
                // five-character text leaves seven characters with the cursor at 3. Length becomes
                // 4, and delete(1, 3) removes the two characters just before the cursor. A cursor
                // of 0 is treated as the end, so only the tail past the limit is cut.
                var selection = selectionEnd
                var length = 0
                if (selection == 0){
                    selection = textLength
                }else if (textLength > selection){
                    length = textLength - selection
                }
                // Deleting from the Editable fires this watcher again, so the listener can receive
                // the result twice for one edit.
                s.delete(maxLength - length, selection)
            }
            // s.length is the length after any trim.
            if (s.length == maxLength){
                inputCompleteListener?.onTextInputComplete(true)
            }else{
                inputCompleteListener?.onTextInputComplete(false)
            }
        }else{
            inputCompleteListener?.onTextInputComplete(true)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP){
            // The hit area runs from the inner edge of the right padding zone to the outer padding
            // edge. The right slot is null whenever the icon is hidden, so a hidden icon never
            // clears the text.
            if (compoundDrawables[2] != null && event.x > width - totalPaddingRight && event.x < width - paddingRight){
                setText("")
            }
        }
        return super.onTouchEvent(event)
    }

}
