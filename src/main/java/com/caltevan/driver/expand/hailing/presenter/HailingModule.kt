/*
 * Wraps the driver app's ride-hailing server calls: orders, work state, settlement, settings,
 * payments and map lookups. Each request method builds a RequestBody from the inherited mediaType,
 * a fixed action name and the caller's map. It passes that body to an inherited API object and
 * hands the call and listener to an inherited subscribe helper, returning the Disposable to the
 * caller. Methods with retryCount also pass a reference to themselves. The three map methods
 * return bare Observables. No method here reads state written by another, so the shown code needs
 * no call order.
 */
package com.caltevan.driver.expand.hailing.presenter

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.BalanceListResult
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CarpoolResult
import com.caltevan.driver.data.entity.CityResult
import com.caltevan.driver.data.entity.ConfigFront
import com.caltevan.driver.data.entity.DriverRankResult
import com.caltevan.driver.data.entity.HailingWorkStateResult
import com.caltevan.driver.data.entity.MapResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.NetOrderList
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.NewOrderResult
import com.caltevan.driver.data.entity.OnlineSetResult
import com.caltevan.driver.data.entity.PayInfoResult
import com.caltevan.driver.data.entity.RejectOrderResult
import com.caltevan.driver.data.entity.SettlementResult
import com.caltevan.driver.data.entity.SettlementRuleResult
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.data.map.CalcResult
import com.caltevan.driver.data.map.GeoResult
import com.caltevan.driver.data.map.PlaceResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import okhttp3.RequestBody

/**
 * Open so subclasses can override the open request methods; the API handles, mediaType and the
 * body and subscribe helpers all come from BaseMVPModule.
 */
open class HailingModule : BaseMVPModule() {

    /**
     * 我的罚金等信息
     */
    fun reqNoticePay(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<Any>>,
                     retryCount: Int = 0): Disposable {
        // The server action is chosen only by the string given to getBodyParam; the same
        // caller-owned map feeds both this body and setSubscribeReTry below.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("debtsNotify", map))
        // The function reference has the shape (map, listener, retryCount) -> Disposable, matching
        // this method, so setSubscribeReTry gets a callable that rebuilds and resends this
        // request. Callers normally omit retryCount and start at 0.
        return setSubscribeReTry(hailingApi.reqNoticePay(body), listener, retryCount, map, this::reqNoticePay)
    }

    /**
     * 直接支付信息
     */
    fun reqPayInfo(map: HashMap<String, Any>, listener: SingleCallBack<MidResult<PayInfoResult>>): Disposable {
        // Endpoints on midApi take a map with Any values, build the body with getMidBodyParam
        // instead of getBodyParam, and answer with MidResult rather than BaseResult.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getMidBodyParam("getDirectPayInfo", map))
        // There is no retryCount or self-reference here, so this uses plain setSubscribe; another
        // attempt means calling reqPayInfo again.
        return setSubscribe(midApi.payInfo(body), listener)
    }

    /**
     * 余额流水记录
     */
    open fun getBalanceList(map: HashMap<String, Any>,
                            listener: SingleCallBack<MidResult<List<BalanceListResult>>>): Disposable {
        // Uses the same midApi body format as reqPayInfo, with the action "findList".
        val body: RequestBody = RequestBody.create(
                mediaType,
                getMidBodyParam("findList", map))
        // Open, so a subclass can swap the source of balance records without touching callers.
        return setSubscribe(midApi.getBalanceList(body), listener)
    }

    /**
     * 城市列表
     */
    fun cities(map: HashMap<String, String>,
               listener: SingleCallBack<BaseResult<List<CityResult>>>): Disposable {
        // Sends "getToCities", while serviceCities sends "getFromCities"; both responses have the
        // same List<CityResult> type, so only the action string tells the two lists apart.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("getToCities", map))
        return setSubscribe(hailingApi.cities(body), listener)
    }

