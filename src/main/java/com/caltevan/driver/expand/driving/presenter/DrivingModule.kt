/*
 * Wraps the driving service's remote calls so presenters can issue them with a parameter map and a
 * callback. Most methods turn the map plus an operation name into text through getBodyParam
 * (drivingApi, BaseResult replies) or getMidBodyParam (midApi, MidResult replies). They wrap that
 * text in a RequestBody of the shared mediaType and hand the resulting Observable to setSubscribe
 * or setSubscribeReTry, which report to the SingleCallBack. The map lookups instead return a raw
 * Observable from mapApi that the caller subscribes to itself. The face upload and the H5 cashier
 * request build their payloads here from stored login data and the application token rather than
 * from a caller map.
 */
package com.caltevan.driver.expand.driving.presenter

import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CityResult
import com.caltevan.driver.data.entity.DrivingConfigResult
import com.caltevan.driver.data.entity.DrivingFaceUploadResult
import com.caltevan.driver.data.entity.MapResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.NetOrderList
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.NewOrderResult
import com.caltevan.driver.data.entity.PayH5Result
import com.caltevan.driver.data.entity.PayInfoResult
import com.caltevan.driver.data.entity.ProtocolMidResult
import com.caltevan.driver.data.entity.ReasonResult
import com.caltevan.driver.data.entity.TripImgResult
import com.caltevan.driver.data.entity.User
import com.caltevan.driver.data.entity.WorkResult
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.data.map.CalcResult
import com.caltevan.driver.data.map.DriverResult
import com.caltevan.driver.data.map.GeoResult
import com.caltevan.driver.data.map.PlaceResult
import com.caltevan.driver.util.Log.LogF

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Only drivingFaceUpload and getProtocolDetail are open, so a subclass can override just those
 * two; every other method is final. Methods with a retryCount parameter use setSubscribeReTry and
 * pass their own map plus a function reference whose parameters (map, listener, retryCount) match
 * the method itself, which gives setSubscribeReTry a way to call the same request again; callers
 * normally leave the default of 0. Methods without it, such as grabOrder, placeOrder, cancelOrder
 * and the depart, arrive and reach steps, use setSubscribe, so nothing here reissues them.
 */
open class DrivingModule : BaseMVPModule() {

    /**
     * 取消订单
     */
    fun cancelOrder(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<Any>>) =
            setSubscribe(drivingApi.cancelOrder(RequestBody.create(mediaType,
                    getBodyParam("cancelOrder", map))),
                    listener)

    /**
     * 城市列表
     */
    fun cities(map: HashMap<String, Any>,
               listener: SingleCallBack<MidResult<List<CityResult>>>) =
            setSubscribe(midApi.cities(RequestBody.create(mediaType,
                    getMidBodyParam("user/city/getToCities", map))), listener)

    /**
     * 客户端显示多个聚合订单
     */
    fun customerMap(map: HashMap<String, String>,
                    listener: SingleCallBack<BaseResult<List<MapResult>>>,
                    retryCount: Int = 0): Disposable =
            setSubscribeReTry(drivingApi.customerMap(RequestBody.create(mediaType,
                    getBodyParam("queryGroupHeatPoints", map))),
                    listener, retryCount, map, ::customerMap)

    /**
     * 获取订单
     */
    fun detail(map: HashMap<String, String>,
               listener: SingleCallBack<BaseResult<NetOrderResult>>,
               retryCount: Int = 0): Disposable =
            setSubscribeReTry(drivingApi.detail(RequestBody.create(mediaType,
                    getBodyParam("getOrderDetail", map))),
                    listener, retryCount, map, ::detail)

    /**
     * 司机落地
     */
    fun drivingArrive(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<Any>>) =
            setSubscribe(drivingApi.drivingArrive(RequestBody.create(mediaType,
                    getBodyParam("driverArrive", map))),
                    listener)

    /**
     * 司机出发
     */
    fun drivingDepart(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<Any>>) =
            setSubscribe(drivingApi.drivingDepart(RequestBody.create(mediaType,
                    getBodyParam("departTrip", map))),
                    listener)

