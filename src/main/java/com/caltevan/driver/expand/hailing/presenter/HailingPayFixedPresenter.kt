/*
 * Sends a fixed-price receipt for a hailing order and formats price text for display. Before
 * makeReceipt is called, the view is told the slide control is busy. Every response path clears
 * loading and resets the slide. Only a success code updates HailingFragment.isChange and moves the
 * view to the order detail.
 */
package com.caltevan.driver.expand.hailing.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.expand.hailing.HailingFragment
import java.math.BigDecimal

class HailingPayFixedPresenter(iView:PayFixedView):BaseMVPPresenter<HailingPayFixedPresenter.PayFixedView,HailingModule>(iView,HailingModule()){

    interface PayFixedView:BaseMVPView{
        fun refreshSlideView(isSlide: Boolean)
        fun jumpToDetail()
    }

    /**
     * Rounds to two decimals half-up, then drops trailing zeros: "12.345" gives "12.35", "10.50"
     * gives "10.5", and "100" gives "100" because toPlainString avoids the "1E+2" form. Null is
     * read as "0", and text that BigDecimal cannot parse returns "0".
     */
    fun fmtPrice(text:String?):String{
        try{
            BigDecimal(text?:"0").run {
                return this.setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
            }
        }catch (e:Exception){
            return "0"
        }
    }

    fun reqSubmitPay(orderNo:String,fixedPrice:String,workOff:Boolean){
        mView?.refreshSlideView(true)
        mView?.loading()
        HashMap<String,String>().run {
            this["orderNo"] = orderNo
            // The extra fee fields are sent as empty strings, and the fixed amount travels as
            // taximeterPrice.
            this["highPrice"] = ""
            this["roadPrice"] = ""
            this["parkingPrice"] = ""
            this["otherPrice"] = ""
            this["taximeterPrice"] = fixedPrice
            this["driverOffWork"] = if(workOff) "1" else "0"
            addDisposable(mModule.makeReceipt(this,object : SingleCallBack<BaseResult<Any>>(){
                override fun onError(e: Throwable) {
                    mView?.stopLoading()
                    mView?.netError(e)
                    mView?.refreshSlideView(false)
                }

                override fun onResult(entity: BaseResult<Any>) {
                    mView?.stopLoading()
                    mView?.refreshSlideView(false)
                    if(entity.head?.code == Code.SUCCESS){
                        mView?.speech("已发起收款")
                        HailingFragment.isChange = 2
                        mView?.jumpToDetail()
                    }else{
                        mView?.toast(entity.head?.errorMsg?:"发起收款失败，请重试")
                    }
                }
            }))
        }
    }
}
