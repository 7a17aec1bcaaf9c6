/*
 * Wraps the driver's ride-hailing network calls. Each request method builds a JSON body from a
 * string map by passing an action key to getBodyParam, gets the API from getNetApi, and hands
 * setSubscribeReTry five things: the retry count, the API call, the same map, the listener and a
 * reference back to the method itself. The overloads that take typed arguments only fill a fresh
 * map under fixed keys and then delegate to the map-based version. Every request method returns
 * the Disposable from setSubscribeReTry, so the caller owns cancelling it.
 */
package com.caltevan.driver.expand.online

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.ChangeResult
import com.caltevan.driver.data.entity.DriverRankResult
import com.caltevan.driver.data.entity.HailingWorkStateResult
import com.caltevan.driver.data.entity.MapResult
import com.caltevan.driver.data.entity.NetOrderList
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.NewOrderResult
import com.caltevan.driver.data.entity.OnlineSetResult
import com.caltevan.driver.data.entity.TotalResult

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds no fields of its own, so one injected instance can serve any number of concurrent
 * requests. All state and helpers come from BaseMVPModule.
 */
class OnLineModule @Inject constructor() : BaseMVPModule() {

    /** 上班  */
    fun netCarWork(
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<HailingWorkStateResult>,
        retryCount: Int = 0
    ): Disposable {
        // The string "netCarWork" is the action key given to getBodyParam, and it is separate from
        // the Retrofit-style api method name. The map is used here for the body and is also passed
        // on unchanged to setSubscribeReTry below.
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("netCarWork", map))
        val api = getNetApi()
        // The method reference has the same (map, listener, retryCount) shape as this function.
        // That is what lets it be handed to setSubscribeReTry together with the current
        // retryCount, which defaults to 0 for a first call.
        return setSubscribeReTry(retryCount, api.netCarWork(body), map, listener, this::netCarWork)
    }

    /** 下班  */
    fun netCarOffWork(
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<BaseResult>,
        retryCount: Int = 0
    ): Disposable {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("netCarOffWork", map))
        val api = getNetApi()
        return setSubscribeReTry(retryCount, api.netCarOffWork(body), map, listener, this::netCarOffWork)
    }

    /** 获取司机上班总收入  */
    fun netCarTotal(
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<TotalResult>,
        retryCount: Int = 0
    ): Disposable {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("total", map))
        val api = getNetApi()
        // The action key is "total" while the API method is api.total. The typed overload below
        // reaches this same call.
        return setSubscribeReTry(retryCount, api.total(body), map, listener, this::netCarTotal)
    }
    /**
     * Converts a time range into the map form. For example, startTime "2020-01-01" and endTime
     * "2020-01-31" become {startDate=..., endDate=...}. The strings are passed through unchanged,
     * with no parsing or validation.
     */
    fun netCarTotal(
        startTime:String ,
        endTime:String ,
        listener: OnNetFinishedListener<TotalResult>,
        retryCount: Int = 0
    ): Disposable {
        // A new map is built on each call, so entries from one request never carry into another or
        // into its retries.
        val map=HashMap<String,String>()
        map["startDate"]=startTime
        map["endDate"]=endTime
        return netCarTotal(map,listener,retryCount)
    }

    // 新排行榜
    fun reqDriverRankStats (
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<DriverRankResult>,
        retryCount: Int = 0
    ): Disposable {
        // The body uses the action key "getDriverOrderRank", but the request goes through
        // api.rank. Keeping the key and the API method paired is this function's responsibility.
        val body =
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getDriverOrderRank",map)
            )
        val locationApi = getNetApi()
        return setSubscribeReTry(
            retryCount,
            locationApi. rank (body),
            map,
            listener,
            this::reqDriverRankStats
        )
    }
    /**
     * Builds the ranking query from typed arguments and delegates to the map-based overload, which
     * then does the retries with the map rather than with these parameters.
     */
    fun reqDriverRankStats (
        rankType : String? ,
        startTime: String ,
        endTime:String ,
        pageIndex : Int ,
        pageSize: Int,
        listener: OnNetFinishedListener<DriverRankResult>,
        retryCount: Int = 0
    ): Disposable {

        val map=HashMap<String,String>()
        // The map only holds non-null Strings, so a null rankType is sent as an empty value
        // instead of leaving the key out.
        map["rankType"]=rankType ?: ""
        map["startDate"]=startTime
        map["endDate"]=endTime
        // The paging numbers are sent as strings. For example, pageIndex 1 and pageSize 20 go out
        // as pageNum "1" and pageSize "20", with no range check on either value.
        map["pageNum"]=pageIndex.toString()
        map["pageSize"]=pageSize.toString()
        return reqDriverRankStats (map,listener,retryCount)
    }

    /** 获取网约车最新订单(新)  */
    fun netCarNewDetail(
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<NewOrderResult>,
        retryCount: Int = 0
    ): Disposable {
        // Uses the "newsV2" action key with api.netCarNews, which returns a NewOrderResult rather
        // than the NetOrderResult of the detail call below.
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("newsV2", map))
        val api = getNetApi()
        return setSubscribeReTry(retryCount, api.netCarNews(body), map, listener, this::netCarNewDetail)
    }

    /** 获取网约车订单详情  */
    fun netCarDetail(
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<NetOrderResult>,
        retryCount: Int = 0
    ): Disposable {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("detail", map))
        val api = getNetApi()
        return setSubscribeReTry(retryCount, api.netCarDetail(body), map, listener, this::netCarDetail)
    }

    /** 上报欠款  */
    fun reqNoticePay(
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<BaseResult>,
        retryCount: Int = 0
    ): Disposable {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("debtsNotify", map))
        val api = getNetApi()
        return setSubscribeReTry(retryCount, api.reqNoticePay(body), map, listener, this::reqNoticePay)
    }
    /**
     * Convenience form that sends only the orderNo key, for example {orderNo=...}, through the
     * "debtsNotify" request above.
     */
    fun reqNoticePay(
        orderNo :String ,
        listener: OnNetFinishedListener<BaseResult>,
        retryCount: Int = 0
    ): Disposable {
        val map=HashMap<String,String>()
        map["orderNo"]=orderNo
        return reqNoticePay(map,listener,retryCount)
    }

    /*** 乘客地图热点图 */
    fun customerMap(
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<MapResult>,
        retryCount: Int = 0
    ): Disposable {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryUserHeatPoints", map))
        val api = getNetApi()
        return setSubscribeReTry(retryCount, api.customerMap(body), map, listener, this::customerMap)
    }
    /**
     * Requests the heat points with no filters. The key-based body is still built, so only the
     * action key "queryUserHeatPoints" distinguishes the request.
     */
    fun customerMap(
        listener: OnNetFinishedListener<MapResult>,
        retryCount: Int = 0
    ): Disposable {
        // The empty map is also what a retry would resend, since the map-based overload passes it
        // to setSubscribeReTry.
        val map=HashMap<String, String>()
        return customerMap(map,listener,retryCount)
    }

    /** 上车  */
    fun pickup(
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<BaseResult>,
        retryCount: Int = 0
    ): Disposable {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("pickUp", map))
        val api = getNetApi()
        return setSubscribeReTry(retryCount, api.pickUp(body), map, listener, this::pickup)
    }

    /** 到达上车点  */
    fun arriveBoardingPoint(
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<ChangeResult>,
        retryCount: Int = 0
    ): Disposable {
        // This is the only trip-step call here whose listener expects a ChangeResult. The other
        // trip steps expect a BaseResult.
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("arriveBoardingPoint", map))
        val api = getNetApi()
        return setSubscribeReTry(retryCount, api.arriveBoardingPoint(body), map, listener, this::arriveBoardingPoint)
    }

    /** 开始下客  */
    fun startOff(
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<BaseResult>,
        retryCount: Int = 0
    ): Disposable {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("startOff", map))
        val api = getNetApi()
        return setSubscribeReTry(retryCount, api.startOff(body), map, listener, this::startOff)
    }

    /** 到达目的地  */
    fun arriveDestination(
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<BaseResult>,
        retryCount: Int = 0
    ): Disposable {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("arriveDestination", map))
        val api = getNetApi()
        return setSubscribeReTry(retryCount, api.arriveDestination(body), map, listener, this::arriveDestination)
    }

    /** 网约车订单列表  */
    fun getOrderList(
        map: HashMap<String, String>, listener: OnNetFinishedListener<NetOrderList>,
        retryCount: Int = 0
    ): Disposable {
        // The action key is "page" and the result is a NetOrderList. Any paging fields must
        // already be in the map, because this method adds none.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("page", map))
        val api = getNetApi()
        return setSubscribeReTry(retryCount, api.netCarOrderList(body), map, listener, this::getOrderList)
    }

    /** 设置-获取网约车自动派单配置(新)  */
    fun getOrderSetting(
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<OnlineSetResult>,
        retryCount: Int = 0
    ): Disposable {
        // This is the read side of the auto-dispatch settings and returns an OnlineSetResult.
        // orderSetting below is the write side, which uses a different action key and returns only
        // a BaseResult.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            getBodyParam("orderSettingView", map)
        )
        val api = getNetApi()
        return setSubscribeReTry(retryCount, api.netGetOrderSetting(body), map, listener, this::getOrderSetting)
    }

    /** 设置-网约车自动派单配置(新)  */
    fun orderSetting(
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<BaseResult>,
        retryCount: Int = 0
    ): Disposable {
        // Whatever settings the caller puts in the map are sent as is under the "orderSetting"
        // key. No keys are added or checked here.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            getBodyParam("orderSetting", map)
        )
        val api = getNetApi()
        return setSubscribeReTry(retryCount, api.netOrderSetting(body), map, listener, this::orderSetting)
    }

    /** 生成收据  */
    fun makeReceipt(
        map: HashMap<String, String>,
        listener: OnNetFinishedListener<BaseResult>,
        retryCount: Int = 0
    ): Disposable {
        // Follows the same body, API and retry steps as the other request methods, using the
        // "makeReceipt" action key and api.makeReceipt.
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("makeReceipt", map))
        val api = getNetApi()
        return setSubscribeReTry(retryCount, api.makeReceipt(body), map, listener, this::makeReceipt)
    }

}
