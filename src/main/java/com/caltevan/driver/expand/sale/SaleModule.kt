/*
 * Builds JSON request bodies for the sale screens and passes each API call to the base class's
 * setSubscribe, returning the Disposable so callers can cancel it. Every method follows the same
 * three steps. It first wraps the caller's map with an action name through a base helper, then
 * encodes the result as a UTF-8 JSON RequestBody, and finally subscribes through one of two APIs.
 * Config and statistics requests use interApi with getBodyParam and an OnNetFinishedListener. All
 * the others use saleApi with getSaleParam or getSaleAny and an OnSaleFinishedListener.
 */
package com.caltevan.driver.expand.sale

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.base.OnSaleFinishedListener
import com.caltevan.driver.data.entity.QrPayResult
import com.caltevan.driver.data.entity.QueryPriceResult
import com.caltevan.driver.data.entity.SaleConfigResult
import com.caltevan.driver.data.entity.SaleEndCity
import com.caltevan.driver.data.entity.SaleLineArea
import com.caltevan.driver.data.entity.SaleLineResult
import com.caltevan.driver.data.entity.SaleShiftResult
import com.caltevan.driver.data.entity.SaleStatsResult
import com.caltevan.driver.data.entity.SaleSubmitResult

import io.reactivex.disposables.Disposable

import java.util.HashMap

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

class SaleModule @Inject
constructor() : BaseMVPModule() {

    /**
     * 获取配置信息
     */
    fun getSaleConfig(map: HashMap<String, String>,
                      listener: OnNetFinishedListener<SaleConfigResult>): Disposable {
        val bodyParam = getBodyParam("sale_config", map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyParam)
        // Unlike the other calls, this one also passes the original map and a reference to itself
        // into setSubscribe. The base class therefore receives everything needed to issue the same
        // request again.
        return setSubscribe(interApi.saleConfig(body), map, listener, this::getSaleConfig)
    }

    /**
     * 获取线路列表
     */
    fun getLines(map: HashMap<String, String>, listener: OnSaleFinishedListener<SaleLineResult>): Disposable {
        val bodyParam = getSaleParam("driver_app_lines", map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyParam)
        // saleApi is nullable, so if it has not been set, the !! throws before any request is
        // built into a call. The same holds for every saleApi call below.
        return setSubscribe(saleApi!!.driverAppLine(body), listener)
    }

    /**
     * 获取班次列表
     */
    fun getShift(map: HashMap<String, String>, listener: OnSaleFinishedListener<SaleShiftResult>): Disposable {
        val bodyParam = getSaleParam("driver_app_shifts", map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyParam)
        return setSubscribe(saleApi!!.driverAppShift(body), listener)
    }

    /**
     * 获取服务区域列表
     */
    fun initServiceArea(map: HashMap<String, String>, listener: OnSaleFinishedListener<SaleLineArea>): Disposable {
        val bodyParam = getSaleParam("findLineArea", map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyParam)
        return setSubscribe(saleApi!!.findLineArea(body), listener)
    }

    /**
     * 获取可达城市
     */
    fun findArriveCities(map: HashMap<String, String>, listener: OnSaleFinishedListener<SaleEndCity>): Disposable {
        val bodyParam = getSaleParam("driver_app_cities", map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyParam)
        return setSubscribe(saleApi!!.driverAppCities(body), listener)
    }

    /**
     * 提交订单
     */
    fun submitOrder(map: HashMap<String, Any>, listener: OnSaleFinishedListener<SaleSubmitResult>): Disposable {
        // Order submission is the only call that takes a map of Any values, so it uses getSaleAny
        // instead of getSaleParam to build the body.
        val bodyParam = getSaleAny("place", map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyParam)
        return setSubscribe(saleApi!!.submitOrder(body), listener)
    }

    /**
     * 售卖统计
     */
    fun saleStatistics(map: HashMap<String, String>, listener: OnNetFinishedListener<SaleStatsResult>): Disposable {
        val bodyParam = getBodyParam("sale_statistics", map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyParam)
        // Statistics use interApi and an OnNetFinishedListener like getSaleConfig, but call the
        // setSubscribe overload without the map and method reference.
        return setSubscribe(interApi.saleStatistics(body), listener)
    }

    /**
     * 获取支付结果
     */
    fun getQrPayResult(map: HashMap<String, String>, listener: OnSaleFinishedListener<QrPayResult>): Disposable {
        val bodyParam = getSaleParam("pay_result", map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyParam)
        return setSubscribe(saleApi!!.qrPayResult(body), listener)
    }

    /**
     * 查询价格
     */
    fun getQueryPrice(map: HashMap<String, String>, listener: OnSaleFinishedListener<QueryPriceResult>): Disposable {
        val bodyParam = getSaleParam("query_price", map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyParam)
        return setSubscribe(saleApi!!.queryPrice(body), listener)
    }

}
