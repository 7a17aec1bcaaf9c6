/*
 * Serves as the abstract base for the app's screens. onCreate injects dependencies, wraps the
 * subclass layout from initLayout inside a shared root layout that also holds a no-data view,
 * requests permissions, starts or stops the heartbeat service, and only then calls initView. While
 * the screen is resumed, it listens for heartbeat and push broadcasts, and their handlers turn
 * order-state changes into grab, immediate, reservation-notice and revoked popups; the relogin
 * broadcast stays registered for the whole lifetime. checkDriverMapService runs on every resume
 * and chooses between tracking the in-progress order, listening while on shift, or stopping map
 * tracking, keeping the screen on to match. onDestroy detaches the presenter, unregisters
 * receivers, empties handler queues and dismisses popups.
 */
package com.caltevan.driver.frame.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.base.heart.HeartbeatReceiver
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.live.GrayService
import com.caltevan.driver.base.login.ReLoginReceiver
import com.caltevan.driver.base.net.netState.NetworkChangeReceiver
import com.caltevan.driver.base.push.PushReceiver
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.enmus.NoticeType
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.data.entity.SaleResult
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.databinding.LayoutBaseBinding
import com.caltevan.driver.expand.driving.DrivingMapActivity
import com.caltevan.driver.expand.driving.DrivingNewOrderActivity
import com.caltevan.driver.expand.hailing.HailingMapActivity
import com.caltevan.driver.expand.online.OnLinePay
import com.caltevan.driver.frame.module.OrderModule
import com.caltevan.driver.frame.ui.account.LoginActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.CacheActivity
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.JasonParsons
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.LogCode
import com.caltevan.driver.util.SpeechUtil
import com.caltevan.driver.util.StatusBar
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.caltevan.driver.view.popup.GrabOrderPopup
import com.caltevan.driver.view.popup.ImmedOrderPopup
import com.caltevan.driver.view.popup.NoticeReservePopup
import com.caltevan.driver.view.popup.PushPopup
import com.caltevan.driver.view.popup.TipPopup
import com.caltevan.driver.view.widget.LoadingDialog
import com.caltevan.driver.view.widget.tencentMap.SHelper
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.map.locussynchro.model.Order
import com.umeng.message.PushAgent

import dagger.android.AndroidInjection

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.Serializable

import javax.inject.Inject

import kotlin.KotlinNullPointerException
import kotlin.text.Regex

/**
 * P is the injected presenter and DB is the binding type of the layout returned by initLayout.
 * mStartHeart, isRegisterGpsState and mTranslucentStatusBar are read inside onCreate, so a
 * subclass must change them in its own initializers or constructor for the change to take effect.
 */
abstract class BaseActivity<P : BaseMVPPresenter<*, *>, DB : ViewDataBinding> : AppCompatActivity(), BaseMVPView, MapControl {

    /**
     * Receives the connectivity result from handlerNet; it stays null until setOnNetChangeListener
     * is called, and until then reports are dropped.
     */
    var netListener: OnNetChangeListener? = null
    /**
     * Created on the first loading() call and reused afterwards; stopLoading and netError dismiss
     * it only when it exists.
     */
    var loading: LoadingDialog? = null
    /**
     * Assigned to this in onCreate; being lateinit, any access before onCreate throws.
     */
    protected lateinit var mContext: AppCompatActivity
    /**
     * Holds the subclass layout inflated in onCreate; its root is the anchor every order popup
     * shows on, so popups can only be shown after onCreate.
     */
    lateinit var mBinding: DB
        protected set
    /**
     * Filled by AndroidInjection.inject at the start of onCreate; onDestroy calls dispose and then
     * detach on it.
     */
    @Inject
    lateinit var mPresenter: P
        protected set
    /**
     * Injected alongside the presenter and used only by onGrabOrder to send the grab request.
     */
    @Inject
    protected lateinit var orderModule: OrderModule

    /**
     * Stays null unless a subclass calls registerNetChange; onDestroy unregisters it only when it
     * is non-null.
     */
    private var networkChangeReceiver: NetworkChangeReceiver? = null
    /**
     * Exists only between onResume and onPause: registerHeartbeat creates it and
     * unregisterHeartbeat unregisters it and sets it back to null.
     */
    private var heartbeatReceiver: HeartbeatReceiver? = null
    private var mReLoginReceiver: ReLoginReceiver? = null
    private var gpsStateReceiver: BroadcastReceiver? = null
    /**
     * Created in onCreate, so addDisposable before onCreate throws; clearDisposable empties it in
     * onDestroy.
     */
    private lateinit var disposables: CompositeDisposable
    /**
     * Recreated on every onResume by registerPush and set to null on onPause by unregisterPush.
     */
    var pushReceiver: PushReceiver? = null
    var mPushPopup: PushPopup? = null
    /**
     * When true, onCreate starts and binds the heartbeat service and each onResume registers the
     * heartbeat receiver; when false, onCreate sends the stop request instead and no heartbeat
     * broadcasts are received.
     */
    var mStartHeart = true
    /**
     * When true, onCreate registers the GPS provider-change receiver, which calls
     * onGPSStateChanged.
     */
    var isRegisterGpsState = false
    /**
     * When true, onCreate skips the status-bar colouring so the subclass can style the bar itself.
     */
    var mTranslucentStatusBar = false
    /**
     * Binding of layout_base, which provides the content container and noDataView used by both
     * noData overloads.
     */
    private lateinit var rootBinding: LayoutBaseBinding

