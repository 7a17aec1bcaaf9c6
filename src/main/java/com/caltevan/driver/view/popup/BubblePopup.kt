/*
 * Opens a transparent, full-screen business picker at the top of the window, listing each
 * DbBusinessInfo by its name. The entry whose businessNo equals the choice given at construction
 * is drawn blue and the rest black. Tapping a row dismisses the popup and passes that row's
 * businessNo to the listener, while tapping the surrounding layout only dismisses. show() toggles
 * between showing and dismissing.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.dao.DbBusinessInfo
import com.caltevan.driver.view.widget.MostRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * @description: 首页选择业务弹窗PopupWindow
 */

class BubblePopup @JvmOverloads constructor(

    var view: View,
    var context: Context,
    var list: MutableList<DbBusinessInfo>,
    var choice: String
) : PopupWindow(
    view,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
) {

    private lateinit var mBubbleList: MostRecyclerView
    private lateinit var mAdapter: BubbleAdapter

    private var mListener: OnChoiceListener? = null

    init {
        // Focusable lets the popup receive key events while it is shown, and the fully transparent
        // background drawable leaves only the inflated layout visible.
        isFocusable = true
        isOutsideTouchable = false
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(0x00000000))

        initViews()
    }

    private fun initViews() {


        val bubbleLayout = view.findViewById<LinearLayout>(R.id.popup_bubble_layout)

        mBubbleList = view.findViewById(R.id.popup_bubble_list)
        mBubbleList.layoutManager = LinearLayoutManager(context)
        mAdapter = BubbleAdapter(context, list)

        // choice is copied into the adapter only here, so assigning the popup's choice property
        // later does not recolor any rows.
        mAdapter.choice = choice
        mBubbleList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                dismiss()
                // The business number is read from the same list the adapter displays, so position
                // maps directly to the tapped row.
                mListener?.changeFragment(list[position].businessNo)
            }
        })
        mBubbleList.adapter = mAdapter
        // Taps on the outer layout only close the popup; taps on rows are handled by the list
        // listener above.
        bubbleLayout.setOnClickListener {
            dismiss()
        }
    }

    interface OnChoiceListener {
        fun changeFragment(choice: String)
    }

    fun setOnChoiceListener(listener: OnChoiceListener) {
        this.mListener = listener
    }

    fun show() {
        if (isShowing) {
            dismiss()
        } else {
            showAtLocation(view, Gravity.TOP, 0, 0)
        }
    }

    class BubbleAdapter(
        var context: Context,
        var list: MutableList<DbBusinessInfo>
    ) : BaseQuickAdapter<DbBusinessInfo, BaseViewHolder>(R.layout.item_bubble, list) {

        var choice = ""
        override fun convert(viewHolder: BaseViewHolder, item: DbBusinessInfo) {
            // For example, with choice "B2" and rows whose businessNo values are "B1" and "B2",
            // only the second row's name is blue.
            viewHolder.setText(R.id.item_bubble_name, item.businessName)
                .setTextColor(
                    R.id.item_bubble_name,
                    ContextCompat.getColor(
                        context,
                        if (choice == item.businessNo) R.color.blue else R.color.black
                    )
                )
        }

    }
}
