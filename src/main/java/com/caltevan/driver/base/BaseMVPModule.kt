/*
 * Builds JSON request bodies, runs API calls and routes their results back to callers.
 * getBodyParam nests the parameters under head and body, while pubRequest, used by the mid and
 * sale builders, stores them as a serialized string. Every setSubscribe variant subscribes on the
 * io scheduler and calls back on the Android main thread, and returns a Disposable that stops
 * delivery. SingleCallBack results pass through deliver, which broadcasts a relogin intent on
 * LOGIN_OUT or TOKEN_OUT. One OnNetFinishedListener path instead re-authenticates and replays the
 * request, and the ReTry variants resubmit failed calls while retryCount is below MAX_RETRY.
 */
package com.caltevan.driver.base

import android.content.Intent
import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.api.DrivingApi
import com.caltevan.driver.base.net.MapApi
import com.caltevan.driver.base.net.MidApi
import com.caltevan.driver.base.net.NetApi
import com.caltevan.driver.base.net.NetInterceptor
import com.caltevan.driver.base.net.OkHttpDns
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.base.net.factory.GsonFactory
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.Constant
import com.caltevan.driver.data.entity.AuthenticateResult
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.EleProtocolDetal
import com.caltevan.driver.data.entity.EleProtocolTag
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.util.Log.LogF
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import com.caltevan.driver.base.dagger.commonApi as defaultCommonApi
import com.caltevan.driver.base.dagger.drivingApi as defaultDrivingApi
import com.caltevan.driver.base.dagger.interApi as defaultInterApi
import com.caltevan.driver.base.dagger.mapApi as defaultMapApi
import com.caltevan.driver.base.dagger.midApi as defaultMidApi
import com.caltevan.driver.base.dagger.netApi as defaultNetApi

/**
 * describe : MVP 的数据层，持有各服务的接口，组装请求参数并发起请求
 * dagger 注入各接口；直接创建的 module 使用 DaggerModule 中的实例
 */
open class BaseMVPModule {

    /**网约车服务*/
    @field:[Inject Named("net")]
    @JvmField
    var netApi: NetApi = defaultNetApi

    /**公共服务：登录、配置等*/
    @field:[Inject Named("common")]
    @JvmField
    var commonApi: NetApi = defaultCommonApi

    /**城际、公交、包车、租车服务*/
    @field:[Inject Named("inter")]
    @JvmField
    var interApi: NetApi = defaultInterApi

    /**中台（网关）服务*/
    @field:[Inject Named("mid")]
    @JvmField
    var midApi: MidApi = defaultMidApi

    /**代驾服务*/
    @field:[Inject Named("driving")]
    @JvmField
    var drivingApi: DrivingApi = defaultDrivingApi

    /**地图 WebService*/
    @field:[Inject Named("map")]
    @JvmField
    var mapApi: MapApi = defaultMapApi

    /**网约车服务*/
    var hailingApi: NetApi = netApi

    /**请求体类型*/
    val mediaType: MediaType? = MediaType.parse("application/json; charset=utf-8")

    /**自建 retrofit 使用的 client*/
    val netClient: OkHttpClient
        get() = sharedClient

    fun getNetApi(): NetApi = netApi

    fun getCommonApi(): NetApi = commonApi

    fun getInterApi(): NetApi = interApi

    fun getMidApi(): MidApi = midApi

    fun getDrivingApi(): DrivingApi = drivingApi

    fun getMapApi(): MapApi = mapApi

    /**
     * 请求。各接口声明的返回类型与调用处回调的类型参数在可空性、可变性上不尽相同，所以两者分开声明
     * @param observable 接口
     * @param listener 回调
     */
    fun <T, R> setSubscribe(observable: Observable<T>, listener: SingleCallBack<R>): Disposable {
        // Callbacks arrive on the main thread, so listeners may touch views. A success goes
        // through deliver. An error goes straight to onError with no relogin check. Disposing the
        // returned handle drops any callback that has not yet run.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> deliver(listener, result) }, { e -> listener.onError(e) })
    }

