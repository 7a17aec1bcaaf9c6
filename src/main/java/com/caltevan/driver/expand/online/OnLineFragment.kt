/*
 * Drives the driver's online screen: a Tencent map showing the driver's own position and a heat
 * overlay of customer points, a slide control that starts or ends work, daily count and rank
 * figures, and a banner for an order in progress. The presenter is attached in initLayout, and its
 * callbacks (showCount, showRankStats, onReqOrderStateSuccess, notifyWork, notifyReturn,
 * onReqCustomerMap) write results back into the binding. While the fragment is resumed, TTrackMap
 * location fixes are passed to the map's location layer, center the camera once per start, and
 * request customer points at most every five seconds. Work state is read from MyApplication and
 * kept current by a broadcast receiver that is registered in onResume and unregistered in onPause.
 * GPS and permission popups are shown or dismissed to match that state.
 */
package com.caltevan.driver.expand.online

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.MapResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.NewOrderResult
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.databinding.FragmentOnlineBinding
import com.caltevan.driver.expand.online.presenter.OnLinePresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.frame.ui.MapControl
import com.caltevan.driver.frame.ui.fragment.BaseFragment
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.Toast
import com.caltevan.driver.view.popup.ChoiceTipPopup
import com.caltevan.driver.view.popup.TipPopup
import com.caltevan.driver.view.widget.SlideLayout
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.jakewharton.rxbinding.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.sdk.utilities.heatmap.HeatMapTileProvider
import com.tencent.map.sdk.utilities.heatmap.WeightedLatLng
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlay
import com.tencent.tencentmap.mapsdk.maps.model.VectorHeatOverlay
import com.tencent.tencentmap.mapsdk.maps.model.VectorHeatOverlayOptions

import java.util.concurrent.TimeUnit

/**
 * 网约车在线
 */
class OnLineFragment : BaseFragment<OnLinePresenter, FragmentOnlineBinding>(), OnLinePresenter.OnLineView, TencentLocationListener, LocationSource.OnLocationChangedListener {

    /**
     * Popup for a missing location permission; showAppTipPopup builds a new one on each call and
     * hideAppTipPopup dismisses the current one.
     */
    var appTipPopup: TipPopup? = null
    /**
     * Set by the first valid location fix so the camera is centered automatically only once;
     * onStop and onDestroy clear it, so the next start centers again.
     */
    private var autoLocationCenter = false
    /**
     * Shown when the driver tries to start work with GPS off; workingGpsTipPopup covers GPS being
     * off while already working.
     */
    var gpsTipPopup: TipPopup? = null
    /**
     * Listener the map hands over when its location layer activates; onLocationChanged pushes
     * fixes into it. It is null before activate and after deactivate, and fixes are dropped then.
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Host activity when it implements MapControl, otherwise null; it is also cleared on detach,
     * so every use goes through a safe call.
     */
    private var mapControl: MapControl? = null
    private var map: TencentMap? = null
    var workingGpsTipPopup: TipPopup? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements MapControl is kept; any other host leaves mapControl null.
        if (context is MapControl) {
            mapControl = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mapControl = null
    }

    override fun initLayout(): Int {
        // Binds the presenter's view callbacks to this fragment before the layout id is returned.
        mPresenter.attach(this)
        return R.layout.fragment_online
    }

    override fun initView() {
        iniBaseView()
        // Starts from MyApplication's cached work flag; refresh re-runs this whole method when a
        // push message arrives.
        checkWorkState(MyApplication.instancex.isHailingWorking())

        RxView.clicks(mBinding.onLineCarSet).subscribe({
            jumpToSet()
        })
    }

    private fun jumpToSet() {
        val intent = Intent(context, OnLineSet::class.java)
        mContext.startActivity(intent)
    }

