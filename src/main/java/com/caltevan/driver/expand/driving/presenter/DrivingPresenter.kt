/*
 * Runs the driver's work-state screen: each public call builds a request body, passes it to
 * DrivingModule and routes the reply to one DrivingView callback. Starting work goes through
 * getDriverConfig first. That call either asks the view for face verification or calls workOn
 * directly. workOn, workOff and reqPendingOrder all send the same GPS and terminal fields. The
 * protocol calls check whether an agreement is still unsigned, while the map calls load passenger
 * points from the backend and nearby drivers from an external map web service through a full URL.
 * Every reply reaches the view through the nullable mView, so a callback that finds no view does
 * nothing.
 */
package com.caltevan.driver.expand.driving.presenter

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.DrivingConfigResult
import com.caltevan.driver.data.entity.EleProtocolDetal
import com.caltevan.driver.data.entity.EleProtocolTag
import com.caltevan.driver.data.entity.MapResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.NewOrderResult
import com.caltevan.driver.data.entity.WorkResult
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.data.map.DriverBean
import com.caltevan.driver.data.map.DriverResult
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.LogCode
import com.caltevan.lib.util.TextUtil
import io.reactivex.observers.DisposableObserver
import java.util.UUID

/**
 * The module is created here, so each presenter owns its own DrivingModule instance.
 */
