/*
 * Holds process-wide driver state and starts the third-party services when the process starts.
 * onCreate sets up the two databases and publishes the singleton, then registers lifecycle
 * callbacks that track the current activity and a started-activity count. It then starts crash
 * reporting, navigation and analytics pre-init, and push registration if the permission check
 * passes. A successful push registration stores the device token in the companion and then calls
 * saveDeviceToken to authenticate. Interval settings are read lazily from a cached config with
 * fallback defaults, while the token, current order and grab order live in fields changed through
 * the set, update and reset methods.
 */
package com.caltevan.driver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.multidex.MultiDex
import com.caltevan.driver.base.heart.HeartbeatReceiver
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.base.push.MyMessageHandler
import com.caltevan.driver.base.push.MyNotificationClickHandler
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.AuthenticateResult
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.enmus.NoticeType
import com.caltevan.driver.data.enmus.OrderState
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.ConfigBean
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.main.home.presenter.MainModule
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.ConfigUtils
import com.caltevan.driver.util.DeviceUtil
import com.caltevan.driver.util.JasonParsons
import com.caltevan.driver.util.Log.LogF
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.TextUtil
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowLog
import com.raizlabs.android.dbflow.config.FlowManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.map.navi.TencentNavi
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.mezu.MeizuRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar
import org.litepal.LitePal
import java.util.HashMap
import kotlin.properties.Delegates

class MyApplication : Application() {

    /**
     * Cached login token. When it is null or empty, getToken reloads it from LocalCache. Writing
     * it directly skips the persistence that setToken performs.
     */
    var sToken: String? = null
    var wifiManager: WifiManager? = null
    /**
     * Order currently offered for grabbing. The private setter means only updateCheckGrabOrder and
     * resetGrabOrder change it.
     */
    var grabOrder: NetOrderResult? = null
        private set
    /**
     * Order in progress. Assigning it directly skips the broadcast that updateDoingOrder sends.
     */
    var doingOrder: NetOrderResult? = null

    /**
     * 当前显示的 Activity
     */
    var activity: Activity? = null

    /**
     * 云上报时间间隔
     *
     * 默认 16
     */
    private var cloudReporting: String? = null

    /**
     * 鹰眼采集周期
     *
     * 默认 5
     */
    private var falconCollection: String? = null

    /**
     * 鹰眼上报周期
     *
     * 默认 30
     */
    private var falconReporting: String? = null


    /**
     * 心跳间隔时长
     */
    private var heartBeat: String? = null
    private var mapMode: String? = null// 地图跟车模式

    /**
     * 友盟推送
     */
    private var pushAgent: PushAgent? = null
    /**
     * Incremented on each start and decremented on each stop, so a positive value means some
     * activity is visible. Example: A started (1), B started (2), A stopped (1); the app still
     * counts as foreground during the switch.
     */
    private var startedActivityCount = 0

