/*
 * Shows a list of strings as a full-screen menu popup and reports the tapped entry to an
 * OnChoiceListener. The constructor's list feeds both BubbleAdapter, which draws each entry in
 * black, and the item click handler, which looks up the tapped entry by position. Tapping an item
 * or the outer layout closes the popup.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.view.widget.MostRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * <p>菜单弹出</p>
 *
 */
class MenuPopup(var view: View, var context: Context, var list: List<String>)
    : PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) {
    private lateinit var bubbleList: MostRecyclerView
    private lateinit var adapter: BubbleAdapter
    private var choiceListener: OnChoiceListener? = null

    init {
        isFocusable = true
        isOutsideTouchable = false
        isClippingEnabled = false
        // Uses a fully transparent background drawable, since color value 0 has zero alpha.
        setBackgroundDrawable(ColorDrawable(0))
        setupViews()
    }

    private fun setupViews() {
        val mask = view.findViewById<View>(R.id.popup_bubble_layout) as LinearLayout
        bubbleList = view.findViewById(R.id.popup_bubble_list)
        bubbleList.layoutManager = LinearLayoutManager(context)
        adapter = BubbleAdapter(context, list)
        bubbleList.addOnItemTouchListener(object : OnItemClickListener() {
            // Dismisses before notifying. With no listener set, the tap only closes the menu.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                dismiss()
                choiceListener?.onChoice(list[position])
            }
        })
        bubbleList.adapter = adapter
        // Clicks on the outer layout close the menu without making a choice.
        mask.setOnClickListener { dismiss() }
    }

    /**
     * 设置点击监听
     * @param listener OnChoiceListener
     */
    fun setOnChoiceListener(listener: OnChoiceListener) {
        choiceListener = listener
    }

    /**
     * 显示
     */
    fun show() {
        // Calling show while the menu is open closes it instead, so the same trigger both opens
        // and closes the menu.
        if (isShowing)
            dismiss()
        else
            showAtLocation(view, Gravity.TOP, 0, 0)
    }

    class BubbleAdapter(var context: Context, var list: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bubble, list) {
        override fun convert(viewHolder: BaseViewHolder, item: String) {
            viewHolder.setText(R.id.item_bubble_name, item)
                .setTextColor(R.id.item_bubble_name, ContextCompat.getColor(context, R.color.black))
        }
    }

    interface OnChoiceListener {
        /**
         * 选中的菜单项
         * @param value String
         */
        fun onChoice(value: String)
    }
}
