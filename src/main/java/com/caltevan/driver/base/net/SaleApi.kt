/*
 * Declares the intercity sale calls as a Retrofit interface. The four lookups POST to
 * intercity_query and the three order calls POST to intercity_order. Each takes a RequestBody
 * built by the caller and emits one typed result through an RxJava Observable.
 */
package com.caltevan.driver.base.net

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

interface SaleApi {
    @POST("intercity_query")
    fun driverAppLine(@Body request: RequestBody): Observable<SaleLineResult>

    @POST("intercity_query")
    fun driverAppCities(@Body request: RequestBody): Observable<SaleEndCity>

    @POST("intercity_query")
    fun findLineArea(@Body request: RequestBody): Observable<SaleLineArea>

    @POST("intercity_query")
    fun driverAppShift(@Body request: RequestBody): Observable<SaleShiftResult>

    /**
     * queryPrice, submitOrder and qrPayResult share one path, so the body alone selects the
     * operation.
     */
    @POST("intercity_order")
    fun queryPrice(@Body request: RequestBody): Observable<QueryPriceResult>

    @POST("intercity_order")
    fun submitOrder(@Body request: RequestBody): Observable<SaleSubmitResult>

    @POST("intercity_order")
    fun qrPayResult(@Body request: RequestBody): Observable<QrPayResult>
}
