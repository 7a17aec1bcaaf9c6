/*
 * Keeps a loop running that sends a heartbeat to the server with the driver's position and device
 * flags, then acts on the reply. It speaks order notices, refreshes the app's current order,
 * broadcasts statistics, work-state and car-info changes, and logs the driver out when the server
 * or the driver number calls for it. It also drains a queue of recorded trip files: a receiver
 * hands beans to a handler, which queues them and starts a batch upload guarded by uploadLock,
 * with per-file retry counts kept in upLoadMap. A one-second Handler runnable drives both jobs; it
 * is started by onStartCommand and removed on stop or destroy. A location observer registered in
 * onCreate forwards each fix to the track map on the main thread.
 */
package com.caltevan.driver.base.heart

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.base.push.NotifyBarService
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.NoticeType
import com.caltevan.driver.data.enmus.OrderType
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.DrivingUploadResult
import com.caltevan.driver.data.entity.HeartBeatResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.dao.DbDrivingUploadBean
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.manager.DbDrivingUploadDao
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.main.home.MainActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.DecimalUtils
import com.caltevan.driver.util.FileUtil
import com.caltevan.driver.util.JasonParsons
import com.caltevan.driver.util.LimitQueue
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.tencent.map.fusionlocation.model.TencentGeoLocation
import com.tencent.map.location.api.GeoLocationObserver
import com.tencent.map.location.core.FusionGeoLocationAdapter
import com.tencent.map.voice.TtsHelper
import java.io.File
import java.io.Serializable
import java.util.Locale
import kotlin.jvm.JvmField

/**
 * 心跳服务：定时发送心跳包、处理订单通知并上传行程数据
 */
class HeartbeatService : Service() {
    /**
     * Wall-clock time of the last work-time broadcast, which handleStatistics uses to allow at
     * most one such broadcast per 20 seconds.
     */
    private var lastWorkTimeRefreshMillis = 0L
    /**
     * Uptime of the last heartbeat request, compared with the server-configured interval in
     * tickHeartbeat.
     */
    private var lastHeartbeatMillis = 0L
    /**
     * Uptime of the last periodic upload check, which tickHeartbeat runs every ten minutes.
     */
    private var lastHistoryCheckMillis = 0L
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the service, and the heartbeat runnable runs there.
     */
    private val heartbeatHandler = Handler()
    /**
     * A single runnable instance is posted again and again, so removeCallbacks with this instance
     * cancels any pending tick.
     */
    private var heartbeatTask: MyThread = MyThread()
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun speakResource(resId: Int) {
        LogF.e("testSpeech", "语音播报：" + getString(resId))
        TtsHelper.getInstance().readSpeechText(getString(resId), false, applicationContext)
    }

    private fun speakText(resStr: String) {
        LogF.e("testSpeech", "语音播报：" + resStr)
        TtsHelper.getInstance().readSpeechText(resStr, false, applicationContext)
    }

    /**
     * Removing before posting keeps only one pending tick, so repeated start commands do not stack
     * several parallel loops.
     */
    private fun scheduleTick(delayed: Long) {
        heartbeatHandler.removeCallbacks(heartbeatTask)
        heartbeatHandler.postDelayed(heartbeatTask, delayed)
    }

    /**
     * Asks for location updates at a 1000 ms interval. It is paired with stopLocationUpdates in
     * onDestroy, and both use the same observer instance so the removal matches the registration.
     */
    private fun startLocationUpdates() {
        FusionGeoLocationAdapter.getInstance(
            applicationContext,
        ).addLocationObserver(geoLocationObserver, 1000.toLong())
    }

    private fun stopLocationUpdates() {
        FusionGeoLocationAdapter.getInstance(
            applicationContext,
        ).removeLocationObserver(geoLocationObserver)
    }

    /**
     * Each fix is re-posted to the main looper before it reaches the track map, so the map is only
     * updated from the main thread.
     */
    private val geoLocationObserver: GeoLocationObserver = object : GeoLocationObserver() {
        override fun onGeoLocationChanged(location: TencentGeoLocation?) {
            super.onGeoLocationChanged(location)
            mainHandler.post {
                TTrackMap.getInstance().onLocationChanged(location)
            }
        }
    }

    /**
     * Puts the bean at the front of the bounded queue and tries to start a batch at once. If a
     * batch is already running, processUploadQueue returns, and the bean waits until doNext chains
     * to the next batch or the ten-minute check runs.
     */
    private fun enqueueUpload(uploadBean: DbDrivingUploadBean) {
        LogF.e("upLoadManage", "taskManage,将订单加入队列：" + uploadBean.orderNo)
        uploadQueue.offerFirst(uploadBean)
        LogF.e("upLoadManage", "taskManage,触发上传逻辑")
        processUploadQueue()
    }

