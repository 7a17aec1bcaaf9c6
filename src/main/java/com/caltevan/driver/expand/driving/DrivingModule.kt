/*
 * Builds the driver app's network requests and sends them. Each map-based method turns a string
 * map into a JSON request body with getBodyParam or getMiddleBodyParam, picks the matching call on
 * getDrivingApi or getMidApi, and passes the resulting stream to a base-class subscribe helper
 * that reports to the given listener and returns a Disposable the caller keeps. The typed
 * overloads only fill a map from their arguments and delegate, so every request body is encoded in
 * one map-based method. Three helper shapes are used: setSubscribeReTry (count, map, listener,
 * method reference), setSubscribe with map and method reference for the middle API, and
 * setSubscribe with only stream and listener for one-shot order actions. The four map-API methods
 * at the end use no listener; they return an Observable already set to work on the io scheduler
 * and deliver on the Android main thread, which the caller must subscribe to and dispose.
 */
package com.caltevan.driver.expand.driving

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.OnMiddleFinishedListener
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.UserResult
import com.caltevan.driver.data.enmus.VerifyCodeType
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CityResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.MapResult
import com.caltevan.driver.data.entity.MiddleResult
import com.caltevan.driver.data.entity.NetOrderList
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.NewOrderResult
import com.caltevan.driver.data.entity.ReasonResult
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.data.entity.WorkResult
import com.caltevan.driver.data.map.CalcResult
import com.caltevan.driver.data.map.DriverResult
import com.caltevan.driver.data.map.GeoResult
import com.caltevan.driver.data.map.PlaceResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 司乘模块数据处理实现
 */
class DrivingModule @Inject constructor() : BaseMVPModule() {

    /**
     * 司机上班
     *
     * @param map 请求参数
     * @param listener OnNetFinishedListener<WorkResult>
     */
    fun workOn(map: HashMap<String, String>, listener: OnNetFinishedListener<BaseResult<WorkResult>>, retryCount: Int = 0): Disposable {
        // The media type string is a fixed, well-formed constant. The same three steps (media
        // type, encoded string, RequestBody) repeat in every map-based method below, and only the
        // operation string and the API call change.
        val json = MediaType.parse("application/json; charset=utf-8")
        // getBodyParam receives an operation string together with the caller's map. That string
        // does not always match the Kotlin method name: lock sends "lockDriver", statistics sends
        // "total" and refundOrder sends "rejectOrder", so search by the string when tracing a
        // request.
        val content = getBodyParam("workOn", map)
        // RequestBody.create with a String encodes the text using the charset in the media type,
        // here UTF-8, so non-ASCII content such as Chinese addresses keeps its characters.
        val body = RequestBody.create(json, content)
        // The helper gets the current retryCount, the same map and ::workOn, a reference whose
        // parameters match this method. If the helper invokes that reference, the body is built
        // again from the map rather than reused. This method never changes retryCount itself.
        return setSubscribeReTry(retryCount,
                getDrivingApi().workOn(body),
                map,
                listener,
                ::workOn)
    }

    /**
     * 司机下班
     *
     * @param map 请求参数
     * @param listener BaseResult
     */
    fun workOff(map: HashMap<String, String>, listener: OnNetFinishedListener<BaseResult<Any>>, retryCount: Int = 0): Disposable {
        // Same shape as workOn, with the operation "workOff". The result type is BaseResult<Any>,
        // so callers get no typed payload, only the wrapper.
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("workOff", map)
        val body = RequestBody.create(json, content)
        // ::workOff is handed over with the untouched map, so any repeat call sends the same
        // fields.
        return setSubscribeReTry(retryCount,
                getDrivingApi().workOff(body),
                map,
                listener,
                ::workOff)
    }

    /**
     * 锁定司机
     *
     * @param listener
     */
    fun lock(map: HashMap<String, String>, listener: OnNetFinishedListener<BaseResult<Any>>, retryCount: Int = 0): Disposable {
        // The operation string here is "lockDriver", not "lock".
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("lockDriver", map)
        val body = RequestBody.create(json, content)
        // Of the two lock overloads, only this one takes a map, which matches the map passed next
        // to the reference.
        return setSubscribeReTry(retryCount,
                getDrivingApi().lock(body),
                map,
                listener,
                ::lock)
    }

