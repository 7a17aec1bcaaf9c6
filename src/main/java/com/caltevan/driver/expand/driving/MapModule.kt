/*
 * Builds one Retrofit client for a map web service and exposes its single request as an RxJava
 * stream. The HTTP client gives up on connecting after 10 seconds and on reads or writes after 15,
 * and every call passes through NetInterceptor. request runs the network work on the IO scheduler
 * and delivers results on the Android main thread, so subscribers can update views directly.
 */
package com.caltevan.driver.expand.driving

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.net.MapApi
import com.caltevan.driver.base.net.NetInterceptor
import com.caltevan.driver.data.map.PlaceResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MapModule @Inject constructor() :BaseMVPModule(){

    var api: MapApi = Retrofit.Builder()
        .baseUrl("https://apis.map.qq.com/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(NetInterceptor())
            .build())
        .build().create(MapApi::class.java)

    fun request(uriString: String): Observable<PlaceResult>{
        return api.request(uriString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
