/*
 * Lets the driver cancel an accepted order. It first loads the selectable reasons, then submits
 * the chosen one. getCancelReason shows loading and asks the config endpoint for the "reasons"
 * dictionary, adding the driver's coordinates when MAP_TYPE is 1. It stores the list and hands it
 * to the view. doCancelOrder sends the order number and reason, then routes the reply to success,
 * an error popup or a toast.
 */
package com.caltevan.driver.expand.online.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.Constant
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.entity.ConfigFront
import com.caltevan.driver.data.entity.RejectOrderResult
import com.caltevan.driver.expand.online.OnLineModule

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

/**
 *    desc   : 接单 取消接单 取消原因
 */
class OnLineCancelPresenter @Inject
constructor(): BaseMVPPresenter<OnLineCancelPresenter.CancelView, OnLineModule>() {
    // Starts empty and is replaced on each successful reason load.
    var mReasonList: List<ConfigFront.ConfigInfo> = ArrayList()

    /**
     * 获取取消订单的原因选项
     */
    fun getCancelReason() {
        mView?.loading()
        val map = HashMap<String, String>()
        map["dictionaryNo"] = "reasons"
        if (Constant.MAP_TYPE == 1) {
            // Coordinates are sent as strings built by concatenation with "".
            map["driverLongitude"] = "" + HeartbeatService.driverLongitude
            map["driverLatitude"] = "" + HeartbeatService.driverLatitude
        }
        addDisposable(mModule.getConfigFront(map, object : OnNetFinishedListener<ConfigFront> {
            override fun onFailed(e: Throwable) {
                // On failure only netError is called; stopLoading is not called here.
                mView?.netError(e)
            }

            override fun onSuccess(entity: ConfigFront) {
                mView?.stopLoading()
                if(entity.head.code == Code.SUCCESS){
                    // The reason list is asserted non-null, so a success reply without a list
                    // throws here.
                    mReasonList = entity.body.list!!
                    mView!!.notifyData(mReasonList)
                }else{
                    mView?.toast(entity.head)
                }
            }
        }))
    }

    /**
     * 取消当前接取的订单
     */
    fun doCancelOrder(orderNo: String, reason: String){
        val map = HashMap<String, String>()
        map["orderNo"] = orderNo
        map["reason"] = reason
        addDisposable(mModule.rejectOrder(map, object : OnNetFinishedListener<RejectOrderResult>{
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            override fun onSuccess(entity: RejectOrderResult) {
                if(entity.head.code == Code.SUCCESS){
                    // The view receives true only when rejectStatus equals BooleanType.TRUE; any
                    // other value gives false.
                    mView!!.cancelSuccess(entity.body.rejectStatus == BooleanType.TRUE)
                }else if(entity.head.code == "D0041") {
                    mView!!.showErrorPopup(entity.head.msg)
                } else{
                    mView?.toast(entity.head)
                }
            }

        }))
    }

    interface CancelView : BaseMVPView {
        fun notifyData(data: List<ConfigFront.ConfigInfo>)

        fun showErrorPopup(errorMsg: String)

        fun cancelSuccess(rejectStatus: Boolean?)

    }
}