    /**
     * Sends an empty map, so the body carries only what getBodyParam produces for no fields.
     * retryCount is forwarded unchanged.
     */
    fun lock(listener: OnNetFinishedListener<BaseResult<Any>>,  retryCount: Int = 0) = lock(HashMap(), listener, retryCount)

    /**
     * 释放司机
     *
     * @param listener
     */
    fun unlock(map: HashMap<String, String>, listener: OnNetFinishedListener<BaseResult<Any>>, retryCount: Int = 0): Disposable {
        // Mirrors lock, with the operation "unlockDriver".
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("unlockDriver", map)
        val body = RequestBody.create(json, content)
        return setSubscribeReTry(retryCount,
                getDrivingApi().unlock(body),
                map,
                listener,
                ::unlock)
    }

    /**
     * Empty-map overload like the one for lock. It forwards retryCount as given.
     */
    fun unlock(listener: OnNetFinishedListener<BaseResult<Any>>, retryCount: Int = 0) = unlock(HashMap(), listener, retryCount)

    /**
     * 查询司机订单总数
     *
     * @param listener
     */
    fun statistics(map: HashMap<String, String>, listener: OnNetFinishedListener<BaseResult<TotalResult>>, retryCount: Int = 0): Disposable {
        // The operation "total" returns TotalResult. Callers that have no fields must still pass a
        // map, because no empty-map overload exists for statistics.
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("total", map)
        val body = RequestBody.create(json, content)
        return setSubscribeReTry(retryCount,
                getDrivingApi().statistics(body),
                map,
                listener,
                ::statistics)
    }

    /**
     * 查询司机是否有推送的待处理订单
     *
     * @param map 请求参数
     * @param listener OnNetFinishedListener<NewOrderResult>
     * @param retryCount Int
     * @return Disposable
     */
    fun pendingOrder(map: HashMap<String, String>,
                     listener: OnNetFinishedListener<BaseResult<NewOrderResult>>, retryCount: Int = 0): Disposable {
        // The operation string is "news". The call is retry-capable like workOn, so the listener
        // receives the final outcome through setSubscribeReTry.
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("news", map)
        val body = RequestBody.create(json, content)
        return setSubscribeReTry(retryCount,
                getDrivingApi().pendingOrder(body),
                map,
                listener,
                ::pendingOrder)
    }

    /**
     * 查询司机周边的用户下单热力图点
     *
     * @param listener OnNetFinishedListener<MapResult>
     * @return Disposable
     */
    fun customerMap(map: HashMap<String, String>, listener: OnNetFinishedListener<BaseResult<MutableList<MapResult>>>, retryCount: Int = 0): Disposable {
        // The operation "queryGroupHeatPoints" returns a list of MapResult points inside
        // BaseResult.
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("queryGroupHeatPoints", map)
        val body = RequestBody.create(json, content)
        return setSubscribeReTry(retryCount,
                getDrivingApi().customerMap(body),
                map,
                listener,
                ::customerMap)
    }

    /**
     * Empty-map convenience overload. It forwards retryCount as given.
     */
    fun customerMap(listener: OnNetFinishedListener<BaseResult<MutableList<MapResult>>>, retryCount: Int = 0) = customerMap(HashMap(), listener, retryCount)

    /**
     * 查询指派原因
     *
     * @param map HashMap<String, String>
     * @param listener OnNetFinishedListener<ReasonResult>
     * @return Disposable
     */
    fun reason(map: HashMap<String, String>,
               listener: OnNetFinishedListener<BaseResult<MutableList<ReasonResult>>>): Disposable {
        // reason has no retryCount parameter. From here through payOrder, only detail passes a
        // count and a method reference to a helper.
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("queryContentForList", map)
        val body = RequestBody.create(json, content)
        // Only the stream and listener reach setSubscribe. No map or method reference is handed
        // over, so the helper has nothing it could rebuild this request from.
        return setSubscribe(getDrivingApi().reason(body), listener)
    }

