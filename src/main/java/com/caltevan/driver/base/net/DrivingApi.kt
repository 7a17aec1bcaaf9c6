/*
 * Declares the driver order and business calls as a Retrofit interface that returns RxJava
 * Observables. Each method POSTs a RequestBody built by the caller, and the request is only sent
 * when the Observable is subscribed. Every method targets one of two paths, driver_app/order or
 * driver_app/biz. So the body the caller builds is the only thing that tells the server which
 * operation is meant.
 */
package com.caltevan.driver.base.net

import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.MapResult
import com.caltevan.driver.data.entity.NetOrderList
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.NewOrderResult
import com.caltevan.driver.data.entity.ReasonResult
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.data.entity.WorkResult

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Describe: 订单接口
 */
interface DrivingApi {
    /**
     * Decodes into NetOrderList rather than into a BaseResult wrapper.
     */
    @POST("driver_app/order")
    fun orders(@Body request: RequestBody): Observable<NetOrderList>

    /**
     * drivingArrive, drivingReach and drivingDepart share a path and a result type, so a body sent
     * through one of them cannot be told apart on the wire from the same body sent through
     * another.
     */
    @POST("driver_app/order")
    fun drivingArrive(@Body request: RequestBody): Observable<BaseResult<Any>>

    @POST("driver_app/order")
    fun drivingReach(@Body request: RequestBody): Observable<BaseResult<Any>>

    @POST("driver_app/order")
    fun drivingDepart(@Body request: RequestBody): Observable<BaseResult<Any>>

    /**
     * detail and placeOrder both decode to NetOrderResult from the same path.
     */
    @POST("driver_app/order")
    fun detail(@Body request: RequestBody): Observable<NetOrderResult>

    /**
     * cancelOrder and refundOrder return BaseResult<Any>, so any payload is untyped and the caller
     * must cast it.
     */
    @POST("driver_app/order")
    fun cancelOrder(@Body request: RequestBody): Observable<BaseResult<Any>>

    @POST("driver_app/order")
    fun refundOrder(@Body request: RequestBody): Observable<BaseResult<Any>>

    /**
     * 现金支付
     */
    @POST("driver_app/order")
    fun payOrder(@Body request: RequestBody): Observable<BaseResult<Any>>

    /**
     * 推送查询
     */
    @POST("driver_app/biz")
    fun pendingOrder(@Body request: RequestBody): Observable<NewOrderResult>

    /**
     * 取消原因
     */
    @POST("driver_app/biz")
    fun reason(@Body request: RequestBody): Observable<ReasonResult>

    /**
     * 抢单
     */
    @POST("driver_app/order")
    fun grabOrder(@Body request: RequestBody): Observable<BaseResult<Any>>

    /**
     * 开始接单
     */
    @POST("driver_app/biz")
    fun workOn(@Body request: RequestBody): Observable<WorkResult>

    /**
     * 停止接单
     */
    @POST("driver_app/biz")
    fun workOff(@Body request: RequestBody): Observable<BaseResult<Any>>

    /**
     * 司机中心
     */
    @POST("driver_app/order")
    fun statistics(@Body request: RequestBody): Observable<TotalResult>

    /**
     * 快速下单
     */
    @POST("driver_app/order")
    fun placeOrder(@Body request: RequestBody): Observable<NetOrderResult>

    /**
     * 锁单
     */
    @POST("driver_app/biz")
    fun lock(@Body request: RequestBody): Observable<BaseResult<Any>>

    /**
     * 解锁
     */
    @POST("driver_app/biz")
    fun unlock(@Body request: RequestBody): Observable<BaseResult<Any>>

    /**
     * 客流图
     */
    @POST("driver_app/biz")
    fun customerMap(@Body request: RequestBody): Observable<MapResult>

}
