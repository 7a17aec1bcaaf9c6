/*
 * Shows a full-screen, non-clipped popup built on the given view, filling its title and content
 * labels and wiring a confirm button. The labels and button are looked up during construction, so
 * setButtonText works any time after that. setOnChoiceListener must be called before the button is
 * tapped, because the click reads the lateinit listener and then dismisses the popup.
 */
package com.caltevan.driver.view.popup

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.caltevan.driver.R
import com.caltevan.driver.util.TextUtil

class TipPopup(
        private val mView: View,
        private val mTitle: String,
        private val mContent: String,
        private val mLight: String) : PopupWindow(mView,
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT)
{
    var extra: Any? = null
    private lateinit var listener: OnChoiceListener
    private lateinit var ensureButton: TextView

    init {
        this.isOutsideTouchable = false
        this.isClippingEnabled = false
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val contentLabel : TextView = mView.findViewById(R.id.popup_tip_content)
        ensureButton = mView.findViewById(R.id.popup_tip_ensure)
        val titleLabel : TextView = mView.findViewById(R.id.popup_tip_title)
        // When a highlight string is given, only its first occurrence in the content is coloured;
        // for example, content "Call 110 now" with highlight "110" gives indexOf 5 and a span from
        // 5 to 8.
        if (!TextUtil.isEmptyString(mLight)){
            val pos: Int = mContent.indexOf(mLight)
            val ss = SpannableString(mContent)
            // indexOf returns -1 when the highlight is absent, and the content is then shown
            // uncoloured.
            if (pos >= 0) ss.setSpan(ForegroundColorSpan(Color.parseColor("#0D87E4")),
                    pos, pos + mLight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentLabel.text = ss
        }else{
            contentLabel.text = mContent
        }
        titleLabel.text = mTitle
        ensureButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                listener.onClickEnsure(v)
                dismiss()
            }
        })
    }

    fun setOnChoiceListener(listener: OnChoiceListener){
        this.listener = listener
    }

    fun setButtonText(text: String){
        ensureButton.text = text
        ensureButton.setTextColor(Color.parseColor("#0D87E4"))
    }

    fun show(){
        this.showAtLocation(mView, Gravity.CENTER, 0, 0)
    }

    interface OnChoiceListener{
        fun onClickEnsure(v: View)
    }

}