    fun reason(listener: OnNetFinishedListener<BaseResult<MutableList<ReasonResult>>>): Disposable {
        // A fresh map is built on each call, so repeated calls do not share or mutate state.
        val map = HashMap<String, String>()
        // dictionaryNo is fixed to "designate_reasons", so this overload always asks for the same
        // reason list. Callers that need another dictionary must pass their own map.
        map["dictionaryNo"] = "designate_reasons"
        return reason(map, listener)
    }

    /**
     * 取消订单
     *
     * @param listener OnNetFinishedListener<BaseResult<Any>>
     * @return Disposable
     */
    fun cancelOrder(map: HashMap<String, String>,
                    listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        // The operation is "cancelOrder", sent once through two-argument setSubscribe with no
        // retry count or reference.
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("cancelOrder", map)
        val body = RequestBody.create(json, content)
        return setSubscribe(getDrivingApi().cancelOrder(body), listener)
    }

    /**
     * The parameters come in longitude-then-latitude order and are all plain Strings with no
     * checks. Swapping them at a call site still compiles and sends the coordinates under the
     * wrong keys.
     */
    fun cancelOrder(orderNo: String, reason: String,
                    driverLongitude: String, driverLatitude: String,
                    listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        val map = HashMap<String, String>()
        map["orderNo"] = orderNo
        // reason is whatever text the caller supplies, for example one entry from the list fetched
        // by reason(). Nothing here checks it against that list.
        map["reason"] = reason
        map["driverLatitude"] = driverLatitude
        map["driverLongitude"] = driverLongitude
        return cancelOrder(map, listener)
    }

    /**
     * 拒绝订单
     *
     * @param map HashMap<String, String>
     * @param listener OnNetFinishedListener<BaseResult<Any>>
     * @return Disposable
     */
    fun refundOrder(map: HashMap<String, String>,
                    listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        // refundOrder sends the operation "rejectOrder". Only the Kotlin name says refund.
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("rejectOrder", map)
        val body = RequestBody.create(json, content)
        return setSubscribe(getDrivingApi().refundOrder(body), listener)
    }

    /**
     * Builds the same three fields as grabOrder, arrive, depart and reach, but without the reason
     * that cancelOrder adds.
     */
    fun refundOrder(orderNo: String, driverLongitude: String, driverLatitude: String,
                    listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        val map = HashMap<String, String>()
        map["orderNo"] = orderNo
        map["driverLatitude"] = driverLatitude
        map["driverLongitude"] = driverLongitude
        return refundOrder(map, listener)
    }

    /**
     * 下单
     *
     * @param map HashMap<String, String>
     * @param listener OnNetFinishedListener<NetOrderResult>
     * @return Disposable
     */
    fun placeOrder(map: HashMap<String, String>,
                   listener: OnNetFinishedListener<BaseResult<NetOrderResult>>): Disposable {
        // The operation is "placeOrder", and NetOrderResult comes back in the wrapper. Like the
        // other order actions, it is sent once.
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("placeOrder", map)
        val body = RequestBody.create(json, content)
        return setSubscribe(getDrivingApi().placeOrder(body), listener)
    }

    /**
     * Thirteen non-null String fields go into the map one-to-one. Trip endpoints use the keys
     * fromLng/fromLat and toLng/toLat, while the driver position uses
     * driverLongitude/driverLatitude, so keep the two naming styles apart when adding fields.
     */
    fun placeOrder(fromCityNo: String, fromAddress: String, fromLng: String, fromLat: String,
                   toCityNo: String, toAddress: String, toLng: String, toLat: String,
                   bizNo: String, userToken: String, channelToken: String,
                   driverLongitude: String, driverLatitude: String,
                   listener: OnNetFinishedListener<BaseResult<NetOrderResult>>): Disposable {
        val map = HashMap<String, String>()
        // City numbers and addresses are sent as given, and no check ties an address to its city
        // or coordinates.
        map["fromCityNo"] = fromCityNo
        map["fromAddress"] = fromAddress
        map["fromLng"] = fromLng
        map["fromLat"] = fromLat
        map["toCityNo"] = toCityNo
        map["toAddress"] = toAddress
        map["toLng"] = toLng
        map["toLat"] = toLat
        // bizNo, userToken and channelToken pass through untouched. Empty strings are allowed by
        // the types and are sent as empty values.
        map["bizNo"] = bizNo
        map["userToken"] = userToken
        map["channelToken"] = channelToken
        map["driverLatitude"] = driverLatitude
        map["driverLongitude"] = driverLongitude
        return placeOrder(map, listener)
    }

