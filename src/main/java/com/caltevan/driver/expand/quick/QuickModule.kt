/*
 * Sends the app's carpool requests (shifts, lines, orders, stops, statistics, state changes and
 * ticket checks) through the shared subscription helper. Each method turns its parameter map into
 * a UTF-8 JSON body with getBodyParam under an operation name. It pairs that body with the
 * matching getInterApi() call and returns the Disposable so the caller can cancel it. Results
 * arrive only through the caller's OnNetFinishedListener.
 */
package com.caltevan.driver.expand.quick

import com.caltevan.driver.base.AuthenticateCallBack
import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.QuickLineResult
import com.caltevan.driver.data.entity.QuickOrderResult
import com.caltevan.driver.data.entity.QuickPointResult
import com.caltevan.driver.data.entity.QuickShiftResult
import com.caltevan.driver.data.entity.QuickStatsResult
import com.caltevan.driver.data.entity.TicketResult

import io.reactivex.disposables.Disposable

import java.util.HashMap

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

class QuickModule @Inject
constructor() : BaseMVPModule() {

    /**
     * 获取拼车班次
     * @param map map
     * @param listener listener
     * @return Disposable
     */
    fun getShifts(map: HashMap<String, String>,
                  listener: OnNetFinishedListener<QuickShiftResult>): Disposable {
        // The operation name "shifts" and the map together form the body; each method below
        // repeats this pattern with its own name.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , getBodyParam("shifts", map))

        // Beside the listener goes the same map used for the body plus a reference to this method,
        // whose (map, listener) shape matches what setSubscribe takes here.
        return setSubscribe(
                getInterApi().shifts(body),
                map,
                listener,
                this::getShifts)
    }

    /**
     * 获取拼车线路
     * @param map map
     * @param listener listener
     * @return Disposable
     */
    fun getLines(map: HashMap<String, String>,
                 listener: OnNetFinishedListener<QuickLineResult>): Disposable {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , getBodyParam("lines", map))
        return setSubscribe(
                getInterApi().lines(body),
                map,
                listener,
                this::getLines)
    }

    /**
     * 获取拼车订单列表
     * @param map map
     * @param listener listener
     * @return Disposable
     */
    fun getOrderList(map: HashMap<String, String>,
                     listener: OnNetFinishedListener<QuickOrderResult>): Disposable {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , getBodyParam("orders", map))
        return setSubscribe(
                getInterApi().orders(body),
                map,
                listener,
                this::getOrderList)
    }

    /**
     * 获取拼车站点
     * @param map map
     * @param listener listener
     * @return Disposable
     */
    fun getPoints(map: HashMap<String, String>,
                  listener: OnNetFinishedListener<QuickPointResult>): Disposable {
        // The body uses the operation name "places", paired with the places() endpoint, even
        // though the method and result are named for points.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , getBodyParam("places", map))
        return setSubscribe(
                getInterApi().places(body),
                map,
                listener,
                this::getPoints)
    }

    /**
     * 获取拼车统计信息
     * @param map map
     * @param listener listener
     * @return Disposable
     */
    fun getStatsQuick(map: HashMap<String, String>,
                      listener: OnNetFinishedListener<QuickStatsResult>): Disposable {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , getBodyParam("statistics", map))
        return setSubscribe(
                getInterApi().statistics(body),
                map,
                listener,
                this::getStatsQuick)
    }

    /**
     * 修改拼车状态
     * @param method method
     * @param map map
     * @param listener listener
     * @return Disposable
     */
    fun changeState(method: String,
                    map: HashMap<String, String>,
                    listener: OnNetFinishedListener<BaseResult>): Disposable {
        // Unlike the other methods, the operation name comes from the caller, so the single
        // quickChangeState endpoint serves every state change the caller names.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , getBodyParam(method, map))
        return setSubscribe(
                getInterApi().quickChangeState(body),
                listener,
                object : AuthenticateCallBack {

                    // Re-issues the request with the captured method, map and listener; the
                    // refresh flag is not consulted.
                    override fun reLoad(refresh: Boolean) {
                        changeState(method, map, listener)
                    }

                })
    }

    /**
     * 校验车票
     * @param map map
     * @param listener listener
     * @return Disposable
     */
    fun verifyTicket(map: HashMap<String, String>,
                     listener: OnNetFinishedListener<TicketResult>): Disposable {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , getBodyParam("check", map))
        return setSubscribe(
                getInterApi().verifyTicket(body),
                map,
                listener,
                this::verifyTicket)
    }

    /**
     * 校验车票
     * @param dispatchBillNo 车票号
     * @param idCard 身份证
     * @param listener listener
     * @return Disposable
     */
    fun verifyTicket(dispatchBillNo: String?,
                     idCard: String?,
                     listener: OnNetFinishedListener<TicketResult>): Disposable {
        val map = HashMap<String,String>()
        // A null ticket number or ID card becomes an empty string, so the map always carries both
        // keys.
        map["dispatchBillNo"] = dispatchBillNo ?: ""
        map["idcardNo"] = idCard ?: ""
        // The map overload's reference this::verifyTicket resolves by its (map, listener) type to
        // that overload, not this one.
        return verifyTicket(map, listener)
    }
}
