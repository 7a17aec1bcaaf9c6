/*
 * Base for order popups that show centered, with an optional one-second countdown, and can grab or
 * open the order stored in order. The constructor stores its arguments, builds the timer only when
 * time is positive, and then calls initContent so subclasses can bind their views. show resets and
 * restarts the timer. Every tick reports whole seconds through onTimesChanged, and
 * onTimerTickFinish lets the subclass react when the countdown ends. Grab requests go through
 * OtherModule, with the driver and vehicle numbers taken from the stored login.
 */
package com.caltevan.driver.view.popup

import android.app.Activity
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.expand.driving.DrivingMapActivity
import com.caltevan.driver.expand.hailing.HailingMapActivity
import com.caltevan.driver.main.home.MainActivity
import com.caltevan.driver.main.home.presenter.OtherModule
import com.caltevan.driver.util.CacheActivity
import com.caltevan.lib.util.TextUtil
import com.tencent.map.voice.TtsHelper
import java.util.HashMap

/**
 * @FileName:com.caltevan.driver.view.popup.HeartPopup.kt
 * @Function：带倒计时的订单弹窗
 */
abstract class HeartPopup(activity: Activity, time: Long, view: View, width: Int, height: Int, focusable: Boolean) : PopupWindow(view, width, height, focusable) {
    var activity: Activity
    var view: View
    var module: OtherModule
    lateinit var timer: CountDownTimer
    var time: Long = 0
    var order: NetOrderResult? = null

    init {
        this.activity = activity
        this.time = time
        this.view = view
        module = OtherModule()
        if (0 < this.time) {
            initTimer()
        }
        initContent()
    }

    abstract fun initContent()

    fun cancelTimer() {
        timer.cancel()
    }

    /**
     * A non-empty orderNo closes the popup only when it matches the held order, so a notice for
     * another order leaves it open. An empty orderNo, or no held order, always closes it.
     */
    fun dismiss(orderNo: String) {
        if (null != order && !TextUtil.isEmptyString(orderNo)) {
            if (order?.orderNo != orderNo) {
                return
            }
        }
        // The timer is built only when time is positive, so it is cancelled only then.
        if (0 < time) {
            cancelTimer()
        }
        dismiss()
    }

    fun initTimer() {
        isOutsideTouchable = false
        isClippingEnabled = false
        if (0 < time) {
            // Values below 1000 are taken as seconds and scaled: 15 becomes 15000 ms, while 20000
            // is kept as milliseconds.
            if (1000 > time) {
                time *= 1000
            }
        }
        // The extra second makes a 15000 ms run last 16000 ms, so the early ticks, divided down to
        // whole seconds, start near 15 instead of 14.
        timer = object : CountDownTimer(time + 1000, 1000) {
            override fun onFinish() {
                onTimerTickFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                onTimesChanged(millisUntilFinished / 1000)
            }
        }
    }

    /*抢单*/
    fun onGrabOrder() {
        if (null == order) {
            return
        }
        val params = HashMap<String, String>()
        // Missing login or order fields are sent as empty strings rather than left out.
        params["driverNo"] = DbLoginDao.getInstance().loginResult?.driverNo.let { if (null == it) "" else it }
        params["vehicleNo"] = DbLoginDao.getInstance().loginResult?.vehicleNo.let { if (null == it) "" else it }
        params["orderNo"] = order?.orderNo.let { if (null == it) "" else it }
        module.grabOrder(params, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(e: Throwable) {
                TtsHelper.getInstance().readSpeechText("抢单失败", false, activity)
                Toast.makeText(activity, "抢单失败", Toast.LENGTH_LONG).show()
            }

            override fun onResult(entity: BaseResult<Any>) {
                var msg = if (null == entity.head) null else entity.head!!.errorMsg
                // On success the message depends on the order's reserved flag: true gives an
                // immediate success text and false gives a queueing text. On failure the server's
                // error text is used, or a generic failure text when that is empty.
                if (null != entity.head && entity.head!!.code == Code.SUCCESS) {
                    msg = if (null != order && null != order?.reserved) {
                        if (order?.reserved!!.value) {
                            "抢单成功"
                        } else {
                            "排队抢单中，请等待"
                        }
                    } else {
                        null
                    }
                } else {
                    if (TextUtil.isEmptyString(msg)) {
                        msg = "抢单失败"
                    }
                }
                TtsHelper.getInstance().readSpeechText(msg, false, activity)
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
            }
        })
    }

    /*处理订单*/
    open fun onHandleOrder() {
        if (null == order) {
            return
        }
        // Closes every cached screen except the main one, then opens the map screen matching the
        // order type if the order is still in progress.
        CacheActivity.finishExceptActivity(MainActivity::class.java)
        val currentOrder = order
        if (null != currentOrder && MyApplication.getInstance().isDoingOrder(currentOrder)) {
            if (currentOrder.isHailingOrder) {
                HailingMapActivity.show(activity, currentOrder.orderNo)
            } else if (currentOrder.isDrivingOrder) {
                DrivingMapActivity.show(activity, currentOrder.orderNo)
            }
        }
    }

    abstract fun onTimerTickFinish()
    abstract fun onTimesChanged(times: Long)

    /*重置时间*/
    fun resetTimes() {
        cancelTimer()
        // Shows the full count, for example 15 for 15000 ms, before the first tick arrives.
        onTimesChanged(time / 1000)
    }

    fun show() {
        if (0 < time) {
            resetTimes()
            startTimer()
        }
        showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    fun startTimer() {
        timer.start()
    }
}
