/*
 * Declares the Retrofit calls the driver app uses to sell intercity tickets. It looks up start
 * cities, destination lines, a line's shifts and the line names in an area, then prices an order,
 * submits it and reads its QR payment result. Each call returns an RxJava Observable that posts
 * when subscribed and emits one MidResult.
 */
package com.caltevan.driver.base.api

import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.QrPayResult
import com.caltevan.driver.data.entity.QueryPriceResult
import com.caltevan.driver.data.entity.SaleEndCity
import com.caltevan.driver.data.entity.SaleLineArea
import com.caltevan.driver.data.entity.SaleLineResult
import com.caltevan.driver.data.entity.SaleShiftResult
import com.caltevan.driver.data.entity.SaleSubmitResult

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Only two paths are used: the four lookups share intercity_query and the three order steps share
 * intercity_order. The RequestBody each caller builds is what tells the server which operation is
 * meant.
 */
interface SaleApi {

    /**
     * 查找线路始发城市
     */
    @POST("intercity_query")
    fun driverAppCities(@Body body: RequestBody): Observable<MidResult<ArrayList<SaleEndCity>>>

    /**
     * 查找目的地
     */
    @POST("intercity_query")
    fun driverAppLine(@Body body: RequestBody): Observable<MidResult<ArrayList<SaleLineResult>>>

    /**
     * 通过线路id找对应班次
     */
    @POST("intercity_query")
    fun driverAppShift(@Body body: RequestBody): Observable<MidResult<ArrayList<SaleShiftResult>>>

    /**
     * 电子标签录入时获取区域内所有预定线路的名称
     */
    @POST("intercity_query")
    fun findLineArea(@Body body: RequestBody): Observable<MidResult<SaleLineArea>>


    /**
     * 下单
     */
    @POST("intercity_order")
    fun submitOrder(@Body body: RequestBody): Observable<MidResult<SaleSubmitResult>>

    /**
     * 查询价格
     */
    @POST("intercity_order")
    fun queryPrice(@Body body: RequestBody): Observable<MidResult<QueryPriceResult>>

    /**
     * 列表支付
     */
    @POST("intercity_order")
    fun qrPayResult(@Body body: RequestBody): Observable<MidResult<QrPayResult>>

}
