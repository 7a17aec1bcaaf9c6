/*
 * Handles the offline payment step of a driving order through DrivingModule. It fetches order
 * details, asks for a WeChat scan code or for WeChat and Alipay app payment data, and polls the
 * order status. reqCheckOrder starts an RxJava interval on the io scheduler that calls
 * checkOrderPaid on each tick. When a polled order passes isOrderIncomplete, the timer and request
 * are disposed and onOrderPaySuccess is sent. Three disposable fields track the scan-code request,
 * the timer and the latest polled request, and clearAll disposes of all three. Other requests go
 * through addDisposable, and replies reach PayView as a success or as an error with a code and
 * message.
 */
package com.caltevan.driver.expand.driving.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.enmus.OrderState
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.PayH5Result
import com.caltevan.driver.data.entity.PayInfoResult
import com.caltevan.driver.util.LogCode

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * 代驾，线下支付
 */
class OfflinePayPresenter(iView: PayView) : BaseMVPPresenter<OfflinePayPresenter.PayView, DrivingModule>(iView, DrivingModule()) {
    /**
     * Scan-code request from reqWechatPayCode, kept so that a repeat call or clearAll can dispose
     * of it.
     */
    var payCodeDisposable: Disposable? = null
    /**
     * Interval timer from reqCheckOrder; disposing it stops further checkOrderPaid calls.
     */
    var checkDisposable: Disposable? = null
    /**
     * Detail request made by the latest polling tick; each tick replaces it, and cancelCheck
     * disposes of the one held at that time.
     */
    var orderDisposable: Disposable? = null

    /**
     * Set by reqDetail only when a reply has a success code and a body; it stays null until then.
     */
    var order: NetOrderResult? = null    //订单详情


    /**
     * 查询订单支付状态
     */
    fun reqCheckOrder(
            orderNo: String,
            period: Long = 5000, //执行间隔(ms)
            initialDelay: Long = 2000//延迟时间(ms)
    ) {
        // Disposing the old timer first keeps one polling loop per presenter, even when
        // reqCheckOrder is called again.
        checkDisposable?.dispose()
        // With the defaults the first check fires after 2000 ms and then every 5000 ms, at 2 s, 7
        // s, 12 s and so on, until the timer is disposed.
        checkDisposable = Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe {
                    checkOrderPaid(orderNo)
                }
    }

    /**
     * 判断订单支付状态
     *
     */
    private fun checkOrderPaid(orderNo: String?) {
        val map = HashMap<String, String>()
        // A null order number is sent as an empty string rather than left out of the map.
        map["orderNo"] = orderNo ?: ""
        orderDisposable = mModule.detail(map, object : SingleCallBack<BaseResult<NetOrderResult>>() {
            override fun onResult(entity: BaseResult<NetOrderResult>) {
                entity.body?.let {
                    if (isOrderIncomplete(it)) {
                        cancelCheck()
                        mView?.onOrderPaySuccess()
                    }
                }
            }

            // Failed checks are ignored: the timer keeps running and the next tick tries again.
            override fun onError(e: Throwable) {
            }
        })
    }

    private fun isOrderIncomplete(item: NetOrderResult): Boolean {
        return !isOrderComplete(item)
    }

    /**
     * 判断订单是否完成
     */
    private fun isOrderComplete(item: NetOrderResult): Boolean {
        val serviceState = item.serviceState
        val state = item.state
        // Both fields must match, serviceState equal to ServiceState.COMPLETE and state equal to
        // OrderState.SERVICE_COMPLETED; either match alone returns false.
        return ServiceState.COMPLETE == serviceState && state == OrderState.SERVICE_COMPLETED
    }

    /**
     * 取消查询支付状态
     */
    fun cancelCheck() {
        // Disposing the held detail request as well keeps its reply from reaching the view after
        // cancellation.
        checkDisposable?.dispose()
        orderDisposable?.dispose()
    }


    /**
     * 清除延时器
     */
    fun clearAll() {
        payCodeDisposable?.dispose()
        cancelCheck()
    }

