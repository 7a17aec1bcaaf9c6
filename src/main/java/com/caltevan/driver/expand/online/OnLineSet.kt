/*
 * Lets a driver view and change order-taking settings: one switch for normal orders, one for a
 * reservation limit, and start and end times for that limit. initView resets both switches, wires
 * the controls and asks the presenter for the saved settings, which come back through
 * notifySetData. Each time is held in two forms: a picker form such as "08点##30分" for preselecting
 * the wheel, and an "08:30" form that is shown and sent on save. A successful save arrives through
 * notifySaveSucceed, which closes the screen.
 */
package com.caltevan.driver.expand.online

import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.entity.OnlineSetResult
import com.caltevan.driver.databinding.ActivityOnlineSetBinding
import com.caltevan.driver.expand.online.presenter.OnLineSetPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.view.widget.SwitchView
import com.caltevan.driver.view.widget.picker.PickerView

class OnLineSet : BaseActivity<OnLineSetPresenter,ActivityOnlineSetBinding>(),OnLineSetPresenter.OnLineSetView{

    /**
     * Only one picker exists at a time; showTimePopup replaces it on each open.
     */
    var pickerView: PickerView? = null

    /**
     * Picker preselection strings in "hour##minute" form, empty until a time is picked or loaded.
     */
    var pickStartShowTime = ""
    var pickEndShowTime = ""
    /**
     * Times in "H:M" form passed to saveOrderSetting; they stay empty if nothing is picked or
     * loaded.
     */
    var preStartTime = ""
    var preEndTime = ""

    override fun initLayout(): Int {
        // The presenter is attached before initView runs, so its calls back to this view can reach
        // the screen.
        mPresenter.attach(this@OnLineSet)
        return R.layout.activity_online_set
    }

    override fun initView() {
        // Both switches start off until notifySetData applies the saved values.
        mBinding.onlineSetSwitch.isSelected = false
        //抢单设置
        mBinding.onlineSetPreSwitch.isSelected = false

        // Toggling the reservation switch only shows or hides the time rows; the picked times are
        // kept and still sent on save.
        mBinding.onlineSetPreSwitch.setSwitchListener(object : SwitchView.OnCheckListener {
            override fun onCheck(checked: Boolean) {
                if (checked) {
                    mBinding.onlineSetPreLayout.visibility = View.VISIBLE
                } else {
                    mBinding.onlineSetPreLayout.visibility = View.GONE
                }
            }
        })

        mBinding.onlineSetStartTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Type 1 edits the start time and any other value edits the end time.
                showTimePopup(1)
            }
        })
        mBinding.onlineSetEndTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showTimePopup(2)
            }
        })
        mBinding.onlineSetSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mPresenter.saveOrderSetting(
                    mBinding.onlineSetSwitch.isSelected, mBinding.onlineSetPreSwitch.isSelected,
                    preStartTime, preEndTime
                )
            }
        })

        // The result arrives later through notifySetData.
        mPresenter.getOrderSetting()
    }

    /**
     * 开始/结束时间选择器
     */
    fun showTimePopup(type: Int) {
        // An open picker is dismissed before a new one is built, so two dialogs never stack.
        if (pickerView != null) {
            if (pickerView!!.isShowing) {
                pickerView!!.dismiss()
            }
        }
        pickerView = PickerView(mContext)
            .setPickerValue(
                mPresenter.timeMap, if (type == 1) pickStartShowTime else pickEndShowTime
            ) { time1, time2 ->
                if (!TextUtil.isEmptyString(time1) && !TextUtil.isEmptyString(time2)) {
                    // The last character (the unit) is dropped from each part, e.g. "08点" and
                    // "30分" give "08:30" while the picker form stays "08点##30分".
                    val time1Show = time1!!.substring(0, time1.length - 1)//小时
                    val time2Show = time2!!.substring(0, time2.length - 1)//分钟
                    if (type == 1) {
                        // Picking only updates local state and the label; nothing is saved until
                        // the save button is pressed.
                        pickStartShowTime = "$time1##$time2"
                        preStartTime = "$time1Show:$time2Show"
                        mBinding.onlineSetStartTime.text = preStartTime
                        mBinding.onlineSetStartTime.setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.black
                            )
                        )

                    } else {
                        pickEndShowTime = "$time1##$time2"
                        preEndTime = "$time1Show:$time2Show"
                        mBinding.onlineSetEndTime.text = preEndTime
                        mBinding.onlineSetEndTime.setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.black
                            )
                        )

                    }
                }
            }
            .setTitle("")
            .showDialog()
    }


    override fun notifySaveSucceed() {
        toast("保存成功")
        // finish follows the toast, so the screen closes only after the presenter reports a
        // successful save.
        finish()
    }

    override fun notifySetData(entity: OnlineSetResult.OnlineSetResultInfo) {
        mBinding.onlineSetSwitch.isSelected = entity.normalTaked == BooleanType.TRUE
        //抢单设置
        mBinding.onlineSetPreSwitch.isSelected = entity.reserveLimited == BooleanType.TRUE
        // Times and layout visibility are filled only when the reservation limit is on; otherwise
        // the layout keeps its current visibility.
        if (entity.reserveLimited == BooleanType.TRUE) {
            mBinding.onlineSetPreLayout.visibility = View.VISIBLE

            // The value must contain ':' followed by digits, or the substring and toInt calls
            // below throw.
            if (!TextUtil.isEmptyString(entity.reserceStartLimit)) {
                preStartTime = entity.reserceStartLimit
                mBinding.onlineSetStartTime.text = preStartTime
                mBinding.onlineSetStartTime.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.black
                    )
                )


                //时间加0，达到保持两位键
                val hour1 = entity.reserceStartLimit.substring(
                    0,
                    entity.reserceStartLimit.indexOf(":")
                )
                val min1 = entity.reserceStartLimit.substring(
                    entity.reserceStartLimit.indexOf(":") + 1,
                    entity.reserceStartLimit.length
                ).toInt()
                // Minutes are rounded down to a multiple of 10 to match the picker steps, with a
                // leading zero below 10: "07:35" gives "30" and "07:05" gives "00".
                val min1Temp = (if (min1 < 10) "0" else "") + min1 / 10 * 10//分钟为10的倍数
                pickStartShowTime = "$hour1点##" + min1Temp + "分"//传入的默认时间
            }
            if (!TextUtil.isEmptyString(entity.reserceEndLimit)) {
                preEndTime = entity.reserceEndLimit
                mBinding.onlineSetEndTime.text = preEndTime
                mBinding.onlineSetEndTime.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.black
                    )
                )
                val hour2 =
                    entity.reserceEndLimit.substring(0, entity.reserceEndLimit.indexOf(":"))
                val min2 = entity.reserceEndLimit.substring(
                    entity.reserceEndLimit.indexOf(":") + 1,
                    entity.reserceEndLimit.length
                ).toInt()
                // Unlike the start time, a minute that is already a multiple of 10 keeps its
                // original text: "18:40" gives "40" and "18:45" gives "40".
                val min2Temp: String =
                    if (min2 % 10 > 0) {
                        //时间加0，达到保持两位
                        (if (min2 < 10) "0" else  "")  +  (min2 / 10 * 10)
                    } else {
                        entity.reserceEndLimit.substring(
                            entity.reserceEndLimit.indexOf(":") + 1,
                            entity.reserceEndLimit.length
                        )
                    }
                pickEndShowTime = "$hour2点##$min2Temp分"//传入的默认时间
            }
        }
    }

    override fun onKeyUp(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // The back key closes the screen through doBack; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack()
        }
        return false
    }

    private fun doBack() {
        finish()
    }

}