    /**
     * 上传代驾人脸
     */
    open fun drivingFaceUpload(file: File, listener: SingleCallBack<DrivingFaceUploadResult>): Disposable {
        // Logs at error level with a fixed tag on every upload attempt, before any request body is
        // built.
        LogF.e("upLoadFaceManage", "drivingUpload")
        // Builds a multipart form: bizType is the driving business code, userType is fixed to
        // DRIVER, and userNo is read from the stored login result each time this method runs. The
        // file part carries the file's own name with an octet-stream content type. OkHttp reads
        // the file contents when the body is written, not here, so the file has to stay in place
        // until the request has been sent.
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("bizType", BizType.DRIVING.biz)
                .addFormDataPart("userType", "DRIVER")
                .addFormDataPart("userNo", DbLoginDao.getInstance().loginResult?.driverNo)
                .addFormDataPart("file", file.name,
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build()
        // Goes to midApi like the other mid-backend calls, and uses setSubscribe without a retry
        // count, so nothing in this method reissues a failed upload.
        return setSubscribe(midApi.drivingFaceUpload(requestBody), listener)
    }

    /**
     * 司机到达
     */
    fun drivingReach(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<Any>>) =
            setSubscribe(drivingApi.drivingReach(RequestBody.create(mediaType,
                    getBodyParam("endTrip", map))),
                    listener)

    /**
     * 获取代驾配置信息
     */
    fun getDriverConf(map: HashMap<String, String>,
                      listener: SingleCallBack<BaseResult<List<DrivingConfigResult>>>,
                      retryCount: Int = 0): Disposable =
            setSubscribeReTry(drivingApi.getDriverConf(RequestBody.create(mediaType,
                    getBodyParam("getDriverConf", map))),
                    listener, retryCount, map, ::getDriverConf)

    /**
     * 协议
     */
    open fun getProtocolDetail(map: HashMap<String, Any>,
                               listener: SingleCallBack<MidResult<ProtocolMidResult>>): Disposable =
            setSubscribe(midApi.findUniqueContent(RequestBody.create(mediaType,
                    getMidBodyParam("findUniqueContent", map))),
                    listener)

    /**
     * 获取开始图片和结束图片信息
     */
    fun getTripImgInfo(map: HashMap<String, String>,
                       listener: SingleCallBack<BaseResult<TripImgResult>>,
                       retryCount: Int = 0): Disposable =
            setSubscribeReTry(drivingApi.getTripImgInfo(RequestBody.create(mediaType,
                    getBodyParam("getTripImgInfo", map))),
                    listener, retryCount, map, ::getTripImgInfo)

    /**
     * 抢单
     */
    fun grabOrder(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<Any>>) =
            setSubscribe(drivingApi.grabOrder(RequestBody.create(mediaType,
                    getBodyParam("acceptOrder", map))),
                    listener)

    /**
     * 锁定司机
     */
    fun lock(map: HashMap<String, String>,
             listener: SingleCallBack<BaseResult<Any>>,
             retryCount: Int = 0): Disposable =
            setSubscribeReTry(drivingApi.lock(RequestBody.create(mediaType,
                    getBodyParam("lockDriver", map))),
                    listener, retryCount, map, ::lock)

    /**
     * 登录
     */
    fun login(map: HashMap<String, Any>, listener: SingleCallBack<MidResult<User>>) =
            setSubscribe(midApi.login(RequestBody.create(mediaType,
                    getMidBodyParam("loginByPhAndCode", map))),
                    listener)

    /**
     * 获取订单列表
     */
    fun orders(map: HashMap<String, String>,
               listener: SingleCallBack<BaseResult<NetOrderList>>,
               retryCount: Int = 0): Disposable =
            setSubscribeReTry(drivingApi.orders(RequestBody.create(mediaType,
                    getBodyParam("queryOrderList", map))),
                    listener, retryCount, map, ::orders)

    /**
     * 结单
     */
    fun payOrder(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<Any>>) =
            setSubscribe(drivingApi.payOrder(RequestBody.create(mediaType,
                    getBodyParam("completeService", map))),
                    listener)

    /**
     * 最新订单
     */
    fun pendingOrder(map: HashMap<String, String>,
                     listener: SingleCallBack<BaseResult<NewOrderResult>>,
                     retryCount: Int = 0): Disposable =
            setSubscribeReTry(drivingApi.pendingOrder(RequestBody.create(mediaType,
                    getBodyParam("news", map))),
                    listener, retryCount, map, ::pendingOrder)

    /**
     * 下单
     */
    fun placeOrder(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<NetOrderResult>>) =
            setSubscribe(drivingApi.placeOrder(RequestBody.create(mediaType,
                    getBodyParam("placeOrder", map))),
                    listener)

    /**
     * 拒单 理由
     */
    fun reason(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<List<ReasonResult>>>) =
            setSubscribe(drivingApi.reason(RequestBody.create(mediaType,
                    getBodyParam("queryContentForList", map))),
                    listener)

    /**
     * 拒单
     */
    fun refundOrder(map: HashMap<String, String>, listener: SingleCallBack<BaseResult<Any>>) =
            setSubscribe(drivingApi.refundOrder(RequestBody.create(mediaType,
                    getBodyParam("rejectOrder", map))),
                    listener)


    /**
     * Requests the H5 cashier data for an order from the mid backend; the caller supplies only the
     * order number and the two payment choices, and the remaining parameters are filled in here.
     */
    fun reqH5PayInfo(orderNo: String, payChannel: String, payTradeType: String,
                     listener: SingleCallBack<MidResult<PayH5Result>>): Disposable {
        // Values are typed Any to match the HashMap<String, Any> that the other getMidBodyParam
        // callers pass in.
        val map = HashMap<String, Any>()
        // Same business code that drivingFaceUpload sends as bizType, sent here under the key
        // tradeType.
        map["tradeType"] = BizType.DRIVING.biz
        map["payChannel"] = payChannel
        map["payTradeType"] = payTradeType
        // The order number goes under the key orderId, so reqH5PayInfo("A100", ...) puts
        // orderId=A100 into the body.
        map["orderId"] = orderNo
        // The token is read from the application singleton at call time, so the request carries
        // whatever value is stored at that moment.
        map["userToken"] = MyApplication.instancex.token
        // Uses getCashier as the operation name and setSubscribe without a retry count, so each
        // call sends one request.
        return setSubscribe(midApi.reqH5PayInfo(RequestBody.create(mediaType,
                getMidBodyParam("getCashier", map))),
                listener)
    }

    /**
     * 请求支付参数
     */
    fun reqPayInfo(map: HashMap<String, Any>,
                   listener: SingleCallBack<MidResult<PayInfoResult>>) =
            setSubscribe(midApi.payInfo(RequestBody.create(mediaType,
                    getMidBodyParam("getDirectPayInfo", map))),
                    listener)

    /**
     * Map-service calls take a complete request URI string instead of a parameter map and return
     * the Observable rather than subscribing. Work is scheduled on the IO scheduler and results
     * are observed on the Android main thread, and the caller subscribes and keeps the Disposable.
     * requestCalc, requestDriverMap, requestGeo and requestMap all follow this pattern and differ
     * only in the mapApi method and the result type.
     */
    fun requestCalc(uriString: String): Observable<CalcResult> =
            mapApi.calc(uriString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * 周边司机
     */
    fun requestDriverMap(uriString: String): Observable<DriverResult> =
            mapApi.drivers(uriString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Same threading as requestCalc; uriString is handed to mapApi.geo as is, with nothing added
     * or encoded in this method.
     */
    fun requestGeo(uriString: String): Observable<GeoResult> =
            mapApi.geo(uriString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * 查询地点
     */
    fun requestMap(uriString: String): Observable<PlaceResult> =
            mapApi.request(uriString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * 发送验证码
     */
    fun sendCode(map: HashMap<String, Any>, listener: SingleCallBack<MidResult<Any>>) =
            setSubscribe(midApi.sendCode(RequestBody.create(mediaType,
                    getMidBodyParam("sendVerifyCode", map))),
                    listener)

    /**
     * 获取服务城市列表
     */
    fun serviceCities(map: HashMap<String, Any>,
                      listener: SingleCallBack<MidResult<List<CityResult>>>) =
            setSubscribe(midApi.serviceCities(RequestBody.create(mediaType,
                    getMidBodyParam("user/city/getFromCities", map))), listener)

    /**
     * 解锁司机
     */
    fun unlock(map: HashMap<String, String>,
               listener: SingleCallBack<BaseResult<Any>>,
               retryCount: Int = 0): Disposable =
            setSubscribeReTry(drivingApi.unlock(RequestBody.create(mediaType,
                    getBodyParam("unlockDriver", map))),
                    listener, retryCount, map, ::unlock)

    /**
     * 下班
     */
    fun workOff(map: HashMap<String, String>,
                listener: SingleCallBack<BaseResult<Any>>,
                retryCount: Int = 0): Disposable =
            setSubscribeReTry(drivingApi.workOff(RequestBody.create(mediaType,
                    getBodyParam("workOff", map))),
                    listener, retryCount, map, ::workOff)

    /**
     * 上班
     */
    fun workOn(map: HashMap<String, String>,
               listener: SingleCallBack<BaseResult<WorkResult>>,
               retryCount: Int = 0): Disposable =
            setSubscribeReTry(drivingApi.workOn(RequestBody.create(mediaType,
                    getBodyParam("workOn", map))),
                    listener, retryCount, map, ::workOn)
}
