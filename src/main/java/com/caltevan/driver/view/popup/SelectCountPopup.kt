/*
 * Lets the user pick a number from 1 to a given total in a three-column grid, reporting it through
 * choiceCallBack. The items list is shared by reference with SimpleItemAdapter, so setTotal
 * refills it in place and then notifies the adapter. The selected count goes to the adapter as a
 * zero-based index, and a tapped position is turned back into a one-based count. Choosing does not
 * dismiss the popup; the close icon does.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R

class SelectCountPopup : PopupWindow {
    private val items = ArrayList<String>()

    constructor(context: Context) : this(LayoutInflater.from(context).inflate(R.layout.popup_select_count, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    constructor(view: View, width: Int, height: Int) : this(view, width, height, false)

    /**
     * The body runs after all property initializers, so closeClickListener exists and adapter's
     * null default is applied before bindViews assigns the views and adapter.
     */
    constructor(view: View, width: Int, height: Int, focusable: Boolean) : super(view, width, height, focusable) {
        bindViews(view)
    }

    private fun bindViews(view: View) {
        isOutsideTouchable = false
        isClippingEnabled = false
        titleView = view.findViewById(R.id.tv_title)
        closeView = view.findViewById(R.id.iv_close)

        closeView.setOnClickListener(closeClickListener)

        rvContent = view.findViewById(R.id.rv_content)

        adapter = SimpleItemAdapter(items)

        // Positions are zero-based and counts one-based, so tapping the first cell reports 1.
        adapter?.setOnItemClickListener { _, _, pos -> choiceCallBack?.choiceCount(pos + 1) }

        rvContent.layoutManager = GridLayoutManager(view.context, 3)
        rvContent.adapter = adapter

    }

    private lateinit var rvContent: RecyclerView
    private lateinit var titleView: AppCompatTextView
    private lateinit var closeView: AppCompatImageView

    private val closeClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.iv_close -> this@SelectCountPopup.dismiss()
            else -> {
            }
        }
    }

    private var adapter: SimpleItemAdapter? = null

    var extra: Any? = null

    var choiceCallBack: ChoiceCallBack? = null

    fun setTitle(text: CharSequence?): SelectCountPopup {
        titleView.text = text
        return this
    }

    /**
     * Example: setTotal(5, 3) fills "1" to "5", highlights index 2 and scrolls there. The default
     * selectedCount 0 gives index -1, so nothing is highlighted and the grid scrolls to the top.
     */
    fun setTotal(count: Int, selectedCount: Int = 0): SelectCountPopup {
        items.clear()
        for (i in 0 until count) {
            items.add((i + 1).toString())
        }
        val pos = selectedCount - 1
        adapter?.selectedIdx = pos
        adapter?.notifyDataSetChanged()
        rvContent.scrollToPosition(if (pos >= 0) pos else 0)

        val layoutManager = rvContent.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Offset 0 places the target row at the top edge, which scrollToPosition alone does
            // not guarantee.
            layoutManager.scrollToPositionWithOffset(if (pos >= 0) pos else 0, 0)
            layoutManager.stackFromEnd = false
        }
        return this
    }

    fun show(parent: View) {
        showAtLocation(parent, Gravity.CENTER, 0, 0)
    }

    interface ChoiceCallBack {
        fun choiceCount(count: Int)
    }
}
