/*
 * Lists guaranteed-fee entries in a full-screen popup with a price header and left and right
 * buttons. The adapter is built once from the list given to the constructor, and the views are
 * found during init. Every handled click dismisses the popup, and only the right button also calls
 * the OnRightListener, after the dismissal. showPopup works as a toggle.
 */
package com.caltevan.driver.view.popup

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.OnlinePrice
import com.caltevan.driver.expand.hailing.adapter.HailingEnsureAdapter
import com.caltevan.lib.layout.MostRecyclerView
import com.caltevan.lib.popup.TextPopup

/**
 * 保底费用弹框
 */
class EnsurePricePopup(val activity: Activity, val list: List<OnlinePrice>) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT), View.OnClickListener {

    private var priceView: TextView? = null
    private var listView: MostRecyclerView? = null
    private var rightView: TextView? = null
    private var leftView: TextView? = null

    private var rightListener: TextPopup.OnRightListener? = null

    private var adapter: HailingEnsureAdapter? = null

    init {
        contentView = activity.layoutInflater.inflate(R.layout.popup_ensure_price_view, null)
        setOutsideTouchable(true)

        initViews()

        setClippingEnabled(false)
    }

    private fun initViews() {

        priceView = contentView.findViewById(R.id.ensure_price_price)
        listView = contentView.findViewById(R.id.ensure_price_list)
        rightView = contentView.findViewById(R.id.ensure_price_right)
        leftView = contentView.findViewById(R.id.ensure_price_left)

        contentView.findViewById<View>(R.id.ensure_price_right).setOnClickListener(this)
        contentView.findViewById<View>(R.id.ensure_price_left).setOnClickListener(this)
        // Tapping the root layout area closes the popup in the same way as the left button.
        contentView.findViewById<View>(R.id.ensure_price_layout).setOnClickListener(this)

        // These calls register the same listener on the same two views found above, so each click
        // is still handled once.
        rightView?.setOnClickListener(this)
        leftView?.setOnClickListener(this)

        setupList()
    }

    private fun setupList() {
        listView?.setLayoutManager(LinearLayoutManager(activity))
        adapter = HailingEnsureAdapter(activity, list)
        listView?.setAdapter(adapter)
        adapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ensure_price_left ->{
                dismiss()
            }
            R.id.ensure_price_right ->{
                // Dismissal runs before onRight, so the callback sees the popup already closed.
                dismiss()
                rightListener?.onRight()
            }
            R.id.ensure_price_layout -> {
                dismiss()
            }
        }
    }

    /**
     * 右侧按钮点击监听
     */
    fun setOnRightListener(onPopupListener: TextPopup.OnRightListener?): EnsurePricePopup {
        rightListener = onPopupListener
        return this
    }

    /**
     * The setters return this so calls can be chained before showPopup.
     */
    fun setPriceValue(price:String):EnsurePricePopup{
        priceView?.setText(price)
        return this
    }

    fun showPopup(): EnsurePricePopup {
        // A second call while the popup is showing hides it instead of showing it again. Otherwise
        // the popup appears at the top of the window with no offset.
        if (isShowing)
            dismiss()
        else showAtLocation(contentView, Gravity.TOP, 0, 0)
        return this
    }

}