    /**
     * 司机抢单
     *
     * @param map HashMap<String, String>
     * @param listener OnNetFinishedListener<BaseResult<Any>>
     * @return Disposable
     */
    fun grabOrder(map: HashMap<String, String>,
                  listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        // The operation string "acceptOrder" is what the server receives for grabOrder.
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("acceptOrder", map)
        val body = RequestBody.create(json, content)
        return setSubscribe(getDrivingApi().grabOrder(body), listener)
    }

    fun grabOrder(orderNo: String, driverLongitude: String, driverLatitude: String,
                  listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        // Map insertion order here differs from the parameter order, but a HashMap keeps no
        // insertion order anyway, so only the keys carry meaning.
        val map = HashMap<String, String>()
        map["driverLatitude"] = driverLatitude
        map["driverLongitude"] = driverLongitude
        map["orderNo"] = orderNo
        return grabOrder(map, listener)
    }

    /**
     * 到达接送点
     *
     * @param map HashMap<String, String>
     * @param listener OnNetFinishedListener<BaseResult<Any>>
     * @return Disposable
     */
    fun drivingArrive(map: HashMap<String, String>,
                      listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        // The operation string is "driverArrive".
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("driverArrive", map)
        val body = RequestBody.create(json, content)
        return setSubscribe(getDrivingApi().drivingArrive(body), listener)
    }

    /**
     * Takes the same three inputs as grabOrder. Only the delegated map-based method and its
     * operation string differ.
     */
    fun drivingArrive(orderNo: String, driverLongitude: String, driverLatitude: String,
                      listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        val map = HashMap<String, String>()
        map["driverLatitude"] = driverLatitude
        map["driverLongitude"] = driverLongitude
        map["orderNo"] = orderNo
        return drivingArrive(map, listener)
    }

    /**
     * 司机开启行程
     *
     * @param map HashMap<String, String>
     * @param listener OnNetFinishedListener<BaseResult<Any>>
     * @return Disposable
     */
    fun drivingDepart(map: HashMap<String, String>,
                      listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        // drivingDepart sends "departTrip".
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("departTrip", map)
        val body = RequestBody.create(json, content)
        return setSubscribe(getDrivingApi().drivingDepart(body), listener)
    }

    /**
     * The fields mirror drivingArrive.
     */
    fun drivingDepart(orderNo: String, driverLongitude: String, driverLatitude: String,
                      listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        val map = HashMap<String, String>()
        map["driverLatitude"] = driverLatitude
        map["driverLongitude"] = driverLongitude
        map["orderNo"] = orderNo
        return drivingDepart(map, listener)
    }

    /**
     * 司机结束行程
     *
     * @param map HashMap<String, String>
     * @param listener OnNetFinishedListener<BaseResult<Any>>
     * @return Disposable
     */
    fun drivingReach(map: HashMap<String, String>,
                     listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        // drivingReach sends "endTrip".
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("endTrip", map)
        val body = RequestBody.create(json, content)
        return setSubscribe(getDrivingApi().drivingReach(body), listener)
    }

    /**
     * The fields mirror drivingArrive and drivingDepart.
     */
    fun drivingReach(orderNo: String, driverLongitude: String, driverLatitude: String,
                     listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        val map = HashMap<String, String>()
        map["driverLatitude"] = driverLatitude
        map["driverLongitude"] = driverLongitude
        map["orderNo"] = orderNo
        return drivingReach(map, listener)
    }

    /**
     * 查询订单详细
     *
     * @param map HashMap<String, String>
     * @param listener OnNetFinishedListener<NetOrderResult>
     * @return Disposable
     */
    fun detail(map: HashMap<String, String>,
               listener: OnNetFinishedListener<BaseResult<NetOrderResult>>, retryCount: Int = 0): Disposable {
        // The operation is "getOrderDetail". Unlike the other order calls, detail goes through
        // setSubscribeReTry.
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("getOrderDetail", map)
        val body = RequestBody.create(json, content)
        // ::detail resolves to this map overload, the only detail overload whose first parameter
        // is a map.
        return setSubscribeReTry(retryCount,
                getDrivingApi().detail(body),
                map,
                listener,
                ::detail)
    }

