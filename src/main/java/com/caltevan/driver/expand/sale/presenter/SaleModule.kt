/*
 * Builds request bodies for the ticket-sale screens and starts their network calls, handing each
 * result to a caller-supplied SingleCallBack and returning the Disposable from setSubscribe. Sale
 * calls go through saleApi, a Retrofit client built in init against Constant.saleUrl. Each wraps
 * its parameters with getSaleParam or getSaleAny into a pubRequest header (method, version, token)
 * plus a body. Statistics and config use interApi with getBodyParam and return BaseResult instead
 * of MidResult. The map calls return Observables that work on an I/O thread and deliver on the
 * main thread, and the caller subscribes to them.
 */
package com.caltevan.driver.expand.sale.presenter

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.api.SaleApi
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.base.net.factory.GsonFactory
import com.caltevan.driver.data.Constant
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.QrPayResult
import com.caltevan.driver.data.entity.QueryPriceResult
import com.caltevan.driver.data.entity.SaleConfigResult
import com.caltevan.driver.data.entity.SaleEndCity
import com.caltevan.driver.data.entity.SaleLineArea
import com.caltevan.driver.data.entity.SaleLineResult
import com.caltevan.driver.data.entity.SaleShiftResult
import com.caltevan.driver.data.entity.SaleStatsResult
import com.caltevan.driver.data.entity.SaleSubmitResult
import com.caltevan.driver.data.map.GeoResult
import com.caltevan.driver.data.map.PlaceResult
import com.caltevan.driver.util.JasonParsons
import com.caltevan.driver.util.Log.LogF

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求
 */
open class SaleModule : BaseMVPModule() {
    /**
     * Nullable and publicly settable. While it is null, every saleApi-based method below skips the
     * request and returns null, so callers must accept a null Disposable.
     */
    var saleApi: SaleApi? = null

    init {
        // Runs during construction, so each SaleModule instance builds its own Retrofit client. It
        // uses netClient from the base module, which is already constructed at this point.
        initSaleApi()
    }

