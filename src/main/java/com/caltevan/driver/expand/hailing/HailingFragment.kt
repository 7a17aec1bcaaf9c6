/*
 * Runs the hailing driver's home screen: a map with the driver's position and a heat layer of
 * customer points, a slider to start or return the vehicle, a statistics panel, a pending-order
 * banner and several popups. onResume asks the presenter for counts, rank stats and order state
 * and registers a broadcast receiver. Results come back through the OnLineView callbacks, which
 * update views and the shared working flag and doing order held in MyApplication. Location fixes
 * from TTrackMap are passed on to the map's LocationSource listener and also drive a customer-map
 * refresh throttled to once every 5 seconds. The map view's lifecycle calls and the receiver
 * registration are paired across onStart/onResume/onPause/onStop/onDestroy.
 */
package com.caltevan.driver.expand.hailing

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.MapMVPActivity
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.location.OnLocationListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.MapResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.NewOrderResult
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.data.entity.dao.DbAccountInfo
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.manager.DbAccountDao
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.databinding.FragmentHailingBinding
import com.caltevan.driver.expand.hailing.presenter.HailingPresenter
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.main.home.MapControl
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.JasonParsons
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.view.popup.CarQrcodePopup
import com.caltevan.driver.view.popup.ChoiceProtocolPopup
import com.caltevan.driver.view.popup.ChoiceTipPopup
import com.caltevan.driver.view.popup.FeedbackPopup
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.caltevan.lib.util.TextUtil
import com.jakewharton.rxbinding.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.sdk.utilities.heatmap.WeightedLatLng
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.tencent.tencentmap.mapsdk.maps.model.VectorHeatOverlay
import com.tencent.tencentmap.mapsdk.maps.model.VectorHeatOverlayOptions

import java.util.concurrent.TimeUnit

class HailingFragment : BaseFragment<HailingPresenter, FragmentHailingBinding>(), HailingPresenter.OnLineView,OnLocationListener, LocationSource.OnLocationChangedListener {

    // 上次刷新网约地图点时的系统时间（毫秒）
    private var lastRefreshTime = 0L

    /**
     * Bound to the looper of the thread that constructs the fragment. It posts reSlideRunnable at
     * the front of the queue, so the slider resets ahead of any other pending messages.
     */
    private val handler= Handler()

    /**
     * Returns the slider to its start position whenever starting work is refused: GPS off,
     * location permission missing or no default vehicle.
     */
    private val reSlideRunnable = Runnable { reSlideNormal() }
    /**
     * Set by the map's LocationSource.activate and cleared by deactivate. While it is null, fixes
     * received in onLocationChanged are not shown on the map.
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    // 是否已将地图移动到首次定位点
    private var centered = false

    private var weightedPoints = ArrayList<WeightedLatLng>()

    /**
     * Loaded from DbAccountDao in initView.
     */
    private var accountInfo: DbAccountInfo? = null

    /**
     * Cached from DbLoginDao in initView. Until then it is null, and the protocol calls fall back
     * to empty strings for supplier number and phone.
     */
    private var loginResult: DbLoginResult? = null

    override fun initPresenter() = HailingPresenter(this)

    override fun initLayout() = R.layout.fragment_hailing


    /**
     * Filled in initView with the driver's name, phone and license number. The same map is sent on
     * the first protocol request and on every retry from the protocol check view.
     */
    private var params = HashMap<String, String>()

