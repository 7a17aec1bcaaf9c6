/*
 * Sends the chartered-trip requests to the server: shift orders, lines, order states, status
 * changes and statistics. Each call builds a JSON body from getBodyParam with a fixed action name
 * and the caller's parameters, then hands the API call to the base class's setSubscribe. Results
 * reach the caller through an OnNetFinishedListener, and the returned Disposable lets the caller
 * cancel the request.
 */
package com.caltevan.driver.expand.chartered

import com.caltevan.driver.base.AuthenticateCallBack
import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CharterLinesResult
import com.caltevan.driver.data.entity.CharterStatsResult
import com.caltevan.driver.data.entity.CharteredShiftsResult
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody

class CharteredModule @Inject constructor() : BaseMVPModule() {

    fun getCharteredShifts(map: HashMap<String, String>, listener: OnNetFinishedListener<BaseResult<CharteredShiftsResult>>): Disposable {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("orders", map))
        // Passing this method as a reference together with the same map and listener lets
        // setSubscribe run the identical request again.
        return setSubscribe(interApi.charteredOrders(body), map, listener, ::getCharteredShifts)
    }

    fun getCharteredLines(map: HashMap<String, String>, listener: OnNetFinishedListener<BaseResult<CharterLinesResult>>): Disposable {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("lines", map))
        return setSubscribe(interApi.charteredLines(body), map, listener, ::getCharteredLines)
    }

    fun getCharterStates(map: HashMap<String, String>, listener: OnNetFinishedListener<BaseResult<CharterStatsResult>>): Disposable {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("orderStateSelect", map))
        return setSubscribe(interApi.charteredOrderStates(body), map, listener, ::getCharterStates)
    }

    /**
     * The action name is chosen by the caller instead of being fixed, so one endpoint serves
     * different state changes.
     */
    fun changeCharteredState(method: String, map: HashMap<String, String>, listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam(method, map))
        // Here a callback is given instead of a method reference, and reLoad repeats the request
        // with the same action, parameters and listener whatever the value of isTokenReLoad.
        return setSubscribe(interApi.changeCharteredState(body), listener, object : AuthenticateCallBack {
            override fun reLoad(isTokenReLoad: Boolean) {
                changeCharteredState(method, map, listener)
            }
        })
    }

    fun getCharteredStats(map: HashMap<String, String>, listener: OnNetFinishedListener<BaseResult<CharterStatsResult>>): Disposable {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            getBodyParam("statistics", map))
        return setSubscribe(interApi.charteredStatistics(body), map, listener, ::getCharteredStats)
    }

}
