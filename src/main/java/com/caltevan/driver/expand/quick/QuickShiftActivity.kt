/*
 * Drives the quick shift screen as the view half of an MVP pair with QuickShiftPresenter. Clicks
 * on the line, shift and submit controls go to the presenter, which answers through the
 * QuickShiftView notify and show methods. The activity then reads presenter state (lines, shifts,
 * selections, records) to refresh labels, open wheel pickers or show the success popup. On start
 * it asks for lines and recent records, and its record adapter is built over the presenter's
 * record list.
 */
package com.caltevan.driver.expand.quick

import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityQuickShiftBinding
import com.caltevan.driver.expand.quick.adapter.ShiftRecordAdapter
import com.caltevan.driver.expand.quick.presenter.QuickShiftPresenter
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.lib.popup.TextPopup
import com.jakewharton.rxbinding.view.RxView

/**
 * 快速拼车
 * QuickShiftActivity
 */
class QuickShiftActivity : BaseMVPActivity<QuickShiftPresenter, ActivityQuickShiftBinding>(),
    QuickShiftPresenter.QuickShiftView {

    /**
     * Set in initLayout, so it exists before initView attaches it to the RecyclerView.
     */
    private lateinit var recordAdapter: ShiftRecordAdapter
    /**
     * Holds only the most recent picker; each showLines or showShifts call replaces it with a new
     * WheelPopup.
     */
    private var choicePopup: WheelPopup? = null
    private var shiftSuccessPopup: TextPopup? = null

    /**
     * 拼车记录适配器
     */
    private fun initRecordAdapter() {
        // The adapter gets the presenter's list once, so a later notifyRecords redraws only what
        // changed in that same list object.
        recordAdapter = ShiftRecordAdapter(mContext, mPresenter.getRecords())
    }

    /**
     * 设置点击事件
     */
    private fun bindClickListeners() {
        //选择班线
        RxView.clicks(mBinding.quickShiftLine)
            .subscribe {
                // Picker display is left to the presenter, which calls showLines back.
                mPresenter.changeShiftLines()
            }
        //选择班次
        RxView.clicks(mBinding.quickShiftTime)
            .subscribe {
                mPresenter.changeAcceptShifts()
            }
        RxView.clicks(mBinding.quickShift)
            .subscribe {
                // Success comes back through notifyAcceptShiftSuccess.
                mPresenter.submitShift()
            }
    }

    /**
     * 显示拼车成功弹框
     */
    private fun showAcceptSuccessPopup() {
        shiftSuccessPopup = TextPopup(this).setType(TextPopup.TEXT_ONE_BUTTON)
            .setText(getString(R.string.msg_accept_shift_success))
            .setButton("确定")
            .setOnRightListener(object : TextPopup.OnRightListener {
                override fun onRight() {
                    // Confirming the success message leaves the screen.
                    onBackPressed()
                }
            }).showPopup()
    }

    override fun initLayout(): Int {
        // Uses mPresenter here, so the presenter must already be set up when initLayout runs.
        initRecordAdapter()
        return R.layout.activity_quick_shift
    }

    override fun initView() {
        bindClickListeners()
        //记录
        mBinding.quickShiftRecords.layoutManager = LinearLayoutManager(this)
        mBinding.quickShiftRecords.adapter = recordAdapter
        //请求班线和最近拼车记录
        mPresenter.reqShiftLines()
        mPresenter.reqRecentShiftRecords()
    }

    /**
     * 拼车接收成功
     */
    override fun notifyAcceptShiftSuccess() {
        showAcceptSuccessPopup()
    }

    /**
     * 通知班线变更
     */
    override fun notifyLines() {
        // Only the empty case gives feedback; a non-empty line list changes nothing on screen
        // here.
        if (mPresenter.getLines().isEmpty()) {
            toast(getString(R.string.msg_shift_line_none))
        }
    }

    /**
     * 拼车记录
     */
    override fun notifyRecords() {
        recordAdapter.notifyDataSetChanged()
    }

    /**
     * 班线选中
     */
    override fun notifySelectedLine() {
        // Falls back to the choose-a-line prompt while nothing is selected.
        val lineName: String =
            mPresenter.getSelectedLine()?.lineCitysName ?: getString(R.string.choice_shift_line)
        mBinding.quickShiftLine.setContent(lineName)
    }

    /**
     * 班次选中
     */
    override fun notifySelectedShift() {
        // An empty shift list takes priority over a missing selection. Otherwise the label joins
        // the departure date minus its first five characters with the shift time, so a value in
        // yyyy-MM-dd form would show as MM-dd.
        val shiftName: String = if (mPresenter.getShifts().isEmpty()) {
            getString(R.string.msg_shift_none)
        } else if (mPresenter.getSelectedShift() == null) {
            getString(R.string.choice_shift)
        } else {
            "${mPresenter.getSelectedShift()?.departureDate?.substring(5)} ${mPresenter.getSelectedShift()?.shiftTime}"
        }
        mBinding.quickShiftTime.setContent(shiftName)
    }

    /**
     * 班次刷新
     */
    override fun notifyShifts() {
        // Uses the same label rules as notifySelectedShift, so a refreshed shift list also updates
        // the label.
        val shiftName: String = if (mPresenter.getShifts().isEmpty()) {
            getString(R.string.msg_shift_none)
        } else if (mPresenter.getSelectedShift() == null) {
            getString(R.string.choice_shift)
        } else {
            "${mPresenter.getSelectedShift()?.departureDate?.substring(5)} ${mPresenter.getSelectedShift()?.shiftTime}"
        }
        mBinding.quickShiftTime.setContent(shiftName)
    }

    /**
     * 显示班线列表
     */
    override fun showLines() {
        val popup = LayoutInflater.from(mContext)
            .inflate(R.layout.popup_choice_item, null)
        choicePopup = WheelPopup(popup, mContext)
        choicePopup?.setList(mPresenter.getLinesString())
        choicePopup?.setCallBack(object : WheelPopup.ChoiceCallBack {
            // select is a position in the string list passed to setList.
            override fun choiceItem(select: Int) {
                mPresenter.updateSelectedLine(select)
            }
        })
        choicePopup?.show()
    }

    /**
     * 显示班次列表
     */
    override fun showShifts() {
        val popup = LayoutInflater.from(mContext)
            .inflate(R.layout.popup_choice_item, null)
        choicePopup = WheelPopup(popup, mContext)
        choicePopup?.setList(mPresenter.getShiftsString())
        choicePopup?.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(select: Int) {
                // Passes back the picked position from getShiftsString.
                mPresenter.updateSelectedShift(select)
            }
        })
        choicePopup?.show()
    }

    override fun initPresenter(): QuickShiftPresenter {
        return QuickShiftPresenter(this)
    }
}