    /**
     * The order of steps matters: injection, the root layout, then the subclass binding, then
     * heartbeat and GPS setup, and finally initView, so subclass code runs with mPresenter,
     * mBinding and services already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        PushAgent.getInstance(this).onAppStart()
        val activity: Activity = this
        // Injection runs before super.onCreate, as dagger-android requires, so the injected fields
        // are set before anything below uses them.
        activity.let { AndroidInjection.inject(it) }
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
        mContext = this
        // Records this screen as the application's current activity on every creation, so the most
        // recently created screen wins.
        MyApplication.getInstance().activity = this

        // The root layout becomes the content view first; the subclass layout is inflated without
        // a parent and attached to its container afterwards.
        rootBinding = DataBindingUtil.setContentView(activity, R.layout.layout_base)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), initLayout(), null, false)

        //add to stackActivity
        CacheActivity.addActivity(this)

        // The container is emptied before the subclass root is added, so it holds exactly that one
        // child.
        rootBinding.layoutBaseContent.removeAllViews()
        rootBinding.layoutBaseContent.addView(mBinding.root)
        super.setContentView(rootBinding.root)

        // Colours the status bar with R.color.title unless the subclass asked for a translucent
        // bar.
        if (!mTranslucentStatusBar)
            StatusBar.initStatusBar(activity, R.color.title)
        // Requests runtime permissions and, depending on the platform level, starts GrayService
        // directly or after the FOREGROUND_SERVICE request.
        initPermissions()

        //启动心跳机制
        if (mStartHeart)
            // The service is started and bound here only once per creation; the receiver that
            // delivers its broadcasts is registered separately in each onResume.
            startHeartbeat()
        else
            stopHeartbeat()

        //注册GPS监听
        if (isRegisterGpsState)
            // Registered only when the subclass opted in, and unregistered in onDestroy.
            registerGpsStateReceiver()

        // Runs after mBinding is attached to the root, so subclass view setup can rely on the
        // binding.
        initView()
        // The relogin receiver is registered once here, unlike the heartbeat and push receivers,
        // so a forced logout is handled even while this screen is paused.
        initReLogin()
    }


    /**
     * Must return the layout resource whose generated binding class is DB, because the inflated
     * binding is assigned to mBinding of that type.
     */
    abstract fun initLayout(): Int

    /**
     * Called once at the end of onCreate, after the binding, permissions and heartbeat setup are
     * done.
     */
    abstract fun initView()

    /**
     * Optional; subclasses call it to get connectivity changes. NetworkChangeReceiver forwards
     * them to handlerNet, which reports them to netListener, and onDestroy unregisters the
     * receiver.
     */
    protected fun registerNetChange() {
        networkChangeReceiver = NetworkChangeReceiver(handlerNet)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        this@BaseActivity.registerReceiver(networkChangeReceiver, intentFilter)
    }

