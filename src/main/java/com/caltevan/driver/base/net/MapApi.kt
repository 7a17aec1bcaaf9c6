/*
 * Declares Retrofit GET calls for map lookups; each takes the request URL through @Url and emits
 * the parsed result as an RxJava Observable.
 */
package com.caltevan.driver.base.net

import com.caltevan.driver.data.map.CalcResult
import com.caltevan.driver.data.map.DriverResult
import com.caltevan.driver.data.map.GeoResult
import com.caltevan.driver.data.map.PlaceResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface MapApi {
    //地址解析
    @GET
    fun geo(@Url url:String): Observable<GeoResult>

    //查询司机详情
    @GET
    fun drivers(@Url url :String): Observable<DriverResult>

    //地址关键字查询
    @GET
    fun request(@Url url :String): Observable<PlaceResult>

    //计算距离
    @GET
    fun calc(@Url url :String): Observable<CalcResult>
}
