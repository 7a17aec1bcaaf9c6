/*
 * Declares the driving service's Retrofit endpoints as RxJava Observables, each wrapping its
 * payload in BaseResult. Most calls share one of two paths, driver_app/biz or driver_app/order.
 * For those calls, the RequestBody each caller builds is the only part of the request that tells
 * them apart. With Retrofit's RxJava adapter, the request is made when the returned Observable is
 * subscribed, not when the method is called.
 */
package com.caltevan.driver.base.api

import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.DrivingConfigResult
import com.caltevan.driver.data.entity.DrivingUploadResult
import com.caltevan.driver.data.entity.MapResult
import com.caltevan.driver.data.entity.NetOrderList
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.NewOrderResult
import com.caltevan.driver.data.entity.ReasonResult
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.data.entity.TripImgResult
import com.caltevan.driver.data.entity.WorkResult
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Payload types differ per call. Calls typed BaseResult<Any> give callers no typed data, so
 * callers can rely only on the wrapper's own fields.
 */
interface DrivingApi {
    //产品规则配置信息
    @POST("driver_app/biz")
    fun getDriverConf(@Body body: RequestBody): Observable<BaseResult<MutableList<DrivingConfigResult>>>

    //查询取消原因
    @POST("driver_app/biz")
    fun reason(@Body body: RequestBody): Observable<BaseResult<MutableList<ReasonResult>>>

    //司机上班(代驾)
    @POST("driver_app/biz")
    fun workOn(@Body body: RequestBody): Observable<BaseResult<WorkResult>>

    //司机下班
    @POST("driver_app/biz")
    fun workOff(@Body body: RequestBody): Observable<BaseResult<Any>>

    //当日统计
    @POST("driver_app/order")
    fun statistics(@Body body: RequestBody): Observable<BaseResult<TotalResult>>

    //客户上车地址
    @POST("driver_app/biz")
    fun customerMap(@Body body: RequestBody): Observable<BaseResult<MutableList<MapResult>>>

    //司机锁单
    @POST("driver_app/biz")
    fun lock(@Body body: RequestBody): Observable<BaseResult<Any>>

    //司机解锁
    @POST("driver_app/biz")
    fun unlock(@Body body: RequestBody): Observable<BaseResult<Any>>

    //活动下单工单详情
    @POST("driver_app/biz")
    fun pendingOrder(@Body body: RequestBody): Observable<BaseResult<NewOrderResult>>

    //抢单
    @POST("driver_app/order")
    fun grabOrder(@Body body: RequestBody): Observable<BaseResult<Any>>

    //接驾
    @POST("driver_app/order")
    fun drivingReach(@Body body: RequestBody): Observable<BaseResult<Any>>

    //开始行程
    @POST("driver_app/order")
    fun drivingDepart(@Body body: RequestBody): Observable<BaseResult<Any>>

    //到达目的地
    @POST("driver_app/order")
    fun drivingArrive(@Body body: RequestBody): Observable<BaseResult<Any>>

    //司机取消工单
    @POST("driver_app/order")
    fun cancelOrder(@Body body: RequestBody): Observable<BaseResult<Any>>

    //离线支付
    @POST("driver_app/order")
    fun payOrder(@Body body: RequestBody): Observable<BaseResult<Any>>

    //线上云收款
    @POST("driver_app/order")
    fun refundOrder(@Body body: RequestBody): Observable<BaseResult<Any>>

    //工单详情
    @POST("driver_app/order")
    fun detail(@Body body: RequestBody): Observable<BaseResult<NetOrderResult>>

    //工单列表
    @POST("driver_app/order")
    fun orders(@Body body: RequestBody): Observable<BaseResult<NetOrderList>>

    //下单
    @POST("driver_app/order")
    fun placeOrder(@Body body: RequestBody): Observable<BaseResult<NetOrderResult>>

    /**
     * This is the only endpoint here with its own path and a multipart body. The MultipartBody is
     * sent as the whole body, so its own content type and boundary go on the request. The
     * parameter is nullable in the signature.
     */
    @POST("driver_app/order/uploadDriverCheckTripImg")
    fun drivingUpload(@Body body: MultipartBody ?): Observable<BaseResult<DrivingUploadResult>>

     /**
      * Shares the driver_app/order path with the order calls above, but unlike them it takes a
      * nullable body.
      */
     @POST("driver_app/order")
    fun getTripImgInfo(@Body body:RequestBody?): Observable<BaseResult<TripImgResult>>

}