    /**
     * Runs once per second. The heartbeat is sent only when elapsed uptime reaches the server
     * interval in seconds, e.g. a value of 30 needs 30000 ms. The upload queue is checked once
     * every 600000 ms.
     */
    private fun tickHeartbeat() {
        Log.d("QSQ", "---HeartbeatService--tickHeartbeat")
        if (SystemClock.uptimeMillis() - lastHeartbeatMillis >= MyApplication.instancex.getHeartBeat().toLong() * 1000) {
            lastHeartbeatMillis = SystemClock.uptimeMillis()
            sendHeartbeat()
        }
        if (SystemClock.uptimeMillis() - lastHistoryCheckMillis >= 10 * 60 * 1000) {
            lastHistoryCheckMillis = SystemClock.uptimeMillis()
            LogF.e("upLoadManage", "tickHeartbeat,心跳触发行程确认历史数据上传")
            processUploadQueue()
        }
        // Reposting happens every time, so even when neither job was due the next check comes one
        // second later, until the runnable is removed.
        heartbeatHandler.postDelayed(heartbeatTask, 1000)
    }

    /**
     * Fallback when the queue is empty: uploads every stored row with a retry budget of 1, which
     * also keeps doNext from chaining another batch afterwards.
     */
    private fun uploadHistoryData() {
        val dbBeans: List<DbDrivingUploadBean>? = DbDrivingUploadDao.getInstance().allData
        if (!dbBeans.isNullOrEmpty()) {
            uploadList(dbBeans, 1)
        } else {
            // Nothing to upload, so the lock taken by processUploadQueue is released here;
            // otherwise no later batch could start.
            uploadLock = false
            LogF.e("upLoadManage", "initUpload,无历史数据")
        }
    }