    /**
     * Created during construction on the main thread, so it runs on the main looper. Message what
     * 0 is reported as connected, and any other value as disconnected.
     */
    private val handlerNet: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            netListener?.onNetChange(msg.what == 0)
        }
    }

    fun setOnNetChangeListener(listener: OnNetChangeListener) {
        this.netListener = listener
    }


    /**
     * Receivers are re-registered on every return to the foreground, and checkDriverService
     * re-evaluates map tracking each time with the application's current order and shift state.
     */
    override fun onResume() {
        super.onResume()

        if (mStartHeart)
            registerHeartbeat()
        registerPush()
        checkDriverService()
    }

    /**
     * Heartbeat and push receivers live only while resumed, so only the foreground screen turns
     * those broadcasts into popups.
     */
    override fun onPause() {
        super.onPause()

        unregisterHeartbeat()
        unregisterPush()
    }

    /**
     * Tears down in reverse of setup: subscriptions and presenter first, then popups and
     * receivers, then queued handler messages, and super.onDestroy last.
     */
    override fun onDestroy() {
        clearDisposable()
        mPresenter.dispose()
        mPresenter.detach()
        if (mPushPopup != null && mPushPopup!!.isShowing)
            mPushPopup!!.dismiss()

        stopLoading()

        // The relogin receiver is always set in onCreate, so this unregister normally runs on
        // every destroy.
        mReLoginReceiver?.let {
            unregisterReceiver(mReLoginReceiver)
        }

        // Normally null here because onPause already unregistered it and set it to null; the null
        // check skips a second unregister.
        heartbeatReceiver?.let {
            unregisterReceiver(heartbeatReceiver)
        }

        // unbindService throws when the connection is not bound; the empty catch swallows that
        // case, so destroy carries on.
        try {
            if (mStartHeart) this.unbindService(heartbeatConn)
        } catch (e: Exception) {
        }

        pushReceiver?.let {
            unregisterReceiver(pushReceiver)
        }

        networkChangeReceiver?.let {
            unregisterReceiver(networkChangeReceiver)
        }

        unregisterGpsStateReceiver()

        //stack Activity
        CacheActivity.removeActivity(this)

        // Passing null removes every pending message and callback, so nothing queued reaches popup
        // or view code after the screen is gone.
        heartbeatReceiverHandler.removeCallbacksAndMessages(null)
        handlerNet.removeCallbacksAndMessages(null)
        loginHandler.removeCallbacksAndMessages(null)
        pushHandler.removeCallbacksAndMessages(null)
        hideNoticeReservePopup()
        hideGrabOrderPopup()

        super.onDestroy()
    }

    /**
     * Hook that receives the single combined result of the four-permission request in
     * initPermissions; true only when all of them are granted.
     */
    open fun onRequestPermissions(result: Boolean) {}

    /**
     * Logs the throwable, shows the message LogCode.errorCode maps it to, and closes any loading
     * dialog so the screen does not stay blocked.
     */
    override fun netError(e: Throwable) {
        LogF.e("NET_ERROR", "网络异常:$e")
        Toast.showShortToast(this, LogCode.errorCode(e))
        stopLoading()
    }

    override fun noData(visibility: Int) {
        rootBinding.noDataView.visibility = visibility
    }

    /**
     * Replaces the view's layout params with match-parent frame params whose top and bottom
     * margins are in pixels; for example, top 120 and bottom 0 leave a 120 px gap above the view.
     * It also sets the text of no_data_text.
     */
    fun noData(visibility: Int, top: Int, bottom: Int, text: String) {
        rootBinding.noDataView.visibility = visibility
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(0, top, 0, bottom)
        rootBinding.noDataView.layoutParams = params
        (rootBinding.noDataView.findViewById<View>(R.id.no_data_text) as TextView).text = text
    }

    /**
     * Reuses one dialog for the whole activity, so repeated calls show the same dialog again.
     */
    override fun loading() {
        if (loading == null)
            loading = LoadingDialog(this)
        loading!!.showLoading()
    }

    /**
     * Does nothing when loading() was never called.
     */
    override fun stopLoading() {
        if (loading != null) {
            loading!!.dismissLoading()
        }
    }

    override fun toast(text: String?) {
        if (text != null) {
            Toast.showShortToast(this, text)
        }
    }

    /**
     * Only an exactly empty message is skipped; any other msg is shown.
     */
    override fun toast(head: SaleResult.Head) {
        if (head.msg != "")
            Toast.showShortToast(mContext, head.msg)
    }

    /**
     * The LOGIN_OUT code shows nothing at all; any other code shows msg unless it is the empty
     * string.
     */
    override fun toast(head: BaseResult.Head) {

        //强制退出
        if (head.code == Code.LOGIN_OUT) return
        if (head.msg != "")
            Toast.showShortToast(mContext, head.msg)
    }

    /**
     * Reached through heartbeat message what 1; it closes both revoked popups, so an override
     * should call super to keep that behaviour.
     */
    open fun onDoingOrderChanged() {
        hideReseOrderRevokedPopup()
        hideImmedOrderRevokedPopup()
    }

    /**
     * Reached through heartbeat message what 2, and routes the order by isDrivingOrder to the
     * driving or online handler.
     */
    open fun onCheckNoticeOrderChanged(order: NetOrderResult.NetCarOrder) {
        if (order.isDrivingOrder)
            onDrivingNoticeOrderChanged(order)
        else
            onOnlineNoticeOrderChanged(order)
    }

    /**
     * WAIT_ACCEPT opens the new-order screen from whichever screen is in front; the two acceptance
     * outcomes close only DrivingNewOrderActivity, and ORDER_CANCELED closes only
     * DrivingMapActivity. Any other notice type is ignored.
     */
    open fun onDrivingNoticeOrderChanged(order: NetOrderResult.NetCarOrder) {
        when (order.noticeType) {
            NoticeType.WAIT_ACCEPT -> DrivingNewOrderActivity.show(this, order)
            NoticeType.ACCEPT_CANCELED -> if (this is DrivingNewOrderActivity) {
                toast("用户已取消订单")
                finish()
            }
            NoticeType.ACCEPTED -> if (this is DrivingNewOrderActivity) {
                toast("有人接单了，请收听其他订单")
                finish()
            }
            NoticeType.ORDER_CANCELED -> if (this is DrivingMapActivity) {
                toast("用户已取消订单")
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * Traced case by case: WAIT_DISPATCHING with waitRobed shows the grab popup; DISPATCHED and
     * reserved shows the notice popup only if pickUpNoticed, and otherwise shows nothing;
     * DISPATCHED and not reserved shows the immediate popup; REVOKE picks the reserved or the
     * immediate revoked popup. Every other state is ignored.
     */
    open fun onOnlineNoticeOrderChanged(order: NetOrderResult.NetCarOrder) {
        when (order.serviceState) {
            ServiceState.WAIT_DISPATCHING -> if (order.waitRobed.value) showGrabOrderPopup(order)
            ServiceState.DISPATCHED -> if (order.reserved.value) {
                if (order.pickUpNoticed.value)
                    showNoticeReservePopup(order)
            } else {
                showImmedOrderPopup(order)
            }
            ServiceState.REVOKE -> if (order.reserved.value)
                showReseOrderRevokedPopup(order)
            else showImmedOrderRevokedPopup(order)

            else -> {
            }
        }
    }

    /**
     * Told the order number before either revoked popup appears, so a screen can react to the
     * cancellation on its own.
     */
    var onOrderCancelListener: OnOrderCancelListener? = null

    /**
     * By default closes the reservation-notice popup if it holds the confirmed order or holds no
     * order.
     */
    open fun onConfirmReseOrderRevoked(order: NetOrderResult.NetCarOrder) {
        checkNoticeReservePopup(order)
    }

    private var reseOrderRevokedPopup: TipPopup? = null
    /**
     * First drops a notice popup for the same order and the previous revoked popup, then builds a
     * new TipPopup on each call, carrying the order as its extra.
     */
    fun showReseOrderRevokedPopup(order: NetOrderResult.NetCarOrder) {
        checkNoticeReservePopup(order)
        hideReseOrderRevokedPopup()
        //监听订单取消事件
        if (onOrderCancelListener != null)
            onOrderCancelListener!!.onCancel(order.orderNo)
        //显示预约取消成功pop
        val view = layoutInflater.inflate(R.layout.popup_tip, null)
        reseOrderRevokedPopup = TipPopup(view, "温馨提示", "您有一笔预约订单已取消", "")
        reseOrderRevokedPopup?.setButtonText("我知道了")
        reseOrderRevokedPopup?.setExtra(order)
        reseOrderRevokedPopup?.setOnChoiceListener(object : TipPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {
                // The extra is read at click time; hideReseOrderRevokedPopup sets it to null, so a
                // click after hiding calls nothing.
                if (reseOrderRevokedPopup?.getExtra() is NetOrderResult.NetCarOrder)
                    onConfirmReseOrderRevoked(reseOrderRevokedPopup?.getExtra() as NetOrderResult.NetCarOrder)
            }
        })
        reseOrderRevokedPopup?.show()
    }

    /**
     * Clearing the extra before dismissing stops a late ensure click from acting on the old order.
     */
    private fun hideReseOrderRevokedPopup() {
        reseOrderRevokedPopup?.setExtra(null)
        reseOrderRevokedPopup?.dismiss()
    }

    private var immedOrderRevokedPopup: TipPopup? = null

    /**
     * Empty by default; called with the order carried by the immediate revoked popup when its
     * button is pressed.
     */
    open fun onConfirmImmedOrderRevoked(order: NetOrderResult.NetCarOrder) {
    }

    /**
     * Same pattern as the reserved version, but it leaves the notice popup alone and attaches the
     * order only after the listener is set.
     */
    fun showImmedOrderRevokedPopup(order: NetOrderResult.NetCarOrder) {
        hideImmedOrderRevokedPopup()
        //监听订单取消事件
        if (onOrderCancelListener != null)
            onOrderCancelListener!!.onCancel(order.orderNo)
        //显示立即取消成功pop
        val view = layoutInflater.inflate(R.layout.popup_tip, null)
        immedOrderRevokedPopup = TipPopup(view, "温馨提示", "您的订单已取消", "")
        immedOrderRevokedPopup?.setButtonText("我知道了")
        immedOrderRevokedPopup?.setOnChoiceListener(object : TipPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {
                if (immedOrderRevokedPopup?.getExtra() is NetOrderResult.NetCarOrder)
                    onConfirmImmedOrderRevoked(immedOrderRevokedPopup?.getExtra() as NetOrderResult.NetCarOrder)
            }
        })
        immedOrderRevokedPopup?.setExtra(order)
        immedOrderRevokedPopup?.show()
    }

    private fun hideImmedOrderRevokedPopup() {
        immedOrderRevokedPopup?.setExtra(null)
        immedOrderRevokedPopup?.dismiss()
    }

    /**
     * Built once on first use and reused for every later immediate order; its ensure listener
     * reads whatever order the popup currently holds.
     */
    private var immedOrderPopup: ImmedOrderPopup? = null
    /**
     * Closes any revoked popups, cancels the previous immediate order, then fills the reused popup
     * with this order's title, addresses and price-up notice before showing it on mBinding.root.
     */
    fun showImmedOrderPopup(result: NetOrderResult.NetCarOrder) {
        //如果弹窗显示则隐藏取消弹窗
        hideImmedOrderRevokedPopup()
        hideReseOrderRevokedPopup()
        //显示立即订单
        cancelImmedOrderPopup()
        if (immedOrderPopup == null) {
            immedOrderPopup = ImmedOrderPopup(this)
            immedOrderPopup?.setEnsureListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (immedOrderPopup != null) {
                        val extra = immedOrderPopup!!.getExtra()
                        if (extra is NetOrderResult.NetCarOrder)
                            onHandleOrder(extra)
                    }
                }
            })
        }
        if (immedOrderPopup != null) {
            immedOrderPopup!!.setExtra(result)
            immedOrderPopup!!.setTitle("您有一笔" + result.bizNo?.bizName + "订单")
            immedOrderPopup!!.setFromAddress(result.fromAddress)
            immedOrderPopup!!.setToAddress(result.toAddress)
            // The price-up notice is hidden unless the order's isPriceUp is true.
            immedOrderPopup!!.setNoticeHidden(!result.isPriceUp)
            immedOrderPopup!!.show(mBinding.root)
        }
    }

    /**
     * Dismisses but keeps the extra, unlike cancelImmedOrderPopup, which clears the extra and then
     * calls cancel.
     */
    fun hideImmedOrderPopup() {
        immedOrderPopup?.dismiss()
    }

    fun cancelImmedOrderPopup() {
        immedOrderPopup?.setExtra(null)
        immedOrderPopup?.cancel()
    }

    /**
     * Always finishes every cached screen except MainActivity. Then, only when the application
     * reports this order as in progress, it opens the hailing map (through jumpOrderNavi) or the
     * driving map; otherwise the finishing is the only effect.
     */
    open fun onHandleOrder(order: NetOrderResult.NetCarOrder) {
        //结束除了MainActivity之外的所有页面
        CacheActivity.finishExceptActivity(MainActivity::class.java)
        //有订单跳转到导航页面
        if (MyApplication.getInstance().isDoingOrder(order)) {
            if (order.isHailingOrder)
                jumpOrderNavi(order.orderNo)
            else if (order.isDrivingOrder)
                DrivingMapActivity.show(this, order.orderNo)
        }
    }

    /**
     * The order number travels under the "orderNo" extra key, the same key jumpOrderPay uses.
     */
    fun jumpOrderNavi(orderNo: String) {
        val intent = Intent(this, HailingMapActivity::class.java)
        intent.putExtra("orderNo", orderNo)
        startActivity(intent)
    }

    fun jumpOrderPay(orderNo: String) {
        val intent = Intent(this, OnLinePay::class.java)
        intent.putExtra("orderNo", orderNo)
        startActivity(intent)
    }

    /**
     * Outcome trace: SUCCESS gives one fixed text for reserved orders and another for immediate
     * ones; any other code uses the server msg, falling back to a fixed failure text when that is
     * empty; a transport failure uses the same fixed failure text. Each outcome is both spoken and
     * toasted.
     */
    private fun onGrabOrder(result: NetOrderResult.NetCarOrder) {
        // The driver and vehicle numbers come from the stored login info and are passed as null
        // when no login info is stored.
        orderModule.grabOrder(result.orderNo, LoginDao.getInstance().loginInfo?.driverNo, LoginDao.getInstance().loginInfo?.vehicleNo, object : OnNetFinishedListener<BaseResult> {
            override fun onSuccess(entity: BaseResult) {
                var msg = entity.head.msg
                if (entity.head.code == Code.SUCCESS) {
                    msg = if (result.reserved.value) "抢单成功" else "排队抢单中，请等待"
                } else if (TextUtils.isEmpty(msg)) {
                    msg = "抢单失败"
                }
                speech(msg)
                toast(msg)
            }

            override fun onFailed(e: Throwable) {
                speech("抢单失败")
                toast("抢单失败")
            }
        })
    }

    private var grabOrderPopup: GrabOrderPopup? = null
    /**
     * Clears the notice and revoked popups, resets the reused grab popup, then refills it with
     * this order and shows it on mBinding.root.
     */
    fun showGrabOrderPopup(result: NetOrderResult.NetCarOrder) {
        //清除转单
        hideNoticeReservePopup()
        hideImmedOrderRevokedPopup()
        hideReseOrderRevokedPopup()

        //显示抢单
        hideGrabOrderPopup()
        if (grabOrderPopup == null) {
            grabOrderPopup = GrabOrderPopup(this)
            grabOrderPopup?.setEnsureListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (grabOrderPopup != null) {
                        val extra = grabOrderPopup!!.getExtra()
                        if (extra is NetOrderResult.NetCarOrder)
                            onGrabOrder(extra)
                    }
                }
            })
        }

        if (grabOrderPopup != null) {
            grabOrderPopup!!.setExtra(result)
            // Title, notice view flag, notice text and departure-time flag all depend on reserved.
            // For a reserved order, both view flags get false and the notice text is set; for an
            // immediate order, they get true and the notice text is empty.
            grabOrderPopup!!.setTitle(if (result.reserved.value) "您有1笔预约订单"
            else "您有一笔新的" + result.bizNo?.bizName + "订单待抢")
                    .setNoticeView(!result.reserved.value)
                    .setNotice(if (result.reserved.value) "该订单为预约订单，请确认信息后抢单" else "")
                    .setDepTimeView(!result.reserved.value)
                    .setDepTime(DateUtil.convertTime2ClearString(result.depTime))
                    .setFromAddress(result.fromAddress)
                    .setToAddress(result.toAddress)
            grabOrderPopup!!.show(mBinding.root)
        }
    }

    /**
     * Clears the extra first, so the reused popup's listener finds no order if it is clicked
     * later.
     */
    fun hideGrabOrderPopup() {
        if (grabOrderPopup != null) {
            grabOrderPopup!!.setExtra(null)
            grabOrderPopup!!.dismiss()
        }
    }

    private var noticeReservePopup: NoticeReservePopup? = null
    /**
     * Closes the revoked popups, resets the reused notice popup, then shows departure time,
     * addresses and a notice that embeds reserveStopDispatchTime; a value of 30 puts 30 into the
     * minutes text.
     */
    fun showNoticeReservePopup(result: NetOrderResult.NetCarOrder) {
        //如果弹窗显示则隐藏取消弹窗
        hideImmedOrderRevokedPopup()
        hideReseOrderRevokedPopup()

        hideNoticeReservePopup()
        if (noticeReservePopup == null) {
            noticeReservePopup = NoticeReservePopup(this)
            noticeReservePopup?.setEnsureListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (noticeReservePopup?.getExtra() is NetOrderResult.NetCarOrder)
                        onHandleOrder(noticeReservePopup?.getExtra() as NetOrderResult.NetCarOrder)
                }
            })
        }

        if (noticeReservePopup != null) {
            noticeReservePopup!!.setExtra(result)
            noticeReservePopup!!.setDepTime(DateUtil.convertTime2ClearString(result.depTime))
            noticeReservePopup!!.setNotice("预约订单接驾前" + result.reserveStopDispatchTime + "分钟将不预派单")
            noticeReservePopup?.setFromAddress(result.fromAddress)
            noticeReservePopup?.setToAddress(result.toAddress)

            noticeReservePopup!!.show(mBinding.root)

        }
    }

    fun hideNoticeReservePopup() {
        noticeReservePopup?.setExtra(null)
        noticeReservePopup?.dismiss()
    }

    /**
     * Hides the popup when it holds the same order number or holds no order; a popup showing a
     * different order stays. For example, with order A showing, a revoke for B keeps it and a
     * revoke for A hides it.
     */
    fun checkNoticeReservePopup(result: NetOrderResult.NetCarOrder) {
        if (noticeReservePopup != null) {
            val extra = noticeReservePopup!!.getExtra()
            if (extra is NetOrderResult.NetCarOrder) {
                if (TextUtils.equals(extra.orderNo, result.orderNo))
                    hideNoticeReservePopup()
            } else
                hideNoticeReservePopup()
        }
    }

    /**
     * The callbacks are empty; the binding only ties the heartbeat service to this activity until
     * onDestroy unbinds it.
     */
    private val heartbeatConn = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {}
        override fun onServiceDisconnected(name: ComponentName) {}
    }

    /**
     * Receives messages from HeartbeatReceiver: what 1 means the in-progress order changed, and
     * what 2 carries an order for the notice flow; any other value, or a what 2 whose obj is not
     * an order, is ignored.
     */
    private val heartbeatReceiverHandler = object : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> onDoingOrderChanged()
                2 -> {
                    if (msg.obj is NetOrderResult.NetCarOrder)
                        onCheckNoticeOrderChanged(msg.obj as NetOrderResult.NetCarOrder)
                }
            }
        }
    }

    /**
     * startService keeps the service running independently of this screen, while bindService with
     * BIND_AUTO_CREATE also binds it to this activity.
     */
    private fun startHeartbeat() {
        val service = Intent(this, HeartbeatService::class.java)
        service.action = Code.HEARTBEAT_SERVICE
        startService(service)

        bindService(service, heartbeatConn, Context.BIND_AUTO_CREATE)
    }

    /**
     * Signals the service through the same action with a "stop" extra set to true, rather than
     * calling stopService.
     */
    fun stopHeartbeat() {
        val service = Intent(this, HeartbeatService::class.java)
        service.action = Code.HEARTBEAT_SERVICE
        service.putExtra("stop", true)
        startService(service)
    }

    /**
     * A new receiver is built on each resume around the same handler, and unregisterHeartbeat
     * releases it on pause.
     */
    private fun registerHeartbeat() {
        heartbeatReceiver = HeartbeatReceiver(heartbeatReceiverHandler)
        registerReceive()
    }

    private fun unregisterHeartbeat() {
        if (heartbeatReceiver != null) {
            unregisterReceiver(heartbeatReceiver)
        }
        heartbeatReceiver = null
    }

    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from inside the app.
     */
    private fun registerReceive() {
        val filter = IntentFilter()
        filter.addAction(Code.HEARTBEAT_RECEIVE)
        ContextCompat.registerReceiver(this, heartbeatReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * 打电话权限
     *
     * @param num
     */
    @SuppressLint("CheckResult")
    fun doCall(num: String?) {
        // On API 23 and above, READ_PHONE_STATE is requested first and the call is made only when
        // it is granted; on any level, an exception from AppUtil.call becomes a toast.
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions(this).requestEach(Manifest.permission.READ_PHONE_STATE).subscribe { permission ->
                if (permission.granted) {
                    try {
                        AppUtil.call(this@BaseActivity, num)
                    } catch (e: Exception) {
                        Toast.showShortToast(this@BaseActivity, "当前设备不支持拨打电话")
                    }
                } else
                    Toast.showShortToast(this@BaseActivity, resources.getString(R.string.toast_call_denied))
            }
        } else {
            try {
                AppUtil.call(this, num)
            } catch (e: Exception) {
                Toast.showShortToast(this@BaseActivity, "当前设备不支持拨打电话")
            }
        }
    }

    /**
     * Empty text is skipped; the !! throws if SpeechUtil returns no instance.
     */
    override fun speech(content: String) {
        if (!TextUtil.isEmptyString(content)) {
            SpeechUtil.getInstance(this)!!.startSpeaking(content, null)
        }
    }

    //-------------------------------推送---------------------------------
    private val pushHandler = object : Handler() {
        // what 0 carries the push payload as a JSON string, and the cast throws if obj is not a
        // String. The parsed PushMessage supplies the business name, with an empty name used when
        // biz or its name is null; the text is then spoken and shown in the push popup.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                val json = msg.obj as String
                if (!TextUtil.isEmptyString(json)) {
                    val message = JasonParsons.parseToObject(json, PushMessage::class.java)
                    val content="您接到了1笔"+(message.biz?.bizName ?: "")+"的订单"
                    speech(content)
                    showPushPopup("您有1个新的派单",content,message)
                }
            }
        }
    }

    /**
     * Like the heartbeat receiver, it is registered per resume and limited to in-app broadcasts
     * with RECEIVER_NOT_EXPORTED.
     */
    private fun registerPush() {
        pushReceiver = PushReceiver(pushHandler)
        val filter = IntentFilter(Code.UPUSH_MESSAGE)
        ContextCompat.registerReceiver(this, pushReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun unregisterPush() {
        if (pushReceiver != null) {
            unregisterReceiver(pushReceiver)
        }
        pushReceiver = null
    }

    /**
     * Sends the message to MainActivity under the "Msg" extra; CLEAR_TOP closes activities above
     * an existing MainActivity in the task instead of stacking a new one.
     */
    open fun doPush(message: PushMessage) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("Msg", message as Serializable)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Each push builds a new popup and replaces mPushPopup. The older one is dismissed first.
     */
    private fun showPushPopup(title: String, content: String, message: PushMessage) {
        if (mPushPopup != null && mPushPopup!!.isShowing)
            mPushPopup!!.dismiss()
        val view = layoutInflater.inflate(R.layout.popup_push, null)
        // A fresh popup is built from popup_push every time, so the listener below captures this
        // call's message.
        mPushPopup = PushPopup(view, title, content, this)
        mPushPopup!!.setOnChoiceListener(object : PushPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {
                // Dismisses before delegating, so the popup is gone even if an override of doPush
                // leaves the screen.
                mPushPopup!!.dismiss()
                doPush(message)
            }
        })
        if (mPushPopup!!.isShowing) {
            mPushPopup!!.show(-1)
        } else {
            mPushPopup!!.show()
        }
    }

    /**
     * On API 23 and above, four permissions are requested together and one combined Boolean
     * reaches onRequestPermissions. On API 28 and above, GrayService starts only after
     * FOREGROUND_SERVICE is granted; below that, it starts at once.
     */
    @SuppressLint("CheckResult")
    private fun initPermissions() {
        // 读取手机等权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO)
                    .subscribe { aBoolean: Boolean ->
                        onRequestPermissions(aBoolean)
                        if (!aBoolean) {
                            Toast.showShortToast(mContext, resources.getString(R.string.toast_app_permission_denied))
                        }
                    }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            RxPermissions(this).requestEach(Manifest.permission.FOREGROUND_SERVICE)
                    .subscribe { aBoolean ->
                        if (aBoolean.granted) {
                            //保活服务
                            startLiveService()
                        } else {
                            Toast.showShortToast(mContext, "服务权限被您拒绝")
                        }
                    }
        } else {
            //保活服务
            startLiveService()
        }
    }

    private fun startLiveService() {
        startService(Intent(this, GrayService::class.java))
    }

    /**
     * what 0 from ReLoginReceiver is the only message handled, and it marks the driver as offline.
     */
    var loginHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                onDriverStateOffline()
            }
        }
    }

    private fun initReLogin() {
        mReLoginReceiver = ReLoginReceiver(loginHandler)
        val intentFilter = IntentFilter(Code.RELOGIN_RECEIVE)
        ContextCompat.registerReceiver(this, mReLoginReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Stops the heartbeat before asking the driver to log in again.
     */
    fun onDriverStateOffline() {
        stopHeartbeat()
        showReLoginPopup()
    }

    private var mReLoginPopup: TipPopup? = null
    /**
     * Clears the immediate, both revoked and grab popups, but not the notice-reservation popup,
     * then builds a new relogin popup on each call.
     */
    fun showReLoginPopup() {
        cancelImmedOrderPopup()
        hideReseOrderRevokedPopup()
        hideImmedOrderRevokedPopup()
        hideGrabOrderPopup()

        val view = layoutInflater.inflate(R.layout.popup_tip, null)
        val content = resources.getString(R.string.login_out)
        mReLoginPopup = TipPopup(view, "温馨提示", content, "")
        mReLoginPopup?.setButtonText("确定")
        mReLoginPopup?.setOnChoiceListener(object : TipPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {
                doReLogin()
            }
        })
        mReLoginPopup?.show()
    }

    /**
     * Opens the login screen with CLEAR_TOP and then finishes the cached screens through
     * CacheActivity.
     */
    fun doReLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        CacheActivity.finishActivity()
    }

    /**
     * Any exception from the window is swallowed, so a missing window makes this a no-op.
     */
    fun keepScreenOn() {
        //屏幕常亮
        try {
            Log.i("AQW", "keepScreenOn....")
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
        }
    }

    fun keepScreenOff() {
        try {
            Log.i("AQW", "keepScreenOff....")
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
        }
    }

    /**
     * The action string is used as a regex pattern, so the exact PROVIDERS_CHANGED_ACTION action
     * matches. The filter admits only that action.
     */
    fun registerGpsStateReceiver() {
        gpsStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null && intent.action != null) {
                    if (Regex(LocationManager.PROVIDERS_CHANGED_ACTION).matches(intent.action))
                        onGPSStateChanged()
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        registerReceiver(gpsStateReceiver, intentFilter)
    }

    /**
     * Setting the field to null after unregistering makes a second call, such as the one in
     * onDestroy, do nothing.
     */
    fun unregisterGpsStateReceiver() {
        if (gpsStateReceiver != null) {
            unregisterReceiver(gpsStateReceiver)
            gpsStateReceiver = null
        }
    }

    /**
     * Default only logs whether GPS is on; subclasses override it to react.
     */
    open fun onGPSStateChanged() {
        Log.i("TSI", "GPS: ${AppUtil.isGPSOpened(this)}")
    }

    fun checkDriverService() {
        checkDriverMapService()
    }

    /**
     * Traced choice: with an in-progress business, it serves that order; otherwise, with a working
     * business type, it listens; with neither, it stops and exits tracking. The screen is kept on
     * in the first two cases and released in the third.
     */
    override fun checkDriverMapService() {
        val doingOrderBiz = MyApplication.getInstance().doingOrderBiz
        //如果有派单继续订单的跟踪
        if (doingOrderBiz != null) {
            startServing(doingOrderBiz)
            keepScreenOn()
        } else {
            val workingBizType = MyApplication.getInstance().workingBizType
            //没有订单则判断是否排班中
            if (workingBizType != null) {
                startListening(workingBizType)
                keepScreenOn()
            } else {
                keepScreenOff()
                stopListening(true)
            }
        }
    }

    //region 地图

    override fun initMapTrack() {
        LogF.i("MapService", "initMapTrack")
        TTrackMap.getInstance().initTTrack(this)
    }

    /**
     * HAILING reads the vehicle map number from vehicleDefault, and DRIVING reads the
     * designated-driver map number from login info. A missing number takes the broadcast path for
     * hailing and only logs for driving; any other biz, including null, does nothing.
     */
    override fun startListening(biz: BizType?) {
        if (biz == BizType.HAILING) {
            try {
                val mapVehicleNo = LoginDao.getInstance().vehicleDefault?.mapVehicleNo

                if (mapVehicleNo.isNullOrEmpty()) {
                    //车辆地图编号为空时走异常分支，广播通知页面处理
                    throw KotlinNullPointerException()
                }
                // Listening syncs an Order with number "-1" and 1 as the last argument, while
                // startServing passes the real order number, its mapped state and 2.
                val order = Order("-1", 0, "", 0, 0, 1)
                // Both methods use the same call order: initSync with the number and order, then
                // start, then updateLocation.
                TTrackMap.getInstance().initSync(mapVehicleNo, order)
                TTrackMap.getInstance().start()
                TTrackMap.getInstance().updateLocation()
                LogF.i("MapService", "online startListening: mapVehicleNo=$mapVehicleNo  ${order?.driverStatus}")
            } catch (e: KotlinNullPointerException) {
                // The local broadcast stays inside this process and carries the literal action
                // string shown; receivers must register for that exact text.
                val intent = Intent()
                intent.action = "OnLineFragment.javaClass.name"
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                LogF.e(this.javaClass.simpleName, e.message)
            }
        } else if (biz == BizType.DRIVING) {
            val mapVehicleNo = LoginDao.getInstance().loginInfo?.designateDriverMapNo
            if (TextUtils.isEmpty(mapVehicleNo)) {
                LogF.i("MapService", "driving startListening: mapVehicleNo=$mapVehicleNo")
            } else {
                val order = Order("-1", 0, "", 0, 0, 1)
                TTrackMap.getInstance().initSync(mapVehicleNo, order)
                TTrackMap.getInstance().start()
                TTrackMap.getInstance().updateLocation()
                LogF.i("MapService", "driving startListening: mapVehicleNo=$mapVehicleNo  ${order?.driverStatus}")
            }
        }

    }

    /**
     * The exit flag is passed straight to TTrackMap.stop; checkDriverMapService passes true when
     * there is neither an order nor a shift.
     */
    override fun stopListening(exit: Boolean) {
        LogF.i("MapService", "stopListening:$exit")
        TTrackMap.getInstance().stop(exit)
    }

    /**
     * Uses the same vehicle-number lookup as startListening, but syncs only when the application
     * has an in-progress order; with none, it just logs.
     */
    override fun startServing(biz: BizType?) {
        if (biz == BizType.HAILING) {
            try {
                val mapVehicleNo = LoginDao.getInstance().vehicleDefault?.mapVehicleNo
                if (mapVehicleNo.isNullOrEmpty()) {
                    //车辆地图编号为空时走异常分支，广播通知页面处理
                    throw KotlinNullPointerException()
                }

                val doingOrder = MyApplication.getInstance().doingOrder
                doingOrder?.let {
                    // SHelper.getOrderState converts the order's serviceState into the state value
                    // the tracking Order expects.
                    val order = Order(it.orderNo, SHelper.getOrderState(it.serviceState), "", 0, 0, 2)
                    TTrackMap.getInstance().initSync(mapVehicleNo, order)
                    TTrackMap.getInstance().start()
                    TTrackMap.getInstance().updateLocation()
                }

                LogF.i("MapService", "online startServing: mapVehicleNo=$mapVehicleNo  $doingOrder")
            } catch (e: KotlinNullPointerException) {
                val intent = Intent()
                intent.action = "OnLineFragment.javaClass.name"
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                LogF.e(this.javaClass.simpleName, e.message)
            }
        } else if (biz == BizType.DRIVING) {
            val mapVehicleNo = LoginDao.getInstance().loginInfo?.designateDriverMapNo
            if (TextUtils.isEmpty(mapVehicleNo)) {
                LogF.i("MapService", "driving startServing: mapVehicleNo=$mapVehicleNo")
            } else {
                val doingOrder = MyApplication.getInstance().doingOrder
                doingOrder?.let {
                    val order = Order(it.orderNo, SHelper.getOrderState(it.serviceState), "", 0, 0, 2)
                    TTrackMap.getInstance().initSync(mapVehicleNo, order)
                    TTrackMap.getInstance().start()
                    TTrackMap.getInstance().updateLocation()
                }
                LogF.i("MapService", "driving startServing: mapVehicleNo=$mapVehicleNo  $doingOrder")
            }
        }

    }

    /**
     * Releases the tracking singleton; nothing in this class calls it, so it is up to subclasses.
     */
    override fun releaseMapTrack() {
        TTrackMap.getInstance().onDestroy()
    }

    //endregion

    protected open fun addDisposable(disposable: Disposable) {
        // Subscriptions added here are cleared in onDestroy through clearDisposable.
        disposables.add(disposable)
    }

    /**
     * clear disposes every held subscription but leaves the container usable for later additions.
     */
    open fun clearDisposable() {
        disposables.clear()
    }

    /**
     * Returns false at the first permission that is not granted and true when all are granted;
     * with no arguments, it returns true.
     */
    fun hasPermissions(vararg permissions: String): Boolean {
        val rxPermissions = RxPermissions(this)
        for (permission in permissions) {
            if (!rxPermissions.isGranted(permission)) {
                return false
            }
        }
        return true
    }

    /**
     * Receives results from requestPermissions, which is separate from onRequestPermissions used
     * by initPermissions.
     */
    open fun onRequestPermissionsResult(result: Boolean) {}

    /**
     * The subscription is tracked through addDisposable, so a result arriving after onDestroy is
     * not delivered.
     */
    fun requestPermissions(vararg permissions: String) {
        val disposable = buildReqPermissions(*permissions)
                .subscribe { res -> onRequestPermissionsResult(res) }
        this.addDisposable(disposable)
    }

    /**
     * Emits one Boolean that is true only when every listed permission is granted.
     */
    fun buildReqPermissions(vararg permissions: String): Observable<Boolean> {
        return RxPermissions(this).request(*permissions)
    }

    /**
     * Receives true for connected and false for disconnected, as decided by handlerNet.
     */
    interface OnNetChangeListener {
        fun onNetChange(net: Boolean)
    }

    /**
     * Called with the order number just before a revoked popup is shown for that order.
     */
    interface OnOrderCancelListener {
        fun onCancel(orderNo: String)
    }
}
