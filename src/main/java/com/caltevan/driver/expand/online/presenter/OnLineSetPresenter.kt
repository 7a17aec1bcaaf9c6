/*
 * Loads and saves the driver's order-receiving settings through OnLineModule and reports each
 * result to the attached OnLineSetView. Both requests follow the same path: show loading, register
 * the disposable with the base presenter, and on success stop loading and either pass the data on
 * or toast the response head when its code is not Code.SUCCESS. Failures go to netError. mModule
 * must be set before either request runs, because it is dereferenced with !!.
 */
package com.caltevan.driver.expand.online.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.OnlineSetResult
import com.caltevan.driver.expand.online.OnLineModule
import javax.inject.Inject

class OnLineSetPresenter @Inject constructor() : BaseMVPPresenter<OnLineSetPresenter.OnLineSetView, OnLineModule>() {

    fun getOrderSetting() {
        mView?.loading()

        // The settings request sends an empty parameter map.
        val map = HashMap<String, String>()

        addDisposable(mModule!!.getOrderSetting(map, object : OnNetFinishedListener<OnlineSetResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            override fun onSuccess(entity: OnlineSetResult) {
                mView?.stopLoading()
                if (entity.head.code == Code.SUCCESS) {
                    mView?.notifySetData(entity.body)
                } else {
                    mView?.toast(entity.head)
                }
            }
        }))
    }


    fun saveOrderSetting(receiveNormal: Boolean, receiveReserve: Boolean, reserveStartTime: String, reserveEndTime: String) {

        // At least one order type must stay enabled; otherwise the view gets a toast and no
        // request is sent.
        if (!receiveNormal && !receiveReserve) {
            mView?.toast("实时单和预约单必须选择一个才可保存设置")
            return
        }

        mView?.loading()

        val map = HashMap<String, String>()
        // Booleans are sent as "1"/"0" strings, and the time strings are passed through unchanged.
        map["receiveNormal"] = if (receiveNormal) "1" else "0"
        map["receiveReserve"] = if (receiveReserve) "1" else "0"
        map["reserveStartTime"] = reserveStartTime
        map["reserveEndTime"] = reserveEndTime

        addDisposable(mModule!!.orderSetting(map, object : OnNetFinishedListener<BaseResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            override fun onSuccess(entity: BaseResult) {
                mView?.stopLoading()
                if (entity.head.code == Code.SUCCESS) {
                    mView?.notifySaveSucceed()
                } else {
                    mView?.toast(entity.head)
                }
            }
        }))
    }


    /**
     * Returns 24 entries in hour order, with keys "00点" through "23点". Each key maps to the six
     * minute labels "00分", "10分" … "50分". For example, i = 7 gives the key "07点". The result is
     * never null, even though the return type allows it.
     */
    fun getTimeMap(): Map<String, Array<String>>? {

        val map = LinkedHashMap<String, Array<String>>()


        for (i in 0..23) {

            // A fresh array is built for each hour, so no two keys share one.
            val strings = Array(6, {""})

            for (index in 0..5) {
                if (index == 0) {
                    // Index 0 would otherwise render as "0分", so it is padded to "00分".
                    strings[index] = "0${index}分"
                } else {
                    strings[index] = "${index * 10}分"
                }
            }

            map["${if (i < 10) "0$i" else "$i"}点"] = strings
        }

        return map
    }

    interface OnLineSetView : BaseMVPView {
        fun notifySetData(entity: OnlineSetResult.OnlineSetResultInfo)

        fun notifySaveSucceed()
    }
}
