/*
 * Builds the Retrofit service proxies that the Dagger modules hand out. Each top-level val pairs a
 * base URL with Gson JSON conversion, RxJava2 call adapters and its own OkHttpClient carrying a
 * NetInterceptor. All clients except the map client also use the OkHttpDns resolver. Kotlin
 * initializes these vals together, in declaration order, the first time any of them is read.
 * Reading one therefore builds all six clients and reads MyApplication.instance.activity at that
 * moment, so it must be usable then.
 */
package com.caltevan.driver.base.dagger

import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.api.DrivingApi
import com.caltevan.driver.base.net.MapApi
import com.caltevan.driver.base.net.MidApi
import com.caltevan.driver.base.net.NetApi
import com.caltevan.driver.base.net.NetInterceptor
import com.caltevan.driver.base.net.OkHttpDns

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * describe : dagger的 retrofit 实例化管理 MidApi、NetApi、InterApi、NetApi
 */

val netApi: NetApi = Retrofit.Builder().baseUrl("https://service-a.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder()
                    .dns(OkHttpDns.getInstance(MyApplication.instance.activity))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(NetInterceptor())
                    .build()).build().create(NetApi::class.java)!!

/**
 * This has the same base URL and settings as netApi above, yet it is a separate Retrofit and
 * OkHttpClient, so the "common" and "net" qualifiers never share a connection pool or interceptor
 * instance. Retrofit requires the trailing slash in each base URL, and relative endpoint paths
 * resolve beneath it; that is how drivingApi's calls land under its designate path.
 */
val commonApi: NetApi = Retrofit.Builder().baseUrl("https://service-a.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(OkHttpClient.Builder()
            .dns(OkHttpDns.getInstance(MyApplication.instance.activity))
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(NetInterceptor())
            .build()).build().create(NetApi::class.java)!!

/**
 * 在线 的网络  走自己的服务器
 */
val interApi: NetApi = Retrofit.Builder().baseUrl("https://service-b.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder()
                    .dns(OkHttpDns.getInstance(MyApplication.instance.activity))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(NetInterceptor())
                    .build()).build().create(NetApi::class.java)!!
/**
 * 网关的 网络  走自己的网关
 */
val midApi: MidApi = Retrofit.Builder().baseUrl("https://service-c.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder()
                    .dns(OkHttpDns.getInstance(MyApplication.instance.activity))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(NetInterceptor())
                    .build()).build().create(MidApi::class.java)!!

/**
 * 代驾 的网络  走自己的服务器
 */
val drivingApi: DrivingApi = Retrofit.Builder().baseUrl("https://service-a.example/designate/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder()
                    .dns(OkHttpDns.getInstance(MyApplication.instance.activity))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(NetInterceptor())
                    .build()).build().create(DrivingApi::class.java)!!
/**
 * Unlike the others, this client uses default DNS and shorter timeouts: 10 s to connect and 15 s
 * to read or write, against 15 s and 30 s elsewhere. Without the !! its type is the platform type
 * MapApi!, which MapModule returns as MapApi.
 */
val mapApi = Retrofit.Builder().baseUrl("https://apis.map.qq.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(NetInterceptor())
                    .build()).build().create(MapApi::class.java)
