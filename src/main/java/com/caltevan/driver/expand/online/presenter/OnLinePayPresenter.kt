/*
 * Backs the online order payment screen: it loads an order's detail, reduces its amount list to
 * named positive prices, and submits the driver's extra fees as a receipt. Each network call goes
 * through the module, is registered with addDisposable, and reports back to the view through the
 * ReceivableView callbacks. priceList and mOrderDetail are filled only after getOrderDetail
 * succeeds. A successful receipt also starts a background FTP upload of one log file.
 */
package com.caltevan.driver.expand.online.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.dao.LoginInfo
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.expand.online.OnLineModule
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.FileUtil
import com.caltevan.driver.util.FtpUtils
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.TextUtil
import java.io.File
import javax.inject.Inject

class OnLinePayPresenter @Inject constructor(): BaseMVPPresenter<OnLinePayPresenter.ReceivableView,OnLineModule>() {

    /**
     * Rebuilt by updatePriceList from mOrderDetail; the view should read it after notifyData.
     */
    var priceList:MutableList<OnLineDetailPresenter.OnlinePrice> = mutableListOf()

    var mOrderDetail: NetOrderResult.NetCarOrder? = null

    /**
     * Fee strings are sent unchanged, and workOff is sent as "1" or "0".
     */
    fun submitPay(orderNo:String,highPrice:String,roadPrice:String,parkingPrice:String,otherPrice:String,workOff:Boolean){
        mView?.loading()
        val map:HashMap<String,String> = HashMap()
        map["orderNo"] = orderNo
        map["highPrice"] = highPrice
        map["roadPrice"] = roadPrice
        map["parkingPrice"] = parkingPrice
        map["otherPrice"] = otherPrice
        // Needs stored login info; if it is null, this throws after loading() has already been
        // shown.
        map["driverNo"] = getLoginInfo()!!.driverNo
        map["driverOffWork"] = if(workOff) "1" else "0"
        addDisposable(mModule.makeReceipt(map,object :OnNetFinishedListener<BaseResult>{

            override fun onSuccess(t: BaseResult) {
                mView?.stopLoading()
                // reSlideNormal runs on both success and failure, so the slider always resets.
                mView?.reSlideNormal()
                if(t.head.code == Code.SUCCESS){
                    // The upload runs on its own thread, so submitResult does not wait for it.
                    initUpLoad()
                    mView?.submitResult()
                }else{
                    mView?.toast(t.head)
                }
            }

            override fun onFailed(e: Throwable) {
                mView?.netError(e)
                mView?.reSlideNormal()
            }

        }))
    }

    fun getOrderDetail(orderNo: String){
        mView?.loading()
        val map: HashMap<String, String> = HashMap()
        map["orderNo"] = orderNo
        addDisposable(mModule.netCarDetail(map,object : OnNetFinishedListener<NetOrderResult>{
            override fun onSuccess(t: NetOrderResult) {
                mView?.stopLoading()
                if (t.head.code == Code.SUCCESS){
                    // The stored detail is replaced first because updatePriceList reads it before
                    // the view refreshes.
                    mOrderDetail = t.body!!
                    updatePriceList()
                    mView?.notifyData()
                }else{
                    mView?.toast(t.head)
                }
            }

            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }
        }))
    }

    fun getLoginInfo():LoginInfo?{
        return LoginDao.getInstance().getLoginInfo()
    }

    private fun updatePriceList(){
        // Clearing first keeps repeated loads from duplicating entries; a null detail or
        // amountList leaves the list empty.
        priceList.clear()
        mOrderDetail?.amountList?.let {
            for (item in it.iterator()){
                priceListAdd(item.amountType?.title,item.amount)
            }
        }
    }

    private fun priceListAdd(name: String?,price: String?){
        // Items with an empty title or amount are skipped.
        if(TextUtil.isEmptyString(name) || TextUtil.isEmptyString(price)){
            return
        }
        val value = price!!.toDouble()
        // Only prices above zero are kept: "12.5" becomes 12.5 and "0" is dropped.
        if(value > 0){
            priceList.add(OnLineDetailPresenter.OnlinePrice(name!!,value))
        }

    }


    /**
     * 若存在日志文件，则在后台线程中通过FTP上传第一个日志文件
     */
    fun initUpLoad(){
        val fileList: List<String> = FileUtil.getFileNameList(File(FileUtil.getFilePath() + "/Log/"))
        // Only the first name in the list is uploaded.
        if (fileList.isNotEmpty()) {
            object : Thread() {
                override fun run() {
                    // The remote name joins driverNo and the timestamp with "_", and spaces in the
                    // timestamp are also replaced by "_".
                    FtpUtils().uploadFile("log", "${getLoginInfo()!!.driverNo}_${DateUtil.getStamp().replace(" ", "_")}", fileList[0])
                }
            }.start()
        }else{
            LogF.i("OnLinePayPresenter","无日志文件")
        }
    }


    interface ReceivableView:BaseMVPView{
        fun submitResult()
        fun notifyData()
        fun reSlideNormal()
    }
}
