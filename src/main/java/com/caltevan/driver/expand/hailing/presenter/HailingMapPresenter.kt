/*
 * Drives the server side of a driver's map screen during an order: each request method builds a
 * string map from the order number and the driver's current coordinates read from
 * HeartbeatService, sends it through HailingModule, and reports the outcome to OnLineMapView.
 * Every callback calls stopLoading first, then checks the response head with Code.success. On
 * failure it passes the server's code and errorMsg, or "0" plus LogCode.errorCode for a thrown
 * error. reqDetail and reqReach store the returned order in mOrderDetail before notifying the
 * view, so the view reads the fresh order inside its success callback. Most subscriptions are
 * handed to addDisposable; feedbackBug's is not kept.
 */
package com.caltevan.driver.expand.hailing.presenter

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.CarpoolResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.PostLocation
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.dao.DbVehicleInfo
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.LogCode
import io.reactivex.disposables.Disposable

class HailingMapPresenter constructor(iView: OnLineMapView) :
        BaseMVPPresenter<HailingMapPresenter.OnLineMapView, HailingModule>(iView, HailingModule()) {

    /**
     * Last order body received from the server. reqDetail sets it only when the body is non-null,
     * and reqReach sets it only when a successful response carries a body, so a stale value can
     * remain.
     */
    var mOrderDetail: NetOrderResult? = null
        get() = field
        set(value) {
            field = value
        }

    // 首次读取时从数据库加载
    var vehicleDefault: DbVehicleInfo? = null
        get() {
            // Queries the DAO only while the field is null, so after one non-null load later reads
            // reuse the cached object; if the DAO returns null, each read queries again.
            if (field == null) {
                field = DbLoginDao.getInstance().getVehicleDefault()
            }
            return field
        }
        /**
         * The setter is private and never called in this class, so once loaded the value stays for
         * the presenter's lifetime.
         */
        private set

    // 首次读取时从数据库加载
    var loginResult: DbLoginResult? = null
        get() {
            // Same lazy pattern as vehicleDefault: a null result from the DAO is retried on the
            // next read.
            if (field == null) {
                field = DbLoginDao.getInstance().getLoginResult()
            }
            return field
        }
        private set

    /**
     * Not read or written by any method in this class; it only holds a destination for the view.
     */
    var dstLocation: PostLocation? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * Each request has a success and an error callback. The error code is "0" when the call threw,
     * otherwise the server's head code, which may be null.
     */
    interface OnLineMapView : BaseMVPView {
        fun onReqDetail()
        fun onReqDetailError(code: String?, error: String?)
        fun onReqPickup()
        fun onReqPickupError(code: String?, error: String?)
        fun onReqReach()
        fun onReqReachError(code: String?, error: String?)
        fun onReqArrive()
        fun onReqArriveError(code: String?, error: String?)
        fun onReqDepart()
        fun onReqDepartError(code: String?, error: String?)
        fun onReqModifyDestination()
        fun onReqModifyDestinationError(code: String?, error: String?)
        fun onReqCarpoolOrders(data: CarpoolResult)
        fun onReqCarpoolOrdersError(code: String?, error: String?)
    }

    /**
     * Builds the feedback payload. A null orderNo becomes "", and location is
     * "longitude,latitude", e.g. "113.3,23.1". The three device flags are "1"/"0" strings read at
     * call time.
     */
    private fun buildFeedbackParams(action: String, remark: String, orderNo: String?): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["title"] = action
        params["orderNo"] = orderNo ?: ""
        params["remark"] = remark
        params["location"] = "${HeartbeatService.driverLongitude},${HeartbeatService.driverLatitude}"
        params["locationType"] = HeartbeatService.locationType ?: ""
        params["feedbackTime"] = DateUtil.getStamp()
        // 参数1说明已经授权,0说明未授权
        params["gpsAuthed"] = if (ContextCompat.checkSelfPermission(MyApplication.getInstancex(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) "1" else "0"
        // 参数1说明已经开启,0说明未开启
        params["gpsOned"] = if (AppUtil.isGPSOpened(MyApplication.getInstancex())) "1" else "0"
        // 参数1说明打开, 0说明未打开
        params["wifiOpened"] = if (MyApplication.getInstancex().isWifiOpened()) "1" else "0"
        return params
    }

    /**
     * The server's reply is ignored in both callbacks. The view gets no callback and the loading
     * state is untouched, so this can run alongside other requests.
     */
    fun feedbackBug(action: String, remark: String, orderNo: String?) {
        val params = buildFeedbackParams(action, remark, orderNo)
        mModule.feedbackBug(params, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(error: Throwable?) {
            }

            override fun onResult(entity: BaseResult<Any>?) {
            }
        })
    }

    /**
     * Sends arrival at the boarding point with the driver's position at call time. It does not
     * call loading itself, so the caller shows the spinner that stopLoading later hides.
     */
    fun reqArrive(orderNo: String) {
        val params = HashMap<String, String>()
        params["orderNo"] = orderNo
        params["driverLongitude"] = HeartbeatService.driverLongitude.toString()
        params["driverLatitude"] = HeartbeatService.driverLatitude.toString()
        addDisposable(
                mModule.arriveBoardingPoint(params, object : SingleCallBack<BaseResult<Any>>() {
                    // stopLoading comes before the error callback so the spinner is gone even if
                    // the view opens a dialog or leaves the screen.
                    override fun onError(error: Throwable) {
                        mView?.stopLoading()
                        mView?.onReqArriveError("0", LogCode.errorCode(error))
                    }

                    override fun onResult(entity: BaseResult<Any>) {
                        mView?.stopLoading()
                        if (Code.success(entity.head?.code)) {
                            mView?.onReqArrive()
                        } else {
                            mView?.onReqArriveError(entity.head?.code, entity.head?.errorMsg)
                        }
                    }
                })
        )
    }

    /**
     * Holds the latest carpool request so each new call can cancel the previous one, leaving at
     * most one carpool query in flight.
     */
    var carpoolDisposable: Disposable? = null

    fun reqCarpoolOrders() {
        // Disposing first stops an older, slower response from reaching the view after a newer
        // one.
        carpoolDisposable?.dispose()
        // The carpool query sends no parameters.
        val params = HashMap<String, String>()
        carpoolDisposable = mModule.reqCarpoolOrders(params, object : SingleCallBack<BaseResult<CarpoolResult>>() {
            override fun onError(error: Throwable) {
                mView?.stopLoading()
                mView?.onReqCarpoolOrdersError("0", LogCode.errorCode(error))
            }

            override fun onResult(entity: BaseResult<CarpoolResult>) {
                mView?.stopLoading()
                // Success needs both a success code and a non-null body. A success code with an
                // empty body is reported through the error callback with the server's code and
                // message.
                if (Code.success(entity.head?.code) && entity.body != null) {
                    entity.body?.let { mView?.onReqCarpoolOrders(it) }
                } else {
                    mView?.onReqCarpoolOrdersError(entity.head?.code, entity.head?.errorMsg)
                }
            }
        })
        // Also registered with addDisposable, alongside the field that lets reqCarpoolOrders
        // cancel it early.
        carpoolDisposable?.let { addDisposable(it) }
    }

    /**
     * Reports departure with the order number and current coordinates, same shape as reqArrive.
     */
    fun reqDepart(orderNo: String) {
        val params = HashMap<String, String>()
        params["orderNo"] = orderNo
        params["driverLongitude"] = HeartbeatService.driverLongitude.toString()
        params["driverLatitude"] = HeartbeatService.driverLatitude.toString()
        addDisposable(
                mModule.startOff(params, object : SingleCallBack<BaseResult<Any>>() {
                    override fun onError(error: Throwable) {
                        mView?.stopLoading()
                        mView?.onReqDepartError("0", LogCode.errorCode(error))
                    }

                    override fun onResult(entity: BaseResult<Any>) {
                        mView?.stopLoading()
                        if (Code.success(entity.head?.code)) {
                            mView?.onReqDepart()
                        } else {
                            mView?.onReqDepartError(entity.head?.code, entity.head?.errorMsg)
                        }
                    }
                })
        )
    }

    /**
     * The only request here that calls loading itself. A null orderNo is sent as an empty string
     * rather than rejected.
     */
    fun reqDetail(orderNo: String?) {
        mView?.loading()
        val params = HashMap<String, String>()
        params["orderNo"] = orderNo ?: ""
        addDisposable(mModule.detail(params, object : SingleCallBack<BaseResult<NetOrderResult>>() {
            override fun onError(error: Throwable) {
                mView?.stopLoading()
                mView?.onReqDetailError("0", LogCode.errorCode(error))
            }

            override fun onResult(entity: BaseResult<NetOrderResult>) {
                mView?.stopLoading()
                // mOrderDetail is assigned before onReqDetail so the view can read the new order
                // inside that callback.
                if (Code.success(entity.head?.code) && entity.body != null) {
                    mOrderDetail = entity.body
                    mView?.onReqDetail()
                } else {
                    mView?.onReqDetailError(entity.head?.code, entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     * The destination comes from dst, with a null cityCode, availableAddress or placeId sent as
     * "". The origin is only the driver's current coordinates; the from address and POI fields are
     * sent blank.
     */
    fun reqModifyDestination(orderNo: String, dst: PostLocation) {
        val params = HashMap<String, String>()
        params["orderNo"] = orderNo
        params["toCityNo"] = dst.cityCode ?: ""
        params["toAddress"] = dst.availableAddress ?: ""
        params["toLng"] = dst.longitude.toString()
        params["toLat"] = dst.latitude.toString()
        params["toPoiId"] = dst.placeId ?: ""
        // Fixed value sent with every destination change.
        params["toPoiType"] = "3"
        // 在额外范围内为1,否则为0
        params["toOutsided"] = if (dst.isToOutsided()) "1" else "0"
        params["fromAddress"] = ""
        params["fromPoiId"] = ""
        params["fromPoiType"] = ""
        params["fromLng"] = HeartbeatService.driverLongitude.toString()
        params["fromlat"] = HeartbeatService.driverLatitude.toString()
        addDisposable(
                mModule.modifyDestination(params, object : SingleCallBack<BaseResult<Any>>() {
                    override fun onError(error: Throwable) {
                        mView?.stopLoading()
                        mView?.onReqModifyDestinationError("0", LogCode.errorCode(error))
                    }

                    override fun onResult(entity: BaseResult<Any>) {
                        mView?.stopLoading()
                        if (Code.success(entity.head?.code)) {
                            mView?.onReqModifyDestination()
                        } else {
                            mView?.onReqModifyDestinationError(entity.head?.code, entity.head?.errorMsg)
                        }
                    }
                }))
    }

    fun reqPickup(orderNo: String) {
        val params = HashMap<String, String>()
        params["orderNo"] = orderNo
        params["driverLongitude"] = HeartbeatService.driverLongitude.toString()
        params["driverLatitude"] = HeartbeatService.driverLatitude.toString()
        addDisposable(
                mModule.pickup(params, object : SingleCallBack<BaseResult<Any>>() {
                    override fun onError(error: Throwable) {
                        mView?.stopLoading()
                        mView?.onReqPickupError("0", LogCode.errorCode(error))
                    }

                    override fun onResult(entity: BaseResult<Any>) {
                        mView?.stopLoading()
                        if (Code.success(entity.head?.code)) {
                            mView?.onReqPickup()
                        } else {
                            mView?.onReqPickupError(entity.head?.code, entity.head?.errorMsg)
                        }
                    }
                })
        )
    }

    /**
     * Reports arrival at the destination. workOff and carpooled become "1"/"0", so reqReach(no,
     * true, false) sends driverOffWork=1 and carpooled=0.
     */
    fun reqReach(orderNo: String, workOff: Boolean, carpooled: Boolean) {
        val params = HashMap<String, String>()
        params["orderNo"] = orderNo
        params["driverLongitude"] = HeartbeatService.driverLongitude.toString()
        params["driverLatitude"] = HeartbeatService.driverLatitude.toString()
        // 1下班,0不是下班
        params["driverOffWork"] = if (workOff) "1" else "0"
        // 是否是顺路拼单的订单,1是0不是
        params["carpooled"] = if (carpooled) "1" else "0"
        addDisposable(mModule.arriveDestination(params, object : SingleCallBack<BaseResult<NetOrderResult>>() {
            override fun onError(error: Throwable) {
                mView?.stopLoading()
                mView?.onReqReachError("0", LogCode.errorCode(error))
            }

            override fun onResult(entity: BaseResult<NetOrderResult>) {
                mView?.stopLoading()
                // Unlike reqDetail, success does not require a body. With a null body the previous
                // mOrderDetail is kept and onReqReach is still called.
                if (Code.success(entity.head?.code)) {
                    if (entity.body != null) {
                        mOrderDetail = entity.body
                    }
                    mView?.onReqReach()
                } else {
                    mView?.onReqReachError(entity.head?.code, entity.head?.errorMsg)
                }
            }
        }))
    }
}
