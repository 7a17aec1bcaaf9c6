/*
 * Sends track data to a remote service through Retrofit and reports each outcome through
 * OnMyTrackListener. initTrackApi must run first, because both post methods dereference trackApi
 * with !! and throw NullPointerException while it is null. Each post method serializes its map to
 * a JSON body and passes the call's Observable to setSubscribe.
 */
package com.caltevan.driver.expand.online

import com.caltevan.driver.base.net.NetInterceptor
import com.caltevan.driver.base.net.TrackApi
import com.caltevan.driver.data.entity.TrackResult
import com.caltevan.driver.util.JasonParsons

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class TrackModule {
    /**
     * Stays null until initTrackApi assigns it, and each further call replaces it with a new
     * instance.
     */
    var trackApi: TrackApi? = null

    fun initTrackApi() {
        // Gson parses responses, calls come back as RxJava2 Observables, and connect, write and
        // read each time out after 10 seconds.
        val retrofit = Retrofit.Builder()
                .baseUrl("https://track-service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        //超时时间 设置写的超时时间
                        .writeTimeout(10, TimeUnit.SECONDS)
                        //超时时间 设置读的超时时间
                        .readTimeout(10, TimeUnit.SECONDS)
                        .addInterceptor(NetInterceptor())
                        .build())
                .build()
        trackApi = retrofit.create(TrackApi::class.java)
    }

    /**
     * Both callbacks run on the main thread, so listener code may touch views. Errors go to
     * onFailed instead of being thrown. The Disposable is handed back and not kept, so only the
     * caller can cancel the request.
     */
    fun setSubscribe(observable: Observable<TrackResult>, listener: OnMyTrackListener): Disposable {
        return observable.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    listener.onSuccess(it)
                }, Consumer {
                    listener.onFailed(it)
                })
    }

    fun postTrackData(map: Map<String, Any>, listener: OnMyTrackListener): Disposable {
        // The map becomes a JSON string through JasonParsons and is sent as an application/json
        // UTF-8 body.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JasonParsons.parseToString(map))
        return setSubscribe(trackApi!!.postTrackData(body), listener)
    }

    fun uploadPoint(map: Map<String, Any>, listener: OnMyTrackListener): Disposable {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JasonParsons.parseToString(map))
        return setSubscribe(trackApi!!.uploadPoint(body), listener)
    }

    interface OnMyTrackListener {
        fun onSuccess(entity: TrackResult)
        fun onFailed(e: Throwable)
    }
}
