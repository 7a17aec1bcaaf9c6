/*
 * Wraps every quick-shift network request in one pattern. The caller's string map goes through
 * getBodyParam together with an action name, the result becomes a RequestBody of mediaType, and
 * the matching interApi call is handed to setSubscribe with the caller's listener. The returned
 * Disposable is what presenters pass to addDisposable, as QuickLocationPresenter and
 * QuickOrderPresenter do. Only changeState takes its action name from the caller. Every other
 * method fixes its own.
 */
package com.caltevan.driver.expand.quick.presenter

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.LockedSeatResult
import com.caltevan.driver.data.entity.QuickLineResult
import com.caltevan.driver.data.entity.QuickOrderResult
import com.caltevan.driver.data.entity.QuickPointResult
import com.caltevan.driver.data.entity.QuickShiftResult
import com.caltevan.driver.data.entity.QuickShiftStatsResult
import com.caltevan.driver.data.entity.QuickStatsResult
import com.caltevan.driver.data.entity.ShiftRecordResult
import com.caltevan.driver.data.entity.ShiftResult
import com.caltevan.driver.data.entity.ShiftStatsLineResult
import com.caltevan.driver.data.entity.TicketExtensionResult
import com.caltevan.driver.data.entity.TicketResult

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

import java.util.HashMap

/**
 * Holds no state of its own. mediaType, interApi, getBodyParam and setSubscribe all come from
 * BaseMVPModule.
 */
class QuickModule : BaseMVPModule() {

/**
 * 设置快班排班状态
 */
fun changeState(method: String, map: HashMap<String, String>, listener: SingleCallBack<BaseResult<Any>>): Disposable {
    // The action name is the caller's `method` argument, so one endpoint, quickChangeState, serves
    // whatever state change the caller names.
    val body = RequestBody.create(mediaType, getBodyParam(method, map))
    return setSubscribe(interApi.quickChangeState(body), listener)
}

/**
 * 获取快班班次信息
 */
fun getShifts(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<QuickShiftResult>>): Disposable {
    // Each method below fixes its action name, so the map carries only the request fields.
    val body = RequestBody.create(mediaType, getBodyParam("shifts", map))
    return setSubscribe(interApi.shifts(body), listener)
}
    /**
     * 获取工单统计信息
     */
    fun getStatsQuick(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<QuickStatsResult>>): Disposable {
        // Result type is QuickStatsResult, which differs from the list-shaped results of
        // shiftStats and shiftStatsLine.
        val body = RequestBody.create(mediaType, getBodyParam("statistics", map))
        return setSubscribe(interApi.statistics(body), listener)
    }

/**
 * 获取快班线路信息
 */
fun getLines(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<QuickLineResult>>): Disposable {
    val body = RequestBody.create(mediaType, getBodyParam("lines", map))
    return setSubscribe(interApi.lines(body), listener)
}

/**
 * 获取站点信息
 */
fun getPoints(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<QuickPointResult>>): Disposable {
    // QuickLocationPresenter calls this with a single "dispatchBillNo" entry and reads upPlaces
    // and downPlaces from the body.
    val body = RequestBody.create(mediaType, getBodyParam("places", map))
    return setSubscribe(interApi.places(body), listener)
}

/**
 * 获取订单列表信息
 */
fun getOrderList(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<QuickOrderResult>>): Disposable {
    // QuickOrderPresenter calls this with "dispatchBillNo" and reads orders from the body.
    val body = RequestBody.create(mediaType, getBodyParam("orders", map))
    return setSubscribe(interApi.orders(body), listener)
}



/**
 * 接受班次
 */
fun acceptShift(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<Any>>): Disposable {
    // The listener's result type is Any, so callers can rely only on the head of the response, not
    // on a typed body.
    val body = RequestBody.create(mediaType, getBodyParam("acceptShift", map))
    return setSubscribe(interApi.acceptShift(body), listener)
}

/**
 * 获取接票班次列表信息
 */
fun getAcceptShifts(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<ShiftResult>>): Disposable {
    val body = RequestBody.create(mediaType, getBodyParam("searchAcceptShift", map))
    // The action name "searchAcceptShift" is paired with the acceptShifts endpoint.
    return setSubscribe(interApi.acceptShifts(body), listener)
}

fun verifyTicket(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<TicketResult>>): Disposable {
    // Sends the "check" action and delivers a TicketResult to the listener.
    val body = RequestBody.create(mediaType, getBodyParam("check", map))
    return setSubscribe(interApi.verifyTicket(body), listener)
}

fun getShiftRecords(map: HashMap<String, String>,listener: SingleCallBack<BaseResult<ShiftRecordResult>>): Disposable {
    // The action name "acceptShiftHistory" is paired with the shiftRecords endpoint.
    val body = RequestBody.create(mediaType, getBodyParam("acceptShiftHistory", map))
    return setSubscribe(interApi.shiftRecords(body), listener)
}


/**
 * 请求车辆锁定信息
 */
fun reqLockedSeat(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<LockedSeatResult>>): Disposable {
    val body = RequestBody.create(mediaType, getBodyParam("queryLocked", map))
    // Reads the current lock state. reqLockSeat below changes it with the "lock" action.
    return setSubscribe(interApi.reqLockedSeat(body), listener)
}

/**
 * 锁定/解锁座位
 */
fun reqLockSeat(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<Any>>): Disposable {
    val body = RequestBody.create(mediaType, getBodyParam("lock", map))
    // Like acceptShift, the result is typed Any, so only the head is meaningful to callers.
    return setSubscribe(interApi.reqLockSeat(body), listener)
}

fun shiftStats(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<List<QuickShiftStatsResult>>>): Disposable {
    // The body is a List, so listeners get one QuickShiftStatsResult per entry rather than a
    // wrapper object.
    val body = RequestBody.create(mediaType, getBodyParam("shift_sale", map))
    return setSubscribe(interApi.shiftStats(body), listener)
}

fun shiftStatsLine(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<List<ShiftStatsLineResult>>>): Disposable {
    // Also returns a List body, one ShiftStatsLineResult per entry.
    val body = RequestBody.create(mediaType, getBodyParam("shift_sale_lines", map))
    return setSubscribe(interApi.shiftStatsLine(body), listener)
}

fun ticketExtension(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<TicketExtensionResult>>): Disposable {
    // Sends the "appendTicket" action and returns a TicketExtensionResult.
    val body = RequestBody.create(mediaType, getBodyParam("appendTicket", map))
    return setSubscribe(interApi.ticketExtension(body), listener)
}
}
