/*
 * Screen where a driver picks a line and a shift and submits to accept it, above a list of recent
 * shift records. The activity forwards clicks and wheel choices to QuickShiftPresenter and redraws
 * from the presenter's state: lines, shifts, the selected line and shift, and records. The
 * presenter answers through the QuickShiftView callbacks, and each callback rereads that shared
 * state. A successful acceptance shows a tip whose button closes the screen.
 */
package com.caltevan.driver.expand.shift

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.databinding.ActivityQuickShiftBinding
import com.caltevan.driver.expand.shift.adapter.ShiftRecordAdapter
import com.caltevan.driver.expand.shift.presenter.QuickShiftPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.view.popup.TipIconPopup
import com.caltevan.driver.view.popup.WheelPopup
import com.jakewharton.rxbinding.view.RxView

/**
 * QuickShiftActivity
 * 快速接班
 */
class QuickShiftActivity : BaseActivity<QuickShiftPresenter, ActivityQuickShiftBinding>(), QuickShiftPresenter.QuickShiftView {

    /**
     * Holds the wheel popup shown last; showLines and showShifts each build a new one and
     * overwrite this field.
     */
    private var mSelectPopup: WheelPopup? = null
    private lateinit var recordAdapter: ShiftRecordAdapter

    /**
     * The presenter is attached and the adapter is built here, because initView assigns the
     * lateinit recordAdapter to the list and starts presenter requests.
     */
    override fun initLayout(): Int {
        mPresenter.attach(this)
        initBase()
        return R.layout.activity_quick_shift
    }

    override fun initView() {
        initClick()
        mBinding.quickShiftRecords.layoutManager = LinearLayoutManager(this)
        mBinding.quickShiftRecords.adapter = recordAdapter
        // Lines and recent records are requested once the views exist; their results come back
        // later through the view callbacks.
        mPresenter.reqShiftLines()
        mPresenter.reqRecentShiftRecords()
    }

    private fun initBase() {
        // The adapter is given mPresenter.records, so notifyRecords can only show changes that
        // reach that list.
        recordAdapter = ShiftRecordAdapter(mContext, mPresenter.records)
    }

    private fun initClick() {
        RxView.clicks(mBinding.quickShiftLine).subscribe {
            mPresenter.changeShiftLines()
        }
        RxView.clicks(mBinding.quickShiftTime).subscribe {
            mPresenter.changeAcceptShifts()
        }
        RxView.clicks(mBinding.quickShift).subscribe {
            mPresenter.submitShift()
        }
    }

    /**
     * 显示线路
     */
    override fun showLines() {
        val layout = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        mSelectPopup = WheelPopup(layout, mContext)
        // The wheel shows the presenter's line names and hands the chosen index straight to
        // updateSelectedLine.
        mSelectPopup?.setList(mPresenter.linesString)
        mSelectPopup?.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                mPresenter.updateSelectedLine(position)
            }
        })
        mSelectPopup?.show()
    }

    /**
     * 提示
     */
    override fun notifyLines() {
        if(mPresenter.lines.isEmpty()) {
            toast(getString(R.string.msg_shift_line_none))
        }
    }

    /**
     * 更新已选线路
     */
    override fun notifySelectedLine() {
        // Shows the prompt text while no line is selected or the selected line has no name.
        val lineName = mPresenter.selectedLine?.lineCitysName?: getString(R.string.choice_shift_line)
        mBinding.quickShiftLine.setContent(lineName)
    }

    /**
     * 显示班次
     */
    override fun showShifts() {
        val layout = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        mSelectPopup = WheelPopup(layout, mContext)
        mSelectPopup?.setList(mPresenter.shiftsString)
        mSelectPopup?.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                mPresenter.updateSelectedShift(position)
            }
        })
        mSelectPopup?.show()
    }

    /**
     * 提示
     */
    override fun notifyShifts() {
        // An empty shift list is checked before a missing selection, so the field reports that no
        // shifts exist rather than asking for a choice.
        val shiftName = when {
            mPresenter.shifts.isEmpty() ->
                getString(R.string.msg_shift_none)
            mPresenter.selectedShift == null ->
                getString(R.string.choice_shift)
            else ->
                "${mPresenter.selectedShift?.departureDate?.substring(5)} ${mPresenter.selectedShift?.shiftTime}"
        }
        mBinding.quickShiftTime.setContent(shiftName)
    }

    override fun notifySelectedShift() {
        // Builds the same text as notifyShifts: substring(5) drops the first five characters of
        // departureDate, and the shift time follows after a space.
        val shiftName = when {
            mPresenter.shifts.isEmpty() ->
                getString(R.string.msg_shift_none)
            mPresenter.selectedShift == null ->
                getString(R.string.choice_shift)
            else ->
                "${mPresenter.selectedShift?.departureDate?.substring(5)} ${mPresenter.selectedShift?.shiftTime}"
        }
        mBinding.quickShiftTime.setContent(shiftName)
    }

    override fun notifyRecords() {
        // Redraws every row, because no positions of changed records are known here.
        recordAdapter.notifyDataSetChanged()
    }

    override fun notifyAcceptShiftSuccess() {
        showTipPopup()
    }

    /**
     *  接班成功弹框
     */
    private var tipPopup: TipIconPopup? = null
    private fun showTipPopup(){
        val layout = layoutInflater.inflate(R.layout.popup_tip_icon, null)
        tipPopup = TipIconPopup(layout, "", getString(R.string.msg_accept_shift_success), "")
        tipPopup?.setButtonText("确定")
        tipPopup?.setOnChoiceListener(object : TipIconPopup.OnChoiceListener{
            override fun onClickEnsure(v: View) {
                // Confirming the success tip leaves the screen through the normal back handling.
                onBackPressed()
            }
        })
        tipPopup?.show()
    }

}
