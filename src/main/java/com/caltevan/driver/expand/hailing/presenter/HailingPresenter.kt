/*
 * Drives the ride-hailing driver's work screen. It starts and ends shifts, and it fetches order
 * and income totals, rank stats, the pending order and customer map points. It also shows unsigned
 * e-protocols, sends bug feedback and uploads map navigation and crash logs over FTP. Each request
 * builds a string map, hands it with a SingleCallBack to HailingModule, and routes the answer to
 * OnLineView callbacks. A successful start or end of a shift saves the work state ("1" or "0") to
 * the local login database.
 */
package com.caltevan.driver.expand.hailing.presenter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.Constant
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.DriverRankResult
import com.caltevan.driver.data.entity.EleProtocolDetal
import com.caltevan.driver.data.entity.EleProtocolTag
import com.caltevan.driver.data.entity.HailingWorkStateResult
import com.caltevan.driver.data.entity.MapResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.NewOrderResult
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.dao.DbVehicleInfo
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.DateUtils
import com.caltevan.driver.util.FileUtil
import com.caltevan.driver.util.FtpUtils
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.LogCode

import io.reactivex.disposables.Disposable

import java.io.File

/**
 * The view and a new HailingModule go to the base presenter, which supplies mView, mModule and
 * addDisposable; every view call uses a safe call because mView is nullable.
 */
class HailingPresenter(iView: OnLineView) : BaseMVPPresenter<HailingPresenter.OnLineView, HailingModule>(iView, HailingModule()) {
    //订单详情
    var mOrderDetail: NetOrderResult? = null
    /**
     * Guards initMapFileUpLoad: it is set before the upload starts and cleared once every file has
     * been tried, or at once when there are no files, so a repeat call in between returns without
     * work.
     */
    var lock: Boolean = false
    /**
     * Holds the latest customer map request so reqCustomerMap can dispose it before starting
     * another.
     */
    var disposableCustomer: Disposable? = null
    /**
     * Holds the latest rank request so reqDriverRankStats can dispose it before starting another.
     */
    var disposableRank: Disposable? = null


    /**
     * 网约车工作状态
     */
    interface OnLineView : BaseMVPView {
        //工作状态 刷新
        fun notifyWork(isWork: Boolean)

        //工作状态 收车提示
        fun notifyReturn(isSucceed: Boolean)

        //上班提示
        fun tip(context: Context, isWork: Boolean)

        //弹出协议协议
        fun showProtocol(title: String?, content: String?, bizType: String?, protocolCode: String?)

        //订单和收入
        fun showCount(count: String, money: String, telOrder: String?)

        //测试toast
        fun showTestToast(text: String)

        /**重新获取信息*/
        fun onReqOrderStateError()

        fun onReqOrderStateSuccess(data: NewOrderResult)

        fun reSlideNormal()

        fun onReqCustomerMap(points: List<MapResult>)

        fun onReqCustomerMapError(code: String?, error: String?)

        /**排行统计*/
        fun showRankStats(amountRank: String, cityAmountRank: String, orderRank: String, orderInvalidRank: String)
    }

    /**
     * 总订单和总收入统计
     */
    fun getOnLineCountData() {
        // Loading is stopped in onResult; on error the throwable goes to netError instead.
        mView?.loading()
        val map = HashMap<String, String>()
        addDisposable(mModule.netCarTotal(map, object : SingleCallBack<BaseResult<TotalResult>>() {
            override fun onError(e: Throwable) {
                LogF.e("NET_ERROR", "getOnLineCountData：$e")
                mView?.netError(e)
            }

            override fun onResult(entity: BaseResult<TotalResult>) {
                mView?.stopLoading()
                if (entity.head?.code == Code.SUCCESS) {
                    val orderTotal = "0"
                    val incomeTotal = "0"
                    // The phone order count is passed only when telephonyOrderCntViewed is "1".
                    // For example, viewed "1" with count "3" passes "3", and viewed "0" passes
                    // null.
                    val telOrderNumber = if (entity.body?.telephonyOrderCntViewed == "1") entity.body?.telephonyOrderCnt else null
                    // Missing totals fall back to "0", so the view always gets two strings.
                    mView?.showCount(entity.body?.orderCount ?: orderTotal, entity.body?.incomeTotal
                            ?: incomeTotal, telOrderNumber)
                } else {
                    mView?.toast(entity.head?.errorMsg)
                }
            }
        }))
    }

