package com.caltevan.driver.base;

import com.caltevan.driver.MyApplication;
import com.caltevan.driver.base.api.DrivingApi;
import com.caltevan.driver.base.dagger.DaggerModuleKt;
import com.caltevan.driver.base.net.MapApi;
import com.caltevan.driver.base.net.MidApi;
import com.caltevan.driver.base.net.NetApi;
import com.caltevan.driver.base.net.NetInterceptor;
import com.caltevan.driver.base.net.OkHttpDns;
import com.caltevan.driver.base.net.SingleCallBack;
import com.caltevan.driver.base.net.factory.GsonFactory;
import com.caltevan.driver.data.Constant;
import com.caltevan.driver.data.entity.AuthenticateResult;
import com.caltevan.driver.data.entity.BaseResult;
import com.caltevan.driver.data.entity.EleProtocolDetal;
import com.caltevan.driver.data.entity.EleProtocolTag;
import com.caltevan.driver.data.entity.MidResult;
import com.caltevan.driver.util.Log.LogF;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function3;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * describe : MVP 的数据层，持有各服务的接口，组装请求参数并发起请求
 * dagger 注入各接口；直接 new 出来的 module 使用 DaggerModule 中的默认实例
 */
public class BaseMVPModule {
    /**请求失败后最多重新请求的次数*/
    private static final int MAX_RETRY = 3;

    private static OkHttpClient sNetClient;

    /**网约车服务*/
    @Inject
    @Named("net")
    public NetApi netApi;
    /**公共服务：登录、配置等*/
    @Inject
    @Named("common")
    public NetApi commonApi;
    /**城际、公交、包车、租车服务*/
    @Inject
    @Named("inter")
    public NetApi interApi;
    /**中台（网关）服务*/
    @Inject
    @Named("mid")
    public MidApi midApi;
    /**代驾服务*/
    @Inject
    @Named("driving")
    public DrivingApi drivingApi;
    /**地图 WebService*/
    @Inject
    @Named("map")
    public MapApi mapApi;
    /**网约车服务*/
    public NetApi hailingApi;
    /**请求体类型*/
    public MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
    /**自建 retrofit 使用的 client*/
    public OkHttpClient netClient;

    public BaseMVPModule() {
        netApi = DaggerModuleKt.getNetApi();
        commonApi = DaggerModuleKt.getCommonApi();
        interApi = DaggerModuleKt.getInterApi();
        midApi = DaggerModuleKt.getMidApi();
        drivingApi = DaggerModuleKt.getDrivingApi();
        mapApi = DaggerModuleKt.getMapApi();
        hailingApi = netApi;
        netClient = getNetClient();
    }

