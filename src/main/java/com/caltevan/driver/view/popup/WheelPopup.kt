/*
 * Shows a full-screen, non-looping wheel picker over a caller-supplied layout, and reports the
 * chosen index through ChoiceCallBack only when the confirm view is tapped. The caller passes a
 * view that already contains the expected ids, because initViews runs in init. It then calls
 * setList, setTitle and setCallBack before show. Cancel and background taps close the popup
 * without any callback.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.caltevan.driver.R
import com.caltevan.driver.view.widget.loopview.LoopView
import com.caltevan.lib.util.TextUtil

class WheelPopup(var view:View, var context:Context):PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT){

    private lateinit var loopView:LoopView//轮播组件
    private lateinit var titleView:TextView//标题
    private var callBack:ChoiceCallBack? = null//选择的结果，回调
    private var selectedIndex = 0//选中的下标

    init {
        // Focus lets the popup receive key input, and turning clipping off lets the window extend
        // past the screen bounds.
        isFocusable = true
        isOutsideTouchable = false
        isClippingEnabled = false
        initViews()
    }

    private fun initViews(){
        loopView = view.findViewById(R.id.popup_wheel_list)
        titleView = view.findViewById(R.id.popup_wheel_title)
        loopView.setNotLoop()
        loopView.setTextSize(15f)
        view.findViewById<TextView>(R.id.popup_wheel_cancel).setOnClickListener {
            // Cancel records the wheel position but never reports it.
            selectedIndex = loopView.selectedItem
            dismiss()
        }
        view.findViewById<TextView>(R.id.popup_wheel_ensure).setOnClickListener {
            selectedIndex = loopView.selectedItem
            callBack?.choiceItem(selectedIndex)
            dismiss()
        }
        view.findViewById<RelativeLayout>(R.id.popup_wheel_root).setOnClickListener {
            dismiss()
        }
    }

    /**
     * 设置选择结果回调
     */
    fun setCallBack(callBack:ChoiceCallBack){
        this.callBack = callBack
    }

    /**
     * 设置列表内容
     */
    fun setList(list:MutableList<String>,currentMonth:String?){
        var position = 0
        // Picks the first entry equal to currentMonth, e.g. ["01","02","03"] with "02" gives 1; no
        // match or an empty value leaves position 0.
        if (!TextUtil.isEmptyString(currentMonth)){
            for (i in list.indices){
                if (currentMonth == list[i]){
                    position = i
                    break
                }
            }
        }
        setList(list)
        loopView.setInitPosition(position)
    }

    /**
     * 设置列表内容
     */
    fun setList(list:MutableList<String>){
        if (list.size>0){
            loopView.setItems(list)
        }else{
            // An empty list gets one placeholder entry added in place, so the caller's own list is
            // changed and confirming reports index 0.
            list.add("无")
            loopView.setItems(list)
        }
    }

    /**
     * 设置标题
     */
    fun setTitle(title:String){
        titleView.text = title
    }

    /**
     * 显示
     */
    fun show(){
        // Acts as a toggle: a second call while the popup is showing closes it.
        if (isShowing)dismiss()
        else showAtLocation(view,Gravity.CENTER, 0, 0)
    }

    interface ChoiceCallBack{
        fun choiceItem(position:Int)
    }

}
