/*
 * Builds the charter network requests: each method wraps the parameter map as a JSON body through
 * getBodyParam under a method name, calls the matching getInterApi endpoint and subscribes through
 * setSubscribe. The Disposable is returned so the caller can cancel the request. Query methods
 * pass themselves as a method reference with the same map and listener, so setSubscribe can
 * reissue the call. changeCharterState instead passes an AuthenticateCallBack whose reLoad sends
 * the same request again.
 */
package com.caltevan.driver.expand.charter

import com.caltevan.driver.base.AuthenticateCallBack
import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CharterLinesResult
import com.caltevan.driver.data.entity.CharterShiftsResult
import com.caltevan.driver.data.entity.CharterStatsResult
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody

class CharterModule @Inject constructor() : BaseMVPModule() {

    /**
     *获取包车订单列表
     */
    fun getCharterShifts(map: HashMap<String, String>, listener:OnNetFinishedListener<BaseResult<CharterShiftsResult>>): Disposable {
        // The name given to getBodyParam differs for each method: "orders" here, then "lines",
        // "orderStateSelect", "statistics" and, in changeCharterState, whatever the caller passes.
        val formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , getBodyParam("orders", map))

        val service = getInterApi()
        val observable = service.charterOrders(formBody)
        // The reference has this function's own signature, so setSubscribe can call it again with
        // the same map and listener.
        return setSubscribe(observable, map, listener, this::getCharterShifts)
    }

    /**
     *获取包车线路列表
     */
    fun getCharterLines(map: HashMap<String, String>, listener:OnNetFinishedListener<BaseResult<CharterLinesResult>>): Disposable {
        val formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , getBodyParam("lines", map))

        val service = getInterApi()
        val observable = service.charterLines(formBody)
        return setSubscribe(observable, map, listener, this::getCharterLines)
    }

    /**
     *获取订单状态列表
     */
    fun getCharterStates(map: HashMap<String, String>, listener:OnNetFinishedListener<BaseResult<CharterStatsResult>>): Disposable {
        val formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , getBodyParam("orderStateSelect", map))

        val service = getInterApi()
        val observable = service.orderStateSelect(formBody)
        return setSubscribe(observable, map, listener, this::getCharterStates)
    }

    /**
     *修改包车订单状态，需重新验证时再次请求
     */
    fun changeCharterState(method:String, map: HashMap<String, String>, listener:OnNetFinishedListener<BaseResult<Any>>): Disposable {
        // Every state change goes to the same endpoint; only the method name in the body tells
        // them apart.
        val formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , getBodyParam(method, map))

        val service = getInterApi()
        val observable = service.changeCharterState(formBody)
        // reLoad ignores refresh and repeats the whole call with the same method, map and
        // listener.
        return setSubscribe(observable, listener, object : AuthenticateCallBack {
            override fun reLoad(refresh: Boolean) {
                changeCharterState(method,map,listener)
            }
        })
    }

    /**
     *获取包车统计数据
     */
    fun getStatsCharter(map: HashMap<String, String>, listener:OnNetFinishedListener<BaseResult<CharterStatsResult>>): Disposable {
        val formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , getBodyParam("statistics", map))

        val service = getInterApi()
        val observable = service.charterStatistics(formBody)
        // Statistics reuse CharterStatsResult, the same result type as getCharterStates.
        return setSubscribe(observable, map, listener, this::getStatsCharter)
    }

}
