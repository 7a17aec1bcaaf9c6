/*
 * Builds the bus-related network requests for the presenters in this package. Each method turns
 * the caller's string map into a body with getBodyParam, tagged with a method name. It wraps that
 * body in a RequestBody of the base module's mediaType. It then hands the matching interApi call
 * and the caller's callback to setSubscribe. The returned Disposable lets the caller cancel the
 * request, and the presenters here pass it to addDisposable.
 */
package com.caltevan.driver.expand.bus.presenter

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.BusLineResult
import com.caltevan.driver.data.entity.BusOrderResult
import com.caltevan.driver.data.entity.BusPointResult
import com.caltevan.driver.data.entity.BusShiftResult
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

/*****************************************************************
 * 后台服务请求类
 *****************************************************************/

class BusModule : BaseMVPModule() {

    /**
     * 公交请求线路
     * @param map       线路etc
     * @param listener  请求回调
     */
    fun getLines(map: HashMap<String, String>
                 , listener: SingleCallBack<BaseResult<List<BusLineResult>>>): Disposable {
        // The method name given to getBodyParam is fixed for each getter: lines here, then shifts,
        // places and place_orders in the methods below.
        val content = RequestBody.create(mediaType, getBodyParam("lines", map))
        return setSubscribe(interApi.busLines(content), listener)
    }

    /**
     * 公交请求班次
     * @param map       班次etc
     * @param listener  请求回调
     */
    fun getShifts(map: HashMap<String, String>
                  , listener: SingleCallBack<BaseResult<ArrayList<BusShiftResult>>>): Disposable {
        val content = RequestBody.create(mediaType, getBodyParam("shifts", map))
        return setSubscribe(interApi.busShifts(content), listener)
    }

    /**
     * 公交请求乘客点信息
     * @param map       班次点etc
     * @param listener  请求回调
     */
    fun getPoints(map: HashMap<String, String>
                  , listener: SingleCallBack<BaseResult<BusPointResult>>): Disposable {
        val content = RequestBody.create(mediaType, getBodyParam("places", map))
        return setSubscribe(interApi.busPlaces(content), listener)
    }

    /**
     * 公交请求当前班次点的待上车
     * @param map       班次etc
     * @param listener  请求回调
     */
    fun getOrderList(map: HashMap<String, String>
                     , listener: SingleCallBack<BaseResult<List<BusOrderResult>>>): Disposable {
        val content = RequestBody.create(mediaType, getBodyParam("place_orders", map))
        return setSubscribe(interApi.busOrders(content), listener)
    }

    /**
     * 公交修改订单状态（如上车，下车，取消[更改状态码]）
     * @param method    车站操作etc
     * @param map       状态etc
     * @param listener  请求回调
     */
    fun busChangeOrderState(method: String, map: HashMap<String, String>
                            , listener: SingleCallBack<BaseResult<Any>>): Disposable {
        // Unlike the other requests, the method name comes from the caller. Every state change
        // therefore goes through the same busChangeOrderState endpoint and is told apart only by
        // that name and the map.
        val content = RequestBody.create(mediaType, getBodyParam(method, map))
        return setSubscribe(interApi.busChangeOrderState(content), listener)
    }

}
