/*
 * Base for screens that keep the display on over the lock screen and react to app-wide broadcasts.
 * onCreate starts and binds the heartbeat service, or tells it to stop when mStartHeart is false.
 * It can also listen for GPS provider changes, and it always listens for re-login. onResume and
 * onPause register the heartbeat and push receivers only while the screen is in front, and
 * onDestroy unbinds the service and unregisters the rest. Heartbeat messages are handled on the UI
 * thread: they go either to the OnBaseListener set by a subclass or, for order notices, through
 * onCheckNoticeOrderChanged to the driving or online handler, which opens screens, finishes the
 * current one or shows popups.
 */
package com.caltevan.driver.main

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.view.WindowManager

import com.caltevan.driver.MyApplication
import com.caltevan.driver.base.heart.HeartbeatReceiver
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.heart.OnHeartbeatListener
import com.caltevan.driver.base.login.OnReLoginListener
import com.caltevan.driver.base.login.ReLoginReceiver
import com.caltevan.driver.base.net.netState.NetworkChangeReceiver
import com.caltevan.driver.base.net.netState.OnNetChangeListener
import com.caltevan.driver.base.push.PushReceiver
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.NoticeType
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.expand.driving.DrivingMapActivity
import com.caltevan.driver.expand.driving.DrivingNewOrderActivity
import com.caltevan.driver.expand.hailing.HailingMapActivity
import com.caltevan.driver.main.home.MainActivity
import com.caltevan.driver.util.CacheActivity
import com.caltevan.driver.util.JasonParsons
import com.caltevan.driver.util.Log.LogF
import com.caltevan.lib.util.ToastUtil
import com.umeng.message.PushAgent

abstract class BaseActivity: NotifyActivity() {