    /**
     * 服务城市
     */
    fun serviceCities(map: HashMap<String, String>,
                      listener: SingleCallBack<BaseResult<List<CityResult>>>): Disposable {
        // Shares the response type with cities; mixing up the two action strings would give the
        // wrong list without any type error.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("getFromCities", map))
        return setSubscribe(hailingApi.serviceCities(body), listener)
    }

    /**
     * 订单设置
     */
    fun getOrderSetting(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<OnlineSetResult>>,
                        retryCount: Int = 0): Disposable {
        // Reads settings with "orderSettingView"; orderSetting below writes them with
        // "orderSetting" to a different API method.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("orderSettingView", map))
        // Read and save both go through the retry path with their own references.
        return setSubscribeReTry(hailingApi.netGetOrderSetting(body), listener, retryCount, map, this::getOrderSetting)
    }

    /**
     * 保存订单设置
     */
    fun orderSetting(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<Any>>,
                     retryCount: Int = 0): Disposable {
        // The map carries the settings to save, and the response body is typed as Any.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("orderSetting", map))
        return setSubscribeReTry(hailingApi.netOrderSetting(body), listener, retryCount, map, this::orderSetting)
    }

    /**
     * 关于我们等配置信息
     */
    open fun getConfigFront(map: HashMap<String, String>,
                            listener: SingleCallBack<BaseResult<ConfigFront>>): Disposable {
        // The body is built with getBodyParam like the hailing calls, but it goes to commonApi.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("queryContentForList", map))
        // Not retried, and open like rejectOrder and getBalanceList.
        return setSubscribe(commonApi.getConfigFront(body), listener)
    }