    /**
     * 请求
     */
    @JvmName("setSubscribeOn")
    fun <T, R> Observable<T>.setSubscribe(listener: SingleCallBack<R>): Disposable =
            setSubscribe(this, listener)

    /**
     * 请求，失败后用同样的参数重新请求，最多 MAX_RETRY 次
     * @param observable 接口
     * @param listener 回调
     * @param retryCount 已重新请求的次数
     * @param map 请求参数
     * @param retry 重新请求的方法，参数为 (map, listener, retryCount)
     */
    fun <T, R, P> setSubscribeReTry(observable: Observable<T>, listener: SingleCallBack<R>, retryCount: Int,
                                    map: P, retry: (P, SingleCallBack<R>, Int) -> Disposable?): Disposable {
        // SerialDisposable gives the caller one handle that follows the live attempt. Each retry
        // returns its own serial, which replaces this one's content, so disposing the outermost
        // handle reaches whichever subscription is current. Traced from retryCount 0: failures
        // resubmit with 1, 2 and 3, and if the attempt made with 3 fails, the error goes to
        // onError, four tries in all.
        val serial = SerialDisposable()
        serial.set(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> deliver(listener, result) }, { e ->
                    if (retryCount < MAX_RETRY) {
                        LogF.e("NET_RETRY", "retryCount=${retryCount + 1} $e")
                        // replace does not dispose the failed subscription, which has already
                        // ended. If retry returns null, the serial is emptied.
                        serial.replace(retry(map, listener, retryCount + 1))
                    } else {
                        listener.onError(e)
                    }
                }))
        // The caller gets the serial, not the first subscription, so cancelling later still
        // reaches a retried call.
        return serial
    }

    /**
     * 请求（OnNetFinishedListener 回调），需重新验证时用同样的参数再次请求
     * @param reLoad 重新请求的方法，参数为 (map, listener)
     */
    fun <T, E : BaseResult<*>> setSubscribe(observable: Observable<T>, map: HashMap<String, String>, listener: OnNetFinishedListener<E>,
                                            reLoad: (HashMap<String, String>, OnNetFinishedListener<E>) -> Disposable): Disposable =
            setSubscribe(observable, listener, object : AuthenticateCallBack {
                // The refresh flag is not read. After a successful re-authentication, the request
                // is rebuilt from the captured map and listener through the caller's reLoad.
                override fun reLoad(refresh: Boolean) {
                    reLoad(map, listener)
                }
            })

    /**
     * 请求（OnNetFinishedListener 回调）。凭证过期（TOKEN_OUT）时先重新验证，验证成功后交 callBack 再次请求
     */
    @Suppress("UNCHECKED_CAST")
    fun <T, E : BaseResult<*>> setSubscribe(observable: Observable<T>, listener: OnNetFinishedListener<E>, callBack: AuthenticateCallBack): Disposable {
        // This overload does not call deliver. A TOKEN_OUT response therefore starts a fresh
        // driverAuthenticate instead of the relogin broadcast.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val entity = result as E
                    // A missing head or code compares unequal to TOKEN_OUT, so such a result goes
                    // to onSuccess unchanged.
                    if (entity.head?.code != Code.TOKEN_OUT) {
                        listener.onSuccess(entity)
                    } else {
                        // driverAuthenticate goes through deliver, so a LOGIN_OUT or TOKEN_OUT
                        // answer to it still raises the relogin broadcast.
                        driverAuthenticate(object : SingleCallBack<BaseResult<AuthenticateResult>>() {
                            override fun onResult(auth: BaseResult<AuthenticateResult>?) {
                                // On a success code, callBack decides how to replay the request;
                                // the map-based overload above resends it with the same listener.
                                // Otherwise the original TOKEN_OUT entity goes to onSuccess, so
                                // the caller can still read its head.
                                if (Code.success(auth?.head?.code)) callBack.reLoad(true) else listener.onSuccess(entity)
                            }

                            override fun onError(e: Throwable) {
                                // A transport failure during re-authentication is reported as a
                                // failure of the original request.
                                listener.onFailed(e)
                            }
                        })
                    }
                }, { e -> listener.onFailed(e) })
    }

    /**
     * Shared success path for the SingleCallBack overloads. It reads head.code only when the
     * result is a BaseResult; any other result type yields null and never broadcasts. The listener
     * is called in every case, after the broadcast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T, R> deliver(listener: SingleCallBack<R>, result: T) {
        // 账号在其他设备登录或 token 失效：通知界面重新登录
        val code = (result as? BaseResult<*>)?.head?.code
        if (code == Code.LOGIN_OUT || code == Code.TOKEN_OUT) {
            // The code travels as the "code" extra, so a receiver can tell LOGIN_OUT from
            // TOKEN_OUT.
            MyApplication.instance.sendBroadcast(Intent(Code.RELOGIN_RECEIVE).putExtra("code", code))
        }
        // R has no upper bound, so this cast checks nothing at runtime. A result of the wrong type
        // fails only once the listener's code uses it.
        listener.onResult(result as R)
    }

    /**
     * 请求（OnNetFinishedListener 回调）
     */
    @Suppress("UNCHECKED_CAST")
    fun <T, E : BaseResult<*>> setSubscribe(observable: Observable<T>, listener: OnNetFinishedListener<E>): Disposable {
        // Plain variant with no retry, no token handling and no relogin broadcast.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> listener.onSuccess(result as E) }, { e -> listener.onFailed(e) })
    }

    /**
     * 请求（OnNetFinishedListener 回调），失败后用同样的参数重新请求，最多 MAX_RETRY 次
     * @param retry 重新请求的方法，参数为 (map, listener, retryCount)
     */
    @Suppress("UNCHECKED_CAST")
    fun <T, E : BaseResult<*>, P> setSubscribeReTry(retryCount: Int, observable: Observable<T>, map: P, listener: OnNetFinishedListener<E>,
                                                    retry: (P, OnNetFinishedListener<E>, Int) -> Disposable): Disposable {
        // Uses the same retry scheme as the SingleCallBack version, but retry must return a
        // Disposable and exhausted failures go to onFailed. retryCount comes first in the
        // parameter order here.
        val serial = SerialDisposable()
        serial.set(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> listener.onSuccess(result as E) }, { e ->
                    if (retryCount < MAX_RETRY) {
                        LogF.e("NET_RETRY", "retryCount=${retryCount + 1} $e")
                        serial.replace(retry(map, listener, retryCount + 1))
                    } else {
                        listener.onFailed(e)
                    }
                }))
        return serial
    }

    /**
     * 中台请求（OnMiddleFinishedListener 回调）
     * @param reLoad 用同样参数再次请求的方法，参数为 (map, listener)
     */
    @Suppress("UNCHECKED_CAST")
    fun <T, E, P> setSubscribe(observable: Observable<T>, map: P, listener: OnMiddleFinishedListener<E>,
                               reLoad: (P, OnMiddleFinishedListener<E>) -> Disposable): Disposable {
        // OnMiddleFinishedListener results skip deliver, so their codes never raise the relogin
        // broadcast.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> listener.onSuccess(result as E) }, { e -> listener.onFailed(e) })
    }

    /**
     * 业务接口 Json：{"head":{"method","token","version"},"body":{参数}}
     * @param method 接口方法
     * @param map 参数
     */
    fun getBodyParam(method: String, map: Map<String, *>): String {
        // Here body stays a nested JSON object, unlike pubRequest. For example, method
        // "driverAuthenticate" with map {deviceToken=abc} gives
        // {"head":{"method":…,"token":…,"version":…},"body":{"deviceToken":"abc"}}, with key order
        // following HashMap iteration.
        val head = HashMap<String, Any?>()
        head["method"] = method
        head["token"] = MyApplication.instance.getToken()
        // Sends the app's version name, whereas pubRequest sends the fixed Constant.VERSION.
        head["version"] = MyApplication.instance.getVersionName()
        val request = HashMap<String, Any?>()
        request["head"] = head
        request["body"] = map
        logRequest("head", head, map)
        return GsonFactory.getSingletonGson().toJson(request)
    }

    /**
     * 中台接口 Json：{"pubRequest":{"method","version","token"},"body":"参数 Json"}
     * @param method 接口方法
     * @param map 参数
     */
    fun getMidBodyParam(method: String, map: Map<String, *>): String =
            pubRequest(method, MyApplication.instance.getToken(), map)

    /**
     * 中台接口 Json（旧名称）
     */
    fun getMiddleBodyParam(method: String, map: Map<String, *>): String = getMidBodyParam(method, map)

    /**
     * 司机鉴权，获取 token
     */
    fun driverAuthenticate(listener: SingleCallBack<out BaseResult<out AuthenticateResult?>?>): Disposable {
        // Uses the head/body format, so the request carries the app's current token next to the
        // device token.
        val map = HashMap<String, String>()
        map["deviceToken"] = MyApplication.sDeviceToken
        val body = RequestBody.create(mediaType, getBodyParam("driverAuthenticate", map))
        return setSubscribe(commonApi.driverAuthenticate(body), listener)
    }

    /**
     * 获取电子协议
     */
    fun getEleProtocol(params: HashMap<String, Any>, listener: SingleCallBack<MidResult<EleProtocolDetal>>): Disposable {
        // Uses the pubRequest format with the user token and goes out through midApi; the result
        // still passes through deliver.
        val body = RequestBody.create(mediaType, getMidBodyParam("getEleProtocol", params))
        return setSubscribe(midApi.getEleProtocol(body), listener)
    }

    /**
     * 确认电子协议
     */
    fun clickEnsure(params: HashMap<String, Any>, listener: SingleCallBack<MidResult<EleProtocolTag>>): Disposable {
        val body = RequestBody.create(mediaType, getMidBodyParam("clickEnsure", params))
        return setSubscribe(midApi.clickEnsure(body), listener)
    }

    companion object {
        /**请求失败后最多重新请求的次数*/
        private const val MAX_RETRY = 3

        /**
         * Built on first access through netClient and then shared by every instance. Kotlin's
         * default lazy is synchronized, so concurrent first calls build one client. It reads
         * MyApplication.instance for the DNS resolver, so it needs the application to exist first.
         */
        private val sharedClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                    .dns(OkHttpDns.getInstance(MyApplication.instance))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(NetInterceptor())
                    .build()
        }

        /**
         * 售票接口 Json：{"pubRequest":{"method","version","token"},"body":"参数 Json"}
         */
        @JvmStatic
        fun getSaleParam(method: String, map: HashMap<String, String>): String =
                pubRequest(method, Constant.saleToken, map)

        /**
         * 售票接口 Json，参数可以是任意类型
         */
        @JvmStatic
        fun getSaleAny(method: String, map: HashMap<String, Any>): String =
                pubRequest(method, Constant.saleToken, map)

        /**
         * Serves both the mid and sale builders, which differ only in the token passed in. The map
         * is serialized first and stored as a string, so it is encoded twice: {id=7} becomes
         * "body":"{\"id\":\"7\"}" next to "pubRequest":{method, version, token}.
         */
        private fun pubRequest(method: String, token: String, map: Map<String, *>): String {
            val pubRequest = HashMap<String, Any?>()
            pubRequest["method"] = method
            pubRequest["version"] = Constant.VERSION
            pubRequest["token"] = token
            val request = HashMap<String, Any?>()
            request["pubRequest"] = pubRequest
            request["body"] = GsonFactory.getSingletonGson().toJson(map)
            logRequest("pubRequest", pubRequest, map)
            return GsonFactory.getSingletonGson().toJson(request)
        }

        /**
         * 日志输出，token 不写入日志
         */
        private fun logRequest(headKey: String, head: Map<String, Any?>, map: Map<String, *>) {
            // The copy matters because both callers serialize their own head map afterwards.
            // Writing the mask into that map would send *** instead of the token.
            val logHead = HashMap(head)
            logHead["token"] = "***"
            val log = HashMap<String, Any?>()
            log[headKey] = logHead
            log["body"] = map
            LogF.e("NET_REQ", "request :" + GsonFactory.getSingletonGson().toJson(log))
        }
    }
}