    /**
     * 初始化日志上传工作
     * */
    fun initMapFileUpLoad() {
        // Returns early while a previous upload still holds the lock.
        if (lock) return
        lock = true
        mView?.loading()
        val directory = FileUtil.getInnerSDCardPath() + "/tencentmapsdk/navigation/logs/"
        val logFiles = FileUtil.getFileNameList(File(directory))
        // With no log files, no thread is started; loading and the lock are released on this
        // thread instead.
        if (logFiles.isNotEmpty()) {
            object : Thread() {
                override fun run() {
                    var isSuccess = true
                    val ftpUtils = FtpUtils()
                    logFiles.forEach {
                        // Keeps only the part after the last slash, so "/x/logs/nav.log" becomes
                        // "nav.log". The remote name then becomes "<driverNo>_nav.log", and a null
                        // login gives the prefix "null".
                        val newName = it.substring(it.lastIndexOf("/") + 1, it.length)
                        LogF.e("上传中", "" + newName)
                        // One failed file marks the whole run as failed, but the loop still tries
                        // the remaining files.
                        if (!ftpUtils.uploadFile("map", "${loginResult?.driverNo}_$newName", it)) {
                            isSuccess = false
                        }
                        // Waits 500 ms between uploads.
                        Thread.sleep(500)
                    }
                    if (isSuccess) {
                        LogF.i("OnLinePresenter", "上传成功")
                    } else if (logFiles.isEmpty()) {
                        LogF.i("OnLinePresenter", "暂无日志")
                    } else {
                        LogF.i("OnLinePresenter", "上传失败")
                    }
                    // Loading and the lock are released only after every file has been tried.
                    mView?.stopLoading()
                    lock = false
                }
            }.start()
        } else {
            LogF.i("OnLinePresenter", "无日志文件")
            mView?.stopLoading()
            lock = false
        }
    }

    /**
     * 初始化日志上传工作
     * */
    fun initUpLoad() {
        // Crash logs are read from the "Crash" folder under FileUtil.getFilePath().
        val fileRoot = FileUtil.getFilePath() + File.separator + "Crash"
        val crashFiles = FileUtil.getFileNameList(File(fileRoot))
        if (crashFiles.isNotEmpty()) {
            object : Thread() {
                override fun run() {
                    val ftpUtils = FtpUtils()
                    // Only the first file in the list is uploaded, and its result is not checked.
                    // The remote name is the driver number plus the timestamp, with spaces
                    // replaced by underscores.
                    ftpUtils.uploadFile("crash", "${loginResult?.driverNo}_${DateUtil.getStamp().replace(" ", "_")}", crashFiles[0])
                }
            }.start()
        }
    }

    /**上班*/
    fun workVehicle(vehicle: String, context: Context) {
        mView?.loading()

        val map = HashMap<String, String>()
        map["vehicle"] = vehicle

        // "1" when fine location permission is granted, otherwise "0"; the same check is repeated
        // in feedbackBug.
        val isGPSAuth = if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {//正常
            "1"
        } else {//受限制
            "0"
        }
        map["gpsAuthed"] = isGPSAuth//1允许，0不允许

        val isGPSOpen = if (AppUtil.isGPSOpened(context)) "1" else "0"//GPS开启
        map["gpsOned"] = isGPSOpen//1已开启，0未开启


        // Coordinates and the terminal id are sent only when MAP_TYPE is 1.
        if (Constant.MAP_TYPE == 1) {
            map["driverLongitude"] = "" + HeartbeatService.driverLongitude
            map["driverLatitude"] = "" + HeartbeatService.driverLatitude
            //终端ID
            map["terminalId"] = "" + MyApplication.getInstance().deviceId
        }

        LogF.i("AWS", "workVehicle:$map")
        // Both callbacks call reSlideNormal so the slide control can be used again whatever the
        // outcome.
        addDisposable(mModule.netCarWork(map, object : SingleCallBack<BaseResult<HailingWorkStateResult>>() {
            override fun onError(e: Throwable) {
                LogF.e("NET_ERROR", "workVehicle：$e")
                mView?.netError(e)
                mView?.reSlideNormal()
            }

            override fun onResult(entity: BaseResult<HailingWorkStateResult>) {
                mView?.stopLoading()
                mView?.reSlideNormal()
                if (entity.head?.code == Code.SUCCESS) {
                    //保存本地数据库的工作状态
                    DbLoginDao.getInstance().saveWorkState("1", BizType.HAILING.biz)
                    val tips = entity.body?.warnTips
                    // A non-empty warnTips from the server replaces the default success toast.
                    if (TextUtils.isEmpty(tips)) {
                        mView?.toast("出车成功")
                    } else {
                        mView?.toast(tips)
                    }
                    mView?.notifyWork(true)
                    mView?.tip(context, true)
                } else {
                    // On a rejected start the view is told work is off, and tip receives false.
                    mView?.notifyWork(false)
                    mView?.toast(entity.head?.errorMsg)
                    mView?.tip(context, false)
                }
            }
        }))
    }