    /**
     * Lets a bound client get the service object itself and call its public members directly.
     */
    inner class ServicesBinder : Binder() {
        fun getServiceBinder(): HeartbeatService {
            return this@HeartbeatService
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        Log.d("QSQ", "---HeartbeatService--onBind")
        return ServicesBinder()
    }

    /**
     * Registers the upload receiver and the location observer once per service instance; only
     * onStartCommand starts the heartbeat loop.
     */
    override fun onCreate() {
        super.onCreate()
        registerUploadReceiver()
        startLocationUpdates()
    }

    /**
     * Runnable posted to heartbeatHandler; each run is one tick.
     */
    inner class MyThread : Runnable {
        override fun run() {
            tickHeartbeat()
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.d("QSQ", "---HeartbeatService--onUnbind")
        return super.onUnbind(intent)
    }

    /**
     * Undoes onCreate and onStartCommand by removing the pending tick, the receiver and the
     * location observer.
     */
    override fun onDestroy() {
        heartbeatHandler.removeCallbacks(heartbeatTask)
        drivingUploadReceiver?.let { unregisterReceiver(it) }
        stopLocationUpdates()
    }

    /**
     * Every start schedules the first tick one second later, except an intent whose boolean extra
     * stop is true, which cancels the loop and stops the service. START_STICKY lets the system
     * restart the service with a null intent, and that path also restarts the loop.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Log.d("QSQ", "---HeartbeatService--onStartCommand")
        if (intent != null) {
            val extras: Bundle? = intent.extras
            if (extras == null) {
                scheduleTick(1000)
            } else {
                if (intent.getBooleanExtra("stop", false)) {
                    heartbeatHandler.removeCallbacks(heartbeatTask)
                    stopSelf()
                } else {
                    scheduleTick(1000)
                }
            }
        } else {
            scheduleTick(1000)
        }

        return START_STICKY
    }

    /**
     * 处理数据上传相关
     */
    private var drivingUploadReceiver: DrivingUploadReceiver? = null
    /**
     * The receiver is given upLoadHandler, so the uploads it reports arrive as messages with what
     * 0 and the bean in obj.
     */
    private fun registerUploadReceiver() {
        drivingUploadReceiver = DrivingUploadReceiver(upLoadHandler)
        val drivingUploadFilter: IntentFilter = IntentFilter(Code.DRIVING_UPLOAD_RECEIVE)
        registerReceiver(drivingUploadReceiver, drivingUploadFilter)
    }

    /**
     * Public, so code holding the service can read it; true while a batch of uploads is in flight.
     */
    var uploadLock: Boolean = false
    var mServiceModule: ServiceModule = ServiceModule()
    /**
     * Per-file state of the current batch, keyed by file path: 0 when started, the failure count
     * after errors, and -1 once uploaded. It is cleared at the start of each batch.
     */
    var upLoadMap: HashMap<String, Int> = HashMap()
    /**
     * Bounded queue of upload requests, constructed with a limit of 5.
     */
    private var uploadQueue: LimitQueue<DbDrivingUploadBean> = LimitQueue(5)
    /**
     * Bound to the looper of the constructing thread, so enqueueUpload and the start of the upload
     * run there rather than in the receiver.
     */
    private val upLoadHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                LogF.e("upLoadManage", "upLoadHandler,广播数据处理")
                enqueueUpload(msg.obj as DbDrivingUploadBean)
            }
        }
    }

    /**
     * Takes the lock, then uploads one of two sets. If a bean is queued, it uploads the stored
     * rows that match it with a retry budget of 3. If the queue is empty, it uploads every stored
     * row through uploadHistoryData.
     */
    @Synchronized
    private fun processUploadQueue() {
        LogF.e("upLoadManage", "initUpload,队列锁" + uploadLock)
        // uploadLock keeps a single batch in flight. It is set here and cleared by doNext when a
        // batch finishes, or wherever it turns out there is nothing to upload.
        if (uploadLock) {
            return
        }
        uploadLock = true

        val uploadBean: DbDrivingUploadBean? = uploadQueue.poll()
        LogF.e("upLoadManage", "initUpload,从队列取值" + JasonParsons.parseToString(uploadBean))


        if (uploadBean != null) {
            // The queued bean is passed to the DAO to look up the stored rows for that order. A
            // null result releases the lock, because no upload will reach doNext.
            val upLoadList: List<DbDrivingUploadBean>? =
                DbDrivingUploadDao.getInstance().getUploadData(uploadBean)
            if (upLoadList != null) {
                LogF.e("upLoadManage", "initUpload,该订单存在数量" + upLoadList.size)
                uploadList(upLoadList, 3)
            } else {
                LogF.e("upLoadManage", "initUpload,数据库未查询到相关数据")
                uploadLock = false
            }
        } else {
            LogF.e("upLoadManage", "initUpload,触发历史数据上传")
            uploadHistoryData()
        }
    }

    /**
     * Starts one upload per existing file and deletes the rows whose file is gone. If no file
     * exists, no callback will ever reach doNext, so the lock is released here instead.
     */
    @Synchronized
    private fun uploadList(upLoadList: List<DbDrivingUploadBean>, reTry: Int) {
        upLoadMap.clear()
        var uploadStarted = false
        for (upLoadBean in upLoadList) {
            val upLoadFile = File(upLoadBean.filePath)
            if (upLoadFile.exists()) {
                LogF.e("upLoadManage", "preUpload,准备上传文件" + upLoadBean.filePath)
                // Registering the path with 0 before the call makes doNext treat this file as
                // unfinished until its result arrives.
                upLoadMap.set(upLoadBean.filePath, 0)
                uploadStarted = true
                doUpload(upLoadFile, upLoadBean, reTry)
            } else {
                LogF.e("upLoadManage", "preUpload,文件不存在，清除该数据" + upLoadBean.filePath)
                DbDrivingUploadDao.getInstance()
                    .deleteUploadData(upLoadBean)
            }
        }
        if (!uploadStarted) {
            uploadLock = false
        }
    }

    /**
     * Sends one file with its bean and the channel name. On error the file's count goes up, and
     * the upload repeats while the count stays at or below reTry. With reTry 3 that allows up to
     * four attempts: counts 1, 2 and 3 retry, and count 4 gives up.
     */
    private fun doUpload(upLoadFile: File, uploadData: DbDrivingUploadBean, reTry: Int) {
        LogF.e("upLoadManage", "doUpload,开始上传" + upLoadFile.toString() + ",最多重试" + reTry + "次")
        mServiceModule.drivingUpload(
            uploadData,
            AppUtil.getChannelName(this),
            upLoadFile,
            object : SingleCallBack<BaseResult<DrivingUploadResult>>() {
                override fun onError(e: Throwable?) {
                    // The count is 0 after uploadList, so the first error stores 1.
                    var index = upLoadMap[uploadData.filePath]
                    if (index != null) {
                        index = index + 1
                        upLoadMap.set(uploadData.filePath, index)
                    } else {
                        upLoadMap.set(uploadData.filePath, 1)
                    }
                    LogF.e("upLoadManage", "doUpload错误信息$e")
                    LogF.e(
                        "upLoadManage",
                        "doUpload上传失败" + uploadData.filePath + ",第" + index + "次，预计" + reTry + "次"
                    )
                    // When the budget is used up, the file stays on disk and its row stays in the
                    // database, so a later history pass can try it again.
                    if (index != null && index <= reTry) {
                        LogF.e("upLoadManage", "重试")
                        doUpload(upLoadFile, uploadData, reTry)
                    } else {
                        LogF.e("upLoadManage", "doUpload,重试也上传失败")
                        doNext(reTry)
                    }
                }

                override fun onResult(result: BaseResult<DrivingUploadResult>) {
                    LogF.e(
                        "upLoadManage",
                        "doUpload上传成功，清除数据库该数据" + JasonParsons.parseToString(uploadData)
                    )
                    // -1 marks the file as done for doNext; the local file and its database row
                    // are then removed.
                    upLoadMap.set(uploadData.filePath, -1)
                    FileUtil.delFile(uploadData.filePath)
                    DbDrivingUploadDao.getInstance()
                        .deleteUploadData(uploadData)
                    doNext(reTry)
                }
            })
    }

    /**
     * Called after each file finishes; it scans the batch map and stops at the first unfinished
     * entry. When every entry is finished, the lock is released. Queued batches (reTry above 1)
     * then start the next queued request, while history batches with reTry 1 end there.
     */
    private fun doNext(reTry: Int) {
        var uploadDown: Boolean = true
        for (entry in upLoadMap.entries) {
            val value = entry.value
            // An entry counts as finished when it is -1 (uploaded) or its failure count has
            // exceeded reTry. The batch is done only when every file in upLoadMap is finished, and
            // only then is uploadLock released.
            if ((value == null || (value != -1 && value <= reTry))) {
                uploadDown = false
                if (value == null) {
                    upLoadMap.set(entry.key, 0)
                }
                break
            }
        }
        if (uploadDown) {
            uploadLock = false
            LogF.e("upLoadManage", "doNext,任务完结")
            if (reTry > 1) {
                LogF.e("upLoadManage", "doNext,不是历史任务，执行下一个任务")
                processUploadQueue()
            }
        }
    }

    /**
     * Returns true when exactly one side is null, or when business type, order number, service
     * state or state differ; two nulls count as unchanged. Destination changes are checked
     * separately by isOrderDSTChanged.
     */
    private val isOrderChanged =
        { source: NetOrderResult?, target: NetOrderResult? ->
            val flag: Boolean

            if (null == source && null == target) {
                flag = false
            } else {
                // 仅比较业务类型、订单号和状态
                flag = ((null == source || null == target)) ||
                        ((source.bizNo != target.bizNo)) ||
                        ((source.orderNo != target.orderNo)) ||
                        (source.serviceState != target.serviceState) ||
                        ((source.state != target.state))
            }

            flag
        }

    /**
     * Has three outcomes. A changed order goes through updateDoingOrder. A changed destination
     * also goes through updateDoingOrder and then broadcasts a destination-modified message.
     * Otherwise the field is assigned directly, without calling updateDoingOrder.
     */
    private fun handleDoingOrder(doingOrder: NetOrderResult?) {
        val app: MyApplication = MyApplication.instancex
        if (isOrderChanged(app.doingOrder, doingOrder)) {
            LogF.e("testDoing", "正在进行中的订单状态发生变化")
            LogF.i("heart", "heartbeat doingOrder  isChanged, status: " + doingOrder?.serviceState)
            Log.i("SEW", "doing order : isOrderChanged true")
            app.updateDoingOrder(doingOrder)
        } else if (NetOrderResult.isOrderDSTChanged(app.doingOrder, doingOrder)) {
            LogF.e("testDoing", "目的地订单状态发生变化")
            LogF.i("heart", "heartbeat doingOrder's dst is modified, status: " + doingOrder?.toAddress)
            Log.i(
                "SEW",
                "doing order : isOrderDSTChanged cmp:[" + app.doingOrder?.toAddressConfirmState + "-" +
                        doingOrder?.toAddressConfirmState + "],[" + app.doingOrder?.orderType + "-" +
                        doingOrder?.orderType + "],[" + app.doingOrder?.toAddressChangeType + "-" +
                        doingOrder?.toAddressChangeType + "]"
            )
            app.updateDoingOrder(doingOrder)
            sendHeartbeatBroadcast()
        } else {
            Log.i(
                "SEW",
                "doing order : normal update cmp:[" + app.doingOrder?.toAddressConfirmState + "-" +
                        doingOrder?.toAddressConfirmState + "],[" + app.doingOrder?.orderType + "-" +
                        doingOrder?.orderType + "],[" + app.doingOrder?.toAddressChangeType + "-" +
                        doingOrder?.toAddressChangeType + "]"
            )
            app.doingOrder = doingOrder
        }
    }


    /**
     * Receivers of HEARTBEAT_RECEIVE tell messages apart by the int stored under "data".
     */
    private fun sendHeartbeatBroadcast() {
        val heartbeatIntent: Intent = Intent()
        val data = Bundle()
        data.putInt("data", HeartbeatReceiver.MSG_TYPE_ORDER_DOING_DST_MODIFIED)
        heartbeatIntent.putExtras(data)
        heartbeatIntent.setAction(Code.HEARTBEAT_RECEIVE)
        sendBroadcast(heartbeatIntent)
    }

    private fun sendStatisticsBroadcast() {
        val statisticsIntent: Intent = Intent()
        statisticsIntent.setAction(Code.STATIS_RECEIVE)
        sendBroadcast(statisticsIntent)
    }

    /**
     * Carries the order as a Serializable under "type", together with the order-notice message
     * type under "data".
     */
    private fun sendOrderBroadcast(order: NetOrderResult?) {
        val orderIntent: Intent = Intent()
        val data = Bundle()
        data.putInt("data", HeartbeatReceiver.MSG_TYPE_ORDER_NOTICE)
        data.putSerializable("type", order)
        orderIntent.putExtras(data)
        orderIntent.setAction(Code.HEARTBEAT_RECEIVE)
        sendBroadcast(orderIntent)
    }

    /**
     * Hands the order to the notification-bar service, then tries to bring MainActivity up.
     */
    private fun showNotifyBar(order: NetOrderResult?) {
        val notifyIntent: Intent = Intent()
        notifyIntent.setClass(this, NotifyBarService::class.java)
        notifyIntent.putExtra("HeartMsg", order as Serializable?)
        startService(notifyIntent)
        launchMainActivity(order)
    }


    /**
     * Broadcast with the work-time string under "time"; handleStatistics throttles how often it is
     * sent.
     */
    private fun sendWorkTimeBroadcast(time: String?) {
        val intent: Intent = Intent()
        intent.putExtra("time", time)
        intent.setAction(Code.TIME_RECEIVE)
        sendBroadcast(intent)
    }

    /**
     * Broadcast with the hailing work state under "state"; handleHailingWorkState is its only
     * caller and only passes false.
     */
    private fun sendWorkStateBroadcast(isWork: Boolean) {
        val intent = Intent()
        intent.putExtra("state", isWork)
        intent.action = Code.WORK_RECEIVE
        sendBroadcast(intent)
    }

    /**
     * 程序没在前台运行，执行后台逻辑
     */
    private fun launchMainActivity(order: NetOrderResult?) {
        // NEW_TASK is added because the activity is started from a service; the bundle carries 2
        // under "data" and the order under "type".
        if (!MyApplication.instancex.isAppOnForeground()) {
            val appIntent: Intent = Intent(this, MainActivity::class.java)
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val data = Bundle()
            data.putInt("data", 2)
            data.putSerializable("type", order)
            appIntent.putExtras(data)
            startActivity(appIntent)
        }
    }

    private fun updateHailingQrcodeUrl(hailingVehicleQrcodeUrl: String?) {
        // Broadcasts only when the URL differs from the stored one; null equals null, so a value
        // that stays missing does not broadcast again.
        if (!(HeartbeatService.hailingVehicleQrcodeUrl == hailingVehicleQrcodeUrl)) {
            HeartbeatService.hailingVehicleQrcodeUrl = hailingVehicleQrcodeUrl;
            onCarInfoChanged();
        }
    }

    private fun onCarInfoChanged() {
        LogF.i("heart", "car qrcode is Changed :onCarInfoChanged ");
        val intent: Intent = Intent()
        intent.setAction(Code.CAR_INFO_RECEIVE)
        sendBroadcast(intent)
    }

    /**
     * Clears the stored login and the in-memory token, then tells listeners to show login. The
     * empty token also makes sendHeartbeat skip every request until a new token is set.
     */
    private fun onDriverLoggedOut() {
        LogF.i("heart", "driver state is Changed :onDriverStateChanged ");
        DbLoginDao.getInstance().exitLogin()
        MyApplication.instancex.token = ""
        val loginIntent: Intent = Intent()
        loginIntent.setAction(Code.RELOGIN_RECEIVE)
        sendBroadcast(loginIntent)
    }


    /**
     * Speaks according to the notice type, records the order with updateCheckGrabOrder, and
     * broadcasts it only in the foreground. Unlike handleOtherOrder, it has no notification-bar
     * fallback.
     */
    private fun handleDrivingOrder(order: NetOrderResult) {
        val noticeType: NoticeType? = order.noticeType
        if (null != noticeType) {
            when (noticeType) {
                NoticeType.ACCEPTED ->
                    // 代驾接单了
                    speakText("有人接单了，请收听其他订单")

                NoticeType.WAIT_ACCEPT ->
                    // 代驾接单提醒，需要语音播报
                    //e.g., 有新订单啦，从111到222，距您1公里。
                    if (order.pickUpMileage > 1000) {
                        speakText(
                            String.format(
                                Locale.getDefault(), "有新订单啦，从%s到%s，距您%.2f公里。",
                                order.fromAddress,
                                order.toAddress,
                                ((order.pickUpMileage).toFloat() / 1000.0f)
                            )
                        )
                    } else {
                        speakText(
                            String.format(
                                Locale.getDefault(), "有新订单啦，从%s到%s，距您%d米。",
                                order.fromAddress,
                                order.toAddress,
                                (order.pickUpMileage)
                            )
                        )
                    }

                NoticeType.ACCEPT_CANCELED, NoticeType.ORDER_CANCELED ->
                    //e.g., 用户已取消订单
                    speakText("用户已取消订单")

                else -> {}
            }
        }
        MyApplication.instancex.updateCheckGrabOrder(order)
        if (MyApplication.instancex.isAppOnForeground()) {
            sendOrderBroadcast(order)
        }
    }


    /**
     * Payment and destination-change notices return early, with no popup or notification. Other
     * orders get speech chosen by service state, then a broadcast in the foreground or the
     * notification bar in the background.
     */
    private fun handleOtherOrder(order: NetOrderResult) {
        val noticeType: NoticeType? = order.noticeType
        if (null != noticeType) {
            when (noticeType) {
                NoticeType.ORDER_PAID -> {
                    //e.g., 订单结算完成
                    speakText("订单收款" + DecimalUtils.toString(DecimalUtils.format(order.amount)) + "元")
                    return
                }

                NoticeType.ORDER_DST_MODIFIED -> return
                else -> {}
            }
        }

        var ttsText: String = "待服务"
        val orderState: ServiceState? = order.serviceState
        if (null != orderState) {
            when (orderState) {
                ServiceState.WAIT_DISPATCHING -> {
                    if (order.noticeType == NoticeType.ORDER_REPEAT) {
                        // Each dispatchWay picks a suffix; unknown ways fall back to the same text
                        // as predispatch.
                        ttsText = when (order.dispatchWay) {
                            "auto" -> "待服务"
                            "rob" -> "待抢单"
                            "predispatch" -> "待接单"
                            else -> "待接单"
                        }
                        ttsText = "您有一笔" + order.bizNo?.bizName + "接力单" + ttsText
                        speakText(ttsText)
                    } else if (order.waitRobed.value) {
                        if (order.orderType == "online_helpold") {
                            ttsText = "您有一笔新的助老订单待抢"
                            speakText(ttsText)
                        } else if (order.reserved.value) {
                            ttsText = "您有一笔新的预约单待抢"
                            speakText(ttsText)
                        } else if (order.carpooled.value) {
                            ttsText = "您有一笔拼车单待抢"
                            speakText(ttsText)
                        } else {
                            ttsText = "您有一笔新的" + order.bizNo?.bizName + "订单待抢"
                            speakText(ttsText)
                        }
                    }
                }
                ServiceState.DISPATCHED -> {
                    // 已派单提醒，需要语音播报
                    if (order.noticeType == NoticeType.ORDER_REPEAT) {
                        ttsText = when (order.dispatchWay) {
                            "auto" -> "待服务"
                            "rob" -> "待抢单"
                            "predispatch" -> "待接单"
                            else -> "待接单"
                        }
                        ttsText = "您有一笔" + order.bizNo?.bizName + "接力单" + ttsText
                    } else if (order.reserved.value) {
                        ttsText = if ((order.receiveOrderNoticeEx.value)) {
                            ("您有一笔预约订单待接驾，从"
                                    + order.fromAddress + "到" + order.toAddress + "，请注意出发时间")
                        } else {
                            "您有一笔预约订单待接驾，请注意出发时间"
                        }
                    } else if (order.carpooled.value) {
                        ttsText =
                            if (order.receiveOrderNoticeEx.value) ("您有一笔拼车单，上车点：" + order.fromAddress + "，下车点：" + order.toAddress) else "您有一笔拼车单"
                    } else if (order.orderType == "online_helpold") {
                        ttsText = "您有一笔新的助老订单"
                    } else if (order.receiveOrderNoticeEx.value) {
                        // Reached only when the extended notice flag is on; business types not
                        // listed give an empty prefix, and taxi orders use the order type to
                        // choose the online or telephone wording.
                        val srvPrefix: String? = when (order.bizNo) {
                            OrderType.TAXI -> when (order.orderType) {
                                "online" -> "线上出租车"
                                "telephony" -> "电召出租车"
                                else -> OrderType.TAXI.bizName
                            }

                            OrderType.DRIVING -> OrderType.DRIVING.bizName
                            OrderType.QUICK -> "网约快车"
                            OrderType.CHARTER -> "网约专车"
                            else -> ""
                        }
                        ttsText = ("您有一笔新的" + srvPrefix + "订单，上车点：" + order.fromAddress + "，下车点："
                                + order.toAddress)
                    } else {
                        ttsText = "您有一笔新的" + order.bizNo?.bizName + "订单"
                    }

                    // Reserved orders are spoken only when pickUpNoticed is set; every other
                    // dispatched order is always spoken.
                    if (order.reserved.value) {
                        if (order.pickUpNoticed.value) {
                            speakText(ttsText)
                        }
                    } else {
                        speakText(ttsText)
                    }
                }
                ServiceState.REVOKE -> {
                    ttsText = if (order.reserved.value) "您有一笔预约订单已取消" else "您的订单已取消"
                    speakText(ttsText)
                }
                else -> {}
            }
        }

        // isAppOnForeground is read at this moment; in the background path, launchMainActivity
        // checks it again before starting the activity.
        if (MyApplication.instancex.isAppOnForeground()) {
            LogF.e("testPopup", "应用在前台，弹框")
            sendOrderBroadcast(order)
        } else {
            LogF.e("testPopup", "应用在后台，发送通知栏广播")
            showNotifyBar(order)
        }
    }


    /**
     * Public entry point that logs out when the stored driver number differs from the one given.
     * This includes a heartbeat with no driver number while a login is stored; two nulls do not
     * log out.
     */
    fun configReLogin(driverNo: String?) {
        var loginResult: DbLoginResult? = DbLoginDao.getInstance().loginResult
        if (loginResult?.driverNo != driverNo) {
            onDriverLoggedOut()
        }
    }

    private fun sendHeartbeat() {
        // Without a token no request is sent, but tickHeartbeat has already recorded the attempt
        // time, so the next try waits a full interval.
        if (TextUtils.isEmpty(MyApplication.instancex.token)) {
            LogF.i("heart", "driver state is Changed :token is unavailable. ")
        } else {
            val heartMap = HashMap<String, String>()
            // Coordinates come from the companion fields, which start at 0.0; this class only
            // reads them.
            heartMap["lat"] = "" + driverLatitude
            heartMap["lng"] = "" + driverLongitude
            heartMap["locationType"] = locationType ?: ""
            heartMap["time"] = DateUtil.getStamp()
            // Flags are sent as "1" or "0": fine-location permission granted, GPS enabled and
            // Wi-Fi enabled.
            heartMap["gpsAuthed"] =
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) "1" else "0"
            heartMap["gpsOned"] = if (AppUtil.isGPSOpened(this)) "1" else "0"
            heartMap["wifiOpened"] = if (MyApplication.instancex.isWifiOpened()) "1" else "0"

            mServiceModule.sendHeartbeatPackage(
                heartMap,
                object : SingleCallBack<BaseResult<HeartBeatResult>>() {
                    override fun onError(e: Throwable?) {
                        LogF.i("heart", "心跳异常输出:$e")
                    }

                    override fun onResult(baseResult: BaseResult<HeartBeatResult>) {
                        // Any exception in the handlers is caught and logged, so a failure in one
                        // step skips the later steps for this reply only.
                        try {
                            // 无论返回码如何都更新日志开关
                            val openLog: Boolean? = baseResult.body?.openLog?.value
                            if (null != openLog) {
                                updateOpenLog(openLog)
                            }

                            val code: String? = baseResult.head?.code

                            // ONLINE_CHANGE is only logged, SUCCESS runs the handlers in the order
                            // below, and any other code goes to handleHeartbeatStatus.
                            if (Code.ONLINE_CHANGE == code) {
                                LogF.i("heart", "order is changed.")
                            } else if (Code.SUCCESS == code) {
                                updateHailingQrcodeUrl(baseResult.body?.hailingVehicleQrcodeUrl)
                                handleStatistics(baseResult.body)
                                handleHailingWorkState(baseResult.body?.hailingWorkState)
                                // A missing heartbeat object passes null, which logs out a driver
                                // who has a stored driver number.
                                configReLogin(if (baseResult.body?.heartbeat == null) null else baseResult.body?.heartbeat?.driverNo)
                                handleDoingOrder(baseResult.body?.doingOrder)
                                handleNoticeOrder(baseResult.body?.noticeOrder)
                                handleHailingQrOrder(baseResult.body?.hasHailingQrOrder)
                            } else {
                                handleHeartbeatStatus(baseResult.head)
                            }
                        } catch (e: Exception) {
                            LogF.i("heart", "心跳异常输出:$e")
                        }
                    }
                })
        }
    }

    /**
     * Copies the server's log switch into the companion field openLog.
     */
    private fun updateOpenLog(openLog: Boolean) {
        if (!(openLog == Companion.openLog)) {
            Companion.openLog = openLog
        }
    }


    /**
     * Driving orders and all other business types take separate paths.
     */
    private fun handleNoticeOrder(noticeOrder: NetOrderResult?) {
        if (null != noticeOrder) {
            if (noticeOrder.isDrivingOrder()) {
                handleDrivingOrder(noticeOrder)
            } else {
                handleOtherOrder(noticeOrder)
            }
        }
    }

    /**
     * A positive count of scanned-QR orders plays a spoken tip; zero, a negative count or null
     * does nothing.
     */
    private fun handleHailingQrOrder(hasHailingQrOrder: Int?) {
        if (null != hasHailingQrOrder) {
            if (hasHailingQrOrder > 0) {
                speakResource(R.string.sao_ma_tip);
            }
        }
    }

    /**
     * Returns early when there is no heartbeat object. Work time is broadcast only when it has
     * changed and at least 20000 ms have passed since the last broadcast. A change inside that
     * window still updates showWorkTime, but no broadcast is sent.
     */
    private fun handleStatistics(heartbeatResult: HeartBeatResult?) {
        if (null == heartbeatResult?.heartbeat) {
            LogF.i("heart", "heartbeat is null, status: " + Code.SUCCESS);
            return;
        }


        val workTime = heartbeatResult?.cumulativeDuration
        val statisInfo = heartbeatResult?.designateStatisticsInfo
        var dailyOrderCnt = statisInfo?.dailyOrderCnt
        var dailyAmountCnt = heartbeatResult?.designateStatisticsInfo?.dailyAmountCnt


        if ((null != workTime) && !(showWorkTime == workTime)) {
            showWorkTime = workTime;
            LogF.i("heart", "refresh work-time: " + workTime);
            val curTs = System.currentTimeMillis();
            if (curTs - lastWorkTimeRefreshMillis >= 20 * 1000) {
                lastWorkTimeRefreshMillis = curTs
                sendWorkTimeBroadcast(showWorkTime);
            }

        }

        // Missing daily values default to 0 and "0.0", and a broadcast goes out when either one
        // differs from the stored value.
        if (dailyOrderCnt == null) {
            dailyOrderCnt = 0L;
        }
        if (dailyAmountCnt == null) {
            dailyAmountCnt = "0.0";
        }
        // drivingDailyAmountCnt starts null, so the first heartbeat that carries a heartbeat
        // object always broadcasts.
        if (!(drivingDailyOrderCnt == dailyOrderCnt && (drivingDailyAmountCnt?.equals(dailyAmountCnt) == true))) {
            drivingDailyOrderCnt = dailyOrderCnt;
            drivingDailyAmountCnt = dailyAmountCnt;
            LogF.i(
                "heart",
                "refresh driving work statistic: [" + dailyOrderCnt + ", " + dailyAmountCnt + "]"
            );
            sendStatisticsBroadcast();
        }

    }

    /**
     * Only switches to off: it never sets the working state, and any value other than exactly "0"
     * is ignored.
     */
    private fun handleHailingWorkState(hailingWorkState: String?) {
        // 拼车上班中且服务端返回"0"时，切换为下班状态
        val app:MyApplication=MyApplication.instancex
        if (app.isHailingWorking()) {
            if ("0".equals(hailingWorkState, false)) {
                app.saveHailingWorkState(false);
                sendWorkStateBroadcast(false);
            }
        }
    }

    /**
     * LOGIN_OUT logs the driver out; other failure codes are only logged.
     */
    private fun handleHeartbeatStatus(status: BaseResult.Head?) {
        if (Code.LOGIN_OUT == status?.code) {
            onDriverLoggedOut();
        } else {
            LogF.i("heart", "heartbeat status: " + status?.code);
        }
    }


    /**
     * Static state shared with the rest of the app: the position fields sent with each heartbeat,
     * the last statistics and work time that decide when to broadcast, the log switch and the car
     * QR link.
     */
    companion object {
        /** 司机当前所在的纬度  */
        @JvmField
        var driverLatitude: Double = 0.0

        /** 司机当前所在的经度  */
        @JvmField
        var driverLongitude: Double = 0.0

        /** 定位类型  */
        @JvmField
        var locationType: String? = null

        /** 代驾订单数量  */
        var drivingDailyOrderCnt: Long = 0

        /** 代驾日订单总额  */
        var drivingDailyAmountCnt: String? = null

        /** 上班时长  */
        var showWorkTime: String = "00:00"
            /**
             * JvmName renames the generated accessors so they do not clash on the JVM with the
             * explicit getShowWorkTime and setShowWorkTime below.
             */
            @JvmName("showWorkTimeValue") get
            @JvmName("showWorkTimeValue") set

        fun getShowWorkTime(): String = showWorkTime

        fun setShowWorkTime(time: String) {
            showWorkTime = time
        }

        // 开始打印日志的状态
        @JvmField
        var openLog: Boolean = false

        /**
         * 拼车车辆二维码链接
         */
        @JvmStatic
        var hailingVehicleQrcodeUrl: String? = null
            /**
             * Renamed for the same reason, so the explicit static getter below can keep the name
             * getHailingVehicleQrcodeUrl.
             */
            @JvmName("hailingVehicleQrcodeUrlValue") get

        @JvmStatic
        fun getHailingVehicleQrcodeUrl(): String? = hailingVehicleQrcodeUrl
    }
}
