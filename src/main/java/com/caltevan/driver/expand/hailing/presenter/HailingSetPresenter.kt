/*
 * Loads and saves the order-receiving settings and builds the hour and minute labels used to pick
 * a reservation time window. Each network method shows loading and sends a string map through
 * HailingModule. On a success code it hands the result to the view or reports the save; other
 * codes show the server's error message.
 */
package com.caltevan.driver.expand.hailing.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.OnlineSetResult

class HailingSetPresenter(iView:OnLineSetView):BaseMVPPresenter<HailingSetPresenter.OnLineSetView,HailingModule>(iView,HailingModule()){

    interface OnLineSetView:BaseMVPView{
        fun notifySetData(entity:OnlineSetResult?)
        fun notifySaveSucceed()
    }

    fun getOrderSetting(){
        mView?.loading()
        // No parameters are added, so the settings request is sent with an empty map.
        HashMap<String,String>().run {
            addDisposable(mModule.getOrderSetting(this,object : SingleCallBack<BaseResult<OnlineSetResult>>(){
                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }

                override fun onResult(entity: BaseResult<OnlineSetResult>) {
                    mView?.stopLoading()
                    if(entity.head?.code == Code.SUCCESS){
                        mView?.notifySetData(entity.body)
                    }else{
                        mView?.toast(entity.head?.errorMsg)
                    }
                }
            }))
        }
    }

    /**
     * Returns 24 entries in insertion order, with keys "00点" through "23点" and the hour
     * zero-padded. Each key maps to six minute labels in ten-minute steps: index 0 gives "0分" and
     * index 3 gives "30分". The result is never null.
     */
    fun getTimeMap():Map<String,Array<String?>>?{
        val map:MutableMap<String,Array<String?>> = mutableMapOf()
        for(hourIndex in 0..23){
            val arr = arrayOfNulls<String>(6)
            for(min in 0..5){
                arr[min] = if(min == 0) "0${min}分" else "${min*10}分"
            }
            map["${if(hourIndex < 10) "0${hourIndex}" else "${hourIndex}"}点"] = arr
        }
        return map
    }

    fun saveOrderSetting(receiveNormal:Boolean,receiveReserve:Boolean,reserveStartTime:String,reserveEndTime:String){
        // At least one order type must be enabled; otherwise no request is sent and loading is
        // never shown.
        if(!receiveNormal && !receiveReserve){
            mView?.toast("实时单和预约单必须选择一个才可保存设置")
            return
        }
        mView?.loading()
        HashMap<String,String>().run {
            this["receiveNormal"] = if(receiveNormal) "1" else "0"
            this["receiveReserve"] = if(receiveReserve) "1" else "0"
            // The reservation times are sent as given, with no check on their format or order.
            this["reserveStartTime"] = reserveStartTime
            this["reserveEndTime"] = reserveEndTime

            addDisposable(mModule.orderSetting(this,object : SingleCallBack<BaseResult<Any>>(){
                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }

                override fun onResult(entity: BaseResult<Any>) {
                    mView?.stopLoading()
                    if(entity.head?.code == Code.SUCCESS){
                        mView?.notifySaveSucceed()
                    }else{
                        mView?.toast(entity.head?.errorMsg)
                    }
                }
            }))
        }
    }
}
