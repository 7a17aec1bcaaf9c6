/*
 * Queries the logged-in driver's balance records for a time range and lists them, with a month
 * picker for choosing another range. initView requests from the start time
 * DateUtils.getMonthStartBalance gives, reformatted to midnight. The picker builds a range from
 * the first to the last day of the chosen month. Both paths go through updateReqBalance, which
 * sets the header text, clears the presenter's list and asks the presenter to load it. The
 * presenter fills mBalanceList, which the adapter shares, and calls notifyData to redraw.
 */
package com.caltevan.driver.expand.hailing

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.databinding.ActivityCheckBalanceactivityBinding
import com.caltevan.driver.expand.hailing.adapter.BalanceListAdapter
import com.caltevan.driver.expand.hailing.presenter.CheckBalancePresenter
import com.caltevan.driver.util.DateUtils
import com.caltevan.driver.util.getDateTime
import com.caltevan.driver.view.popup.WheelPopup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 余额查询
 */
class CheckBalanceActivity : BaseMVPActivity<CheckBalancePresenter, ActivityCheckBalanceactivityBinding>(), CheckBalancePresenter.CheckBalanceView {
    private var dateType = 0// + 账单明细  - 筛选明细
    private var monthPopup: WheelPopup? = null
    private lateinit var mBalanceListAdapter: BalanceListAdapter

    private fun requestBalance(reqDriverNo: String, reqStartTime: String, reqEndTime: String) {
        mPresenter.getBalanceList(reqDriverNo, reqStartTime, reqEndTime)
    }

    private fun showMonthPicker() {
        // Any open popup is dismissed and a fresh one is built, so repeated taps do not stack
        // popups.
        monthPopup?.dismiss()
        monthPopup = WheelPopup(LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null), mContext)
        monthPopup?.setList(mPresenter.monthData)
        monthPopup?.setCallBack(object : WheelPopup.ChoiceCallBack{
            override fun choiceItem(position: Int) {
                // Entries are split on "." into year and month, so an entry like "YYYY.02" gives a
                // start of "YYYY-02-01 00:00:00" and an end on the 28th or 29th at 23:59:59.
                if (position < mPresenter.monthData.size) {
                    val monthData = mPresenter.monthData[position]
                    val monthSeg = monthData.split(".")
                    val calendar = Calendar.getInstance(Locale.CHINA)
                    // The day is set to 1 before the year and month, so a current day such as 31
                    // cannot roll a short month like February over into March before
                    // getActualMaximum reads the last day.
                    calendar.set(Calendar.DATE, 1)
                    calendar?.set(Calendar.YEAR, monthSeg[0].toInt())
                    calendar?.set(Calendar.MONTH, monthSeg[1].toInt() - 1)
                    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
                    val dateFormatter = SimpleDateFormat("yyyy-MM-dd 23:59:59", Locale.CHINA)
                    val reqEnd = dateFormatter.format(calendar.time)
                    // Without a logged-in driver number, nothing is requested.
                    DbLoginDao.getInstance().loginResult?.driverNo?.let {
                        val reqStart = String.format(Locale.CHINA,"%s-%s-01 00:00:00", monthSeg[0], monthSeg[1])
                        updateReqBalance(-1, it, reqStart, reqEnd)
                    }
                }
            }

        })
        monthPopup?.show()
    }

    override fun initPresenter(): CheckBalancePresenter = CheckBalancePresenter(this)

    override fun initLayout(): Int = R.layout.activity_check_balanceactivity

    override fun initView() {
        mBinding.balanceData.setOnClickListener{
            showMonthPicker()
        }
        DbLoginDao.getInstance().loginResult?.driverNo?.let{
            // The first request has an empty end time and sets the header from the start time.
            updateReqBalance(0, it, getDateTime(DateUtils.getMonthStartBalance(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd 00:00:00"),"")
        }
        mBinding.balanceList.layoutManager = LinearLayoutManager(mContext)
        mBalanceListAdapter = BalanceListAdapter(mContext, mPresenter.mBalanceList)
        mBinding.balanceList.adapter = mBalanceListAdapter
    }

    override fun notifyData() {
        if (mPresenter.mBalanceList.isEmpty()) {
            mBinding.vNoList.visibility = View.VISIBLE
        } else {
            mBinding.vNoList.visibility = View.GONE
        }
        // loadMoreComplete ends the adapter's loading state before the redraw.
        mBalanceListAdapter.loadMoreComplete()
        mBalanceListAdapter.notifyDataSetChanged()
    }

    fun updateReqBalance(dateType: Int, reqDriverNo: String, reqStartTime: String, reqEndTime: String) {
        this.dateType = dateType
        val reqTime = getDateTime(reqStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM")
        when(dateType) {
            -1 -> {
                // The end text looks like "YYYY-MM-DD 23:59:59", so cutting it at its last dash
                // leaves "YYYY-MM" for the header.
                mBinding.balanceData.text = reqEndTime.substring(0, reqEndTime.lastIndexOf("-"))
            }
            0 -> {
                mBinding.balanceData.text = reqTime
            }
            else -> {
            }
        }
        mPresenter.mBalanceList.clear()
        requestBalance(reqDriverNo, reqStartTime, reqEndTime)
    }
}