    /**
     * 请求微信支付码
     */
    fun reqWechatPayCode(orderNo: String) {
        // Any earlier scan-code request is disposed first, so only the reply to the latest call
        // reaches the view.
        payCodeDisposable?.dispose()
        mView?.loading()
        val map = HashMap<String, Any>()
        map["tradeType"] = BizType.DRIVING.biz    //类型
        map["payChannel"] = "weixin"    //支付渠道
        map["payTradeType"] = "SCAN"    //支付方式-二维码支付
        map["orderId"] = orderNo     //业务编号-
        payCodeDisposable = mModule.reqPayInfo(map, object : SingleCallBack<MidResult<PayInfoResult>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqWechatPayCodeError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: MidResult<PayInfoResult>) {
                mView?.stopLoading()
                val pub = entity.pubResponse
                // Success needs both an accepted pubResponse code and a non-null body; a success
                // code with no body is reported as an error carrying that code and pub msg.
                if (Code.success(pub?.code) && entity.body != null) {
                    entity.body?.run {
                        mView?.onReqWechatPayCode(this)
                    }
                } else {
                    mView?.onReqWechatPayCodeError(pub?.code, pub?.msg)
                }
            }
        })

    }

    /**
     * 请求订单详情
     *
     * @param orderNo String?
     */
    fun reqDetail(orderNo: String?) {
        val map = HashMap<String, String>()
        map["orderNo"] = orderNo ?: ""
        addDisposable(mModule.detail(map, object : SingleCallBack<BaseResult<NetOrderResult>>() {
            override fun onResult(entity: BaseResult<NetOrderResult>) {
                // The body is stored in order before the view is told, so view callbacks can read
                // order.
                if (Code.success(entity.head?.code) && entity.body != null) {
                    order = entity.body
                    order?.run {
                        if (isOrderIncomplete(this)) {
                            mView?.onOrderComplete()
                        } else {
                            mView?.onReqDetail()
                        }
                    }
                } else {
                    mView?.onReqDetailError(entity.head?.code, entity.head?.errorMsg)
                }
            }

            override fun onError(e: Throwable) {
                // Detail requests never show loading, so neither path calls stopLoading.
                mView?.onReqDetailError("0", LogCode.errorCode(e))
            }
        }))
    }

    /**
     * 请求微信支付-APP支付
     */
    fun reqWechatPayApp(orderNo: String) {
        mView?.loading()
        // App payment goes through reqH5PayInfo with the order number, channel and trade type as
        // arguments rather than a map. Its disposable goes to addDisposable, so earlier calls are
        // not disposed here.
        addDisposable(mModule.reqH5PayInfo(orderNo, "weixin", "APP", object : SingleCallBack<MidResult<PayH5Result>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqWechatPayAppError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: MidResult<PayH5Result>) {
                mView?.stopLoading()
                val pub = entity.pubResponse
                if (Code.success(pub?.code) && entity.body != null) {
                    entity.body?.run {
                        mView?.onReqWechatPayApp(this)
                    }
                } else {
                    mView?.onReqWechatPayAppError(pub?.code, pub?.msg)
                }
            }
        }))
    }

    /**
     * 请求支付宝支付-APP支付
     */
    fun reqAlipayPayApp(orderNo: String) {
        mView?.loading()
        // Same flow as reqWechatPayApp with the channel set to alipay; results go to the Alipay
        // callbacks.
        addDisposable(mModule.reqH5PayInfo(orderNo, "alipay", "APP", object : SingleCallBack<MidResult<PayH5Result>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqAlipayPayAppError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: MidResult<PayH5Result>) {
                mView?.stopLoading()
                val pub = entity.pubResponse
                if (Code.success(pub?.code) && entity.body != null) {
                    entity.body?.run {
                        mView?.onReqAlipayPayApp(this)
                    }
                } else {
                    mView?.onReqAlipayPayAppError(pub?.code, pub?.msg)
                }
            }
        }))
    }

    /**
     * Callbacks the presenter invokes through mView; each error callback gets code "0" with a
     * LogCode message on transport failure, or the server code and message otherwise.
     */
    interface PayView : BaseMVPView {

        /**
         * 请求微信支付码成功
         *
         * @param info PayInfoResult
         */
        fun onReqWechatPayCode(info: PayInfoResult)

        /**
         * 请求微信支付码失败
         *
         * @param code String?
         * @param error String?
         */
        fun onReqWechatPayCodeError(code: String?, error: String?)

        /**
         * 请求微信支付-APP成功
         *
         * @param info PayH5Result
         */
        fun onReqWechatPayApp(info: PayH5Result)

        /**
         * 请求微信支付-APP失败
         *
         * @param code String?
         * @param error String?
         */
        fun onReqWechatPayAppError(code: String?, error: String?)

        /**
         * 请求支付宝支付-APP成功
         *
         * @param info PayH5Result
         */
        fun onReqAlipayPayApp(info: PayH5Result)

        /**
         * 请求支付宝支付-APP失败
         *
         * @param code String?
         * @param error String?
         */
        fun onReqAlipayPayAppError(code: String?, error: String?)

        /**
         * 请求订单详情成功
         *
         */
        fun onReqDetail()

        /**
         * 请求订单详情失败
         *
         * @param code String?
         * @param error String?
         */
        fun onReqDetailError(code: String?, error: String?)

        /**
         * 订单完成
         *
         */
        fun onOrderComplete()

        /**
         * 订单支付成功
         *
         */
        fun onOrderPaySuccess()
    }
}