    /**
     * orderNo is nullable here, unlike the other typed overloads.
     */
    fun detail(orderNo: String?, listener: OnNetFinishedListener<BaseResult<NetOrderResult>>, retryCount: Int = 0): Disposable {
        val map = HashMap<String, String>()
        // A null orderNo becomes "" rather than leaving the key out, so the body always carries
        // orderNo. detail(null, l) sends orderNo="".
        map["orderNo"] = orderNo ?: ""
        return detail(map, listener, retryCount)
    }

    /**
     * 司机完成订单
     *
     * @param map HashMap<String, String>
     * @param listener OnNetFinishedListener<BaseResult<Any>>
     * @return Disposable
     */
    fun payOrder(map: HashMap<String, String>,
                 listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        // payOrder sends "completeService", once, through two-argument setSubscribe.
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("completeService", map)
        val body = RequestBody.create(json, content)
        return setSubscribe(getDrivingApi().payOrder(body), listener)
    }

    /**
     * Both booleans are turned into "1"/"0" strings. predicted=true and cash=false give
     * predicted="1" and cashed="0". The key is "cashed" even though the parameter is named cash.
     */
    fun payOrder(orderNo: String, predicted: Boolean,
                 driverLongitude: String, driverLatitude: String, channelToken: String,
                 cash: Boolean, listener: OnNetFinishedListener<BaseResult<Any>>): Disposable {
        val map = HashMap<String, String>()
        map["driverLatitude"] = driverLatitude
        map["driverLongitude"] = driverLongitude
        map["predicted"] = if (predicted) "1" else "0"
        map["orderNo"] = orderNo
        // channelToken is also required by placeOrder. Here it travels with the completion request
        // as given.
        map["channelToken"] = channelToken
        map["cashed"] = if (cash) "1" else "0"
        return payOrder(map, listener)
    }

    /**
     * 获取订单列表数据
     *
     * @param map HashMap<String, String>
     * @param listener OnNetFinishedListener<NetOrderList>
     * @param retryCount Int
     * @return Disposable
     */
    fun orders(map: HashMap<String, String>,
               listener: OnNetFinishedListener<BaseResult<NetOrderList>>, retryCount: Int = 0): Disposable {
        // The operation "queryOrderList" returns one page wrapped as NetOrderList.
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getBodyParam("queryOrderList", map)
        val body = RequestBody.create(json, content)
        return setSubscribeReTry(retryCount,
                getDrivingApi().orders(body),
                map,
                listener,
                ::orders)
    }

    /**
     * @param pageIndex Int 当前页码
     * @param pageSize Int 每页条数
     */
    fun orders(pageIndex: Int, pageSize: Int,
               listener: OnNetFinishedListener<BaseResult<NetOrderList>>, retryCount: Int = 0): Disposable {
        // Builds a new map per call, so one page request never leaks fields into another.
        val map = HashMap<String, String>()
        // The page index is sent under the key "pageNum", not "pageIndex". orders(2, 20, l) sends
        // pageNum="2" and pageSize="20".
        map["pageNum"] = "$pageIndex"
        // Values are not range-checked, so zero or negative numbers go out as they are.
        map["pageSize"] = "$pageSize"
        return orders(map, listener, retryCount)
    }

    /**
     * 验证码发送
     * @param listener OnMiddleFinishedListener<MiddleResult>
     */
    fun sendCode(map: HashMap<String, String>,
                 listener: OnMiddleFinishedListener<MiddleResult>): Disposable {
        // sendCode uses the middle API: getMiddleBodyParam, getMidApi, and an
        // OnMiddleFinishedListener instead of OnNetFinishedListener.
        val json = MediaType.parse("application/json; charset=utf-8")
        val content = getMiddleBodyParam("sendVerifyCode", map)
        val body = RequestBody.create(json, content)
        // This setSubscribe overload receives the map and ::sendCode but no retry count, the same
        // as login, serviceCities and cities.
        return setSubscribe(getMidApi().sendCode(body),
                map,
                listener,
                ::sendCode)
    }

