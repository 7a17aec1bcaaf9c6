/*
 * Presents a full-screen list of text choices, such as camera and album, anchored at the top of
 * the window, with a cancel button. Each row shows one string from list. Tapping a row or its text
 * reports the row index to the ChoiceCallBack and then dismisses. Tapping the root layout or
 * cancel only dismisses. setData replaces the items in place, and show() toggles the window.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * @description:选择操作的PopupWindow，目前仅用于选择相机和相册
 */

class CameraPopup @JvmOverloads constructor(
    var view: View,
    var context: Context,
    var list: MutableList<String>
) : PopupWindow(
    view,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
) {
    private lateinit var listView: RecyclerView

    /**
     * With no callback set, a row tap just dismisses the popup.
     */
    private var callBack: ChoiceCallBack? = null

    private var adapter: ChoiceAdapter? = null


    init {

        isFocusable = true
        isOutsideTouchable = false
        isClippingEnabled = false
        initViews()
    }

    private fun initViews() {
        val root = view.findViewById<RelativeLayout>(R.id.popup_choice_root)
        root.setOnClickListener { dismiss() }
        listView = view.findViewById(R.id.popup_choice_list)
        val cancel = view.findViewById<TextView>(R.id.popup_choice_cancel)
        cancel.setOnClickListener { dismiss() }
        listView.layoutManager = LinearLayoutManager(context)
        // Both handlers are needed because convert registers choice_text as a clickable child:
        // taps on the text arrive as child clicks, and taps elsewhere on the row arrive as item
        // clicks.
        listView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The callback receives the index, not the string, so callers match it against the
                // list they passed in; for example, 0 means the first entry.
                callBack?.choiceItem(position)
                dismiss()
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                callBack?.choiceItem(position)
                dismiss()
            }
        })

        adapter = ChoiceAdapter(list)
        listView.adapter = adapter
    }

    private inner class ChoiceAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_choice, data) {

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.choice_text, item)
                .addOnClickListener(R.id.choice_text)
        }
    }


    fun setData(temp: MutableList<String>) {
        // The list is refilled in place so the adapter built over it gets the new items, and
        // setting the adapter again redraws the rows. temp is copied first, so passing this same
        // list keeps its items.
        val items = temp.toList()
        list.clear()
        list.addAll(items)
        if (adapter == null) {
            adapter = ChoiceAdapter(list)
        }
        listView.adapter = adapter
    }

    fun setCallBack(callBack: ChoiceCallBack) {
        this.callBack = callBack
    }

    interface ChoiceCallBack {
        fun choiceItem(position: Int)
    }

    fun show() {
        if (isShowing) {
            dismiss()
        } else {
            // The window is MATCH_PARENT in both directions, so placing it at Gravity.TOP with
            // zero offsets makes it cover the screen from the top edge.
            showAtLocation(view, Gravity.TOP, 0, 0)
        }
    }

}