    fun initSaleApi() {
        // Constant.saleUrl is read when this runs, so calling it again replaces saleApi with a
        // client for the current URL. Responses are decoded with the shared Gson instance and
        // returned as RxJava2 types.
        saleApi = Retrofit.Builder()
            .baseUrl(Constant.saleUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(netClient)
            .build()
            .create(SaleApi::class.java)
    }

    /**
     * 线路查询
     */
    fun getLines(
        map: HashMap<String, String>,
        listener: SingleCallBack<MidResult<ArrayList<SaleLineResult>>>
    ): Disposable? {
        // The string "driver_app_lines" travels as pubRequest.method inside the body. The body is
        // encoded with the inherited mediaType.
        val body = RequestBody.create(mediaType, getSaleParam("driver_app_lines", map))
        // When saleApi is null the let block is skipped and execution falls through to return
        // null, which is the same pattern in each sale method.
        saleApi?.let {
            return setSubscribe(it.driverAppLine(body), listener)
        }
        return null
    }

    /**
     * 班次查询
     */
    fun getShift(
        map: HashMap<String, String>,
        listener: SingleCallBack<MidResult<ArrayList<SaleShiftResult>>>
    ): Disposable? {
        val body = RequestBody.create(mediaType, getSaleParam("driver_app_shifts", map))
        saleApi?.let {
            return setSubscribe(it.driverAppShift(body), listener)
        }
        return null
    }

    /**
     * 出发，到达城市
     */
    fun findArriveCities(
        map: HashMap<String, String>,
        listener: SingleCallBack<MidResult<ArrayList<SaleEndCity>>>
    ): Disposable? {
        val body = RequestBody.create(mediaType, getSaleParam("driver_app_cities", map))
        saleApi?.let {
            return setSubscribe(it.driverAppCities(body), listener)
        }
        return null
    }

    /**
     * 线路服务区域查询
     */
    fun initServiceArea(
        map: HashMap<String, String>,
        listener: SingleCallBack<MidResult<SaleLineArea>>
    ): Disposable? {
        val body = RequestBody.create(mediaType, getSaleParam("findLineArea", map))
        saleApi?.let {
            return setSubscribe(it.findLineArea(body), listener)
        }
        return null
    }

    /**
     * 扫码支付结果
     */
    fun getQrPayResult(
        map: HashMap<String, String>,
        listener: SingleCallBack<MidResult<QrPayResult>>
    ): Disposable? {
        val body = RequestBody.create(mediaType, getSaleParam("pay_result", map))
        saleApi?.let {
            return setSubscribe(it.qrPayResult(body), listener)
        }
        return null
    }

    /**
     * 计价
     */
    fun getQueryPrice(
        map: HashMap<String, String>,
        listener: SingleCallBack<MidResult<QueryPriceResult>>
    ): Disposable? {
        val body = RequestBody.create(mediaType, getSaleParam("query_price", map))
        saleApi?.let {
            return setSubscribe(it.queryPrice(body), listener)
        }
        return null
    }

    /**
     * 提交订单
     */
    fun submitOrder(
        map: HashMap<String, Any>,
        listener: SingleCallBack<MidResult<SaleSubmitResult>>
    ): Disposable? {
        // Uses getSaleAny because order fields may be non-string values, and the map is serialized
        // as given.
        val body = RequestBody.create(mediaType, getSaleAny("place", map))
        saleApi?.let {
            return setSubscribe(it.submitOrder(body), listener)
        }
        return null
    }

    /**
     * 地图查询接口
     */
    fun requestMap(uriString: String): Observable<PlaceResult> {
        // Only builds the Observable: nothing is sent until the caller subscribes, and the caller
        // owns the resulting Disposable. Operators chained after this call run on the main thread.
        return mapApi.request(uriString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 地理编码查询
     */
    fun requestGeo(uriString: String): Observable<GeoResult> {
        return mapApi.geo(uriString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 销售统计
     */
    fun saleStatistics(
        map: HashMap<String, String>,
        listener: SingleCallBack<BaseResult<SaleStatsResult>>
    ): Disposable {
        // Goes through interApi and getBodyParam rather than saleApi and getSaleParam, so it does
        // not depend on saleApi being set and always returns a Disposable.
        val body = RequestBody.create(mediaType, getBodyParam("sale_statistics", map))
        return setSubscribe(interApi.saleStatistics(body), listener)
    }

    /**
     * 销售配置
     */
    fun getSaleConfig(
        map: HashMap<String, String>,
        listener: SingleCallBack<BaseResult<SaleConfigResult>>
    ): Disposable {
        val body = RequestBody.create(mediaType, getBodyParam("sale_config", map))
        return setSubscribe(interApi.saleConfig(body), listener)
    }

    /**
     * 售票接口Json
     */
    @Synchronized
    open fun getSaleParam(
        method: String,
        bodyMap: HashMap<String, String>
    ): String {
        // Produces {pubRequest:{method, version, token}, body:<bodyMap as a string>}.
        // @Synchronized makes concurrent callers on the same module instance run this one at a
        // time.
        val requestMap = HashMap<String, Any>()
        val pubRequest = HashMap<String, Any>()
        val logFormat = HashMap<String, Any>()
        //公共头
        pubRequest.put("method", method)
        pubRequest.put("version", Constant.VERSION)
        pubRequest.put("token", Constant.saleToken)
        //公共头和消息体
        requestMap.put("pubRequest", pubRequest)
        // The body map is serialized first and stored as a String, not a map, so the final
        // serialization carries body as a string value rather than a nested object.
        requestMap.put("body", JasonParsons.parseToString(bodyMap))
        //日志输出，token 不写入日志
        val logPubRequest = HashMap<String, Any>(pubRequest)
        logPubRequest.put("token", "***")
        logFormat.put("pubRequest", logPubRequest)
        // The log uses the raw bodyMap instead of its string form, so the logged request reads as
        // one nested structure.
        logFormat.put("body", bodyMap)
        val logResult = JasonParsons.parseToString(logFormat)
        LogF.e("NET_REQ", "request :$logResult")
        // Only requestMap, which holds the real token, is returned; the log copy is discarded.
        return JasonParsons.parseToString(requestMap)
    }

    /**
     * 售票接口Json
     */
    @Synchronized
    open fun getSaleAny(
        method: String,
        bodyMap: HashMap<String, Any>
    ): String {
        // Same as getSaleParam except that bodyMap accepts any value type. Any change to the
        // header or to the log masking must be made in both methods.
        val requestMap = HashMap<String, Any>()
        val pubRequest = HashMap<String, Any>()
        val logFormat = HashMap<String, Any>()
        //公共头
        pubRequest.put("method", method)
        pubRequest.put("version", Constant.VERSION)
        pubRequest.put("token", Constant.saleToken)
        //公共头和消息体
        requestMap.put("pubRequest", pubRequest)
        requestMap.put("body", JasonParsons.parseToString(bodyMap))
        //日志输出，token 不写入日志
        val logPubRequest = HashMap<String, Any>(pubRequest)
        logPubRequest.put("token", "***")
        logFormat.put("pubRequest", logPubRequest)
        logFormat.put("body", bodyMap)
        val logResult = JasonParsons.parseToString(logFormat)
        LogF.e("NET_REQ", "request :$logResult")
        return JasonParsons.parseToString(requestMap)
    }
}