    /**
     * Registered in onCreate. Besides logging every callback, it keeps activity pointing at the
     * most recently created or resumed activity and maintains startedActivityCount.
     */
    private val activityLifecycleCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            this@MyApplication.activity = activity
            // On the Android runtime, stack element 2 is the method running this line, so the log
            // reads like "MainActivity--onActivityCreated".
            Log.i("Lifecycle", "${activity.javaClass.simpleName}--${Thread.currentThread().stackTrace[2].methodName}")
        }

        override fun onActivityDestroyed(activity: Activity) {
            Log.i("Lifecycle", "${activity.javaClass.simpleName}--${Thread.currentThread().stackTrace[2].methodName}")
            // Identity check, so destroying an older activity after a newer one has resumed does
            // not clear the reference to the newer one.
            if (this@MyApplication.activity === activity) {
                this@MyApplication.activity = null
            }
        }

        override fun onActivityPaused(activity: Activity) {
            Log.i("Lifecycle", "${activity.javaClass.simpleName}--${Thread.currentThread().stackTrace[2].methodName}")
        }

        override fun onActivityResumed(activity: Activity) {
            this@MyApplication.activity = activity
            Log.i("Lifecycle", "${activity.javaClass.simpleName}--${Thread.currentThread().stackTrace[2].methodName}")
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            Log.i("Lifecycle", "${activity.javaClass.simpleName}--${Thread.currentThread().stackTrace[2].methodName}")
        }

        override fun onActivityStarted(activity: Activity) {
            Log.i("Lifecycle", "${activity.javaClass.simpleName}--${Thread.currentThread().stackTrace[2].methodName}")
            startedActivityCount++
        }

        override fun onActivityStopped(activity: Activity) {
            Log.i("Lifecycle", "${activity.javaClass.simpleName}--${Thread.currentThread().stackTrace[2].methodName}")
            startedActivityCount--
        }
    }

    /**
     * Reads the JSON stored under CONFIG_FRONT, parses it into a ConfigBean and scans its list.
     * Each item whose dicContentNo equals one of five codes overwrites the matching field with its
     * dicContentName; if a code repeats, the last item wins. A missing cache entry, a failed parse
     * or an empty list leaves the fields unchanged, so the getters fall back to defaults and retry
     * on their next call.
     */
    private fun loadConfigFront() {
        val info = LocalCache.getSimpleString(this, Code.CONFIG_FRONT)
        if (info != null) {
            val config = JasonParsons.parseToObject<ConfigBean>(info, ConfigBean::class.java)
            if (config != null) {
                val list = config.list
                if (list != null && list.isNotEmpty()) {
                    for (item in list) {
                        if (item.dicContentNo == Code.HEART_BEAT) {
                            heartBeat = item.dicContentName
                        }
                        if (item.dicContentNo == Code.CLOUD_REPORTING_PERIOD) {
                            cloudReporting = item.dicContentName
                        }
                        if (item.dicContentNo == Code.FALCON_COLLECTION_CYCLE) {
                            falconCollection = item.dicContentName
                        }
                        if (item.dicContentNo == Code.FALCON_REPORTING_CYCLE) {
                            falconReporting = item.dicContentName
                        }
                        if (item.dicContentNo == Code.MAP_MODE) {
                            mapMode = item.dicContentName
                        }
                    }
                }
            }
        }
    }

    private fun initTencentNavi() {
        val config = TencentNavi.Config()
        config.deviceId = deviceId
        TencentNavi.init(this, config)
    }

    /**
     * 初始化友盟
     */
    private fun initUmeng() {
        // 预初始化
        UMConfigure.preInit(applicationContext, AppUtil.getMetaData("umeng_key"), null)// appkey  channel
    }

    /**
     * attachBaseContext runs before onCreate. MultiDex is installed here so classes in secondary
     * dex files can load before onCreate touches any library.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Builds device details for feedback from the platform Build fields, fixed version strings and
     * the last position HeartbeatService holds. The location is "longitude,latitude", e.g.
     * "113.2,23.1", and a null locationType becomes "".
     */
    fun feedbackRemark(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["brand"] = Build.BRAND
        map["product"] = Build.PRODUCT
        map["model"] = Build.MODEL
        map["manufacturer"] = Build.MANUFACTURER

        // These version values are literals here, while getVersionName asks AppUtil.
        map["versionName"] = "6.6.0"
        map["versionCode"] = 56.toString()

        map["location"] = "${HeartbeatService.driverLongitude},${HeartbeatService.driverLatitude}"
        map["locationType"] = HeartbeatService.locationType ?: ""
        return map
    }

    /**
     * A null field triggers a config reload, and "16" is returned if the item is still absent.
     * Because one reload fills every field it finds, calling this can also fill the other
     * intervals. If the item never appears, every call re-reads and re-parses the cache.
     */
    fun getCloudReporting(): String {
        if (cloudReporting == null) {
            loadConfigFront()
        }
        return cloudReporting ?: "16"
    }

    val deviceId: String
        get() = DeviceUtil.getDeviceId(this)

    /**
     * Empty until push registration succeeds.
     */
    fun getDeviceToken() = sDeviceToken

    /**
     * Driving is checked before hailing, so an order answering true to both reports DRIVING.
     * Returns null when there is no order or it matches neither.
     */
    fun getDoingOrderBiz(): BizType? {
        if (doingOrder != null && doingOrder!!.isDrivingOrder()) {
            return BizType.DRIVING
        }
        if (doingOrder != null && doingOrder!!.isHailingOrder()) {
            return BizType.HAILING
        }
        return null
    }

    val doingOrderBiz: BizType?
        @JvmName("doingOrderBiz") get() = getDoingOrderBiz()

    @JvmName("doingOrderOf")
    fun getDoingOrder(): NetOrderResult? = doingOrder

    fun getFalconCollection(): String {
        if (falconCollection == null) {
            loadConfigFront()
        }
        return falconCollection ?: "5"
    }

    fun getFalconReporting(): String {
        if (falconReporting == null) {
            loadConfigFront()
        }
        return falconReporting ?: "30"
    }

    /**
     * 获取心跳时整
     */
    fun getHeartBeat(): String {
        if (heartBeat == null) {
            loadConfigFront()
        }
        // Same lazy pattern as getCloudReporting, with "5" as the fallback.
        return heartBeat ?: "5"
    }

    /**
     * Returns the memory copy, reloading it from LocalCache under SAVE_TOKEN when it is empty.
     * Returns "" when nothing was ever saved.
     */
    fun getToken(): String {
        if (TextUtil.isEmptyString(sToken)) {
            sToken = LocalCache.getSimpleString(this, Code.SAVE_TOKEN)
        }
        return sToken ?: ""
    }

    /**
     * Writes go through setToken, so assigning an empty string is ignored and cannot clear the
     * token.
     */
    var token: String
        @JvmName("token") get() = getToken()
        @JvmName("token") set(value) = setToken(value)

    fun getVersionName() = AppUtil.getVersionName(this)

    val versionName
        @JvmName("versionName") get() = getVersionName()

    val workingBizType: BizType?
        @JvmName("workingBizType") get() = getWorkingBizType()

    /**
     * Derived from the stored login result, not from doingOrder. Driving takes precedence, and
     * null means the driver is not working.
     */
    fun getWorkingBizType(): BizType? {
        when {
            isDrivingWorking() -> return BizType.DRIVING
            isHailingWorking() -> return BizType.HAILING
        }
        return null
    }

    fun hasDoingOrder(): Boolean {
        return doingOrder != null
    }

    /**
     * Relies on the counter kept by activityLifecycleCallbacks, so it is only meaningful after
     * onCreate has registered them.
     */
    fun isAppOnForeground(): Boolean {
        return startedActivityCount > 0
    }

    /**
     * Matches by orderNo only. Returns false if either side is null.
     */
    fun isDoingOrder(netOrder: NetOrderResult?): Boolean {
        return if (doingOrder == null || netOrder == null) {
            false
        } else {
            doingOrder!!.orderNo == netOrder.orderNo
        }
    }

    fun isDrivingWorking(): Boolean {
        // Working means driverWorkState "1" and driverWorkBizNo equal to the driving biz code. A
        // missing login result yields false.
        if (DbLoginDao.getInstance().loginResult?.driverWorkState == "1") {
            if (DbLoginDao.getInstance().loginResult?.driverWorkBizNo == BizType.DRIVING.biz) {
                return true
            }
        }
        return false
    }

    val isDrivingWorking: Boolean
        @JvmName("drivingWorking") get() = isDrivingWorking()

    val isHailingWorking: Boolean
        @JvmName("hailingWorking") get() = isHailingWorking()

    fun isHailingWorking(): Boolean {
        if (DbLoginDao.getInstance().loginResult?.driverWorkState == "1") {
            if (DbLoginDao.getInstance().loginResult?.driverWorkBizNo == BizType.HAILING.biz) {
                return true
            }
        }
        return false
    }

    /**
     * 是否是超业务期状态
     */
    fun isOverState(serviceState: ServiceState?, orderState: OrderState?): Boolean {
        // True if any one of the three checks holds, including the SELL_SUCCEED service state.
        return OrderState.isOverState(orderState) || ServiceState.isFinishOrder(serviceState) || serviceState == ServiceState.SELL_SUCCEED
    }

    val isWifiOpened: Boolean
        @JvmName("wifiOpened") get() = isWifiOpened()

    fun isWifiOpened(): Boolean {
        // False until onCreate has fetched the system WifiManager.
        return wifiManager != null && wifiManager!!.isWifiEnabled
    }

    /**
     * 是否在工作状态
     */
    val isWorking: Boolean
        @JvmName("working") get() = isWorking()

    fun isWorking(): Boolean {
        return DbLoginDao.getInstance().loginResult?.driverWorkState == "1"
    }

    /**
     * Order matters here. Both databases are initialized before anything can query them. Only then
     * is instancex assigned, so getInstance before this point throws. The SDKs that follow may
     * call back into the singleton.
     */
    override fun onCreate() {
        super.onCreate()
        FlowManager.init(FlowConfig.Builder(this).build())
        // Verbose is the lowest level, so every database log message is printed.
        FlowLog.setMinimumLoggingLevel(FlowLog.Level.V)
        LitePal.initialize(this)
        instancex = this
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        // 腾讯奔溃告警
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        // The system returns the service as Any; the cast assumes WIFI_SERVICE yields a
        // WifiManager.
        wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
        /**
         * 初始化腾讯导航
         */
        initTencentNavi()
        /**
         * 初始化友盟
         */
        initUmeng()

        /**
         * 推送注册
         */
        if (ConfigUtils.getAppPermissionStatus(this)) {
            // Without the permission status, push is not registered at launch. registerUPush is
            // public and can be called later.
            registerUPush()
        }

    }

    /**
     * 配置推送参数，注册推送
     */
    fun registerUPush() {
        // Full analytics and push init with the key, channel and secret read from manifest
        // metadata. It must precede PushAgent.getInstance and register. Vendor push channels are
        // registered after the main agent.
        UMConfigure.init(this, AppUtil.getMetaData("umeng_key"),
                AppUtil.getMetaData("umeng_chanel"), UMConfigure.DEVICE_TYPE_PHONE, AppUtil.getMetaData("umeng_secret")
        )
        UMConfigure.setLogEnabled(false)
        pushAgent = PushAgent.getInstance(this)
        //false为关闭通知声音 true为打开通知声音，默认为true
        pushAgent?.isPushCheck = false

        // Incoming push messages and notification taps are routed to these handler classes.
        pushAgent?.messageHandler = MyMessageHandler()
        pushAgent?.notificationClickHandler = MyNotificationClickHandler()
        pushAgent?.register(object : IUmengRegisterCallback {
            override fun onFailure(errCode: String, errDesc: String) {
                LogF.e("UPush", "注册失败：-------->  " + "s:" + errCode + ",s1:" + errDesc)
            }

            // The token is stored before saveDeviceToken runs, because that method does nothing
            // while sDeviceToken is empty.
            override fun onSuccess(deviceToken: String) {
                LogF.e("UPush", "注册成功：deviceToken：-------->  $deviceToken")
                sDeviceToken = deviceToken

                /**
                 * 在获取设备ID成功后调用一次鉴权
                 */
                saveDeviceToken()
            }
        })

        /**
         * 小米通道
         */
        //初始化小米辅助推送
        MiPushRegistar.register(applicationContext, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")

        /**
         * 华为通道
         */
        HuaWeiRegister.register(this)

        /**
         * 魅族通道
         */
        MeizuRegister.register(applicationContext, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")
        /**
         * OPPO通道
         * 参数1： 应用的 Context
         * 参数2： OPPO PUSH平台上申请的 appkey
         * 参数3： OPPO PUSH平台上申请的 appSecret
         */
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")

        /**
         * VIVO辅助通道
         * 参数1：上下文必须是application的Context
         */
        VivoRegister.register(this)
    }

    /**
     * Unlike updateDoingOrder(null), this sends no broadcast.
     */
    fun resetDoingOrder() {
        this.doingOrder = null
    }

    fun resetGrabOrder() {
        this.grabOrder = null
    }

    /**
     * 用户鉴权
     */
    fun saveDeviceToken() {
        // Authenticates only once a push device token exists. Both callbacks are empty, so the
        // result and any error are discarded.
        if (!TextUtil.isEmptyString(sDeviceToken)) {
            MainModule().driverAuthenticate(object : SingleCallBack<BaseResult<AuthenticateResult>>() {
                override fun onError(ex: Throwable?) {
                }

                override fun onResult(result: BaseResult<AuthenticateResult>?) {
                }
            })
        }
    }

    fun saveHailingWorkState(isWorking: Boolean) {
        // Uses the same "1"/"0" encoding that isWorking and isHailingWorking compare against, with
        // the hailing biz code.
        DbLoginDao.getInstance().saveWorkState(if (isWorking) "1" else "0", BizType.HAILING.biz)
    }

    /**
     * Empty tokens are ignored. A non-empty one updates memory and LocalCache, so it survives a
     * restart via getToken.
     */
    fun setToken(token: String) {
        if (!TextUtil.isEmptyString(token)) {
            sToken = token
            LocalCache.writeSimpleString(this, Code.SAVE_TOKEN, token)
        }
    }

    /**
     * 更新抢单记录
     */
    fun updateCheckGrabOrder(o: NetOrderResult) {
        // WAIT_ACCEPT replaces grabOrder with o.clone(). ACCEPTED, ACCEPT_CANCELED and
        // ORDER_CANCELED clear it only when o.same(grabOrder), so a notice about another order
        // leaves the pending one alone. Other notice types do nothing.
        when (o.noticeType) {
            NoticeType.WAIT_ACCEPT -> grabOrder = o.clone()
            NoticeType.ACCEPTED, NoticeType.ACCEPT_CANCELED, NoticeType.ORDER_CANCELED -> if (o.same(grabOrder)) {
                grabOrder = null
            }
            else -> {
            }
        }
    }

    /**
     * Stores the order, null included, then broadcasts HEARTBEAT_RECEIVE with "data" set to
     * MSG_TYPE_ORDER_DOING. The intent carries only that type code, not the order itself.
     */
    fun updateDoingOrder(doingOrder: NetOrderResult?) {
        this.doingOrder = doingOrder
        val broadIntent = Intent()
        val bundle = Bundle()
        bundle.putInt("data", HeartbeatReceiver.MSG_TYPE_ORDER_DOING)
        broadIntent.putExtras(bundle)
        broadIntent.action = Code.HEARTBEAT_RECEIVE
        sendBroadcast(broadIntent)
    }

    /**
     * Same comparison as the NetOrderResult overload, but against a bare order number.
     */
    fun isDoingOrder(orderNo: String?): Boolean {
        return if (doingOrder == null || orderNo == null) {
            false
        } else {
            doingOrder!!.orderNo == orderNo
        }
    }

    companion object {

        /**
         * The notNull delegate throws IllegalStateException if read before onCreate assigns it.
         * The private setter keeps that assignment inside this class.
         */
        @JvmStatic
        var instancex: MyApplication by Delegates.notNull()
            private set
        /**
         * Set only by the push registration success callback. saveDeviceToken and getDeviceToken
         * read it.
         */
        var sDeviceToken = ""
        /** The activities started and not yet stopped, as the lifecycle callbacks count them. */
        val activityCount get() = instancex.startedActivityCount

        /**
         * getInstance, instance and getInstancex all return the same instancex field.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): MyApplication {
            return instancex
        }

        val instance: MyApplication
            @JvmName("instance") get() = instancex

        @JvmName("instancexOf")
        fun getInstancex(): MyApplication = instancex
    }
}
