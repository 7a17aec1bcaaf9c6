/*
 * Lets the user pick a seat-lock count from zero up to a maximum with plus and minus buttons, then
 * passes the choice to an outside listener. One shared click listener routes the four buttons.
 * Every count change ends in refreshCount, which redraws the number and enables each button only
 * while it can still move the count. setData loads the bill number and both bounds.
 */
package com.caltevan.driver.view.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.caltevan.driver.R
import java.util.Locale

class LockSeatPopup(view: View, width: Int, height: Int, focusable: Boolean) :
    PopupWindow(view, width, height, focusable) {

    private lateinit var tvTitle: TextView
    private lateinit var ivClose: ImageView
    private lateinit var ivAdd: ImageView
    private lateinit var ivSubtract: ImageView
    private lateinit var tvNumber: TextView
    private lateinit var tvConfirm: TextView

    /**
     * Stops at maxLockCount: with a maximum of 3 and a count of 3, the click does nothing.
     */
    private fun increaseCount() {
        if (curLockedCount >= maxLockCount)
            return
        curLockedCount++
        refreshCount()
    }

    private fun closePopup() {
        dismiss()
    }

    private fun confirm() {
        // Only notifies the listener, passing the confirm view, and the popup stays open. The
        // chosen count can be read from curLockedCount.
        confirmListener?.onClick(tvConfirm)
    }

    private fun decreaseCount() {
        if (curLockedCount == 0)
            return
        curLockedCount--
        refreshCount()
    }

    private val clickListener = View.OnClickListener { v ->
        when(v.id) {
            R.id.iv_add -> increaseCount()
            R.id.iv_close -> closePopup()
            R.id.iv_subtraction -> decreaseCount()
            R.id.tv_confirm -> confirm()
            else -> {}
        }
    }

    /**
     * Inflates the layout at full-screen size. Through the three-argument constructor, the popup
     * is not focusable.
     */
    constructor(context: Context) : this(LayoutInflater.from(context).inflate(R.layout.popup_lock_seat, null),
        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

    init {
        // The click listener is declared above this block, so it already exists. The count fields
        // are declared below, so here they still hold 0 and the first refresh disables both
        // buttons.
        initViews(view)
    }

    constructor(view: View, width: Int, height: Int) : this(view, width, height, false)

    var dispatchBillNo: String? = null
        private set
    var curLockedCount: Int = 0
        private set
    var maxLockCount: Int = 0
        private set
    var confirmListener: View.OnClickListener? = null
    private fun initViews(view: View) {
        isOutsideTouchable = false
        isClippingEnabled = false
        tvTitle = view.findViewById(R.id.tv_title)
        ivClose = view.findViewById(R.id.iv_close)
        ivAdd = view.findViewById(R.id.iv_add)
        ivSubtract = view.findViewById(R.id.iv_subtraction)
        tvNumber = view.findViewById(R.id.tv_number)
        tvConfirm = view.findViewById(R.id.tv_confirm)

        ivClose.setOnClickListener(clickListener)
        ivAdd.setOnClickListener(clickListener)
        ivSubtract.setOnClickListener(clickListener)
        tvConfirm.setOnClickListener(clickListener)

        refreshCount()
    }

    private fun refreshCount() {
        tvNumber.text = String.format(Locale.CHINESE, "%d", curLockedCount)
        ivAdd.isEnabled = curLockedCount < maxLockCount
        ivSubtract.isEnabled = curLockedCount > 0
    }

    /**
     * 关闭(不刷新)
     */
    override fun dismiss() {
        super.dismiss()
    }

    /**
     * 设置数据
     * @param dispatchBillNo String?
     * @param curLockedCount Int
     * @param maxLockCount Int
     * @return LockSeatPopup
     */
    fun setData(dispatchBillNo: String?, curLockedCount: Int, maxLockCount: Int): LockSeatPopup {
        // The values are stored as given, with no clamping. A count above the maximum just leaves
        // the add button disabled.
        this.dispatchBillNo = dispatchBillNo
        this.curLockedCount = curLockedCount
        this.maxLockCount = maxLockCount
        refreshCount()
        return this
    }

    fun show(parent: View) {
        showAtLocation(parent, Gravity.CENTER, 0, 0)
    }
}
