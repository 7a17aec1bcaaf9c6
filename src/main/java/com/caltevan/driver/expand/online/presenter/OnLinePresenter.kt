/*
 * Runs the driver's online screen. It sends requests through OnLineModule for pending orders,
 * order and income totals, starting and ending work with a vehicle, customer map points and rank
 * stats, and passes each result to the attached OnLineView. Every request's Disposable goes to
 * addDisposable. The customer map and rank requests also keep their own handle, so a repeat call
 * cancels the one still running. A successful start or end of work saves the hailing work state
 * through LoginDao. Crash and navigation log files are sent by FTP on background threads, and lock
 * stops map log uploads from overlapping.
 */
package com.caltevan.driver.expand.online.presenter

import android.Manifest
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.Constant
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.DriverRankResult
import com.caltevan.driver.data.entity.HailingWorkStateResult
import com.caltevan.driver.data.entity.MapResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.NewOrderResult
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.data.entity.dao.LoginInfo
import com.caltevan.driver.data.entity.dao.VehicleInfo
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.expand.online.OnLineModule
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.DateUtils
import com.caltevan.driver.util.FileUtil
import com.caltevan.driver.util.FtpUtils
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.LogCode

import io.reactivex.disposables.Disposable

import java.io.File

import javax.inject.Inject

