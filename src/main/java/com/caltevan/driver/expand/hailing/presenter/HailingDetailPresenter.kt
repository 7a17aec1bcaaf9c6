/*
 * Drives the hailing order detail screen. It loads an order through HailingModule, keeps it in
 * mOrderDetail and turns its amount list into priceList for the view. It also asks the passenger
 * to pay and fetches QR-code payment info. It polls order status on an interval until the order
 * reaches a completed or canceled state. Polls live in checkDisposables and the QR request in
 * qrcodePayDisposable, and clearDisposables releases both along with the base disposables.
 */
package com.caltevan.driver.expand.hailing.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.OrderState
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.OnlinePrice
import com.caltevan.driver.data.entity.PayInfoResult
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.LogCode
import com.caltevan.lib.util.TextUtil
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class HailingDetailPresenter(iView: DetailView) : BaseMVPPresenter<HailingDetailPresenter.DetailView, HailingModule>(iView, HailingModule()) {

    /**
     * Set by getOrderDetail and by a poll that sees a final state; priceList is rebuilt from it
     * each time.
     */
    var mOrderDetail: NetOrderResult? = null
    /**
     * Read from DbLoginDao on first access and cached; while the dao yields null, each read asks
     * again.
     */
    var loginResult: DbLoginResult? = null
        get() {
            if (field == null) {
                field = DbLoginDao.getInstance().loginResult
            }
            return field
        }
        private set
    /**
     * Becomes true once an orange price entry is added and is reset by refreshPriceList, so only
     * the first orange entry gets true as its fourth argument.
     */
    var line = false
    var qrcodePayDisposable: Disposable? = null
    val priceList = mutableListOf<OnlinePrice>()
    interface DetailView : BaseMVPView {
        fun notifyData()
        fun onReqCheckOrderSuccess()
        fun onReqCheckOrderCanceled()
        fun onReqNoticePay()
        fun onReqNoticePayError(code: String?, error: String?)
        fun onReqQrcodePay(info: PayInfoResult)
        fun onReqQrcodePayError(code: String?, error: String?)
    }

    /**
     * Holds the interval subscription and every status query it starts; clearing it stops both.
     */
    private var checkDisposables=CompositeDisposable()
    
    /**
     * Runs on each interval tick. A failed query or a non-final state does nothing, so the next
     * tick retries. On a final state it cancels polling before storing the order, so later ticks
     * cannot overwrite it.
     */
    private fun queryOrderStatus(tradeNo: String) {
        val map = HashMap<String, String>()
        map["orderNo"] = tradeNo
        checkDisposables.addAll(mModule.detail(map,object :SingleCallBack<BaseResult<NetOrderResult>>(){
            override fun onError(e: Throwable) {
            }
            override fun onResult(result: BaseResult<NetOrderResult>) {
                result.body?.let {
                    when {
                        isCompleted(it) -> {
                            cancelCheckOrder()
                            mOrderDetail = it
                            refreshPriceList()
                            mView?.onReqCheckOrderSuccess()
                        }
                        isCanceled(it) -> {
                            cancelCheckOrder()
                            mOrderDetail = it
                            refreshPriceList()
                            mView?.onReqCheckOrderCanceled()
                        }
                        else -> {
                        }
                    }
                }
            }
        }))
    }

    /**
     * Both REVOKED and REFUNDED count as canceled.
     */
    private fun isCanceled(item: NetOrderResult): Boolean {
        item.state.apply {
            return this == OrderState.REVOKED || this == OrderState.REFUNDED
        }
    }

    private fun isCompleted(item: NetOrderResult): Boolean {
        return item.state == OrderState.COMPLETED
    }


    /**
     * Skips entries with an empty name or price, or whose parsed value is zero, and stores the
     * absolute value, so "-3.5" becomes 3.5. Orange entries get the fourth argument !line, which
     * is true only for the first of them.
     */
    private fun addPrice(name: String?, price: String?, isOrange: Boolean?) {
        if (TextUtil.isEmptyString(name) || TextUtil.isEmptyString(price) || abs(DTextUtil.toDouble(price)) <= 0) {
            return
        }
        val list = mutableListOf<OnlinePrice>()
        if (isOrange == true) {
            list.add(OnlinePrice(name ?: "", abs(DTextUtil.toDouble(price)), true, !line))
            line = true
        } else {
            priceList.add(OnlinePrice(name ?: "", abs(DTextUtil.toDouble(price)), false))
        }
        priceList.addAll(list)
    }

    /**
     * Orange entries are those with amountType "dis_amount" or "carpool_dis_amount". For example,
     * [fare 20, dis_amount -5, carpool_dis_amount -2] gives 20 plain, 5 orange with true, and 2
     * orange with false.
     */
    private fun refreshPriceList() {
        priceList.clear()
        line = false
        mOrderDetail?.amountList?.forEach {
            addPrice(it.amountTypeDes, it.amount, it.amountType == "dis_amount" || it.amountType == "carpool_dis_amount")
        }
    }

    fun cancelCheckOrder(){
        checkDisposables.clear()
    }

    /**
     * Polling and the QR request are tracked outside the base disposables, so they are released
     * here as well.
     */
    override fun clearDisposables() {
        super.clearDisposables()
        cancelCheckOrder()
        qrcodePayDisposable?.dispose()
    }

    /*获取订单详情*/
    fun getOrderDetail(orderNo: String) {
        mView?.loading()
        val map = HashMap<String, String>()
        map["orderNo"] = orderNo
        addDisposable(mModule.detail(map, object : SingleCallBack<BaseResult<NetOrderResult>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: BaseResult<NetOrderResult>) {
                mView?.stopLoading()
                // Only an exact Code.SUCCESS replaces the order; otherwise the server message is
                // toasted and the previous data stays.
                if (entity.head?.code == Code.SUCCESS) {
                    mOrderDetail = entity.body
                    refreshPriceList()
                    mView?.notifyData()
                } else {
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        }))
    }

    /*检查是否支付成功*/
    fun reqCheckOrder(tradeNo:String?) {
        // The first check runs after 2000 ms and then every 5000 ms; a null trade number is sent
        // as an empty string.
        reqCheckOrder(tradeNo ?: "", 5000, 2000)
    }
    /* 提醒用户扫码付款*/
    fun reqNoticePay(orderNo: String) {
        mView?.loading()
        val map = HashMap<String, String>()
        map["orderNo"] = orderNo
        addDisposable(mModule.reqNoticePay(map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqNoticePayError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<Any>) {
                mView?.stopLoading()
                // Any other head code goes to onReqNoticePayError together with the server's
                // errorMsg.
                if (entity.head?.code == Code.SUCCESS) {
                    mView?.onReqNoticePay()
                } else {
                    mView?.onReqNoticePayError(entity.head?.code, entity.head?.errorMsg)
                }
            }
        }))
    }
    /*获取二维码支付信息*/
    fun reqQrcodePayInfo(orderNo:String,tradeType:String){
        // Disposing the previous request first means only the latest response reaches the view.
        qrcodePayDisposable?.dispose()
        val map=HashMap<String,Any>()
        map["tradeType"]=tradeType
        map["payChannel"]="weixin"
        map["payTradeType"]="SCAN"
        map["orderId"]=orderNo
        qrcodePayDisposable=mModule.reqPayInfo(map,object :SingleCallBack<MidResult<PayInfoResult>>(){
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                // Thrown errors are reported with code "0".
                mView?.onReqQrcodePayError("0",LogCode.errorCode(e))
            }

            override fun onResult(bean: MidResult<PayInfoResult>) {
                mView?.stopLoading()
                // Success needs both a success code and a body; a success code without a body is
                // still reported as an error with that code.
                if (Code.success(bean.pubResponse?.code)&&bean.body!=null){
                    bean.body?.apply {
                        mView?.onReqQrcodePay(this)
                    }
                }else mView?.onReqQrcodePayError(bean.pubResponse?.code,bean.pubResponse?.msg)
            }
        })
    }


    private fun reqCheckOrder(tradeNo: String, period: Long, initialDelay: Long) {
        // Cancelling first keeps a single polling chain, so a repeated call restarts the timer
        // instead of doubling the queries.
        cancelCheckOrder()
        checkDisposables.addAll(Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe { queryOrderStatus(tradeNo) })
    }
}
