/*
 * Full-screen popup that shows a message with confirm and cancel buttons and an optional title.
 * The constructor looks up the views in the given layout and wires each button so that a click
 * first calls the matching OnChoiceListener method and then dismisses the popup.
 * setOnChoiceListener must therefore be called before the user can click, because listener is
 * lateinit.
 */
package com.caltevan.driver.view.popup

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.caltevan.driver.R

class ChoicePopup(private val mView: View,private val mContent:String) : PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT) {

    /**
     * 确定
     */
    lateinit var ensureButton: TextView
    /**
     * 取消
     */
    lateinit var cancelButton: TextView
    /**
     * 标题
     */
    lateinit var titleView: TextView


    /**
     * Touches outside the popup do not dismiss it, and clipping is off so the window may extend
     * past the screen edges.
     */
    init {
        isOutsideTouchable = false
        isClippingEnabled = false
        initView()
    }

    private fun initView(){
        val content = mView.findViewById<TextView>(R.id.popup_choice_content)
        ensureButton = mView.findViewById(R.id.popup_choice_ensure)
        cancelButton = mView.findViewById(R.id.popup_choice_cancel)
        titleView = mView.findViewById(R.id.popup_choice_title)
        content.text = mContent
        ensureButton.setOnClickListener{v->
            listener.onClickEnsure(v)
            dismiss()
        }

        cancelButton.setOnClickListener{v->
            listener.onClickCancel(v)
            dismiss()
        }

    }

    /**
     * 设置按钮文字
     * @param ensure
     * @param cancel
     */
    fun setButtonText(ensure:String,cancel:String){
        ensureButton.text = ensure
        cancelButton.text = cancel
    }

    private lateinit var listener: OnChoiceListener

    fun setOnChoiceListener(listener: OnChoiceListener){
        this.listener = listener
    }

    /**
     * Toggles the popup: a second call while it is visible dismisses it instead of showing it
     * again.
     */
    fun show(){
        if (isShowing){
            dismiss()
        }else{
            showAtLocation(mView, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * Sets the title view to visible as well as setting its text, so a title appears only after
     * this call, whatever visibility the layout gives it.
     */
    fun setTitle(s:String){
        titleView.visibility = View.VISIBLE
        titleView.text = s
    }

    interface OnChoiceListener{
        fun onClickEnsure(v:View)
        fun onClickCancel(v:View)
    }
}