    fun sendCode(phone: String, codeType: String, listener: OnMiddleFinishedListener<MiddleResult>): Disposable {
        val map = HashMap<String, String>()
        map["phone"] = phone
        // codeType is upper-cased here, so the map always carries the upper-case form of whatever
        // the caller passed.
        map["codeType"] = codeType.toUpperCase()
        return sendCode(map, listener)
    }

    /**
     * 根据验证码登录
     * @param listener OnMiddleFinishedListener<UserResult>
     */
    fun login(map: HashMap<String, String>,
              listener: OnMiddleFinishedListener<UserResult>): Disposable {
        val json = MediaType.parse("application/json; charset=utf-8")
        // The login operation string is "loginByPhAndCode". The typed overload below always fills
        // the verify-code type.
        val content = getMiddleBodyParam("loginByPhAndCode", map)
        val body = RequestBody.create(json, content)
        return setSubscribe(getMidApi().login(body),
                map,
                listener,
                ::login)
    }

    /**
     * Takes only phone and code. The code type is not a parameter.
     */
    fun login(phone: String, code: String, listener: OnMiddleFinishedListener<UserResult>): Disposable {
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["verifyCode"] = code
        // verifyCodeType is always the upper-cased value of VerifyCodeType.DYNAMIC_LOGIN. To log
        // in with another code type, callers must build the map themselves.
        map["verifyCodeType"] = VerifyCodeType.DYNAMIC_LOGIN.value.toUpperCase()
        return login(map, listener)
    }

    /**
     * 获取出发地区数据
     * @param listener OnMiddleFinishedListener<MidResult<MutableList<CityResult>>>
     */
    fun serviceCities(map: HashMap<String, String>, listener: OnMiddleFinishedListener<MidResult<MutableList<CityResult>>>): Disposable {
        val json = MediaType.parse("application/json; charset=utf-8")
        // The operation strings for the city lists are path-like, unlike the driving operations.
        // "user/city/getFromCities" returns departure cities.
        val content = getMiddleBodyParam("user/city/getFromCities", map)
        val body = RequestBody.create(json, content)
        return setSubscribe(getMidApi().serviceCities(body),
                map,
                listener,
                ::serviceCities)
    }

    /**
     * bizNo is the only field, so the departure-city list depends only on that number.
     */
    fun serviceCities(bizNo: String, listener: OnMiddleFinishedListener<MidResult<MutableList<CityResult>>>): Disposable {
        val map = HashMap<String, String>()
        // bizNo is not checked. An empty string is sent as an empty value.
        map["bizNo"] = bizNo
        return serviceCities(map, listener)
    }

    /**
     * 获取到达地区数据
     * @param listener OnMiddleFinishedListener<MidResult<MutableList<CityResult>>>
     */
    fun cities(map: HashMap<String, String>, listener: OnMiddleFinishedListener<MidResult<MutableList<CityResult>>>): Disposable {
        val json = MediaType.parse("application/json; charset=utf-8")
        // "user/city/getToCities" returns arrival cities. The map overload lets callers add fields
        // that the shorter overload omits.
        val content = getMiddleBodyParam("user/city/getToCities", map)
        val body = RequestBody.create(json, content)
        return setSubscribe(getMidApi().cities(body),
                map,
                listener,
                ::cities)
    }

    /**
     * Sends an empty map, so unlike serviceCities no bizNo is included. There is no retry count
     * anywhere on the middle API methods.
     */
    fun cities(listener: OnMiddleFinishedListener<MidResult<MutableList<CityResult>>>) = cities(HashMap(), listener)

    /**
     * 请求搜索[uriString]数据
     * @param uriString String
     */
    fun requestMap(uriString: String): Observable<PlaceResult> = getMapApi().request(uriString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * 请求路径计算[uriString]数据
     * @param uriString String
     */
    fun requestCalc(uriString: String): Observable<CalcResult> = getMapApi().calc(uriString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * 获取地址描述数据[uriString]
     * @param uriString String
     */
    fun requestGeo(uriString: String): Observable<GeoResult> = getMapApi().geo(uriString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * 获取附近的司机[uriString]数据
     * @param uriString String
     */
    fun requestDriverMap(uriString: String): Observable<DriverResult> = getMapApi().drivers(uriString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
