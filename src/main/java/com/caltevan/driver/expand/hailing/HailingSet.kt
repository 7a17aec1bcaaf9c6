/*
 * Shows and edits the order-taking settings: an order switch, a reservation switch and a
 * reservation time window. initView wires the controls and asks the presenter for the current
 * settings. They come back through notifySetData, which fills the switches and both time labels.
 * Each time label opens a PickerView preselected with the last pick, and a pick updates both the
 * picker string and the hour:minute string. Save hands the switch states and the two hour:minute
 * strings to the presenter, and notifySaveSucceed closes the screen.
 */
package com.caltevan.driver.expand.hailing

import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.entity.OnlineSetResult
import com.caltevan.driver.databinding.ActivityHailingSetBinding
import com.caltevan.driver.expand.hailing.presenter.HailingSetPresenter
import com.caltevan.driver.view.widget.SwitchView
import com.caltevan.driver.view.widget.picker.PickerView
import com.caltevan.lib.util.TextUtil

/**
 * description：接单设置
 */
class HailingSet : BaseMVPActivity<HailingSetPresenter, ActivityHailingSetBinding>(),
    HailingSetPresenter.OnLineSetView {

    /**
     * The picker most recently created; showTimePopup dismisses it if it is still showing and
     * replaces it with a new one.
     */
    var pickerView: PickerView? = null
    /** 弹框上次选的时间 */
    var pickStartShowTime = ""
    /**
     * Both last-pick values take the form hour text, "##", minute text, e.g. "08点##30分", and are
     * given to the picker as its preselection; they stay empty until loaded or picked.
     */
    var pickEndShowTime = ""
    /** 显示提交的时间 */
    var preStartTime = ""
    /**
     * Both submit values are "hour:minute" strings such as "08:30"; they stay empty unless server
     * data or a pick sets them, and are sent as-is on save.
     */
    var preEndTime = ""

    override fun initLayout(): Int {
        return R.layout.activity_hailing_set
    }

    override fun initPresenter(): HailingSetPresenter {
        return HailingSetPresenter(this)
    }

    override fun initView() {
        mBinding.onlineSetSwitch.isSelected = false
        mBinding.onlineSetPreSwitch.isSelected = false
        // Only visibility follows the switch; the chosen times are kept and still sent on save.
        mBinding.onlineSetPreSwitch.setSwitchListener { switch ->
            if (switch) {
                mBinding.onlineSetPreLayout.visibility = View.VISIBLE
            } else {
                mBinding.onlineSetPreLayout.visibility = View.GONE
            }
        }
        mBinding.onlineSetStartTime.setOnClickListener { showTimePopup(1) }
        mBinding.onlineSetEndTime.setOnClickListener { showTimePopup(2) }
        mBinding.onlineSetSave.setOnClickListener {
            mPresenter.saveOrderSetting(
                mBinding.onlineSetSwitch.isSelected,
                mBinding.onlineSetPreSwitch.isSelected,
                preStartTime,
                preEndTime
            )
        }
        // Requested after the listeners are attached; the result arrives through notifySetData.
        mPresenter.getOrderSetting()
    }

    override fun notifySaveSucceed() {
        toast("保存成功")
        finish()
    }

    override fun notifySetData(data: OnlineSetResult?) {
        // A null result leaves the defaults from initView unchanged.
        if (data == null) return
        //抢单开关
        mBinding.onlineSetSwitch.isSelected = data.normalTaked == BooleanType.TRUE
        //预约开关
        mBinding.onlineSetPreSwitch.isSelected = data.reserveLimited == BooleanType.TRUE
        //预约时段
        if (data.reserveLimited == BooleanType.TRUE) {
            // Times are read only when reservation is on.
            mBinding.onlineSetPreLayout.visibility = View.VISIBLE
            if (!TextUtil.isEmptyString(data.reserceStartLimit)) {
                preStartTime = data.reserceStartLimit
                mBinding.onlineSetStartTime.text = preStartTime
                mBinding.onlineSetStartTime.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black
                    )
                )
                //时间转换
                val h = data.reserceStartLimit.substring(
                    0,
                    data.reserceStartLimit.indexOf(":")
                )
                var m: Any =
                    data.reserceStartLimit.substring(
                        data.reserceStartLimit.indexOf(":") + 1,
                        data.reserceStartLimit.length
                    )
                m = (m as String).toInt()
                // Minutes are rounded down to a multiple of ten, with a leading zero below ten.
                // "08:37" gives 37 and then "30", and "08:05" gives 5 and then "00", so
                // pickStartShowTime becomes "08点##30分" or "08点##00分". The value must contain ':'
                // followed by digits; otherwise substring or toInt throws.
                m = (if (m < 10) "0" else "") + m / 10 * 10
                pickStartShowTime = "$h" + "点##$m" + "分"
            }
            if (!TextUtil.isEmptyString(data.reserceEndLimit)) {
                preEndTime = data.reserceEndLimit
                mBinding.onlineSetEndTime.text = preEndTime
                mBinding.onlineSetEndTime.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black
                    )
                )
                //时间转换
                val h = data.reserceEndLimit.substring(
                    0,
                    data.reserceEndLimit.indexOf(":")
                )
                val m =
                    data.reserceEndLimit.substring(
                        data.reserceEndLimit.indexOf(":") + 1,
                        data.reserceEndLimit.length
                    )
                val minute = m.toInt()
                // The minute is rebuilt only when it is not a multiple of ten: "08:37" gives "30",
                // while "08:40" keeps the original "40" text.
                val showMinute = if (minute % 10 > 0) {
                    (if (minute < 10) "0" else "") + minute / 10 * 10
                } else {
                    m
                }
                pickEndShowTime = "$h" + "点##$showMinute" + "分"
            }
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity()
        }
        // Returns false in every case, so the key is not reported as handled even after finishing.
        return false
    }

    private fun finishActivity() {
        finish()
    }

    //展示时间
    fun showTimePopup(tag: Int) {
        if (pickerView != null && pickerView!!.isShowing()) {
            pickerView!!.dismiss()
        }
        pickerView = PickerView(mContext).setPickerValue(
            mPresenter.getTimeMap(), if (tag == 1) pickStartShowTime else pickEndShowTime,
            object : PickerView.OnPickerTwoListener {
                override fun onPicker(hour: String?, minute: String?) {
                    if (hour != null && minute != null && !TextUtil.isEmptyString(
                            hour
                        ) && !TextUtil.isEmptyString(
                            minute
                        )
                    ) {
                        // Drops the last character, the unit suffix, from each part: "08点" and
                        // "30分" give "08" and "30", so the submit time becomes "08:30".
                        val hourValue = hour.substring(0, hour.length - 1)
                        val minuteValue = minute.substring(0, minute.length - 1)
                        // Tag 1 updates the start time; any other tag updates the end time.
                        if (tag == 1) {
                            // Stored in the same "##" form the picker was given, so the next popup
                            // opens on this pick.
                            pickStartShowTime = "$hour##$minute"
                            preStartTime = "$hourValue:$minuteValue"
                            mBinding.onlineSetStartTime.text = preStartTime
                            mBinding.onlineSetStartTime.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.black
                                )
                            )
                        } else {
                            pickEndShowTime = "$hour##$minute"
                            preEndTime = "$hourValue:$minuteValue"
                            mBinding.onlineSetEndTime.text = preEndTime
                            mBinding.onlineSetEndTime.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.black
                                )
                            )
                        }
                    }
                }
            }).setTitle("").showDialog()
    }

}
