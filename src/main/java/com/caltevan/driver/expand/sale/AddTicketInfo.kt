/*
 * Collects one new passenger's name, ID number and ticket type, appends it to the passenger list
 * the caller passed in, and returns the whole list as the activity result. show packs the existing
 * list into the intent under ARG_DATA. initView copies that list into passengers, wires the two
 * click handlers and paints the default adult type. The ticket-type popup stores the chosen
 * position in ticketType as a string, and refreshTicketType turns that into a label and a tip
 * visibility. Confirming validates the fields, rejects an ID number already in the list, then
 * returns the enlarged list with RESULT_OK and finishes.
 */
package com.caltevan.driver.expand.sale

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.entity.Passenger
import com.caltevan.driver.databinding.ActivityAddTicketInfoBinding
import com.caltevan.driver.main.BlankPresenter
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.IMUtils
import com.caltevan.driver.view.popup.WheelPopup
import com.jakewharton.rxbinding.view.RxView

/**
 * 描述:添加票务信息
 */
class AddTicketInfo : BaseMVPActivity<BlankPresenter, ActivityAddTicketInfoBinding>() {
    companion object {
        /**
         * The same key carries the incoming list and the returned list, so the caller reads its
         * result under the key it used to send.
         */
        const val ARG_DATA = "arg.data"
        fun show(context: Activity, requestCode: Int, data: ArrayList<Passenger>) {
            val intent = Intent(context, AddTicketInfo::class.java)
            val bundle = Bundle()
            bundle.putParcelableArrayList(ARG_DATA, data)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, requestCode)
        }
    }

    private val passengers = ArrayList<Passenger>()
    /**
     * "0" means adult and "1" means child, matching the popup positions. It starts at "0", so the
     * first refresh in initView shows adult with the tip hidden.
     */
    private var ticketType = "0"
    private var ticketPopup: WheelPopup? = null

    override fun initPresenter(): BlankPresenter {
        return BlankPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_add_ticket_info
    }

    override fun initView() {
        val intent = intent
        // 加载已存在的乘客列表
        loadPassengers(intent)
        bindClicks()
        refreshTicketType()
    }

    /* 绑定点击事件 */
    private fun bindClicks() {
        RxView.clicks(mBinding.tvConfirm).subscribe { confirmPassenger() }
        // 选择票型
        RxView.clicks(mBinding.cvTicketType).subscribe { showTicketTypePopup() }
    }

    // 票型切换
    private fun showTicketTypePopup() {
        IMUtils.hideKeyboard(this, mBinding.etCardNo)
        // Any earlier popup is dismissed before a new one is built, so only one stays open.
        ticketPopup?.dismiss()
        ticketPopup = WheelPopup(LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null), mContext)
        val ticket = arrayListOf<String>()
        ticket.add("成人")
        ticket.add("儿童")
        ticketPopup?.setList(ticket)
        ticketPopup?.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                // Position 0 ("成人") becomes "0" and position 1 ("儿童") becomes "1".
                ticketType = position.toString()
                refreshTicketType()
            }
        })
        ticketPopup?.show()
    }

    /* 刷新票型显示与提示 */
    private fun refreshTicketType() {
        // Any value other than "1" displays as adult.
        val type = when (ticketType) {
            "0" -> "成人"
            "1" -> "儿童"
            else -> "成人"
        }
        mBinding.cvTicketType.setText(type)
        when (ticketType) {
            "0" -> { // 无提示
                mBinding.tvTips.visibility = View.GONE
            }
            "1" -> { // 儿童有提示
                mBinding.tvTips.visibility = View.VISIBLE
            }
            else -> {
                mBinding.tvTips.visibility = View.GONE
            }
        }
    }


    /* 加载已存在的乘客列表 */
    private fun loadPassengers(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null && bundle.containsKey(ARG_DATA)) {
            try {
                // The list is cleared before copying, so it holds exactly the incoming data. Any
                // exception is swallowed, and the screen then works with whatever was copied,
                // which may be nothing.
                passengers.clear()
                val data = bundle.getParcelableArrayList<Passenger>(ARG_DATA)
                if (data != null) {
                    passengers.addAll(data)
                }
            } catch (e: Exception) {
                // ignored exception
            }
        }
    }

    /* 身份证号是否已存在于乘客列表 */
    private fun hasPassenger(cardNo: String, ticketType: String): Boolean {
        // Duplicates are judged by ID number alone, so one number cannot be added twice even with
        // different ticket types.
        for (p in passengers) {
            if (p.cardNo == cardNo) {
                return true
            }
        }
        return false
    }

    /* 添加 */
    private fun confirmPassenger() {
        // Checks run in this order: name present, ID present, DTextUtil format check, not a
        // duplicate. The first failure shows a toast and stops.
        val name = mBinding.etName.editableText.toString()
        if (name.isEmpty()) {
            toast("请输入乘客姓名")
            return
        }
        val cardNo = mBinding.etCardNo.editableText.toString()
        if (cardNo.isEmpty()) {
            toast("请输入身份证号码")
            return
        }
        if (!DTextUtil.is18ByteIdCard(cardNo)) {
            toast("身份证号码不合法")
            return
        }
        if (hasPassenger(cardNo, ticketType)) {
            toast("乘客信息已添加过")
            return
        }
        IMUtils.hideKeyboard(this, mBinding.etCardNo)
        addPassengerAndFinish(name, cardNo, ticketType)
    }

    private fun addPassengerAndFinish(name: String, cardNo: String, ticketType: String) {
        val p = Passenger(name, cardNo, "", ticketType, ticketType == "2")
        // The new passenger goes after everyone passed in, so the earlier order is kept.
        passengers.add(p)
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelableArrayList(ARG_DATA, passengers)
        intent.putExtras(bundle)
        // The result holds the full list, not just the new entry, so the caller can replace its
        // own list with it.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