     /**
      * initMap runs here, so tencentMap and the custom location source exist before any fix or
      * camera move arrives.
      */
     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化腾讯地图
        initMap()
    }

    /**
     * Called from onResume on each resume, together with the count and rank requests.
     */
    private fun requestNewOrder(){
        mPresenter.reqNewOrder()
    }

    private fun requestDriverRankStats(){
        mPresenter.reqDriverRankStats()
    }

    private fun requestOnLineCount(){
        mPresenter.getOnLineCountData()
    }

    /**
     * Reached only through refreshCustomerMapIfDue, so requests are spaced at least 5 seconds
     * apart unless forced.
     */
    private fun requestCustomerMap() {
        Log.i("AQW", "requestOnlineCustomerMap....")
        mPresenter.reqCustomerMap()
    }
    /**
     * 如果后台配置要显示排名,展示抢单排名
     */
    private fun updateRankVisibility() {
        // Reads the login result fresh from the DAO instead of the cached field, so it reflects
        // the currently stored value. Only the exact string "1" shows the rank; null or any other
        // value hides both rank views.
        val loginResult = DbLoginDao.getInstance().loginResult
        val driverOrderRankDisplayed = loginResult?.driverOrderRankDisplayed
        if (driverOrderRankDisplayed == "1") {

            mBinding.vRank.visibility = View.VISIBLE
            mBinding.vRankTag.visibility = View.VISIBLE
        } else {
            mBinding.vRank.visibility = View.GONE
            mBinding.vRankTag.visibility = View.GONE

        }
    }

    private fun registerReceivers() {

        // Shows the work time HeartbeatService already holds, so the label is filled before the
        // first time broadcast arrives.
        updateWorkTime(HeartbeatService.getShowWorkTime())

        // A new receiver object is created on every resume; unregisterReceivers removes it again
        // in onPause.
        mTimeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent ?: return

                // Extras with state true close the QR popup. Extras with state false or missing do
                // nothing. Visibility is recomputed only when the intent has no extras at all,
                // because the elvis branch fires only when extras is null.
                if (Code.CAR_INFO_RECEIVE == intent.action) {
                    intent.extras?.let {
                        if(it.containsKey("state") && it.getBoolean("state", false)) {
                            dismissCarQrcodePopup()
                        }
                    } ?: updateCarQrcodeVisibility()
                } else if (Code.WORK_RECEIVE == intent.action) {
                    updateWorkingState(intent.getBooleanExtra("state", false))
                } else {
                    updateWorkTime(intent.getStringExtra("time"))
                }
            }
        }

        val filter = IntentFilter()
        filter.addAction(Code.TIME_RECEIVE)
        filter.addAction(Code.WORK_RECEIVE)
        filter.addAction(Code.CAR_INFO_RECEIVE)
        mContext.registerReceiver(mTimeReceiver, filter)

    }

    var mTimeReceiver: BroadcastReceiver? = null

    /**
     * Called from onPause. The field keeps the old reference, but the next onResume replaces it
     * before registering again.
     */
    private fun unregisterReceivers() {
        mTimeReceiver?.also { mContext.unregisterReceiver(it) }
    }

    private fun speakReturnResult(isSucceed: Boolean) {
        if (isSucceed) {
            speech("收车成功")

        } else {
            speech("收车失败")
        }
    }

    /**
     * 切换统计TAG
     */
    private fun toggleStatistic() {
        // When the panel opens, rank visibility is re-derived from the login flag. When it closes,
        // the rank views are hidden together with it so they don't remain on their own.
        if (mBinding.vStatistic.visibility != View.VISIBLE) {
            mBinding.vStatistic.visibility = View.VISIBLE
            mBinding.vTag.setImageResource(R.mipmap.up_icon)
            updateRankVisibility() //如果排行可见，显示数据
        } else {
            mBinding.vRankTag.visibility = View.GONE
            mBinding.vRank.visibility = View.GONE
            mBinding.vStatistic.visibility = View.GONE
            mBinding.vTag.setImageResource(R.mipmap.down_icon)
        }
    }

    /**
     * The default reads the shared working flag. The QR button shows only while working and when
     * HeartbeatService has a non-blank QR URL. Otherwise the popup is dismissed as well, so it
     * cannot stay open over a hidden button.
     */
    private fun updateCarQrcodeVisibility(working: Boolean = MyApplication.instance.isHailingWorking) {
        if(working && !HeartbeatService.getHailingVehicleQrcodeUrl().isNullOrBlank()) {
            mBinding.vCarQrcode.visibility = View.VISIBLE
        } else {
            dismissCarQrcodePopup()
            mBinding.vCarQrcode.visibility = View.GONE
        }
    }
    override fun onReqCustomerMap(points: List<MapResult>) {
        Log.i("AQW", "OnlineCustomerMap:" + points.size)
        showCustomerMap(points)
    }

    override fun onReqCustomerMapError(code: String?, error: String?) {
        Log.i("AQW", "OnlineCustomerMap error:" + error)
    }
    /**
     * 展示热点
     */
    private fun showCustomerMap(points: List<MapResult>) {
        drawHeatOverlay(points)
    }

    /**
     * Handles only the working-to-stopped direction. If the local flag says working but the server
     * sends hailingWorkState "0", the flag is saved as false and the UI switches to stopped. This
     * method never sets working to true.
     */
    override fun onReqOrderStateSuccess(data: NewOrderResult) {
        val working: Boolean = MyApplication.instance.isHailingWorking
        if (working && data.hailingWorkState == "0") {
            MyApplication.instance.saveHailingWorkState(false)
            updateWorkingState(false)
        }
        val oldOrder: NetOrderResult? = MyApplication.instance.doingOrder
        // The shared doing order is replaced only when isOrderChanged reports a difference. In
        // that case the host activity's popups are closed, which happens only when the context is
        // a MapMVPActivity.
        if (isOrderChanged(oldOrder, data.doingOrder)) {
            LogF.i("online", "request Order :doingOrder isChanged, status: ${data.doingOrder?.serviceState}")
            MyApplication.instance.updateDoingOrder(data.doingOrder)
            if (context is MapMVPActivity<*, *>) {
                (context as MapMVPActivity<*, *>).hideAllPopup()
            }
        }
        // A notice order is passed to the host only when it has a non-empty order number and the
        // host is a MapMVPActivity.
        val noticeOrder = data.noticeOrder
        if (noticeOrder != null && noticeOrder.orderNo.isNotEmpty() && context is MapMVPActivity<*, *>) {
            (context as MapMVPActivity<*, *>).onOnlineNoticeOrderChanged(noticeOrder)
        }
    }

    /**
     * On failure, the banner is redrawn from the doing order already cached in MyApplication.
     */
    override fun onReqOrderStateError() {
        LogF.e("testDoing","接口报错后进行中订单")
        updatePendingOrderView()
    }

    /**
     * Posted to the map view so the overlay is built on that view's thread after pending layout.
     * Each MapResult becomes one weighted node of lng, lat and count, so three results give three
     * nodes. The old overlay is then replaced.
     */
    private fun drawHeatOverlay(e: List<MapResult>) {
        try {
            mBinding.mapView.post(object : Runnable {
                override fun run() {
                    try {
                        val wList = ArrayList<WeightedLatLng>()
                        for (p in e) {
                            val latLng = LatLng()
                            latLng.longitude = p.lng
                            latLng.latitude = p.lat
                            wList.add(WeightedLatLng(latLng, p.count))
                        }
                        // Three fill colours of one hue with rising alpha. Each is paired by index
                        // with the start points 0.0, 0.6 and 0.8 below, so denser areas are drawn
                        // more opaque.
                        val startFillColors = intArrayOf(
                            Color.parseColor("#33FF6500"),
                            Color.parseColor("#66FF6500"),
                            Color.parseColor("#99FF6500")
                        )

                        val vectorHeatOverlayOptions = VectorHeatOverlayOptions().nodes(wList.toTypedArray()).size(150f)
                            .gap(0f).colors(startFillColors)
                            .startPoints(doubleArrayOf(0.0, 0.6, 0.8))

                        // The previous layer is removed first, so at most one heat overlay is on
                        // the map. If getMap returns null, mOverlay stays null.
                        mOverlay?.remove()
                        mOverlay = null
                        mOverlay = mBinding.mapView.getMap()?.addVectorHeatOverlay(vectorHeatOverlayOptions)
                    } catch (e: Exception) {

                    }

                }
            })
        } catch (e1: Exception) {

        }

    }

    var mOverlay: VectorHeatOverlay? = null

    private var feedbackPopup: FeedbackPopup? = null
    private var carQrcodePopup: CarQrcodePopup? = null

    /**
     * The banner shows only when a doing order exists and ServiceState.isDoingOrder(false,
     * serviceState) accepts its state. Otherwise it is hidden.
     */
    private fun updatePendingOrderView() {
        val doingOrder = MyApplication.instance.doingOrder
        LogF.e("testDoing","拥有进行中订单"+ JasonParsons.parseToString(doingOrder))
        if(doingOrder != null && ServiceState.isDoingOrder(false,doingOrder.serviceState)){
            //进行中订单
            LogF.e("testDoing","首页进行中订单展示")
            mBinding.vPendingOrder.visibility = View.VISIBLE
            mBinding.tvPendingOrder.text = resources.getString(R.string.msg_order_pending)
        }else{
            LogF.e("testDoing","首页进行中订单隐藏")
            mBinding.vPendingOrder.visibility = View.GONE
        }
    }

    /**
     * Delegates to the host's MapControl. It does nothing when the host does not implement
     * MapControl, because mapControl is then null.
     */
    private fun checkMapService(working: Boolean) {
        mapControl?.checkDriverMapService()
    }

    /**
     * While working, the button offers returning the vehicle on an orange background. Otherwise it
     * offers starting out on a blue background.
     */
    private fun updateWorkButton(working: Boolean) {
        if (working) {
            mBinding.onLineCarState.text = resources.getString(R.string.car_recovery)
            mBinding.onlineCarButton.setBackgroundResource(R.drawable.shape_orange_gradient)
        } else {
            mBinding.onLineCarState.text = resources.getString(R.string.car_start_out)
            mBinding.onlineCarButton.setBackgroundResource(R.drawable.shape_blue_gradient)

        }
    }



    /**
     * Shown after a failed vehicle return. The call button dials the provider phone from the
     * presenter's login result, or an empty string if none is known. The confirm button opens the
     * doing order, if one exists.
     */
    private fun showPendingOrderTip() {
        val contentView = layoutInflater.inflate(R.layout.popup_choice_tip, null)
        choiceTipPopup = ChoiceTipPopup(contentView, "您还有待完成的订单，\n请结束行程后再收车。", getString(R.string.is_have_request), getString(R.string.call_dispatch))
        choiceTipPopup.setButtonText(getString(R.string.in_order), getString(R.string.cancel))
        choiceTipPopup.setOnChoiceListener(object : ChoiceTipPopup.OnChoiceListener {
            override fun onClickCall() {
                val telephone = mPresenter.loginResult?.providerPhone?:""
                doCall(telephone)
            }

            override fun onClickEnsure(v: View) {
                if (MyApplication.instance.hasDoingOrder()) {
                    onHandleOrder(MyApplication.instance.doingOrder)
                }
            }
        })
        choiceTipPopup.show()
    }

    /**
     * A null or blank time shows as "--".
     */
    private fun updateWorkTime(time: String?) {
        mBinding.tvTime.text = if(time.isNullOrBlank()) "--" else time
    }

    private fun setupViews() {
        val ss:String = getString(R.string.online_tip)
        val spanStr = SpannableString(ss)
        spanStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // One slide gesture does both jobs: while working it asks the presenter to return the
        // vehicle, otherwise it goes through startWorking's GPS, permission and vehicle checks.
        mBinding.onLineCarSlide.setOnSlideLeftListener {
            if (MyApplication.instance.isHailingWorking) {
                mPresenter.returnVehicle()

            } else {
                startWorking()
            }
        }

        // throttleFirst lets the first tap through and ignores further taps for 2 seconds, so the
        // order screen isn't opened twice.
        RxView.clicks(mBinding.vPendingOrder)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
            if (MyApplication.instance.hasDoingOrder()) {
                onHandleOrder(MyApplication.instance.doingOrder)
            }
        }

        bindClickListeners()

        updateRankVisibility()
    }

    /**
     * Each control takes at most one click per 500 ms; later taps inside that window are dropped.
     */
    private fun bindClickListeners() {
        RxView.clicks(mBinding.ivLocation)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe{
                //定位服务
                moveToDriverLocation()
            }
        RxView.clicks(mBinding.vInfoTag)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe{
                //切换信息
                toggleStatistic()
            }
        RxView.clicks(mBinding.fbView)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe{
            showFeedbackPopup()
        }
        RxView.clicks(mBinding.vCarQrcode)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
            showCarQrcodePopup()
        }
    }

    /**
     * 移动到司机的地图上
     */
    private fun moveToDriverLocation() {
        // Uses the last driver coordinates held by HeartbeatService, not the map's own location
        // layer.
        animateCameraTo(HeartbeatService.driverLatitude, HeartbeatService.driverLongitude)
    }

    private var tencentMap: TencentMap? = null

    /**
     * Zoom level 16.2 is used for every move. Nothing happens while tencentMap is null.
     */
    private fun animateCameraTo(latitude: Double, longitude: Double) {
        val cameraSigma = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 16.2f)
        tencentMap?.animateCamera(cameraSigma)
    }


    /**
     * Installs a custom LocationSource, so the my-location marker is drawn only from fixes this
     * fragment forwards in onLocationChanged. The marker uses the app icon with a transparent fill
     * and stroke.
     */
    private fun initMap() {
        tencentMap = mBinding.mapView.getMap()
        tencentMap?.setBuildingEnable(false)
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_my_location)))// 设置小蓝点的图标
        myLocationStyle.fillColor(Color.TRANSPARENT)
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.myLocationType(1)
        tencentMap?.setMyLocationStyle(myLocationStyle)
        tencentMap?.setMyLocationEnabled(true)
        tencentMap?.setLocationSource(object:LocationSource{
            override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
                //获取位置变化回调接口
                locationChangedListener = onLocationChangedListener
            }

            override fun deactivate() {
                locationChangedListener = null
            }
        })
    }

    /**
     * 检查网约订单是否改变
     *
     * @param oldOrder 老的网约订单
     * @param newOrder 新的网约订单
     *
     * @return {@code true} : newOrder与oldOrder对象不同 <br> {@code false} : newOrder与oldOrder对象相同
     */
    private fun isOrderChanged(oldOrder: NetOrderResult?, newOrder: NetOrderResult?): Boolean {
        if (oldOrder == null && newOrder == null) {
            return false
        }
        return oldOrder == null || newOrder == null || oldOrder.bizNo != newOrder.bizNo || oldOrder.orderNo != newOrder.orderNo || oldOrder.serviceState != newOrder.serviceState || oldOrder.state != newOrder.state
    }

    /**
     * With GPS off, the slider resets and the GPS tip is shown. On API 23 and above,
     * RxPermissions.isGranted only checks fine location and does not prompt. Below API 23 the
     * permission is treated as granted.
     */
    private fun startWorking() {
        if (!AppUtil.isGPSOpened(context)) {
            handler.postAtFrontOfQueue(reSlideRunnable)
            showWorkingGpsTipPopup()
            return
        } else if (Build.VERSION.SDK_INT >= 23) {
            val rxPermissions = RxPermissions(mContext)
            val permission = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            handlePermissionResult(permission)
        } else {
            handlePermissionResult(true)
        }
    }

    /**
     * Work starts only with a default vehicle. A null vehicleNo is sent as an empty string. Every
     * refusal resets the slider first and then shows a toast or the permission tip.
     */
    private fun handlePermissionResult(permission: Boolean) {
        if (permission) {
            if (mPresenter.getVehicleDefault() != null) {
                mPresenter.workVehicle(mPresenter.getVehicleDefault()?.vehicleNo?:"", mContext)
            } else {
                handler.postAtFrontOfQueue(reSlideRunnable)
                toast("请选择出车车辆")
            }
        } else {
            handler.postAtFrontOfQueue(reSlideRunnable)
            showPermissionTipPopup()
        }
    }

    /**
     * Assigned only in showPendingOrderTip.
     */
    private lateinit var choiceTipPopup: ChoiceTipPopup


    /**
     * Opens HailingSet as a separate activity started from mContext.
     */
    private fun openSettings() {
        val intentSet = Intent(context, HailingSet::class.java)
        mContext.startActivity(intentSet)
    }

    /**
     * 刷新网约地图点
     */
    private fun refreshCustomerMap() {
        // Non-forced form, used for each location fix.
        refreshCustomerMapIfDue(false)
    }

    /**
     * 定时刷新网约地图点
     *
     * 上次刷新网约地图点时间与本次刷新网约地图点时间差达到 5 秒时，刷新网约地图点。<br>
     * 默认不强制刷新。
     *
     * @param fetchImmediately 是否强制刷新
     */
    private fun refreshCustomerMapIfDue(fetchImmediately: Boolean) {
        mPresenter.loginResult?.workState
        val uptimeMillis = SystemClock.uptimeMillis()
        if (fetchImmediately || uptimeMillis - lastRefreshTime >= 5000) {
            lastRefreshTime = uptimeMillis
            requestCustomerMap()
        }
    }

    /**
     * Returns early when the fragment has no context. While working with GPS off, only the GPS tip
     * is shown and the permission popup is left as it is. With GPS on, the GPS tip is hidden and
     * the permission popup follows the permission. When not working, both are hidden.
     */
    fun checkWorkingPermissions() {
        val context = context?:return

        //进入界面的时候，若已开始接单，并且GPS和系统定位权限有一个为关闭状态，显示相应提示框。
        val isGPSOpen = AppUtil.isGPSOpened(context)
        var isOnLocationPerm = true
        // Below API 23, location permission is granted at install, so the check is skipped and
        // treated as true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isOnLocationPerm = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
        val working: Boolean = MyApplication.instance.isHailingWorking
        if (working) {
            if(isGPSOpen) {
                hideWorkingGpsTipPopup()

                //检查定位权限
                if (isOnLocationPerm) {
                    //关闭系统定位权限弹窗
                    hidePermissionTipPopup()
                } else {
                    //弹出系统定位权限弹窗
                    showPermissionTipPopup()
                }
            } else {
                //若GPS没打开 ，弹出打开GPS的弹窗
                showWorkingGpsTipPopup()
            }
        } else {
            //关闭GPS弹窗
            hideWorkingGpsTipPopup()
            //关闭系统权限弹窗
            hidePermissionTipPopup()
        }

    }
    /**
     * Any open popup is dismissed and a new one is created for each tap. The report carries the
     * chosen action, the remark serialised to JSON and the doing order's number, which may be
     * null. The toast appears as soon as the request is handed to the presenter.
     */
    private fun showFeedbackPopup() {
        feedbackPopup?.dismiss()
        context?.let {
            feedbackPopup = FeedbackPopup(it).apply {
                onFeedbackListener = object : FeedbackPopup.OnFeedbackListener {
                    override fun onFeedbackAction(action: String) {
                        val remark = JasonParsons.parseToString(MyApplication.instance.feedbackRemark())
                        val orderNo = MyApplication.instance.doingOrder?.orderNo
                        mPresenter.feedbackBug(action, remark, orderNo)
                        toast("问题反馈成功")
                    }
                }
            }
        }
        feedbackPopup?.showAsDropDown(mBinding.root)
    }


    private var protocolPopup: ChoiceProtocolPopup? = null

    /**
     * Agreeing restores the map and controls and confirms with protocolCode and the cached phone.
     * Refusing hides them, shows the empty state and arms the check view. Tapping that view
     * requests the same protocol again, so refusing and retrying can repeat.
     */
    override fun showProtocol(
        title: String?,
        content: String?,
        bizType: String?,
        protocolCode: String?
    ) {
        protocolPopup?.dismiss()
        context?.also {
            val contentView = layoutInflater.inflate(R.layout.popup_choice_protocol, null)
            protocolPopup = ChoiceProtocolPopup(it, contentView).apply {
                setButtonText("同意协议", "退出")
                setTitle(title?:"")
                setContent(content)
                setOnChoiceListener(object : ChoiceProtocolPopup.OnChoiceListener {
                    override fun onClickEnsure(v: View) {
                        mBinding.ivLocation.visibility = View.VISIBLE
                        mBinding.infoTag.visibility = View.VISIBLE
                        mBinding.onLineCarSlideLayout.visibility = View.VISIBLE
                        mBinding.mapView.visibility = View.VISIBLE
                        mBinding.noData.visibility = View.GONE
                        mBinding.onlineProtocolcheck.visibility = View.GONE

                        mPresenter.clickEnsure(protocolCode?:"",loginResult?.telephone?:"")
                    }

                    override fun onClickCancel(v: View) {
                        mBinding.onlineProtocolcheck.visibility = View.VISIBLE
                        mBinding.onlineProtocolcheck.setOnClickListener {
                            mPresenter.getEleProtocol(
                                loginResult?.supplierNo?:"",
                                bizType?:"",
                                loginResult?.telephone?:"",
                                params)
                        }
                        mBinding.ivLocation.visibility = View.GONE
                        mBinding.infoTag.visibility = View.GONE
                        mBinding.onLineCarSlideLayout.visibility = View.GONE
                        mBinding.mapView.visibility = View.GONE
                        mBinding.noData.visibility = View.VISIBLE
                        mBinding.noData.findViewById<ImageView>(R.id.no_data_image).setImageResource(R.mipmap.no_order_icon)
                    }
                })
                show()
            }
        }
    }

    /**
     * 展示排名 数据
     */
    override fun showRankStats(amountRank: String, cityAmountRank: String, orderRank: String, orderInvalidRank: String) {
        mBinding.tvAmountRank.text = amountRank
        mBinding.tvCityAmountRank.text = cityAmountRank
        mBinding.tvOrdersRank.text = orderRank
        mBinding.tvOrderInvalidRank.text = orderInvalidRank
    }

    /**
     * Rebuilds the screen through initView, reloading login data and requesting the protocol
     * again. The message itself is not read.
     */
    override fun refresh(message: PushMessage?) {

        initView()
    }

    /**
     * money must parse as a Double, and subZeroAndDot formats it. The amount label depends on
     * settlementApplied being "1". An empty telOrder shows "0" and hides the phone-order row and
     * its divider. Visibility is written only when it actually changes.
     */
    override fun showCount(count: String, money: String, telOrder: String?) {
        mBinding.tvOrderCount.setText(count)
        val loginResult = DbLoginDao.getInstance().loginResult
        if (loginResult?.settlementApplied == "1") {
            mBinding.tvOrderText.setText("应收入总金额")
        } else {
            mBinding.tvOrderText.setText("接单总金额")
        }
        mBinding.tvOrderAmount.setText(TextUtil.subZeroAndDot(money.toDouble()))
        if (TextUtil.isEmptyString(telOrder)) {
            mBinding.tvOrderTelCount.setText("0")
            if (mBinding.vOrderTel.visibility != View.GONE) mBinding.vOrderTel.visibility = View.GONE
            if (mBinding.vOrderTelSplit.visibility != View.GONE) mBinding.vOrderTelSplit.visibility = View.GONE
        } else {
            mBinding.tvOrderTelCount.setText(telOrder)
            if (mBinding.vOrderTel.visibility != View.VISIBLE) mBinding.vOrderTel.visibility = View.VISIBLE
            if (mBinding.vOrderTelSplit.visibility != View.VISIBLE) mBinding.vOrderTelSplit.visibility = View.VISIBLE
        }

    }

    override fun notifyWork(isWork: Boolean) {
        updateWorkingState(isWork)
    }

    /**
     * 出车结果的语音提示
     */
    override fun tip(context: Context, isWork: Boolean) {
        if (isWork) {
            speech("出车成功")

        } else {
            speech("出车失败")

        }
    }
    /**
     * The single place the working-dependent views are refreshed. It does not change
     * MyApplication's working flag, which its callers persist themselves.
     */
    private fun updateWorkingState(working: Boolean) {
        updateWorkButton(working)
        //进行中订单View
        updatePendingOrderView()
        checkMapService(working)
        //我的二维码View和设置
        updateCarQrcodeVisibility(working)
    }

    private var mapControl:MapControl?=null
    /**
     * mapControl is set only when the host implements MapControl. Otherwise checkMapService does
     * nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? MapControl)?.also { mapControl=it }
    }

    /**
     * Clears the host reference and closes the feedback popup so it doesn't outlive the host.
     */
    override fun onDetach() {
        super.onDetach()
        mapControl=null
        feedbackPopup?.dismiss()
    }

    /**
     * On success, the UI switches to stopped and MyApplication's doing order is reset before the
     * result is spoken. On failure, the pending-order tip explains why returning was refused.
     */
    override fun notifyReturn(isSucceed: Boolean) {
        if (isSucceed) {
            updateWorkingState(false)
            MyApplication.instance.resetDoingOrder()
            speakReturnResult(true)
        } else {
            showPendingOrderTip()
            speakReturnResult(false)
        }
    }

    override fun reSlideNormal() {
        mBinding.onLineCarSlide.smoothInitSlide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The context check keeps a detached fragment from touching its views.
     */
    override fun onDoingOrderChanged() {
        super.onDoingOrderChanged()
        LogF.e("testDoing","监听到刷新进行中订单")
        if (getContext() != null) {
            updatePendingOrderView()
        }
    }

    /**
     * Reruns the GPS and permission popup logic each time the GPS state changes.
     */
    override fun onGPSStateChanged() {
        super.onGPSStateChanged()
        checkWorkingPermissions()
    }

    /**
     * Required by LocationSource.OnLocationChangedListener. Fixes are handled only in the
     * TencentLocation overload below.
     */
    override fun onLocationChanged(location: Location?) {
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
    }

    /**
     * 腾讯地图位置回调
     */
    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        LogF.d2f("MapTrack.Driving", "onLocationChanged(${location},${error},${reason})")
        if (error != TencentLocation.ERROR_OK || location == null) {
            return
        }

        refreshCustomerMap()
        val tencentLocation = Location(location.provider)
        tencentLocation.latitude = location.latitude
        tencentLocation.longitude = location.longitude
        tencentLocation.accuracy = location.accuracy.toFloat()
        tencentLocation.bearing = location.bearing.toFloat()
        locationChangedListener?.onLocationChanged(tencentLocation)
        if (!centered) {
            centered = true
            animateCameraTo(location.latitude, location.longitude)
        }
    }

    /**
     * Attaches the location listener and resumes the map before sending the count, rank and order
     * requests and registering the receiver.
     */
    override fun onResume() {
        super.onResume()
        TTrackMap.getInstance().attachLocationListener(this)
        mBinding.mapView.onResume()
        requestOnLineCount()
        requestDriverRankStats()
        requestNewOrder()
        registerReceivers()
        // Runs after the view's pending work and reads the working flag at that moment, so the
        // button, banner and QR button match the current shared state.
        mBinding.vInfoTag.post {
            val working:Boolean = MyApplication.instance.isHailingWorking
            updateWorkButton(working)
            updatePendingOrderView()
            updateCarQrcodeVisibility(working)
        }
        mBinding.tvOrderCount.post {
            checkWorkingPermissions()
        }
    }

    /**
     * Undoes onResume in reverse order, so no broadcasts or fixes reach the fragment while paused.
     */
    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
        unregisterReceivers()
        TTrackMap.getInstance().detachLocationListener(this)
    }

    override fun onStart() {
        super.onStart()
        mBinding.mapView.onStart()
    }

    /**
     * Resetting centered makes the camera re-centre on the first fix after the fragment becomes
     * visible again.
     */
    override fun onStop() {
        super.onStop()
        mBinding.mapView.onStop()
        centered = false
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
        centered = false
    }

    companion object {
         var isChange = 0
    }


    /**
     * Takes account and login data from the DAOs, wires the views and fills params. It then
     * requests the hailing protocol and applies the saved working state. The settings click is not
     * throttled.
     */
    override fun initView() {
        accountInfo = DbAccountDao.getInstance().accountInfo
        loginResult = DbLoginDao.getInstance().loginResult
        setupViews()
        updateRankVisibility()
        params.run {
            put("driverName", loginResult?.driverName?:"")
            put("driverPhone", loginResult?.telephone?:"")
            put("driverIdCard", loginResult?.licenseNo?:"")
        }
        mPresenter.getEleProtocol(loginResult?.supplierNo?:"",BizType.HAILING.biz,loginResult?.telephone?:"",params)
        updateWorkingState(MyApplication.instance.isHailingWorking)
        RxView.clicks(mBinding.onLineCarSet).subscribe { openSettings() }

    }
    /**
     * A popup is built only when HeartbeatService has a QR URL. show runs only when setData
     * returns a non-null popup.
     */
    private fun showCarQrcodePopup() {
        carQrcodePopup?.dismiss()
        HeartbeatService.getHailingVehicleQrcodeUrl()?.let { data ->
            context?.let { carQrcodePopup = CarQrcodePopup(it) }
            carQrcodePopup?.setData(data)?.show()
        }
    }
    private fun dismissCarQrcodePopup() {
        carQrcodePopup?.dismiss()
    }

    /**
     * Bound to the looper of the thread that creates the fragment. Only messages with what 0 are
     * handled, and their obj must be a String.
     */
    private var toastHandler = object : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if(msg.what == 0){
                toast(msg.obj as String)
            }
        }
    }
    /**
     * Sending a Message instead of calling toast directly makes the toast run on toastHandler's
     * looper, even when this is called from another thread.
     */
    override fun showTestToast(text: String) {
        var msg = Message()
        msg.what = 0
        msg.obj = text;
        toastHandler.sendMessage(msg);
    }
    
}
