/*
 * Sends track data over HTTP with Retrofit and RxJava and reports each outcome to a
 * SingleCallBack. initTrackApi builds the client and the TrackApi instance. postTrackData and
 * uploadPoint each turn a map into a JSON body and hand the resulting Observable to
 * subscribeTrack. subscribeTrack runs the request off the main thread and routes the result or
 * error to the listener. initTrackApi must run first.
 */
package com.caltevan.driver.expand.hailing

import android.annotation.SuppressLint

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.api.TrackApi
import com.caltevan.driver.base.net.NetInterceptor
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.base.net.factory.GsonFactory
import com.caltevan.driver.data.entity.TrackResult
import com.caltevan.driver.util.JasonParsons

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class TrackModule : BaseMVPModule() {

    /**
     * Null until initTrackApi runs; while it is null, postTrackData and uploadPoint do nothing and
     * never call their listener.
     */
    var trackApi: TrackApi? = null
    fun initTrackApi() {
        // Every call builds a fresh OkHttp client with 10-second connect, write and read timeouts
        // plus NetInterceptor, and replaces trackApi.
        val rxRetrofit: Retrofit = Retrofit.Builder()
                .baseUrl("https://track-service.example/")
                // 添加Json转换器
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                // 添加RxJava适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .addInterceptor(NetInterceptor())
                        .build())
                .build()
        trackApi = rxRetrofit.create(TrackApi::class.java)
    }

    fun postTrackData(map: Map<String, Any>,
                      listener: SingleCallBack<TrackResult>) {
        // The map is serialized to a JSON string and sent as the request body typed by mediaType;
        // uploadPoint does the same against its own endpoint.
        val json = JasonParsons.parseToString(map)
        val body = RequestBody.create(mediaType, json)
        trackApi?.let { subscribeTrack(it.postTrackData(body), listener) }
    }

    //上传点
    fun uploadPoint(map: Map<String, Any>,
                    listener: SingleCallBack<TrackResult>) {
        val json = JasonParsons.parseToString(map)
        val body = RequestBody.create(mediaType, json)
        trackApi?.let { subscribeTrack(it.uploadPoint(body), listener) }
    }

    @SuppressLint("CheckResult")
    fun subscribeTrack(observable: Observable<TrackResult>,
                       listener: SingleCallBack<TrackResult>) {
        // Results and errors arrive on the Android main thread, so listeners can update views
        // directly; the returned Disposable is discarded.
        observable.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuccessConsumer<TrackResult>(listener),
                        ErrorConsumer<TrackResult>(listener))
    }
}