class DrivingPresenter(iView: DrivingView):
        BaseMVPPresenter<DrivingPresenter.DrivingView, DrivingModule>(iView, DrivingModule()) {

    /**
     * params is stored whole as a nested map under "params", beside the three string fields.
     */
    fun getEleProtocol(supplierNo: String, bizType: String, target: String, params: HashMap<String, String>){
        val body = HashMap<String, Any>()
        body["supplierNo"] = supplierNo
        body["bizType"] = bizType
        body["target"] = target
        body["params"] = params
        mModule.getEleProtocol(body,object : SingleCallBack<MidResult<EleProtocolDetal>>(){
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: MidResult<EleProtocolDetal>) {
                // The view is called only when the code is success and hasSign is 0; a failure
                // code or an already signed protocol gives no view call and no error.
                if(entity.pubResponse?.code == Code.CODE_SUCCESS){
                    if(entity.body != null && entity.body?.hasSign == 0){
                        mView?.showProtocol(entity.body?.title, entity.body?.content, bizType, entity.body?.protocolCode)
                    }
                }
            }
        })
    }

    /**
     * Only transport errors reach the view. A successful reply is received but not passed on.
     */
    fun clickEnsure(protocolCode: String, target: String){
        val body = HashMap<String, Any>()
        body["protocolCode"] = protocolCode
        body["target"] = target
        mModule.clickEnsure(body,object : SingleCallBack<MidResult<EleProtocolTag>>(){
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: MidResult<EleProtocolTag>) {
            }
        })
    }

    /**
     * 获取人脸验证信息
     */
    fun getDriverConfig() {
        // Every path below calls stopLoading, which balances this loading call.
        mView?.loading()
        val body = HashMap<String, String>()
        addDisposable(mModule.getDriverConf(body, object : SingleCallBack<BaseResult<List<DrivingConfigResult>>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                // notifyFaceReset is sent on both failure paths, network errors here and
                // non-success codes below.
                mView?.notifyFaceReset()
            }

            override fun onResult(entity: BaseResult<List<DrivingConfigResult>>) {
                mView?.stopLoading()
                if (Code.success(entity.head?.code) && entity.body != null) {
                    // Only the first entry with key faceVerification decides, because both
                    // branches break. With [{faceVerification,"0"}], workOn("") runs. If no entry
                    // has that key, only stopLoading runs and neither workOn nor
                    // needFaceVerification is called.
                    for ( data in entity.body!! ) {
                        if (data.confKey == "faceVerification") {
                            if(data.confVal == "1"){
                                mView?.needFaceVerification()
                                break
                            }else{
                                // workOn is started inside the callback with the default empty
                                // token. It shows no loading of its own but still calls
                                // stopLoading when it finishes.
                                workOn()
                                break
                            }
                        }
                    }
                } else {
                    if (!TextUtil.isEmptyString(entity.head?.errorMsg)) {
                        mView?.toast(entity.head?.errorMsg)
                    }
                    mView?.notifyFaceReset()
                }
            }
        }))
    }

    /**
     * 开启听单
     */
    fun workOn(faceToken : String? = ""){
        val body = HashMap<String, String>()
        // gpsAuthed is "1" only when fine location permission is granted. gpsOned below is "1"
        // only when GPS is on; the negated check is simply swapped back.
        body["gpsAuthed"] = if (ContextCompat.checkSelfPermission(MyApplication.instancex, Manifest.permission.ACCESS_FINE_LOCATION) ==  PackageManager.PERMISSION_GRANTED) "1" else "0"
        body["gpsOned"] =  if (!AppUtil.isGPSOpened(MyApplication.instancex)) "0" else "1"
        body["terminalId"] =   "${MyApplication.getInstance().deviceId}"
        // A null token is sent as an empty string, so the key is always present.
        body["faceVerificationToken"] = faceToken?:""
        // the face verification token is left out of the log
        LogF.i("AWS","workVehicle:${body.filterKeys { it != "faceVerificationToken" }}")
        // The callback is registered through addDisposable, like most requests here.
        addDisposable(mModule.workOn(body, object : SingleCallBack<BaseResult<WorkResult>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                // true marks a start-work request. Transport errors use code "0" with the text
                // from LogCode.errorCode.
                mView?.onReqWorkError(true,"0",LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<WorkResult>) {
                mView?.stopLoading()
                if (Code.success(entity.head?.code )) {
                    var tip = entity.body?.warnTips
                    // TextUtils.isEmpty is true for both null and "", so a missing warnTips falls
                    // back to the fixed start text.
                    if(TextUtils.isEmpty(tip)){
                        tip = "开始听单"
                    }
                    mView?.toast(tip)
                    if (entity.body != null) {
                        // driverMapNo is saved only when a body exists, but onReqWork(true) below
                        // fires either way.
                        DbLoginDao.getInstance().saveDrivingMapNo(entity.body!!.driverMapNo)
                    }
                    mView?.onReqWork(true)
                } else {
                    mView?.onReqWorkError(true,entity.head?.code,entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     * 关闭听单
     */
    fun workOff(){
        // These are the same three fields as in workOn, without a face token.
        val body = HashMap<String, String>()
        body["gpsAuthed"] = if (ContextCompat.checkSelfPermission(MyApplication.instancex, Manifest.permission.ACCESS_FINE_LOCATION) ==  PackageManager.PERMISSION_GRANTED) "1" else "0"
        body["gpsOned"] =  if (!AppUtil.isGPSOpened(MyApplication.instancex)) "0" else "1"
        body["terminalId"] =   "${MyApplication.getInstance().deviceId}"
        LogF.i("AWS","workVehicle:${body}")
        addDisposable(mModule.workOff(body, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqWorkError(false,"0",LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<Any>) {
                mView?.stopLoading()
                if (Code.success(entity.head?.code )) {
                    // false tells the view this reply belongs to a stop-work request.
                    mView?.onReqWork(false)
                } else {
                    mView?.onReqWorkError(false,entity.head?.code,entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     * 是否有待接入订单
     */
    fun reqPendingOrder(){
        val body = HashMap<String, String>()
        // This builds the same GPS and terminal fields as workOn and workOff.
        body["gpsAuthed"] = if (ContextCompat.checkSelfPermission(MyApplication.instancex, Manifest.permission.ACCESS_FINE_LOCATION) ==  PackageManager.PERMISSION_GRANTED) "1" else "0"
        body["gpsOned"] =  if (!AppUtil.isGPSOpened(MyApplication.instancex)) "0" else "1"
        body["terminalId"] =   "${MyApplication.getInstance().deviceId}"
        LogF.i("AWS","workVehicle:${body}")
        addDisposable(mModule.pendingOrder(body, object : SingleCallBack<BaseResult<NewOrderResult>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqPendingOrderError("0",LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<NewOrderResult>) {
                mView?.stopLoading()
                // A success code with no body is sent to the error callback with the server code,
                // and errorMsg may then be null.
                if (Code.success(entity.head?.code ) && entity.body != null) {
                    mView?.onReqPendingOrder(entity.body!!);
                } else {
                    mView?.onReqPendingOrderError(entity.head?.code,entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     * 请求地图数据 乘客
     */
    fun reqCustomerMap(){
        // The passenger map request sends an empty body.
        addDisposable(mModule.customerMap(HashMap(),object :SingleCallBack<BaseResult<List<MapResult>>>(){
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                mView?.onReqCustomerMapError("0",LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<List<MapResult>>) {
                mView?.stopLoading()
                if( Code.success(entity.head?.code)){
                    // On success a null body becomes an empty list, so the view always gets a list
                    // rather than null.
                    if(entity.body != null){
                        entity.body?.let { mView?.onReqCustomerMap(it) }
                    }else{
                        mView?.onReqCustomerMap(ArrayList())
                    }
                }else{
                    mView?.onReqCustomerMapError(entity.head?.code,entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     * 请求地图数据 司机
     */
    fun reqDriverMap(){
        // The query is built as key=value pairs joined with "&". Every pair, the last included, is
        // followed by "&".
        var params = StringBuilder()
        params.append("key=").append("YOUR_QQ_MAP_KEY").append("&")
                .append("reqid=").append(UUID.randomUUID().toString()).append("&")
                .append("reqtime=").append(System.currentTimeMillis() / 1000).append("&")
                .append("lat=").append(HeartbeatService.driverLatitude.toString()).append("&")
                .append("lng=").append(HeartbeatService.driverLongitude.toString()).append("&")
                .append("radius=").append(10000).append("&")
                .append("time_delta=").append(86400).append("&")
                .append("status=").append(3).append("&")

        // The base address and the query string are joined with "?".
        val urlBuilder = StringBuilder("https://apis.map.qq.com/ws/tls/v1/lbs/dispatch")
        urlBuilder.append("?").append(params)

        // This request uses a plain DisposableObserver on the observable from requestDriverMap
        // instead of SingleCallBack. The returned disposable is still registered.
        addDisposable(mModule.requestDriverMap(urlBuilder.toString())
                .subscribeWith(object : DisposableObserver<DriverResult>(){
                    override fun onNext(t: DriverResult) {
                        mView?.stopLoading()
                        // Only status 0 with data counts as success. A null drivers list becomes
                        // an empty list.
                        if(t.status == 0 && t.data != null){
                            t.data?.let { mView?.onReqDriverMap(it.drivers ?: ArrayList()) }
                        }else{
                            // Any other status gets code "0" and a fixed server-error message.
                            mView?.onReqDriverMapError("0","服务器异常")
                        }
                    }

                    override fun onError(e: Throwable) {
                        // This error is logged through android.util.Log, not LogF like the work
                        // requests.
                        Log.i("AQS","onError:"+e.message)
                        mView?.stopLoading()
                        mView?.onReqDriverMapError("0",LogCode.errorCode(e))
                    }

                    override fun onComplete() {
                    }
                }))
    }

    /**
     * The view contract has one success and one error callback per request. In onReqWork and
     * onReqWorkError, reqType true means start work and false means stop work.
     */
    interface DrivingView : BaseMVPView {

        fun onReqCustomerMap(points: List<MapResult>)

        fun onReqCustomerMapError(code: String?, error: String?)

        fun onReqDriverMap(points: List<DriverBean>)

        fun onReqDriverMapError(code: String?, error: String?)

        fun onReqWork(reqType: Boolean)

        fun onReqWorkError(reqType: Boolean, code: String?, error: String?)

        fun onReqPendingOrder(data: NewOrderResult)

        fun onReqPendingOrderError(code: String?, error: String?)

        fun notifyFaceReset()

        fun needFaceVerification()

        /**
         * bizType is passed back unchanged from getEleProtocol. protocolCode is the value that
         * clickEnsure takes as its first argument.
         */
        fun showProtocol(title: String?, content: String?, bizType: String?, protocolCode: String?)
    }
}