    /**
     * Single slot: a later setOnBaseListener replaces the earlier listener, and every callback is
     * skipped while it is null.
     */
    private var onBaseListener: OnBaseListener? = null
    private var reLoginReceiver: ReLoginReceiver? = null
    private var netChangeReceiver: NetworkChangeReceiver? = null
    private var heartbeatReceiver: HeartbeatReceiver? = null
    private var gpsStateReceiver: BroadcastReceiver? = null
    // Registered while resumed, as the heartbeat receiver is: a push tapped then (its text under
    // "Msg"; a heartbeat notice has none) brings MainActivity forward with the PushMessage.
    private val pushReceiver = PushReceiver(object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // An empty payload is ignored, so no MainActivity is launched.
            if ((msg.obj as String).isEmpty()) return
            val intent = Intent(this@BaseActivity, MainActivity::class.java)
            // A payload that fails to parse is logged, and MainActivity still starts, only without
            // the Msg extra.
            try {
                intent.putExtra("Msg", JasonParsons.parseToObject(msg.obj as String, PushMessage::class.java))
            } catch (e: Exception) {
                LogF.e("pushMsg:BaseActivity", "" + e.message)
            }
            // CLEAR_TOP brings an existing MainActivity forward and finishes the activities above
            // it in its task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    })
    /**
     * Read only in onCreate, so a subclass must set it before super.onCreate runs, for example in
     * an initializer, to receive GPS callbacks.
     */
    var isRegisterGpsState = false
    var netListener: OnNetChangeListener? = null
    /**
     * Also read in onResume and onDestroy: when false, the service is told to stop, no heartbeat
     * receiver is registered and no unbind is attempted.
     */
    var mStartHeart = true



    interface OnBaseListener {
        fun onGPSStateChanged()
        //顺风车订单变化
        fun onDoingOrderChanged()
        //顺风车 预约时间修改
        fun onDoingOrderDSTModified()
        fun onOrderCancel(orderNo: String)

    }

    fun setOnBaseListener(listener: OnBaseListener) {
        onBaseListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags((WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON))
        PushAgent.getInstance(this).onAppStart()
        // Every created screen starts and binds the service again; starting a service that is
        // already running delivers another start command to it and does not create a second
        // instance.
        if(mStartHeart){
            startHeartbeatService()
        }else{
            stopHeartbeat()
        }
        if(isRegisterGpsState)registerGpsStateReceiver()
        registerReLoginReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // unbindService throws when the connection was never bound, so the exception is swallowed.
        if(mStartHeart)try{unbindService(heartbeatConn)}catch (e: Exception){}
        // onPause always runs before onDestroy and already clears this receiver, so it is normally
        // null here.
        if (heartbeatReceiver != null) {
            unregisterReceiver(heartbeatReceiver)
            heartbeatReceiver = null
        }
        if(reLoginReceiver != null){
            unregisterReceiver(reLoginReceiver)
            reLoginReceiver = null
        }
        if(netChangeReceiver != null){
            unregisterReceiver(netChangeReceiver)
            netChangeReceiver = null
        }
        if(gpsStateReceiver != null){
            unregisterReceiver(gpsStateReceiver)
            gpsStateReceiver = null
        }
    }



    override fun onPause() {
        super.onPause()
        unregisterHeartbeatReceiver()
        unregisterReceiver(pushReceiver)
    }

    override fun onResume() {
        super.onResume()
        // With mStartHeart false, no receiver is registered, so onPause finds it null and skips
        // it.
        if(mStartHeart){
            registerHeartbeatReceiver()
        }
        registerReceiver(pushReceiver, IntentFilter(Code.UPUSH_MESSAGE))
    }

    /**
     * First finishes every cached activity except MainActivity. It then opens a map screen only
     * for an order the application counts as in progress. Any other order just leaves the stack
     * cleared. When both checks match, the hailing screen wins, because the first true branch of
     * when is taken.
     */
    open fun onHandleOrder(order: NetOrderResult?){
        if(order == null)return
        CacheActivity.finishExceptActivity(MainActivity::class.java)
        //进行中 订单改变了
        if(MyApplication.instance.isDoingOrder(order)) {
            when {
                order.isHailingOrder() -> {//打车订单
                    HailingMapActivity.show(this, order.orderNo)
                }
                order.isDrivingOrder() -> {

                    DrivingMapActivity.show(this, order.orderNo)
                }
            }
        }
    }

    private fun registerHeartbeatReceiver() {
        // A new receiver is created on each resume, and its handling is moved onto the UI thread
        // with runOnUiThread, so popups and listener calls run there.
        heartbeatReceiver = HeartbeatReceiver(object: OnHeartbeatListener {
            override fun onHeartbeat(type: Int, data: Any?) {
                this@BaseActivity.runOnUiThread{
                    when(type){
                        HeartbeatReceiver.MSG_TYPE_ORDER_DOING -> {//进行中订单变化
                            LogF.e("testDoing", "前台收到订单变化提示")
                            hideAllPopup("")
                            onBaseListener?.onDoingOrderChanged()
                        }
                        HeartbeatReceiver.MSG_TYPE_ORDER_NOTICE -> {//新订单通知
                            // An order notice whose data is not a NetOrderResult is dropped.
                            if(data is NetOrderResult)onCheckNoticeOrderChanged(data)
                        }
                        HeartbeatReceiver.MSG_TYPE_ORDER_DOING_DST_MODIFIED ->{//预约时间修改
                            onBaseListener?.onDoingOrderDSTModified()
                        }
                    }

                }
            }

        })
        val filter = IntentFilter()
        filter.addAction(Code.HEARTBEAT_RECEIVE)
        registerReceiver(heartbeatReceiver, filter)
    }
    private fun unregisterHeartbeatReceiver() {
        if (heartbeatReceiver != null) {
            unregisterReceiver(heartbeatReceiver)
        }
        // Set to null in every case, so a later call finds nothing to unregister.
        heartbeatReceiver = null
    }

    private fun registerReLoginReceiver(){
        reLoginReceiver = ReLoginReceiver(object : OnReLoginListener{
            // Every re-login broadcast stops the heartbeat, even on screens in the background.
            // Only the screen on top shows the popup, unless its class is named LoginActivity.
            override fun onReLogin(code: String) {
                stopHeartbeat()
                if(isTopActivity() && this@BaseActivity::class.java.simpleName != "LoginActivity"){
                    showReLoginPopup(code)
                }
            }
        })
        val filter = IntentFilter()
        filter.addAction(Code.RELOGIN_RECEIVE)
        registerReceiver(reLoginReceiver, filter)
    }


    /**
     * Driving orders go to the driving handler, and every other order goes to the online handler;
     * subclasses can override any of these steps.
     */
    open fun onCheckNoticeOrderChanged(order: NetOrderResult){
        if(order.isDrivingOrder()){
            onDrivingNoticeOrderChanged(order)
        }else{
            onOnlineNoticeOrderChanged(order)
        }
    }

    /**
     * 顺风车新订单
     */
    open fun onDrivingNoticeOrderChanged(order: NetOrderResult){
        // WAIT_ACCEPT opens the new-order screen from any screen. The other notices finish the
        // current screen only when it is the matching type; for example, an ACCEPTED notice
        // received on a map screen does nothing.
        when(order.noticeType){
            NoticeType.WAIT_ACCEPT -> {
                DrivingNewOrderActivity.show(this, order)
            }
            NoticeType.ACCEPTED -> {//被别人抢走
                if(this is DrivingNewOrderActivity){
                    toast("有人接单了，请收听其他订单")
                    finish()
                }

            }
            NoticeType.ACCEPT_CANCELED -> {//扫尾单 取消了
                if(this is DrivingNewOrderActivity){
                    toast("用户已取消订单")
                    finish()
                }
            }
            NoticeType.ORDER_CANCELED -> { //订单已取消
                if(this is DrivingMapActivity){
                    toast("用户已取消订单")
                    finish()
                }

            }
            else->{

            }
        }
    }

    /**
     * 普通新订单
     */
    open fun onOnlineNoticeOrderChanged(order: NetOrderResult) {
        // Worked case: WAIT_DISPATCHING with waitRobed true, reserved false and carpooled true
        // gives the carpool popup. With carpooled false it gives the grab popup, as a reserved
        // order also does. ORDER_REPEAT is checked before any of the flags.
        when(order.serviceState){
            ServiceState.WAIT_DISPATCHING -> {
                if(order.noticeType == NoticeType.ORDER_REPEAT){
                    showAcceptOrderPopup(order)
                }else if(order.waitRobed.value){
                    if(order.reserved.value){ //推送的是预约单
                        showGrabOrderPopup(order)
                    }else{ //接到拼车订单提醒
                        if(order.carpooled.value){
                            LogF.e("testPopup", "前台收到提示：拼车单提醒")
                            showCarpoolPopup(order)
                        }else{
                            showGrabOrderPopup(order)
                        }
                    }
                }
            }
            ServiceState.DISPATCHED ->{
                if(order.noticeType == NoticeType.ORDER_REPEAT){
                    showAcceptOrderPopup(order)
                }else if(order.reserved.value){ //自己接的预约订单 且已完成指派
                    if (order.pickUpNoticed.value) {
                        showNoticeReservePopup(order)
                    }
                } else{
                    showImmedOrderPopup(order)
                }
            }
            ServiceState.REVOKE -> {//订单取消了
                // Only the cancellation of a reserved order reaches the listener, and it does so
                // before the popup; an immediate order only gets a popup.
                if(order.reserved.value){ //自己的预约单 取消了
                    onBaseListener?.onOrderCancel(order.orderNo)
                    showReseOrderRevokedPopup(order)
                }else{
                    showImmedOrderRevokedPopup(order)
                }
            }
            else -> {

            }
        }
    }



    /**
     * From API 23 the first of this app's tasks is checked; before that, getRunningTasks(1) is
     * used. Any exception, such as an empty task list, gives false. The match is by class name, so
     * another instance of the same class on top also counts.
     */
    protected fun isTopActivity(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return try {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    val runningTaskInfo = manager.appTasks[0]
                    runningTaskInfo.taskInfo.topActivity?.className == componentName.className
                }
                else -> {
                    val runningTaskInfo = manager.getRunningTasks(1)[0]
                    runningTaskInfo.topActivity?.className == componentName.className
                }
            }
        } catch (ignored: Exception) {
            false
        }
    }

    /**
     * A null listener registers nothing; the registered receiver is unregistered in onDestroy.
     */
    protected fun setOnNetChangeListener(listener: OnNetChangeListener?){
       if(listener == null)return
        netChangeReceiver = NetworkChangeReceiver(listener)
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(netChangeReceiver, filter)
    }


    fun doCall(phone: String?){
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed.
            // When no app can handle the intent, startActivity throws and the toast is shown
            // instead.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }catch (e: Exception){
            ToastUtil.showShortToast(this, "当前设备不支持拨打电话")
        }

    }

    fun registerGpsStateReceiver(){
       gpsStateReceiver = object: BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {
                // The filter already admits only this action, so the match mainly rules out a null
                // intent or action.
                if (intent?.action?.matches(Regex("android.location.PROVIDERS_CHANGED")) == true) {
                    onBaseListener?.onGPSStateChanged()
                }
            }
        }
        val intent = IntentFilter()
        intent.addAction("android.location.PROVIDERS_CHANGED")
        registerReceiver(gpsStateReceiver, intent)
    }

    /**
     * The callbacks keep no reference to the binder; the binding exists to be released by
     * unbindService in onDestroy.
     */
    private val heartbeatConn = object : ServiceConnection {
        override fun onServiceDisconnected(componentName: ComponentName) {

        }
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
        }
    }

    private fun startHeartbeatService(){
        val intent = Intent(this, HeartbeatService::class.java)
        intent.action = Code.HEARTBEAT_SERVICE
        startService(intent)
        // The service is both started and bound, so unbinding in onDestroy does not by itself end
        // the started state; stopping goes through stopHeartbeat.
        bindService(intent, heartbeatConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * 停止心跳服务
     */
    fun stopHeartbeat(){
        // Stops by sending one more start command with the same action and the stop extra set to
        // true, which the service must read.
        val intent = Intent(this, HeartbeatService::class.java)
        intent.action = Code.HEARTBEAT_SERVICE
        intent.putExtra("stop", true)
        startService(intent)
    }


}