    private fun initActionView() {
        // throttleFirst lets only the first tap in each 500 ms window through; this button centers
        // on HeartbeatService's stored coordinates, not on the latest map fix.
        RxView.clicks(mBinding.ivLocation).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe({ reqLocationCenter() })
        RxView.clicks(mBinding.vInfoTag).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe({
            toggleInfoView()
        })
    }

    /**
     * vStatistic's visibility alone decides the direction; the rank views follow it, and the arrow
     * shows up while open and down while closed.
     */
    private fun toggleInfoView() {
        val vStatistic = mBinding.vStatistic
        if (vStatistic.visibility != View.VISIBLE) {
            mBinding.vRankTag.visibility = View.VISIBLE
            mBinding.vRank.visibility = View.VISIBLE
            vStatistic.visibility = View.VISIBLE
            mBinding.vTag.setImageResource(R.mipmap.up_icon)
        } else {
            mBinding.vRankTag.visibility = View.GONE
            mBinding.vRank.visibility = View.GONE
            vStatistic.visibility = View.GONE
            mBinding.vTag.setImageResource(R.mipmap.down_icon)
        }
    }

    private fun initMapView() {
        val mapView = mBinding.mapView
        map = mapView.map
        map?.setBuildingEnable(false)

        // 定位图标样式
        val style = MyLocationStyle()
        style.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(resources, R.mipmap.ic_my_location)))

        // A transparent fill and stroke leave only the custom icon drawn for the driver's
        // position.
        style.fillColor(Color.TRANSPARENT)
        style.strokeColor(Color.TRANSPARENT)
        style.myLocationType(1)
        map?.setMyLocationStyle(style)
        map?.setMyLocationEnabled(true)
        // Replaces the map's own locating with this source; activate and deactivate only store or
        // clear the listener that onLocationChanged feeds.
        map?.setLocationSource(object : LocationSource {
            override fun deactivate() {
                locationChangedListener = null
            }

            override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
                locationChangedListener = onLocationChangedListener
            }
        })
    }

    private fun iniBaseView() {
        val tipStr = resources.getString(R.string.online_tip)
        val tipSP = SpannableString(tipStr)
        tipSP.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)),
                0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //滑动出车或收车
        mBinding.onLineCarSlide.setOnSlideLeftListener(object : SlideLayout.OnSlideLeftListener {
            // Works as a toggle: when already working it asks the presenter to end work, with the
            // result arriving in notifyReturn; otherwise checkWorkVehicle runs the GPS, permission
            // and vehicle checks first.
            override fun onSlide() {
                if (MyApplication.instancex.isHailingWorking()) {
                    mPresenter.returnVehicle()
                } else {
                    checkWorkVehicle()
                }
            }
        })

        // The 2-second throttle drops repeated taps. The in-progress order opens only when
        // MyApplication holds one and the host is a BaseActivity.
        RxView.clicks(mBinding.vPendingOrder).throttleFirst(2, TimeUnit.SECONDS).subscribe({
            if (MyApplication.instancex.hasDoingOrder()) {
                if (context is BaseActivity<*, *>) {
                    MyApplication.instancex.getDoingOrder()?.let {
                        (context as BaseActivity<*, *>).onHandleOrder(it)
                    }
                }
            }
        })

        initActionView()
    }

    private val nodes = ArrayList<WeightedLatLng>()
    private var hotTile: TileOverlay? = null

    //获取在线统计数据
    private fun reqHailingStatistic() {
        mPresenter.getOnLineCountData()
    }

    //获取排名数据
    private fun reqHailingRankStats() {
        mPresenter.reqDriverRankStats()
    }

    //获取在线订单数据
    private fun reqHailingOrder() {
        mPresenter.reqNewOrder()
    }

    /**
     * The text is already formatted by HeartbeatService or by the time broadcast; a null value
     * clears the label.
     */
    private fun updateWorkTime(time: String?) {
        mBinding.tvTime.text = time
    }

    /**
     * Asks the host MapControl to recheck the driver map service; nothing happens while no
     * MapControl host is attached.
     */
    private fun updateWorkState(working: Boolean) {
        mapControl?.checkDriverMapService()
    }

    private fun updateWorkStateView(working: Boolean) {
        if (working) {
            mBinding.onLineCarState.text = resources.getString(R.string.car_recovery)
        } else {
            mBinding.onLineCarState.text = resources.getString(R.string.car_start_out)
        }
    }

    /**
     * The banner shows only when a cached order exists and ServiceState.isDoingOrder accepts its
     * serviceState; in every other case it is hidden.
     */
    private fun updateDoingOrderView() {
        val order = MyApplication.instancex.getDoingOrder()
        if (order != null
                && ServiceState.isDoingOrder(false, order.serviceState)) {
            mBinding.vPendingOrder.visibility = View.VISIBLE
            mBinding.tvPendingOrder.text = resources.getString(R.string.msg_order_pending)
        } else {
            mBinding.vPendingOrder.visibility = View.GONE
        }
    }

    /**
     * Updates the label, then the banner, then the host's map service. Callers are initView, the
     * work broadcast, notifyWork, notifyReturn and onReqOrderStateSuccess.
     */
    private fun checkWorkState(working: Boolean) {
        updateWorkStateView(working)
        updateDoingOrderView()
        updateWorkState(working)
    }

    /**
     * mClockThread springs the slide back to its start position; each failed start-work check
     * posts it.
     */
    private val mHandler = Handler()
    private val mClockThread = Runnable { reSlideNormal() }

    /**
     * Start-work checks run in order: GPS, then location permission (Android 6 and later), then
     * the default vehicle. Any failure resets the slide and shows a popup or toast instead of
     * starting work.
     */
    private fun checkWorkVehicle() {
        if (context != null && !AppUtil.isGPSOpened(context!!)) {
            // postAtFrontOfQueue runs the slide reset ahead of other queued messages on this
            // handler's thread.
            mHandler.postAtFrontOfQueue(mClockThread)
            showGpsTipPopup()
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // isGranted only checks the permission and never prompts; inside apply its Boolean
            // result is passed on as this.
            val rxPermissions = RxPermissions((mContext as Activity?)!!)
            rxPermissions
                    .isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    .apply {
                        updateWorkVehicle(this)
                    }
        } else {
            // Before Android 6, location permission is granted at install, so the check is treated
            // as passed.
            updateWorkVehicle(true)
        }
    }

    @SuppressLint("MissingPermission")
    private fun updateWorkVehicle(permission: Boolean) {
        if (permission) {
            val vehicleNo = mPresenter.getVehicleDefault()?.vehicleNo
            if (vehicleNo != null) {
                mPresenter.workVehicle(vehicleNo, mContext)
            } else {
                mHandler.postAtFrontOfQueue(mClockThread)
                toast("请选择出车车辆")
            }
        } else {
            mHandler.postAtFrontOfQueue(mClockThread)
            showAppTipPopup()
        }
    }

    /**
     * Also implements OnLineView, so the presenter can spring the slide back as well.
     */
    override fun reSlideNormal() {
        mBinding.onLineCarSlide.smoothInitSlide()
    }

    //动态注册监听时间广播
    var mTimeReceiver: BroadcastReceiver? = null
    /**
     * Shows HeartbeatService's last work time at once, then listens for updates. Each call creates
     * a new receiver; onPause unregisters it, so registrations pair with resume and pause.
     */
    private fun startCheckWorkTime() {
        updateWorkTime(HeartbeatService.showWorkTime)
        mTimeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) {
                    return
                }

                // With this filter, any action other than WORK_RECEIVE is TIME_RECEIVE, which
                // carries the new time text.
                if (Code.WORK_RECEIVE == intent.action) {
                    // A missing "state" extra is read as not working.
                    val working = intent.getBooleanExtra("state", false)
                    checkWorkState(working)
                } else {
                    val time = intent.getStringExtra("time")
                    updateWorkTime(time)
                }
            }
        }
        val filter2 = IntentFilter()
        filter2.addAction(Code.TIME_RECEIVE)
        filter2.addAction(Code.WORK_RECEIVE)
        mContext.registerReceiver(mTimeReceiver, filter2)
    }

    /**
     * Runs from onPause, undoing the registration made in onResume.
     */
    private fun stopCheckWorkTime() {
        if (null != mTimeReceiver) {
            mContext.unregisterReceiver(mTimeReceiver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 地图定位
        initMapView()
    }

    override fun onStart() {
        super.onStart()
        mBinding.mapView.onStart()
    }

    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        // Location updates are received only between onResume and onPause, where the listener is
        // detached again.
        TTrackMap.getInstance().attachLocationListener(this)
        mBinding.mapView.onResume()
        // 获取在线订单信息
        reqHailingStatistic()
        reqHailingRankStats()
        reqHailingOrder()

        startCheckWorkTime()

        // Posted to run after the current layout pass; it re-reads the cached work state, which
        // may have changed while the fragment was paused.
        mBinding.vInfoTag.post(object : Runnable {
            override fun run() {
                val isWorking = MyApplication.instancex.isHailingWorking()
                updateWorkStateView(isWorking)
                updateDoingOrderView()
            }
        })

        //征求用户授权开启位置服务权限
        mBinding.tvOrderCount.post(object : Runnable {
            override fun run() {
                checkWorkingPermissions()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
        stopCheckWorkTime()
        TTrackMap.getInstance().detachLocationListener(this)
    }

    override fun onStop() {
        super.onStop()
        mBinding.mapView.onStop()
        // Lets the next start recenter the camera on its first fix.
        autoLocationCenter = false
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
        autoLocationCenter = false
    }

    override fun refresh(message: PushMessage?) {
        // Ignores the message content and rebuilds the view state from MyApplication's cache.
        initView()
    }

    override fun onReqOrderStateError() {
        updateDoingOrderView()
    }

    override fun onReqOrderStateSuccess(data: NewOrderResult.NewOrderBody) {
        val hasHailingWork = MyApplication.instancex.isHailingWorking()
        // Applies only the server saying "0" while the local cache says working: the cache and the
        // UI both switch to off-duty. A server-side on-duty state is not applied here.
        if (hasHailingWork && TextUtils.equals(data.hailingWorkState, "0")) {
            MyApplication.instancex.saveHailingWorkState(false)
            checkWorkState(false)
        }

        val doingOrder = data.doingOrder
        val oldDoingOrder = MyApplication.instancex.getDoingOrder()
        // Stores the new order and tells the host only on a real change. For example, a cached
        // null with a returned order counts as changed, while the same order returned unchanged
        // does nothing.
        if (isOrderChanged(oldDoingOrder, doingOrder)) {
            LogF.i("online", "request Order :doingOrder isChanged, status: " + data.doingOrder?.serviceState)
            MyApplication.instancex.updateDoingOrder(data.doingOrder)
            if (context is BaseActivity<*, *>) {
                (context as BaseActivity<*, *>).onDoingOrderChanged()
            }
        }

        val noticeOrder = data.noticeOrder
        // A notice order goes to the host only when its orderNo is non-empty and the host is a
        // BaseActivity.
        if (noticeOrder != null
                && !noticeOrder.orderNo.isNullOrEmpty()
                && context is BaseActivity<*, *>) {
            (context as BaseActivity<*, *>).onOnlineNoticeOrderChanged(noticeOrder)
        }
    }

    override fun notifyWork(isWork: Boolean) {
        checkWorkState(isWork)
    }

    override fun notifyReturn(isSucceed: Boolean) {
        // On success the UI switches to off-duty before the in-progress order is reset. Any
        // failure is shown as the unfinished-order popup.
        if (isSucceed) {
            checkWorkState(false)
            MyApplication.instance.resetDoingOrder()
        } else {
            haveOrderPopup()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showCount(count: String, money: String) {
        mBinding.tvOrderCount.text = count
        mBinding.tvOrderAmount.text = money
    }

    override fun showRankStats(amountRank: String, orderRank: String, orderInvalidRank: String) {
        mBinding.tvAmountRank.text = amountRank
        mBinding.tvOrdersRank.text = orderRank
        mBinding.tvOrderInvalidRank.text = orderInvalidRank
    }

    /**
     * 有订单未结束时提示
     */
    private lateinit var mChoicePopup: ChoiceTipPopup

    /**
     * Builds a new popup on each call. The ensure button opens the in-progress order through the
     * host; the other button passes the login info's providerPhone to doCall.
     */
    private fun haveOrderPopup() {
        val view = layoutInflater.inflate(R.layout.popup_choice_tip, null)
        val ensureText = resources.getString(R.string.is_have_request)
        val leftText = resources.getString(R.string.call_dispatch)
        mChoicePopup = ChoiceTipPopup(view, "您还有待完成的订单，\n请结束行程后再收车。", ensureText, leftText)
        val ensure = resources.getString(R.string.in_order)
        val left = resources.getString(R.string.cancel)
        mChoicePopup.setButtonText(ensure, left)
        mChoicePopup.setOnChoiceListener(object : ChoiceTipPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {
                if (MyApplication.instancex.hasDoingOrder()) {
                    if (context is BaseActivity<*, *>) {
                        MyApplication.instancex.getDoingOrder()?.let {
                            (context as BaseActivity<*, *>).onHandleOrder(it)
                        }
                    }
                }
            }

            override fun onClickCall() {
                doCall(mPresenter.getLoginInfo()!!.providerPhone)
            }
        })
        mChoicePopup.show()
    }

    var mOverlay: VectorHeatOverlay? = null
    private var provider: HeatMapTileProvider? = null

    /**
     * Delivers toasts on the looper of the thread that created the fragment, so showTestToast may
     * be called from another thread.
     */
    private val toastHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                toast(msg.obj as String)
            }
        }
    }

    /**
     * Message id 0 is the only one handleMessage acts on, and obj must be a String.
     */
    override fun showTestToast(text: String) {
        val msg = Message()
        msg.what = 0
        msg.obj = text
        toastHandler.sendMessage(msg)
    }

    fun showGpsTipPopup() {
        val view = layoutInflater.inflate(R.layout.popup_tip, null)
        gpsTipPopup = TipPopup(view, "温馨提示", "当前设备GPS未开启，请下拉通知栏或者到设置->安全与隐私->定位服务，开启定位服务。", "")
        gpsTipPopup!!.setButtonText("我知道了")
        gpsTipPopup!!.setOnChoiceListener(object : TipPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {

            }
        })
        gpsTipPopup!!.show()
    }

    /**
     * Dismisses any earlier popup first so repeated calls do not stack them. The button rechecks
     * the permission when tapped: if it is still missing, it opens this app's details settings;
     * otherwise a toast confirms it is already granted.
     */
    fun showAppTipPopup() {
        hideAppTipPopup()

        val view = layoutInflater.inflate(R.layout.popup_tip, null)
        appTipPopup = TipPopup(view, "温馨提示", "App需要对应的权限才能正常工作，请到设置->应用->权限管理->" + AppUtil.getAppName(view.context) + "，开启相关权限。", "")
        appTipPopup!!.setButtonText("去设置")
        appTipPopup!!.setOnChoiceListener(object : TipPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {
                val isGPSEnable = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(v.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                if (!isGPSEnable) {
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val uri = Uri.fromParts("package", context!!.packageName, null)
                        intent.data = uri
                        // A failure to launch the settings screen is swallowed, so the tap then
                        // has no effect.
                        startActivity(intent)
                    } catch (ignored: Exception) {
                    }

                } else {
                    Toast.showShortToast(v.context, "权限已开启")
                }
            }
        })
        appTipPopup!!.show()
    }

    fun hideAppTipPopup() {
        if (appTipPopup != null && appTipPopup != null) {
            appTipPopup!!.dismiss()
        }
    }

    override fun onGPSStateChanged() {
        super.onGPSStateChanged()
        checkWorkingPermissions()
    }

    //检查接单的权限
    fun checkWorkingPermissions() {
        // Returns quietly while the fragment is detached, since the checks need a Context.
        val context = context ?: return
        val isGpsOn = AppUtil.isGPSOpened(context)
        val isAppOn = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

        if (MyApplication.instancex.isHailingWorking()) {
            if (isGpsOn) {
                hideWorkingGpsTipPopup()
                //征求用户授权定位权限状态
                if (isAppOn) {
                    hideAppTipPopup()
                } else {
                    showAppTipPopup()
                }
            } else {
                showWorkingGpsTipPopup()
            }
        } else {
            hideWorkingGpsTipPopup()
            hideAppTipPopup()
        }
    }

    /**
     * Replaces any earlier popup. When tapped, the button opens location settings if GPS is still
     * off; otherwise it shows a toast.
     */
    fun showWorkingGpsTipPopup() {
        hideWorkingGpsTipPopup()
        val view = layoutInflater.inflate(R.layout.popup_tip, null)
        workingGpsTipPopup = TipPopup(view, "温馨提示", "当前设备GPS未开启，请下拉通知栏或者到设置->安全与隐私->定位服务，开启定位服务。", "")
        workingGpsTipPopup?.setButtonText("去设置")
        workingGpsTipPopup?.setOnChoiceListener(object : TipPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {
                if (!AppUtil.isGPSOpened(v.context)) {
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (ignored: Exception) {
                    }

                } else {
                    Toast.showShortToast(v.context, "定位服务已开启")
                }
            }
        })
        workingGpsTipPopup?.show()
    }

    fun hideWorkingGpsTipPopup() {
        if (workingGpsTipPopup != null && workingGpsTipPopup != null) {
            workingGpsTipPopup?.dismiss()
        }
    }

    /**
     * 接单状态发生了改变刷新订单状态
     */
    override fun onDoingOrderChanged() {
        super.onDoingOrderChanged()
        // Skips the update while the fragment is detached from a Context.
        if (context != null) {
            updateDoingOrderView()
        }
    }

    /**
     * 比较订单状态是否发生改变
     */
    private fun isOrderChanged(source: NetOrderResult.NetCarOrder?, target: NetOrderResult.NetCarOrder?): Boolean {
        if (source == null && target == null) {
            return false
        }

        if (source == null || target == null) {
            return true
        }

        return source.bizNo != target.bizNo || source.orderNo != target.orderNo
                || source.serviceState != target.serviceState
                || source.state != target.state
    }

    /**
     * 位置信息变化回调
     *
     * @param tencentLocation 位置信息
     * @param error           错误码，为 [com.tencent.map.geolocation.TencentLocation.ERROR_OK] 时表示成功
     * @param reason          错误描述
     */
    override fun onLocationChanged(tencentLocation: TencentLocation?, error: Int, reason: String?) {
        LogF.d2f("MapTrack.Driving", "onLocationChanged($tencentLocation,$error,$reason)")
        if (error != TencentLocation.ERROR_OK || tencentLocation == null) {
            return
        }

        checkRequestMap()
        // Only provider, latitude, longitude, accuracy and bearing are copied; the other Location
        // fields keep their defaults.
        val newLocation = Location(tencentLocation.provider)
        newLocation.latitude = tencentLocation.latitude
        newLocation.longitude = tencentLocation.longitude
        newLocation.accuracy = tencentLocation.accuracy
        newLocation.bearing = tencentLocation.bearing
        locationChangedListener?.onLocationChanged(newLocation)
        if (!autoLocationCenter) {
            autoLocationCenter = true
            reqLocationCenter(tencentLocation.latitude, tencentLocation.longitude)
        }
    }

    private fun reqLocationCenter() {
        reqLocationCenter(HeartbeatService.driverLatitude, HeartbeatService.driverLongitude)
    }

    /**
     * 将地图中心移动到指定位置
     */
    private fun reqLocationCenter(latitude: Double, longitude: Double) {
        // Zoom level is always 16.2, whatever the current zoom is.
        val update = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 16.2f)
        map?.animateCamera(update)
    }

    /**
     * 获取当前视图热力图
     */
    override fun onReqCustomerMap(points: List<MapResult.PointsBean>) {
        Log.i("AQW", "OnlineCustomerMap:" + points.size)
        updateCustomerMap(points)
    }

    override fun onReqCustomerMapError(code: String?, error: String?) {
        Log.i("AQW", "OnlineCustomerMap error:$error")
    }

    /**
     * Uptime of the last customer-map request. It starts at 0, so the first check passes unless
     * the device has been up for less than five seconds.
     */
    private var reqUptimeMillis: Long = 0
    private fun checkRequestMap() {
        checkRequestMap(false)
    }

    /**
     * Allows at most one request per 5000 ms of uptime unless refresh is true. For example, after
     * a request at 10000, a fix at 13000 is skipped (3000 < 5000), and one at 15200 passes and
     * becomes the new mark.
     */
    private fun checkRequestMap(refresh: Boolean) {
        val loginInfo = mPresenter.getLoginInfo()
        loginInfo?.workState
        val upTimeMillis = SystemClock.uptimeMillis()
        if (!refresh && upTimeMillis - reqUptimeMillis < 5000) {
            return
        }

        reqUptimeMillis = upTimeMillis
        requestCustomerMap()
    }

    private fun requestCustomerMap() {
        Log.i("AQW", "requestOnlineCustomerMap....")
        mPresenter.reqCustomerMap()
    }

    /**
     * 更新页面地图图层信息
     */
    private fun updateCustomerMap(points: List<MapResult.PointsBean>) {
        fixTileOverlay(points)
    }

    /**
     * Posted to the map view so the overlay is built on the UI thread. Each point becomes a
     * weighted node (lat, lng, weighted by count), and the previous overlay is removed before the
     * new one is added, so at most one heat overlay is on the map.
     */
    private fun fixTileOverlay(points: List<MapResult.PointsBean>) {
        requireView().findViewById<MapView>(R.id.map_view).post(object : Runnable{
            override fun run() {
                val datas = ArrayList<WeightedLatLng>()
                for (point in points) {
                    datas.add(WeightedLatLng(LatLng().apply {
                        longitude = point.lng
                        latitude = point.lat
                    }, point.count))
                }
                //循环半径，经纬度步伐，颜色配置，渐变域度
                val intensity = doubleArrayOf(0.0,0.6,0.8)
                val color = intArrayOf(Color.parseColor("#33FF6500"),Color.parseColor("#66FF6500"),Color.parseColor("#99FF6500"))
                val options = VectorHeatOverlayOptions()
                    .nodes(*datas.toTypedArray())
                    .size(150F)
                    .gap(0F)
                    .colors(color)
                    .startPoints(intensity)
                if (mOverlay != null){
                    mOverlay?.remove()
                }
                mOverlay = null
                mOverlay = requireView().findViewById<MapView>(R.id.map_view).map?.addVectorHeatOverlay(options)
            }
        })

    }

    /**
     * Required by TencentLocationListener; status changes are not used.
     */
    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

    }

    /**
     * Required by OnLocationChangedListener; fixes arrive through the three-argument overload
     * above instead.
     */
    override fun onLocationChanged(location: Location?) {

    }

    companion object {
        var isChange = 0
    }
}
