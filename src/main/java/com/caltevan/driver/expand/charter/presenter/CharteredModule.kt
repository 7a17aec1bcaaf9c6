/*
 * Sends the charter order requests (state change, lines, orders, statistics) and returns each
 * subscription as a Disposable that the caller must track. Every method follows the same steps: it
 * passes the caller's map and a request name to getBodyParam, wraps the result in a RequestBody of
 * mediaType, and hands the matching interApi call and the listener to setSubscribe.
 */
package com.caltevan.driver.expand.charter.presenter

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CharterLinesResult
import com.caltevan.driver.data.entity.CharterStatsResult
import com.caltevan.driver.data.entity.CharteredShiftsResult
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

/**
 * des: 包车的module
 */
class CharteredModule : BaseMVPModule() {

    /**
     *  修改(开始、完成行程)包车订单
     */
    fun changeCharteredState(method: String, map: HashMap<String, String>, listener: SingleCallBack<BaseResult<Any>>): Disposable {
        // The method argument goes straight into the body as the request name, so the caller picks
        // the action; CharteredPresenter passes "drive" or "finish".
        val body = RequestBody.create(mediaType, getBodyParam(method, map))
        return setSubscribe(interApi.changeCharteredState(body), listener)
    }

    /**
     *  查询包车的线路信息
     */
    fun getCharteredLines(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<CharterLinesResult>>): Disposable {
        // The request name "lines" is fixed and must stay paired with interApi.charteredLines, as
        // "orders" and "statistics" are paired below.
        val body = RequestBody.create(mediaType, getBodyParam("lines", map))
        return setSubscribe(interApi.charteredLines(body), listener)
    }

    /**
     *  查询包车的接包订单
     */
    fun getCharteredShifts(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<CharteredShiftsResult>>): Disposable {
        val body = RequestBody.create(mediaType, getBodyParam("orders", map))
        return setSubscribe(interApi.charteredOrders(body), listener)
    }

    /**
     *  查询包车业务的统计结果列表
     */
    fun getCharteredStats(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<CharterStatsResult>>): Disposable {
        val body = RequestBody.create(mediaType, getBodyParam("statistics", map))
        return setSubscribe(interApi.charteredStatistics(body), listener)
    }
}
