/*
 * Sends the charter-shift requests for the hire screens: every method builds a request body from
 * `mediaType` and `getBodyParam`, pairs it with an `interApi` call and hands both to
 * `setSubscribe` together with the caller's listener. The first argument to `getBodyParam` is a
 * fixed name for lines, orders and statistics, but a caller-chosen one for state changes. Each
 * call returns the `Disposable` that presenters register with `addDisposable`.
 */
package com.caltevan.driver.expand.hire.presenter

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CharterLinesResult
import com.caltevan.driver.data.entity.CharterShiftsResult
import com.caltevan.driver.data.entity.CharterStatsResult
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody
import java.util.HashMap

class HireModule : BaseMVPModule() {
    /**
     * 获取包车班次线路
     */
    fun getCharterLines(map: HashMap<String, String>,listener: SingleCallBack<BaseResult<CharterLinesResult>>): Disposable{
        val body = RequestBody.create(mediaType, getBodyParam("lines", map))

        return setSubscribe(interApi.charterLines(body), listener)
    }

    /**
     * 获取包车班次数据
     */
    fun getCharterShifts(map: HashMap<String, String>,listener: SingleCallBack<BaseResult<CharterShiftsResult>>): Disposable{
        // The name passed is "orders" and the endpoint is `charterOrders`, while the listener
        // expects `CharterShiftsResult`.
        val body = RequestBody.create(mediaType, getBodyParam("orders", map))

        return setSubscribe(interApi.charterOrders(body), listener)
    }

    /**
     * 更改包车班次状态
     */
    fun changeCharterState(method: String, map: HashMap<String, String>,listener: SingleCallBack<BaseResult<Any>>): Disposable{
        // Only this method takes its name from the caller; `HirePresenter` passes "take", "drive"
        // or "finish", yet every value goes to the same `changeCharterState` endpoint.
        val body = RequestBody.create(mediaType, getBodyParam(method, map))

        return setSubscribe(interApi.changeCharterState(body), listener)
    }

    /**
     * 获取包车班次统计数据
     */
    fun getStatsCharter(map: HashMap<String, String>,listener: SingleCallBack<BaseResult<CharterStatsResult>>): Disposable{
        val body = RequestBody.create(mediaType, getBodyParam("statistics", map))

        return setSubscribe(interApi.charterStatistics(body), listener)
    }
}