    /**
     * 反馈bug
     */
    fun feedbackBug(map: HashMap<String, String>,
                    listener: SingleCallBack<BaseResult<Any>>, retryCount: Int = 0): Disposable {
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("feedbackBug", map))
        // Feedback goes through the retry path even though it returns only BaseResult<Any>.
        return setSubscribeReTry(hailingApi.feedbackBug(body), listener, retryCount, map, this::feedbackBug)
    }


    /**
     * 拒单
     */
    open fun rejectOrder(map: HashMap<String, String>,
                         listener: SingleCallBack<BaseResult<RejectOrderResult>>): Disposable {
        // Open and without retry; the typed RejectOrderResult is the only outcome handed to the
        // listener.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("rejectOrder", map))
        return setSubscribe(hailingApi.rejectOrder(body), listener)
    }

    /**
     * 网约车结算
     */
    fun netCarSettlement(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<SettlementResult>>,
                         retryCount: Int = 0): Disposable {
        // The first of three settlement calls: query, rule and apply; each uses its own action
        // string and API method.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("querySettlement", map))
        return setSubscribeReTry(hailingApi.querySettlement(body), listener, retryCount, map, this::netCarSettlement)
    }

    /**
     * 网约车结算规则
     */
    fun netCarSettlementRule(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<SettlementRuleResult>>,
                             retryCount: Int = 0): Disposable {
        // Returns SettlementRuleResult, separate from the SettlementResult of netCarSettlement.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("querySettlementRule", map))
        return setSubscribeReTry(hailingApi.querySettlementRule(body), listener, retryCount, map, this::netCarSettlementRule)
    }

    /**
     * 申请结算
     */
    fun netCarApplySettlement(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<Any>>,
                              retryCount: Int = 0): Disposable {
        // The apply call returns Any, so the listener gets no typed settlement data back.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("applySettlement", map))
        return setSubscribeReTry(hailingApi.applySettlement(body), listener, retryCount, map, this::netCarApplySettlement)
    }

    /**
     * 网约车上班或者下班
     */
    fun netCarWork(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<HailingWorkStateResult>>,
                   retryCount: Int = 0): Disposable {
        // Returns HailingWorkStateResult; going off duty also has its own call, netCarOffWork,
        // with a different action.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("netCarWork", map))
        return setSubscribeReTry(hailingApi.netCarWork(body), listener, retryCount, map, this::netCarWork)
    }

    /**
     * 网约车收益统计
     */
    fun netCarTotal(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<TotalResult>>,
                    retryCount: Int = 0): Disposable {
        // The action is just "total", so the server side is found by this string, not by the
        // method name.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("total", map))
        return setSubscribeReTry(hailingApi.total(body), listener, retryCount, map, this::netCarTotal)
    }

    /**
     * 网约车订单列表
     */
    fun getOrderList(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<NetOrderList>>,
                     retryCount: Int = 0): Disposable {
        // The action "page" and the API method netCarOrderList do not echo the method name
        // getOrderList, so search by the string when tracing this call.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("page", map))
        return setSubscribeReTry(hailingApi.netCarOrderList(body), listener, retryCount, map, this::getOrderList)
    }

    /**
     * 网约车新订单详情
     */
    fun netCarNewDetail(map: HashMap<String, String>,
                        listener: SingleCallBack<BaseResult<NewOrderResult>>, retryCount: Int = 0): Disposable {
        // Sends action "newsV2" to hailingApi.netCarNews and expects NewOrderResult, unlike
        // detail, which expects NetOrderResult.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("newsV2", map))
        return setSubscribeReTry(hailingApi.netCarNews(body), listener, retryCount, map, this::netCarNewDetail)
    }

    /**
     * 网约车订单详情
     */
    fun detail(map: HashMap<String, String>,
               listener: SingleCallBack<BaseResult<NetOrderResult>>, retryCount: Int = 0): Disposable {
        // The same NetOrderResult type is also returned by arriveDestination.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("detail", map))
        return setSubscribeReTry(hailingApi.netCarDetail(body), listener, retryCount, map, this::detail)
    }

    /**
     * 接单
     */
    fun pickup(map: HashMap<String, String>,
               listener: SingleCallBack<BaseResult<Any>>, retryCount: Int = 0): Disposable {
        // The action is "pickUp" with a capital U, while the method is named pickup.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("pickUp", map))
        return setSubscribeReTry(hailingApi.pickUp(body), listener, retryCount, map, this::pickup)
    }

    /**
     * 开始前往
     */
    fun startOff(map: HashMap<String, String>,
                 listener: SingleCallBack<BaseResult<Any>>, retryCount: Int = 0): Disposable {
        // Lifecycle steps pickup, startOff, arriveBoardingPoint and arriveDestination each go
        // through setSubscribeReTry with their own reference.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("startOff", map))
        return setSubscribeReTry(hailingApi.startOff(body), listener, retryCount, map, this::startOff)
    }

    /**
     * 修改目的地
     */
    fun modifyDestination(map: HashMap<String, String>,
                          listener: SingleCallBack<BaseResult<Any>>, retryCount: Int = 0): Disposable {
        // The action string is "changeToAddress", not the method name.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("changeToAddress", map))
        return setSubscribeReTry(hailingApi.modifyDestination(body), listener, retryCount,
                map, this::modifyDestination)
    }

    /**
     * 到达上车点
     */
    fun arriveBoardingPoint(map: HashMap<String, String>,
                            listener: SingleCallBack<BaseResult<Any>>, retryCount: Int = 0): Disposable {
        // Returns Any, so callers learn of success only through the listener callbacks.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("arriveBoardingPoint", map))
        return setSubscribeReTry(hailingApi.arriveBoardingPoint(body), listener, retryCount,
                map, this::arriveBoardingPoint)
    }

    /**
     * 到达目的地
     */
    fun arriveDestination(map: HashMap<String, String>,
                          listener: SingleCallBack<BaseResult<NetOrderResult>>, retryCount: Int = 0): Disposable {
        // Unlike the other lifecycle steps, this one returns a NetOrderResult to the listener.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("arriveDestination", map))
        return setSubscribeReTry(hailingApi.arriveDestination(body), listener, retryCount, map, this::arriveDestination)
    }

    /**
     * 乘客热力点
     */
    fun customerMap(map: HashMap<String, String>,
                    listener: SingleCallBack<BaseResult<List<MapResult>>>, retryCount: Int = 0): Disposable {
        // Sends "queryUserHeatPoints" and expects a list of MapResult points.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("queryUserHeatPoints", map))
        return setSubscribeReTry(hailingApi.customerMap(body), listener, retryCount, map, this::customerMap)
    }

    /**
     * 网约车下班
     */
    fun netCarOffWork(map: HashMap<String, String>,
                      listener: SingleCallBack<BaseResult<Any>>, retryCount: Int = 0): Disposable {
        // A separate action from netCarWork, with an untyped Any result.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("netCarOffWork", map))
        return setSubscribeReTry(hailingApi.netCarOffWork(body), listener, retryCount, map, this::netCarOffWork)
    }

    /**
     * 申请开发票
     */
    fun makeReceipt(map: HashMap<String, String>,
                    listener: SingleCallBack<BaseResult<Any>>, retryCount: Int = 0): Disposable {
        // Invoice requests go through the retry path with the action "makeReceipt".
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("makeReceipt", map))
        return setSubscribeReTry(hailingApi.makeReceipt(body), listener, retryCount, map, this::makeReceipt)
    }

    /**
     * 切换正在服务的单
     */
    fun reqChangeDoingOrder(map: HashMap<String, String>,
                            listener: SingleCallBack<BaseResult<Any>>, retryCount: Int = 0): Disposable {
        // Sends "setDoingOrder" through hailingApi.changeDoingOrder.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("setDoingOrder", map))
        return setSubscribeReTry(hailingApi.changeDoingOrder(body), listener, retryCount, map, this::reqChangeDoingOrder)
    }

    /**
     * 拼车订单列表
     */
    fun reqCarpoolOrders(map: HashMap<String, String>,
                         listener: SingleCallBack<BaseResult<CarpoolResult>>, retryCount: Int = 0): Disposable {
        // Carpool and pending lists share the CarpoolResult type and differ only in action and API
        // method.
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("getCarpoolOrders", map))
        return setSubscribeReTry(hailingApi.reqCarpoolOrders(body), listener, retryCount, map, this::reqCarpoolOrders)
    }

    /**
     * 待派单列表
     */
    fun reqPendingOrders(map: HashMap<String, String>,
                         listener: SingleCallBack<BaseResult<CarpoolResult>>, retryCount: Int = 0): Disposable {
        // Same response type as reqCarpoolOrders, with the action "getPendingOrders".
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("getPendingOrders", map))
        return setSubscribeReTry(hailingApi.reqPendingOrders(body), listener, retryCount, map, this::reqPendingOrders)
    }

    /**
     * 司机订单排名
     */
    fun reqDriverRankStats(map: HashMap<String, String>,
                           listener: SingleCallBack<BaseResult<DriverRankResult>>, retryCount: Int = 0): Disposable {
        // The API method is hailingApi.rank and the action is "getDriverOrderRank".
        val body: RequestBody = RequestBody.create(
                mediaType,
                getBodyParam("getDriverOrderRank", map))
        return setSubscribeReTry(hailingApi.rank(body), listener, retryCount, map, this::reqDriverRankStats)
    }

    /**
     * Map lookups take a complete URI string and skip both body building and the subscribe
     * helpers. The request runs on the RxJava IO scheduler and results arrive on the Android main
     * thread, so the caller must subscribe and dispose the subscription itself.
     */
    fun requestMap(uriString: String): Observable<PlaceResult> {
        return mapApi.request(uriString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same scheduling as requestMap, but it calls mapApi.calc and emits CalcResult.
     */
    fun requestCalc(uriString: String): Observable<CalcResult> {
        return mapApi.calc(uriString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same scheduling as requestMap, but it calls mapApi.geo and emits GeoResult; nothing runs
     * until the returned Observable is subscribed.
     */
    fun requestGeo(uriString: String): Observable<GeoResult> {
        return mapApi.geo(uriString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
