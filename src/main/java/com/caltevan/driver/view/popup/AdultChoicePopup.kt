/*
 * Shows a full-screen popup listing passengers in a three-column grid. Tapping a passenger reports
 * it to OnItemSelectedListener and closes the popup. The close icon runs the cancel listener and
 * then closes. The adapter is created once in initViews with the passengers list. setData refills
 * that list and notifies the adapter.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.Passenger
import com.caltevan.driver.expand.sale.adapter.AdultAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AdultChoicePopup : PopupWindow {
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var rvContent: RecyclerView
    private lateinit var ivClose: AppCompatImageView
    private var cancelListener: View.OnClickListener? = null
    private var onItemSelectedListener: OnItemSelectedListener? = null
    private var adapter: AdultAdapter? = null

    /**
     * The id check limits this to the close icon. The cancel listener runs before dismiss, while
     * the popup is still showing.
     */
    private val closeListener = View.OnClickListener {
        if (it.id == R.id.iv_close) {
            cancelListener?.onClick(it)
            dismiss()
        }
    }

    private val passengers = ArrayList<Passenger>()
    private val itemClickListener = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            // The bounds check turns an out-of-range position such as -1 into null, so nothing is
            // reported. The popup still closes.
            val item = if (position < 0 || position >= passengers.size) null else passengers[position]
            if (item != null) {
                onItemSelectedListener?.onItemSelected(item)
            }
            dismiss()
        }
    }

    constructor(context: Context) : this(LayoutInflater.from(context).inflate(R.layout.popup_adult_choice, null),
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT)

    @JvmOverloads
    constructor(view: View, width: Int, height: Int, focusable: Boolean = false) : super(view,
        width,
        height,
        focusable) {
        initViews(view)
    }

    private fun initViews(view: View) {
        adapter = AdultAdapter()
        adapter?.setOnItemClickListener(itemClickListener)
        adapter?.setNewData(passengers)

        // Touches outside do not close the popup. Disabling clipping lets the window extend past
        // the screen bounds.
        isOutsideTouchable = false
        isClippingEnabled = false
        tvTitle = view.findViewById(R.id.tv_title)
        rvContent = view.findViewById(R.id.rv_content)
        ivClose = view.findViewById(R.id.iv_close)
        ivClose.setOnClickListener(closeListener)
        rvContent.layoutManager = GridLayoutManager(view.context, 3)
        rvContent.adapter = adapter
    }

    fun getCancelListener(): View.OnClickListener? {
        return cancelListener
    }

    fun getOnItemSelectedListener(): OnItemSelectedListener? {
        return onItemSelectedListener
    }

    fun setCancelListener(listener: View.OnClickListener?) {
        cancelListener = listener
    }

    /**
     * The old entries are cleared before copying, so an empty list leaves the grid empty. Returns
     * this for chaining with setTitle.
     */
    fun setData(data: List<Passenger>): AdultChoicePopup {
        passengers.clear()
        passengers.addAll(data)
        adapter?.notifyDataSetChanged()
        return this
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    fun setTitle(text: CharSequence?): AdultChoicePopup {
        tvTitle.text = text
        return this
    }

    interface OnItemSelectedListener {
        fun onItemSelected(item: Passenger)
    }
}