    /**
     * 收车
     */
    fun returnVehicle() {
        mView?.loading()
        val map = HashMap<String, String>()

        // As in workVehicle, coordinates are sent only when MAP_TYPE is 1.
        if (Constant.MAP_TYPE == 1) {
            map["driverLongitude"] = "" + HeartbeatService.driverLongitude
            map["driverLatitude"] = "" + HeartbeatService.driverLatitude
        }

        addDisposable(mModule.netCarOffWork(map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(e: Throwable) {
                LogF.e("NET_ERROR", "returnVehicle：$e")
                mView?.netError(e)
                mView?.reSlideNormal()
            }

            override fun onResult(entity: BaseResult<Any>) {
                mView?.stopLoading()
                mView?.reSlideNormal()
                if (entity.head?.code == Code.SUCCESS) {
                    mView?.toast("收车成功")
                    // The local state becomes "0" only on success; on any failure the stored state
                    // is left as it was.
                    DbLoginDao.getInstance().saveWorkState("0", BizType.HAILING.biz)
                    mView?.notifyReturn(true)
                } else {
                    // Code.ONLINE_ORDER is reported through notifyReturn(false) without a toast;
                    // any other failure code only shows errorMsg.
                    if (entity.head?.code == Code.ONLINE_ORDER) {
                        mView?.notifyReturn(false)
                    } else {
                        mView?.toast(entity.head?.errorMsg)
                    }
                }
            }
        }))
    }

    /**
     * 获取网约车协议
     */
    fun getEleProtocol(supplierNo: String, bizType: String, target: String, params: HashMap<String, String>) {
        // Values are typed Any because "params" holds a nested map.
        val map = HashMap<String, Any>()
        map["supplierNo"] = supplierNo
        map["bizType"] = bizType
        map["target"] = target
        map["params"] = params
        mModule.getEleProtocol(map, object : SingleCallBack<MidResult<EleProtocolDetal>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: MidResult<EleProtocolDetal>) {
                // The protocol is shown only when pubResponse succeeds and hasSign is 0; signed or
                // failed answers produce no view call.
                if (entity.pubResponse?.code == Code.CODE_SUCCESS) {
                    if (entity.body?.hasSign == 0) {
                        mView?.showProtocol(entity.body?.title, entity.body?.content, bizType, entity.body?.protocolCode)
                    }
                }
            }
        })
    }

    /**
     * Sends the user's acceptance of the protocol identified by protocolCode; the answer is
     * ignored.
     */
    fun clickEnsure(protocolCode: String, target: String) {
        val map = HashMap<String, Any>()
        map["protocolCode"] = protocolCode
        map["target"] = target

        mModule.clickEnsure(map, object : SingleCallBack<MidResult<EleProtocolTag>>() {
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: MidResult<EleProtocolTag>) {
            }
        })
    }

    /**
     * Read from DbLoginDao on every access, so it reflects the current login record.
     */
    val loginResult: DbLoginResult?
        get() = DbLoginDao.getInstance().loginResult

    fun getVehicleDefault(): DbVehicleInfo? {
        return DbLoginDao.getInstance().vehicleDefault
    }

    /**
     * 重新获取接单状态
     */
    fun reqNewOrder() {
        mView?.loading()
        val map = HashMap<String, String>()
        addDisposable(mModule.netCarNewDetail(map, object : SingleCallBack<BaseResult<NewOrderResult>>() {
            override fun onError(e: Throwable) {
                LogF.e("NET_ERROR", "initOrderState：$e")
                mView?.netError(e)
                mView?.onReqOrderStateError()
            }

            // The outcome depends only on whether body is present, not on the head code, and this
            // callback does not stop loading.
            override fun onResult(entity: BaseResult<NewOrderResult>) {
                val body = entity.body
                if (body != null) {
                    mView?.onReqOrderStateSuccess(body)
                } else {
                    mView?.onReqOrderStateError()
                }
            }
        }))
    }

    /**
     * 添加反馈bug
     * */
    fun feedbackBug(action: String, remark: String, orderNo: String?) {
        val map = HashMap<String, String>()
        map["title"] = action //Title
        map["orderNo"] = orderNo ?: "" //订单号
        map["remark"] = remark //描述
        // Formatted as "longitude,latitude" from the heartbeat service's last values.
        map["location"] = "" + HeartbeatService.driverLongitude + "," + HeartbeatService.driverLatitude //经纬度
        map["locationType"] = HeartbeatService.locationType ?: "" //定位类型
        // A missing order number or location type is sent as an empty string.
        map["feedbackTime"] = DateUtil.getStamp()//提交时间

        val authGps = if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION)) {//正常
            "1"
        } else {//受限制
            "0"
        }
        map["gpsAuthed"] = authGps //授权位置 1已授权，0未授权
        val gpsOpened = if (AppUtil.isGPSOpened(MyApplication.getInstance())) "1" else "0"
        map["gpsOned"] = gpsOpened//gps开关 1已开启，0未开启
        val wifi = if (MyApplication.getInstance().isWifiOpened) "1" else "0"
        map["wifiOpened"] = wifi//Wi-Fi开关
        // Fire-and-forget: both callbacks are empty, so the user gets no feedback about the
        // result.
        mModule.feedbackBug(map, object : SingleCallBack<BaseResult<Any>>() {
            override fun onError(e: Throwable?) {}
            override fun onResult(result: BaseResult<Any>?) {}
        })
    }

    /**
     * 判断是否有推送订单
     */
    fun reqCustomerMap() {
        // Disposing the previous request first means only the newest answer reaches the view.
        disposableCustomer?.dispose()
        // The same Disposable is also registered with the base presenter through addDisposable.
        disposableCustomer = mModule.customerMap(HashMap(), object : SingleCallBack<BaseResult<List<MapResult>>>() {
            override fun onError(e: Throwable) {
                mView?.stopLoading()
                // Network failures are reported with the code "0" and a message derived from the
                // throwable.
                mView?.onReqCustomerMapError("0", LogCode.errorCode(e))
            }

            override fun onResult(entity: BaseResult<List<MapResult>>) {
                mView?.stopLoading()
                if (Code.success(entity.head?.code)) {
                    // A successful answer with a null body is reported as an empty list, so the
                    // view always gets a list on success.
                    if (entity.body != null) {
                        entity.body?.let { mView?.onReqCustomerMap(it) }
                    } else {
                        mView?.onReqCustomerMap(ArrayList())
                    }
                } else {
                    mView?.onReqCustomerMapError(entity.head?.code, entity.head?.errorMsg)
                }
            }
        }).also { disposableCustomer ->
            disposableCustomer?.let { addDisposable(it) }
        }
    }

    /**
     * 获取司机排行榜统计数据
     */
    fun reqDriverRankStats() {
        disposableRank?.dispose()
        // Start and end are both today's date, so the stats cover the current day, and pageSize
        // "1" asks for a single record.
        val time = DateUtils.getCurrentDate()
        val params = HashMap<String, String>()
        params["rankType"] = ""
        params["startDate"] = time
        params["endDate"] = time
        params["pageNum"] = "1"
        params["pageSize"] = "1"
        disposableRank = mModule.reqDriverRankStats(params, object : SingleCallBack<BaseResult<DriverRankResult>>() {
            // Errors are ignored, so the view keeps whatever stats it last showed.
            override fun onError(e: Throwable) {
            }

            override fun onResult(entity: BaseResult<DriverRankResult>) {
                if (entity.head?.code == Code.SUCCESS) {
                    // Any missing rank is shown as "-".
                    mView?.showRankStats(entity.body?.driverOrderAmountRank
                            ?: "-", entity.body?.cityDriverOrderAmountRank
                            ?: "-", entity.body?.driverOrderCountRank
                            ?: "-", entity.body?.driverRevokeOrderCountRank ?: "-")
                }
            }
        }).also { disposableRank ->
            disposableRank?.let { addDisposable(it) }
        }
    }
}