class OnLinePresenter @Inject
constructor() : BaseMVPPresenter<OnLinePresenter.OnLineView, OnLineModule>() {
    // Holds the latest customer map request so reqCustomerMap can dispose it before sending
    // another.
    var disposableCustomer: Disposable? = null //客户分布地图请求
    // Holds the latest rank request so reqDriverRankStats can dispose it before sending another.
    var disposableRank: Disposable? = null//订单量,营收额，排名统计信息
    var mOrderDetail: NetOrderResult.NetCarOrder? = null
    // Set when initMapFileUpLoad starts and cleared on the main thread when the upload ends, or at
    // once when there are no files; a call made while it is true does nothing.
    var lock: Boolean = false

    /**
     * 查询车上是否有等待安排使用的网约车单
     */
    fun reqNewOrder() {
        mView?.loading()
        val map = HashMap<String, String>()
        addDisposable(mModule.netCarNewDetail(map, object : OnNetFinishedListener<NewOrderResult> {
            override fun onFailed(e: Throwable) {
                LogF.e("NET_ERROR", "initOrderState：$e")
                mView!!.netError(e)
                mView?.onReqOrderStateError()

            }

            override fun onSuccess(entity: NewOrderResult) {
                when {
                    // Only a null body counts as an error here; the head code is not checked on
                    // this path.
                    entity.body == null -> mView?.onReqOrderStateError()
                    else -> mView?.onReqOrderStateSuccess(entity.body!!)
                }
            }

        }))
    }

    /**
     * 成单数量，和 营业额
     */
    fun getOnLineCountData() {
        mView?.loading()
        val map = HashMap<String, String>()
        addDisposable(mModule.netCarTotal(map, object : OnNetFinishedListener<TotalResult> {
            override fun onFailed(e: Throwable) {
                LogF.e("NET_ERROR", "getOnLineCountData：$e")
                mView?.netError(e)
            }

            override fun onSuccess(entity: TotalResult) {
                mView?.stopLoading()
                if (entity.head.code == Code.SUCCESS) {
                    // A missing body or field falls back to "0", so the view always gets two
                    // strings.
                    mView?.showCount(entity.body?.orderCount ?: "0", entity.body?.incomeTotal ?: "0")
                } else {
                    mView?.toast(entity.head)
                }
            }

        }))
    }

    /**
     * 量车出车
     */
    fun workVehicle(vehicle: String, context: Context) {
        mView?.loading()
        val map = HashMap<String, String>()
        map["vehicle"] = vehicle
        // checkSelfPermission returns PackageManager.PERMISSION_GRANTED (0) when the permission is
        // granted, so only that value maps to "1"; a denied result (-1) maps to "0".
        val checkSelfPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        map["gpsAuthed"] = when (checkSelfPermission) {
            0 -> "1"
            else -> "0"
        }
        val gpsOpened = AppUtil.isGPSOpened(context)
        map["gpsOned"] = when (gpsOpened) {
            false -> "0"
            else -> "1"
        }
        // Position and device id are sent only when Constant.MAP_TYPE is 1; the "" + prefix turns
        // each value into a string for the map.
        if (Constant.MAP_TYPE == 1) {
            map["driverLongitude"] = "" + HeartbeatService.driverLongitude
            map["driverLatitude"] = "" + HeartbeatService.driverLatitude
            map["terminalId"] = "" + MyApplication.getInstance().deviceId
        }

        LogF.i("AWS", "workVehicle:$map")
        addDisposable(mModule.netCarWork(map, object : OnNetFinishedListener<HailingWorkStateResult> {
            override fun onFailed(e: Throwable) {
                LogF.e("NET_ERROR", "workVehicle：$e")
                mView?.netError(e)
                // The slider is reset on failure as well as on success, so the driver can slide
                // again.
                mView?.reSlideNormal()
            }

            override fun onSuccess(entity: HailingWorkStateResult) {
                mView?.stopLoading()
                mView?.reSlideNormal()
                if (entity.head.code == Code.SUCCESS) {
                    // Saves the hailing work state as "1" before the view is told that work
                    // started.
                    LoginDao.getInstance().saveWorkState("1", BizType.HAILING.biz)
                    // Shows the server's warnTips when it has one, otherwise the default success
                    // text.
                    var msg = entity.body?.warnTips
                    if (TextUtils.isEmpty(msg)) {
                        msg = "出车成功"
                    }
                    mView?.toast(msg)
                    mView?.notifyWork(true)

                } else {
                    // On a non-success code the work state is left unchanged and the head is shown
                    // as a toast.
                    mView?.notifyWork(false)
                    mView?.toast(entity.head)
                }
            }

        }))
    }

    /**
     * 量车收车
     */
    fun returnVehicle() {
        mView?.loading()
        val map = HashMap<String, String>()
        if (Constant.MAP_TYPE == 1) {
            map["driverLongitude"] = "" + HeartbeatService.driverLongitude
            map["driverLatitude"] = "" + HeartbeatService.driverLatitude
        }
        addDisposable(mModule.netCarOffWork(map, object : OnNetFinishedListener<BaseResult> {
            override fun onFailed(e: Throwable) {
                LogF.e("NET_ERROR", "returnVehicle：$e")
                mView?.netError(e)
                mView?.reSlideNormal()
            }

            override fun onSuccess(entity: BaseResult) {
                mView?.stopLoading()
                mView?.reSlideNormal()
                if (entity.head.code == Code.SUCCESS) {
                    mView?.toast("收车成功")
                    // Saves the hailing work state as "0" only after the server confirms success.
                    LoginDao.getInstance().saveWorkState("0", BizType.HAILING.biz)
                    mView?.notifyReturn(true)
                } else if (entity.head.code == Code.ONLINE_ORDER) {
                    mView?.notifyReturn(false)

                } else {
                    mView?.toast(entity.head)
                }
            }

        }))

    }

    // Read from LoginDao on every access, so it always reflects the currently stored default
    // vehicle.
    val vehicleDefault: VehicleInfo? get() = LoginDao.getInstance().vehicleDefault

    /**
     * 查看有没有上传文件
     */
    fun initUpLoad() {
        // Only the first file found in the Crash folder is uploaded per call.
        val filePath = FileUtil.getFilePath() + File.separator + "Crash"
        val fileList = FileUtil.getFileNameList(File(filePath))
        if (fileList.isNotEmpty()) {
            object : Thread() {
                override fun run() {
                    val ftpUtils = FtpUtils()
                    // The remote name is driverNo, an underscore, then the stamp with spaces
                    // turned into underscores, so a stamp "A B" gives "<driverNo>_A_B";
                    // loginInfo!! throws on this worker thread when no login info is stored.
                    ftpUtils.uploadFile("crash", loginInfo!!.driverNo + "_" + DateUtil.getStamp().replace(" ", "_"), fileList[0])
                }
            }.start()
        }
    }

    fun initMapFileUpLoad() {
        // Guards against a second upload while one is still running; lock is set before the thread
        // starts.
        if (lock) return
        lock = true
        mView!!.loading()
        val filePath = FileUtil.getInnerSDCardPath() + "/tencentmapsdk/navigation/logs/"
        val fileList = FileUtil.getFileNameList(File(filePath))
        if (fileList.isNotEmpty()) {
            object : Thread() {
                override fun run() {

                    try {
                        val ftpUtils = FtpUtils()
                        var isSuc = true
                        // Files are uploaded one by one on this worker thread.
                        fileList
                                .forEach { it ->
                                    var start = it.lastIndexOf("/")
                                    // Moves past the last "/" to keep only the file name, so
                                    // "/x/logs/nav.log" becomes "nav.log"; a path with no "/"
                                    // gives -1 + 1 = 0 and keeps the whole string.
                                    start++
                                    val end = it.length
                                    val substring = it.substring(start, end)
                                    LogF.e("上传中", "" + substring)
                                    val uploadFile = ftpUtils.uploadFile("map", loginInfo!!.driverNo + "_" + substring, it)
                                    // One failed upload marks the whole run as failed, but the
                                    // remaining files are still tried.
                                    if (!uploadFile) {
                                        isSuc = false
                                    }
                                    // Waits 500 ms between uploads.
                                    Thread.sleep(500)
                                }
                        if (isSuc) {
                            LogF.i("OnLinePresenter", "上传成功")
                        } else if (fileList.isEmpty()) {
                            LogF.i("OnLinePresenter", "暂无日志")
                        } else {
                            LogF.i("OnLinePresenter", "上传失败")
                        }
                    } catch (e: Throwable) {
                        LogF.e("OnLinePresenter", "上传失败：$e")
                    } finally {
                        // Posting to the main looper lets the view stop loading and frees lock on
                        // the UI thread, whether the upload succeeded, failed or threw.
                        Handler(Looper.getMainLooper()).post {
                            mView?.stopLoading()
                            lock = false
                        }
                    }
                }
            }.start()
        } else {
            // With no log files, loading stops and lock is freed right away on the calling thread.
            LogF.i("OnLinePresenter", "无日志文件")
            mView?.stopLoading()
            lock = false
        }
    }

    /**
     * 获取客户分布地图
     */
    fun reqCustomerMap() {
        // Skips the request when no view is attached; both callbacks check again, because the view
        // may detach before the response arrives.
        if (!isViewAttached) {
            return
        }
        disposableCustomer?.dispose()
        disposableCustomer = mModule.customerMap(object : OnNetFinishedListener<MapResult> {
            override fun onFailed(e: Throwable) {
                if (!isViewAttached) {
                    return
                }
                mView?.stopLoading()
                mView?.onReqCustomerMapError("0", LogCode.errorCode(e))
            }

            override fun onSuccess(entity: MapResult) {
                if (!isViewAttached) {
                    return
                }
                mView?.stopLoading()
                // A successful head with a null body sends an empty list, so the view still gets a
                // result.
                if (Code.success(entity.head.code)) {
                    if (entity.body != null) {
                        val bodyList = entity.body
                        if (bodyList != null) {
                            mView?.onReqCustomerMap(bodyList)
                        }
                    } else {
                        mView?.onReqCustomerMap(ArrayList())
                    }
                } else {
                    mView?.onReqCustomerMapError(entity.head.code, entity.head.msg)
                }
            }
        })

        // Also registered with the presenter's disposables, so the request is cleared together
        // with the others.
        disposableCustomer?.also {
            addDisposable(it)
        }
    }
    /**
     *查询 订单量,营收额，排名统计信息
     */
    fun reqDriverRankStats() {
        if (!isViewAttached) {
            return
        }
        disposableRank?.dispose()
        // Today's date is used as both the start and the end of the range.
        val date = DateUtils.getCurrentDate()
        disposableRank = mModule.reqDriverRankStats("", date, date, 1, 1, object : OnNetFinishedListener<DriverRankResult> {
            override fun onSuccess(entity: DriverRankResult) {
                when {
                    entity.head.code == Code.SUCCESS -> {
                        // A missing rank field is shown as "-".
                        mView?.showRankStats(entity.body?.driverOrderAmountRank
                                ?: "-", entity.body?.driverOrderCountRank
                                ?: "-", entity.body?.driverRevokeOrderCountRank ?: "-")
                    }
                }
            }

            // Failures are ignored without any message; this request never shows a loading state.
            override fun onFailed(e: Throwable) {
            }

        })
        disposableRank?.also {
            addDisposable(it)
        }
    }


    // Read from LoginDao on every access; the upload methods rely on it being non-null.
    val loginInfo: LoginInfo? get() = LoginDao.getInstance().loginInfo

    // Callbacks the screen implements to receive the results of each request above.
    interface OnLineView : BaseMVPView {
        fun showRankStats(amountRank: String,orderRank:String,orderInvalidRank:String)
        fun notifyReturn(isSucceed: Boolean)
        fun showTestToast(text: String)
        fun notifyWork(isWork: Boolean)
        fun showCount(count: String, money: String)
        fun reSlideNormal()
        fun onReqOrderStateError()
        fun onReqOrderStateSuccess(data: NewOrderResult.NewOrderBody)

        fun onReqCustomerMap(points: MutableList<MapResult.PointsBean>)
        fun onReqCustomerMapError(code: String?, error: String?)
    }
}