    private static synchronized OkHttpClient getNetClient() {
        if (sNetClient == null) {
            sNetClient = new OkHttpClient.Builder()
                    .dns(OkHttpDns.getInstance(MyApplication.getInstance()))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new NetInterceptor())
                    .build();
        }
        return sNetClient;
    }

    public NetApi getNetApi() {
        return netApi;
    }

    public NetApi getCommonApi() {
        return commonApi;
    }

    public NetApi getInterApi() {
        return interApi;
    }

    public MidApi getMidApi() {
        return midApi;
    }

    public DrivingApi getDrivingApi() {
        return drivingApi;
    }

    public MapApi getMapApi() {
        return mapApi;
    }

    /**
     * 请求
     * @param observable 接口
     * @param listener 回调
     */
    public <T> Disposable setSubscribe(Observable<T> observable, final SingleCallBack<T> listener) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onResult, listener::onError);
    }

    /**
     * 请求，失败后用同样的参数重新请求，最多 MAX_RETRY 次
     * @param observable 接口
     * @param listener 回调
     * @param retryCount 已重新请求的次数
     * @param map 请求参数
     * @param retry 重新请求的方法，参数为 (map, listener, retryCount)
     */
    public <T, P> Disposable setSubscribeReTry(Observable<T> observable, final SingleCallBack<T> listener,
                                               final int retryCount, final P map,
                                               final Function3<? super P, ? super SingleCallBack<T>, ? super Integer, ? extends Disposable> retry) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onResult, e -> {
                    if (retryCount < MAX_RETRY) {
                        LogF.e("NET_RETRY", "retryCount=" + (retryCount + 1) + " " + e);
                        retry.invoke(map, listener, retryCount + 1);
                    } else {
                        listener.onError(e);
                    }
                });
    }

    /**
     * 业务接口 Json：{"head":{"method","token","version"},"body":{参数}}
     * @param method 接口方法
     * @param map 参数
     */
    public String getBodyParam(String method, Map<String, ?> map) {
        Map<String, Object> head = new HashMap<>();
        head.put("method", method);
        head.put("token", MyApplication.getInstance().getToken());
        head.put("version", MyApplication.getInstance().getVersionName());
        Map<String, Object> request = new HashMap<>();
        request.put("head", head);
        request.put("body", map);
        logRequest("head", head, map);
        return GsonFactory.getSingletonGson().toJson(request);
    }

    /**
     * 中台接口 Json：{"pubRequest":{"method","version","token"},"body":"参数 Json"}
     * @param method 接口方法
     * @param map 参数
     */
    public String getMidBodyParam(String method, Map<String, ?> map) {
        return pubRequest(method, MyApplication.getInstance().getToken(), map);
    }

    /**
     * 中台接口 Json（旧名称）
     */
    public String getMiddleBodyParam(String method, Map<String, ?> map) {
        return getMidBodyParam(method, map);
    }

    /**
     * 售票接口 Json：{"pubRequest":{"method","version","token"},"body":"参数 Json"}
     */
    public static String getSaleParam(String method, HashMap<String, String> map) {
        return pubRequest(method, Constant.INSTANCE.getSaleToken(), map);
    }

    /**
     * 售票接口 Json，参数可以是任意类型
     */
    public static String getSaleAny(String method, HashMap<String, Object> map) {
        return pubRequest(method, Constant.INSTANCE.getSaleToken(), map);
    }

    private static String pubRequest(String method, String token, Map<String, ?> map) {
        Map<String, Object> pubRequest = new HashMap<>();
        pubRequest.put("method", method);
        pubRequest.put("version", Constant.VERSION);
        pubRequest.put("token", token);
        Map<String, Object> request = new HashMap<>();
        request.put("pubRequest", pubRequest);
        request.put("body", GsonFactory.getSingletonGson().toJson(map));
        logRequest("pubRequest", pubRequest, map);
        return GsonFactory.getSingletonGson().toJson(request);
    }

    /**
     * 日志输出，token 不写入日志
     */
    private static void logRequest(String headKey, Map<String, Object> head, Map<String, ?> map) {
        Map<String, Object> logHead = new HashMap<>(head);
        logHead.put("token", "***");
        Map<String, Object> log = new HashMap<>();
        log.put(headKey, logHead);
        log.put("body", map);
        LogF.e("NET_REQ", "request :" + GsonFactory.getSingletonGson().toJson(log));
    }

    /**
     * 司机鉴权，获取 token
     */
    public Disposable driverAuthenticate(SingleCallBack<BaseResult<AuthenticateResult>> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceToken", MyApplication.Companion.getSDeviceToken());
        RequestBody body = RequestBody.create(mediaType, getBodyParam("driverAuthenticate", map));
        return setSubscribe(commonApi.driverAuthenticate(body), listener);
    }

    /**
     * 获取电子协议
     */
    public Disposable getEleProtocol(HashMap<String, Object> params, SingleCallBack<MidResult<EleProtocolDetal>> listener) {
        RequestBody body = RequestBody.create(mediaType, getMidBodyParam("getEleProtocol", params));
        return setSubscribe(midApi.getEleProtocol(body), listener);
    }

    /**
     * 确认电子协议
     */
    public Disposable clickEnsure(HashMap<String, Object> params, SingleCallBack<MidResult<EleProtocolTag>> listener) {
        RequestBody body = RequestBody.create(mediaType, getMidBodyParam("clickEnsure", params));
        return setSubscribe(midApi.clickEnsure(body), listener);
    }
}
