/*
 * Full-screen popup with a single confirm button, an optional title and a message in which one
 * substring can be coloured. Title, message and highlight come from the constructor and are
 * applied once in initView, so they cannot be changed later. A click calls onClickEnsure and then
 * dismisses the popup, so setOnChoiceListener must be called before the user can click.
 */
package com.caltevan.driver.view.popup

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.caltevan.driver.R
import com.caltevan.driver.util.TextUtil

class TipIconPopup (private val mView: View,private val mTitle:String,private val mContent:String,private val mLight:String) : PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT) {

    /**
     * 确定
     */
    private lateinit var ensureButton: TextView


    init {
        isOutsideTouchable = false
        isClippingEnabled = false
        initView()
    }

    private fun initView(){
        val content = mView.findViewById<TextView>(R.id.popup_tip_content)
        ensureButton = mView.findViewById(R.id.popup_tip_ensure)
        val titleView = mView.findViewById<TextView>(R.id.popup_tip_title)

        // Only the first match is coloured. For content "Pay 30 now" and light "30", indexOf gives
        // 4 and the span covers indices 4 to 6. A light value that isEmptyString rejects (empty,
        // whitespace or "null") leaves the content plain.
        if (!TextUtil.isEmptyString(mLight)){
            val start = mContent.indexOf(mLight)
            val style = SpannableString(mContent)
            // 高亮文字不在内容中时不设置颜色
            if (start >= 0) {
                style.setSpan(ForegroundColorSpan(Color.parseColor("#0D87E4")),start,start+mLight.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            content.text = style
        }else{
            content.text = mContent
        }
        titleView.text = mTitle
        // TextUtils.isEmpty hides only an empty title, so a title made only of whitespace stays
        // visible.
        titleView.visibility = if (TextUtils.isEmpty(mTitle)) View.GONE else View.VISIBLE
        ensureButton.setOnClickListener{v->
            listener.onClickEnsure(v)
            dismiss()
        }
    }

    /**
     * 设置按钮文字
     * @param text
     */
    fun setButtonText(text:String){
        ensureButton.text = text
        ensureButton.setTextColor(Color.parseColor("#0D87E4"))
    }

    private lateinit var listener: OnChoiceListener

    fun setOnChoiceListener(listener: OnChoiceListener){
        this.listener = listener
    }

    /**
     * Unlike ChoicePopup.show, this does not toggle and always calls showAtLocation.
     */
    fun show(){
            showAtLocation(mView, Gravity.CENTER, 0, 0)
    }

    interface OnChoiceListener{
        fun onClickEnsure(v:View)
    }
}
