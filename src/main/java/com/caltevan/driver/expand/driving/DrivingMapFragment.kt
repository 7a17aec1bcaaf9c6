/*
 * Runs the driver's on-duty map screen for the DRIVING business. It switches the layout between
 * off-duty and on-duty states, asks for the electronic protocol to be accepted, and shows a
 * pending-order banner with a grab countdown. The map shows either a customer heat map or nearby
 * driver markers. Lifecycle calls drive the flow: onResume fetches the pending order, registers
 * the daily-stats receiver, attaches location updates and applies the app-wide working flag, and
 * onPause undoes the receiver and location parts. Location fixes trigger throttled presenter
 * requests whose callbacks redraw the map. State is shared through the activity-scoped DrivingBean
 * bound to the layout, the MyApplication order fields and HeartbeatService's static values.
 */
package com.caltevan.driver.expand.driving

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.MapMVPActivity
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.location.OnLocationListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.DrivingBean
import com.caltevan.driver.data.entity.MapResult
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.NewOrderResult
import com.caltevan.driver.data.entity.dao.DbAccountInfo
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.manager.DbAccountDao
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.data.map.DriverBean
import com.caltevan.driver.databinding.FragmentDrivingBinding
import com.caltevan.driver.expand.driving.presenter.DrivingPresenter
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.main.home.MapControl
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.view.popup.ChoiceProtocolPopup
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.jakewharton.rxbinding.view.RxView
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.sdk.utilities.heatmap.Gradient
import com.tencent.map.sdk.utilities.heatmap.HeatMapTileProvider
import com.tencent.map.sdk.utilities.heatmap.WeightedLatLng
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlay
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as the DrivingPresenter's view, receiving its success and error callbacks. It also takes
 * location fixes from TTrackMap through OnLocationListener, and acts as the map's
 * OnLocationChangedListener.
 */
class DrivingMapFragment : BaseFragment<DrivingPresenter, FragmentDrivingBinding>(), DrivingPresenter.DrivingView, OnLocationListener, LocationSource.OnLocationChangedListener {

    /**
     * Activity-scoped view model that is also the layout's binding model; it holds working,
     * hotMap, orderCount and amount. It stays null if no activity was available in initViewModel,
     * and then every write through it is skipped by the safe calls.
     */
    private var drivingBean: DrivingBean? = null
    /**
     * Set only when the host context implements MapControl; cleared in onDetach, so calls through
     * it do nothing while detached.
     */
    private var mapControl: MapControl? = null
    private var tencentMap: TencentMap? = null
    /**
     * Loaded in initFlipAnimators; only the flip-out set gets an end listener, which flips the
     * working state.
     */
    private var flipInAnimator: AnimatorSet? = null
    private var flipOutAnimator: AnimatorSet? = null
    private var accountInfo: DbAccountInfo? = null // 管理员信息
    private var loginResult: DbLoginResult? = null
    private var protocolPopup: ChoiceProtocolPopup? = null
    /**
     * Created anew on each registerStatisReceiver call in onResume and unregistered in onPause.
     */
    var receiver: BroadcastReceiver? = null // 接收器
    /**
     * Handed over by the map through LocationSource.activate and cleared on deactivate; fixes
     * pushed into it move the map's own my-location icon.
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Driver name, phone and licence number sent with every protocol request; each is "" when the
     * login result or the field is missing.
     */
    private val params = HashMap<String, String>() //电子协议传递参数 集合

    private val heatPoints = ArrayList<WeightedLatLng>()
    /**
     * Rebuilt from scratch each time customer heat points arrive.
     */
    private var heatMapProvider: HeatMapTileProvider? = null
    /**
     * The tile overlay currently on the map; removed when the driver view replaces the heat map.
     */
    private var heatOverlay: TileOverlay? = null
    /**
     * Markers added by drawDriverMarkers so clearDriverMarkers can take them off the map before
     * the next draw.
     */
    private val driverMarkers = ArrayList<Marker>()

    /**
     * Uptime in milliseconds of the last map-data request, used for the 5-second throttle in
     * refreshMapIfDue.
     */
    private var lastRefreshTime = 0L

    override fun initLayout(): Int {
        return R.layout.fragment_driving
    }

    /**
     * The view model is set up first so the binding has a model before anything writes to it. The
     * protocol request at the end answers through showProtocol.
     */
    override fun initView() {
        initViewModel()

        initFlipAnimators()

        bindClickListeners()

        accountInfo = DbAccountDao.getInstance().accountInfo
        loginResult = DbLoginDao.getInstance().loginResult
        params["driverName"] = loginResult?.driverName ?: ""
        params["driverPhone"] = loginResult?.telephone ?: ""
        params["driverIdCard"] = loginResult?.licenseNo ?: ""
        // Uses the fixed DRIVING biz code; a missing supplier number or phone is sent as "".
        mPresenter.getEleProtocol(loginResult?.supplierNo ?: "", BizType.DRIVING.biz, loginResult?.telephone ?: "", params)
    }

    override fun initPresenter(): DrivingPresenter {
        return DrivingPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map is taken from the view here, so tencentMap stays null until now and earlier
        // camera or marker calls do nothing.
        initMap()
    }

    /**
     * The order matters: the map view resumes first, then the pending order is requested (answered
     * in onReqPendingOrder). Next come the stats receiver and the location listener. Last, the
     * app-wide working flag is applied, which rebinds the layout and refreshes the banner and map
     * mode.
     */
    override fun onResume() {
        super.onResume()

        mBinding.mapView.onResume()

        fetchPendingOrder()

        registerStatisReceiver()

        TTrackMap.getInstance().attachLocationListener(this)

        setWorkingState(MyApplication.getInstancex().isDrivingWorking)
    }

    override fun onLocationChanged(tencentLocation: TencentLocation?, error: Int, reason: String?) {
        LogF.d2f("MapTrack.Driving", "onLocationChanged($tencentLocation,$error,$reason)")
        // Only successful fixes are used; error codes other than ERROR_OK are logged and dropped.
        if (error == TencentLocation.ERROR_OK && tencentLocation != null) {

            // Runs the throttled map refresh, so a fix requests new map data at most once per 5
            // seconds.
            refreshMapNow()

            // Copies the Tencent fix into an android Location because that is what the map's
            // location source listener accepts.
            val location = Location(tencentLocation.provider)
            location.latitude = tencentLocation.latitude
            location.longitude = tencentLocation.longitude
            location.accuracy = tencentLocation.accuracy
            location.bearing = tencentLocation.bearing
            locationChangedListener?.onLocationChanged(location)

            // Centers the camera only on the first good fix after the fragment starts; onStop and
            // onDestroy clear the flag.
            if (!hasCenteredOnLocation) {
                hasCenteredOnLocation = true
                moveCamera(tencentLocation.latitude, tencentLocation.longitude)
            }
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

    }

    /**
     * Nothing happens here; positions reach the map through locationChangedListener instead.
     */
    override fun onLocationChanged(location: Location?) {

    }

    /**
     * Dismisses any earlier popup before building a new one, so a repeated protocol response does
     * not stack dialogs. Cancel hides the working controls and shows a retry view; Ensure restores
     * the controls and reports acceptance.
     */
    override fun showProtocol(title: String?, content: String?, bizType: String?, protocolCode: String?) {
        if (protocolPopup != null) {
            protocolPopup?.dismiss()
        }
        context?.let {
            val protocolContent: View = layoutInflater.inflate(R.layout.popup_choice_protocol, null)
            protocolPopup = ChoiceProtocolPopup(it, protocolContent)
            protocolPopup?.setButtonText("同意协议", "退出")
            protocolPopup?.setTitle(if (title == null) "" else title)
            protocolPopup?.setContent(content)
            protocolPopup?.setOnChoiceListener(object : ChoiceProtocolPopup.OnChoiceListener {
                override fun onClickCancel(v: View) {
                    // Uses the off-duty layout only when working is explicitly false; a null
                    // drivingBean compares unequal to false and falls into the on-duty branch.
                    if (drivingBean?.working == false) {
                        //取消-返回
                        mBinding.driverProtocolcheckWorkoff.visibility = View.VISIBLE
                        mBinding.driverProtocolcheckWorkoff.setOnClickListener({
                            // Retrying reuses the bizType from the presenter's callback, falling
                            // back to "" rather than the DRIVING code used in initView.
                            mPresenter.getEleProtocol(loginResult?.supplierNo?:"", bizType?:"", loginResult?.telephone ?: "", params)
                        })
                        mBinding.tvWorkOffInfo.visibility = View.GONE
                        mBinding.vSlideWorkOn.visibility = View.GONE
                        mBinding.noDataOff.visibility = View.VISIBLE
                        mBinding.noDataOff.findViewById<ImageView>(R.id.no_data_image).setImageResource(R.mipmap.no_order_icon)
                    } else {
                        //取消-返回
                        mBinding.driverProtocolcheckWorkon.visibility = View.VISIBLE
                        mBinding.driverProtocolcheckWorkon.setOnClickListener({
                            mPresenter.getEleProtocol(loginResult?.supplierNo?:"", bizType?:"", loginResult?.telephone ?: "", params)
                        })
                        mBinding.vWorkOnBottom.visibility = View.GONE
                        mBinding.svMapType.visibility = View.GONE
                        mBinding.vMap.visibility = View.GONE
                        mBinding.ivLocation.visibility = View.GONE
                        mBinding.noDataOn.visibility = View.VISIBLE
                        mBinding.noDataOn.findViewById<ImageView>(R.id.no_data_image).setImageResource(R.mipmap.no_order_icon)
                    }
                }

                override fun onClickEnsure(v: View) {
                    //同意-开始听单
                    if (drivingBean?.working == false) {
                        mBinding.tvWorkOffInfo.visibility = View.VISIBLE
                        mBinding.vSlideWorkOn.visibility = View.VISIBLE
                        mBinding.noDataOff.visibility = View.GONE
                        mBinding.driverProtocolcheckWorkoff.visibility = View.GONE
                    } else {
                        mBinding.driverProtocolcheckWorkon.visibility = View.GONE
                        mBinding.vWorkOnBottom.visibility = View.VISIBLE
                        mBinding.svMapType.visibility = View.VISIBLE
                        mBinding.vMap.visibility = View.VISIBLE
                        mBinding.ivLocation.visibility = View.VISIBLE
                        mBinding.noDataOn.visibility = View.GONE
                    }

                    // Acceptance is reported after the layout is restored; a missing protocol code
                    // or phone is sent as "".
                    mPresenter.clickEnsure(protocolCode ?: "", loginResult?.telephone ?: "")
                }
            })
            protocolPopup?.show()
        }
    }

    /**
     * Mirrors onResume: once the listener is detached, location fixes no longer trigger map
     * refreshes while paused.
     */
    override fun onPause() {
        super.onPause()

        mBinding.mapView.onPause()

        unregisterStatisReceiver()

        TTrackMap.getInstance().detachLocationListener(this)
    }

    override fun onStop() {
        super.onStop()

        mBinding.mapView.onStop()

        // Cleared so the next visible period recenters the camera on its first fix.
        hasCenteredOnLocation = false
    }

    /**
     * A reqType of true means the on-duty request succeeded. The state is saved as "1" or "0" for
     * the DRIVING biz before the UI is switched and both slides are reset.
     */
    override fun onReqWork(reqType: Boolean) {
        if (reqType) {
            DbLoginDao.getInstance().saveWorkState("1", BizType.DRIVING.biz)

            resetWorkOnState()
        } else {
            DbLoginDao.getInstance().saveWorkState("0", BizType.DRIVING.biz)

            resetWorkOffState()
        }
    }

    /**
     * The saved work state is left unchanged; only the slide the driver used is re-enabled and
     * reset so the action can be retried.
     */
    override fun onReqWorkError(reqType: Boolean, code: String?, error: String?) {
        toast(error)

        if (reqType) {
            resetWorkOnSlide()
        } else {
            resetWorkOffSlide()
        }
    }

    override fun onReqPendingOrder(data: NewOrderResult) {
        // The app-wide doing order is replaced only when isOrderChanged reports a difference, so
        // repeated identical responses leave host popups alone.
        val isChanged = isOrderChanged(MyApplication.getInstancex().doingOrder, data.doingOrder)
        if (isChanged) {
            LogF.i("Driving", "request Order :doingOrder isChanged, status: " + data.doingOrder?.serviceState)
            MyApplication.getInstancex().updateDoingOrder(data.doingOrder)

            // Host popups are hidden only when the host is a MapMVPActivity; other hosts are not
            // touched.
            if (context is MapMVPActivity<*, *>) {
                (context as MapMVPActivity<*, *>).hideAllPopup()
            }
        }

        val noticeOrder = data.noticeOrder
        // A notice order is forwarded only when it has a non-empty order number and the host is a
        // MapMVPActivity.
        if (noticeOrder != null && noticeOrder.orderNo.isNotEmpty() && context is MapMVPActivity<*, *>) {
            (context as MapMVPActivity<*, *>).onDrivingNoticeOrderChanged(noticeOrder)
        }
    }

    override fun onReqPendingOrderError(code: String?, error: String?) {
        // On failure, the banner is rebuilt from the cached doing and grab orders.
        refreshDoingOrderState()
    }

    override fun onReqCustomerMap(points: List<MapResult>) {
        Log.i("AQW", "CustomerMap:" + points.size)
        drawCustomerHeatMap(points)
    }

    override fun onReqCustomerMapError(code: String?, error: String?) {
        Log.i("AQW", "CustomerMap error:" + error)
    }

    override fun onReqDriverMap(points: List<DriverBean>) {
        Log.i("AQW", "DriverMap:" + points.size)
        drawDriverMarkers(points)
    }

    override fun onReqDriverMapError(code: String?, error: String?) {
        Log.i("AQW", "DriverMap error:" + error)
    }

    /**
     * Re-enables the on-duty slide that was disabled when the slide-left gesture started.
     */
    override fun notifyFaceReset() {
        resetWorkOnSlide()
    }

    /**
     * Resets the slide first, then opens face verification; its result comes back through
     * onActivityResult.
     */
    override fun needFaceVerification() {
        notifyFaceReset()
        //跳转至face界面
        DrivingFaceActivity.show(mContext)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The host is kept only if it implements MapControl.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is MapControl) {
            mapControl = context
        }
    }

    override fun onDetach() {
        super.onDetach()

        mapControl = null
    }

    override fun onStart() {
        super.onStart()

        mBinding.mapView.onStart()
    }

    /**
     * The countdown is cancelled before the map is destroyed so pending timer ticks stop updating
     * the views.
     */
    override fun onDestroy() {
        super.onDestroy()

        hasCenteredOnLocation = false

        cancelCountdown()

        mBinding.mapView.onDestroy()
    }

    /**
     * 扫脸返回结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 1 is treated as success, and the token extra (null when absent) is
        // passed to workOn.
        if (resultCode == 1) {
            LogF.e("upLoadFaceManage", "开始听单")
            val token: String? = data?.getStringExtra("token")
            mPresenter.workOn(token)
        }
    }

    override fun onDoingOrderChanged() {
        super.onDoingOrderChanged()

        // A null context means the fragment is no longer attached, so the views are not touched.
        if (context == null) {// 当前页面已经被Destory
            return
        }

        refreshDoingOrderState()
    }

    /**
     * Both controls stay disabled until onReqWork or onReqWorkError re-enables them, which blocks
     * a second request in between.
     */
    private fun requestWorkOff() {
        mBinding.tvSelfOrder.isEnabled = false
        mBinding.vSlideWorkOff.isEnabled = false
        mPresenter.workOff()
    }

    /**
     * The tick value is not used; refreshPendingOrderView reads the remaining time from the grab
     * order itself.
     */
    private fun updateCountdown(time: Long) {
        refreshPendingOrderView()
    }

    /**
     * The label always names the other mode, the one a tap switches to. With hotMap true the
     * driver label shows while customer data is drawn. The forced refresh skips the 5-second
     * throttle so the new mode loads at once.
     */
    private fun refreshMapType() {
        if (drivingBean?.hotMap == true) {
            showDriverMapType()
            showCustomerMapView()
        } else {
            showHotMapType()
            showDriverMapView()
        }
        refreshMapIfDue(true)
    }

    private var hasCenteredOnLocation = false

    /**
     * Re-enables the off-duty controls disabled by requestWorkOff, then returns both slides to
     * their start position.
     */
    private fun resetWorkOffState() {
        mBinding.tvSelfOrder.isEnabled = true
        mBinding.vSlideWorkOff.isEnabled = true
        setWorkingState(false)

        mBinding.vSlideWorkOff.smoothInitSlide()
        mBinding.vSlideWorkOn.smoothInitSlide()
    }

    private fun resetWorkOnState() {
        mBinding.vSlideWorkOn.isEnabled = true
        setWorkingState(true)

        mBinding.vSlideWorkOff.smoothInitSlide()
        mBinding.vSlideWorkOn.smoothInitSlide()
    }

    /**
     * Uses the coordinates kept by HeartbeatService, not the latest fix seen by this fragment.
     */
    private fun moveToDriverLocation() {
        moveCamera(
            HeartbeatService.driverLatitude,
            HeartbeatService.driverLongitude
        )
    }

    /**
     * Animates to zoom level 16.2; does nothing while tencentMap is null.
     */
    private fun moveCamera(latitude: Double, longitude: Double) {
        val location = LatLng(
            latitude,
            longitude
        )

        val cameraUpdate: CameraUpdate = CameraUpdateFactory.newLatLngZoom(
            location,
            16.2f
        )

        tencentMap?.animateCamera(cameraUpdate)
    }

    private fun fetchPendingOrder() {
        mPresenter.reqPendingOrder()
    }

    private fun fetchCustomerMap() {
        Log.i("AQW", "requestCustomerMap....")
        mPresenter.reqCustomerMap()
    }

    private fun fetchDriverMap() {
        Log.i("AQW", "requestDriverMap....")
        mPresenter.reqDriverMap()
    }

    private fun resetWorkOnSlide() {
        mBinding.vSlideWorkOn.isEnabled = true
        mBinding.vSlideWorkOn.smoothInitSlide()
    }

    private fun resetWorkOffSlide() {
        mBinding.tvSelfOrder.isEnabled = true
        mBinding.vSlideWorkOff.isEnabled = true
        mBinding.vSlideWorkOff.smoothInitSlide()
    }

    /**
     * Switching to customer mode only removes driver markers; the heat map appears when
     * onReqCustomerMap delivers points.
     */
    private fun showCustomerMapView() {
        Log.i("AQW", "showCustomerMapView....")
        clearDriverMarkers()
    }

    /**
     * Switching to driver mode removes the heat overlay and clears the reference.
     */
    private fun showDriverMapView() {
        Log.i("AQW", "showDriverMapView....")
        heatOverlay?.remove()
        heatOverlay = null
    }

    private fun showHotMapType() {
        mBinding.ivMapType.setImageResource(R.mipmap.ic_hot_map)
        mBinding.tvMapType.text = getString(R.string.fmt_customer_type)
    }

    private fun showDriverMapType() {
        mBinding.ivMapType.setImageResource(R.mipmap.ic_driver)
        mBinding.tvMapType.text = getString(R.string.fmt_driver_type)
    }

    /**************************************获取每日统计**************************************/
    private fun startCountdown(time: Long) {
        createCountdownTimer(time)
        updateCountdown(time)
        countDownTimer?.start()
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Stats are shown once right away and then again on every STATIS_RECEIVE broadcast while
     * resumed.
     */
    private fun registerStatisReceiver() {
        refreshDailyStats()

        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                refreshDailyStats()
            }
        }
        val mFilter = IntentFilter()
        mFilter.addAction(Code.STATIS_RECEIVE)
        mContext.registerReceiver(receiver, mFilter)
    }

    /**
     * Clears the app-wide grab order and stops the timer; the banner refresh then shows only a
     * doing order, or hides.
     */
    private fun onOrderTimeout() {
        MyApplication.getInstancex().resetGrabOrder()

        cancelCountdown()

        refreshPendingOrderView()
    }

    private fun unregisterStatisReceiver() {
        receiver?.let {
            mContext.unregisterReceiver(it)
        }
    }

    /**
     * Flips hotMap on the shared bean, rebinds, then redraws the label and data for the new mode.
     */
    private fun toggleHotMap() {
        drivingBean?.apply {
            hotMap = !hotMap
        }

        refreshBinding()

        refreshMapType()
    }

    private fun drawCustomerHeatMap(points: List<MapResult>) {
        drawCustomerHeatMapPoints(points)
    }

    private fun drawDriverMarkers(drivers: List<DriverBean>) {
        // Old markers are removed first so each response replaces the previous set.
        clearDriverMarkers()

        drivers.forEach {

            // Skips the entry whose id equals the logged-in driver's designateDriverMapNo, so the
            // driver is not also drawn as a driver marker.
            if (TextUtils.equals(it.id, DbLoginDao.getInstance().loginResult?.designateDriverMapNo)) {
                return@forEach
            }

            val latLng = LatLng(it.lat, it.lng)
            val marker: Marker? = tencentMap?.addMarker(
                MarkerOptions(latLng)
                    .zIndex(999f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_driver))
            )
            marker?.let {
                this.driverMarkers.add(it)
            }
        }
    }

    private fun refreshPendingOrderView() {
        val doingOrder = MyApplication.getInstancex().doingOrder
        // A doing order takes priority over the grab countdown.
        if (doingOrder != null && ServiceState.isDoingOrder(false, doingOrder.serviceState)) {
            mBinding.tvPendingOrder.text = "您有一笔订单待处理"
            mBinding.vPendingOrder.visibility = View.VISIBLE
        } else {
            val reserveOrder = MyApplication.getInstancex().grabOrder
            val time = if (reserveOrder == null) {
                0L
            } else {
                reserveOrder.grabAvailableTime
            }

            // Example: 125000 ms gives minute = 2 and second = (125000 - 120000) / 1000 = 5, shown
            // as "(02:05)". At 1000 ms or less, the banner is hidden and the timer is cancelled.
            if (time > 1000) {
                val minute = time / 60 / 1000
                val second = (time - minute * 60 * 1000) / 1000

                val timeStr = String.format(Locale.getDefault(), "(%02d:%02d)", minute, second)
                mBinding.tvPendingOrder.text =
                    Html.fromHtml("您有一笔订单待抢<font color='#46ACFE' size='32px'>$timeStr</font>")
                mBinding.vPendingOrder.visibility = View.VISIBLE
            } else {
                mBinding.tvPendingOrder.text = ""
                mBinding.vPendingOrder.visibility = View.GONE

                cancelCountdown()
            }
        }
    }

    private fun checkDriverMapService(working: Boolean) {
        mapControl?.checkDriverMapService()
    }

    private fun refreshDailyStats() {
        val orderCount = HeartbeatService.drivingDailyOrderCnt
        val amount = HeartbeatService.drivingDailyAmountCnt
        // A null daily amount is shown as "0.0".
        updateDailyStats(orderCount, amount ?: "0.0")
    }

    private fun updateDailyStats(count: Long, amount: String) {
        drivingBean?.orderCount = count
        drivingBean?.amount = amount
        // Reassigning the model makes the binding show the changed fields.
        mBinding.model = drivingBean
    }

    /**************************************地图服务操作**************************************/
    private fun setWorkingState(working: Boolean) {
        drivingBean?.working = working

        refreshBinding()

        checkDriverMapService(working)

        refreshDoingOrderState()

        refreshMapType()
    }

    private fun initViewModel() {
        // The ViewModelProvider is keyed to the activity, so fragments of the same activity share
        // this DrivingBean instance.
        activity?.let { drivingBean = ViewModelProvider(it).get(DrivingBean::class.java) }
        mBinding.model = drivingBean
        mBinding.lifecycleOwner = activity
    }

    private fun checkGrabOrder() {
        val reserveOrder = MyApplication.getInstancex().grabOrder
        val time = if (reserveOrder == null) {
            0L
        } else {
            reserveOrder.grabAvailableTime
        }

        // More than one second left starts the countdown; otherwise the grab order is treated as
        // expired.
        if (time > 1000) {
            startCountdown(time)
        } else {
            onOrderTimeout()
        }
    }

    private fun refreshDoingOrderState() {
        val doingOrder = MyApplication.getInstancex().doingOrder
        // An active doing order clears any grab countdown through onOrderTimeout, and the banner
        // then shows the pending-order text.
        if (doingOrder != null && ServiceState.isDoingOrder(false, doingOrder.serviceState)) {
            onOrderTimeout()
        } else {
            // The banner is hidden first; checkGrabOrder shows it again if a grab order still has
            // time left.
            mBinding.vPendingOrder.visibility = View.GONE

            checkGrabOrder()
        }
    }

    private fun refreshMapNow() {
        refreshMapIfDue(false)
    }

    private fun refreshMapIfDue(refresh: Boolean) {
        // Map data is requested only while the app-wide flag says the driver is on duty.
        if (MyApplication.getInstancex().isDrivingWorking) {
            val now = SystemClock.uptimeMillis()
            // Example: with the last request at 9000 and a fix at 12000, the gap is 3000, so
            // nothing happens. A fix at 14500 gives 5500 and sends a request. Passing refresh =
            // true sends a request regardless of the gap.
            if (refresh || now - lastRefreshTime >= 5 * 1000) {
                lastRefreshTime = now

                Log.i("AQW", drivingBean.toString())
                if (drivingBean?.hotMap == true) {
                    fetchCustomerMap()
                } else {
                    fetchDriverMap()
                }
            }
        }
    }

    /**********************************************same ui start *********************************************/
    private fun clearDriverMarkers() {
        driverMarkers.forEach {
            it.remove()
        }
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    private fun drawCustomerHeatMapPoints(points: List<MapResult>) {
        // The work is posted to the map view's queue so the overlay is replaced on the UI thread.
        mBinding.mapView.post {

            val latLngs = ArrayList<LatLng>()
            points.forEach {
                val latLng = LatLng()
                latLng.longitude = it.lng
                latLng.latitude = it.lat

                // Each point is added as a new LatLng built from the filled one.
                val point = LatLng(latLng)
                latLngs.add(point)
            }

            val colors = intArrayOf(
                Color.parseColor("#96FA57"),
                Color.parseColor("#F0ED5E"),
                Color.parseColor("#F6784E")
            )
            // The three colors start at 20%, 60% and 100% of the intensity range.
            val startPoints = floatArrayOf(0.2f, 0.6f, 1f)
            val gradient = Gradient(colors, startPoints)

            // The old overlay is cleared and removed before a new one is built; with an empty
            // point list, no new overlay is added.
            heatOverlay?.clearTileCache()
            heatOverlay?.remove()

            if (latLngs.isNotEmpty()) {
                heatMapProvider = HeatMapTileProvider.Builder()
                    .data(latLngs)
                    .gradient(gradient)
                    .opacity(0.8)
                    .build(tencentMap)

                heatOverlay = tencentMap?.addTileOverlay(TileOverlayOptions().tileProvider(heatMapProvider))
            }
        }
    }

    private fun bindClickListeners() {
        // Disables the slide while the presenter fetches the driver config; resetWorkOnSlide or
        // the work callbacks enable it again.
        mBinding.vSlideWorkOn.setOnSlideLeftListener {
            mBinding.vSlideWorkOn.isEnabled = false
            mPresenter.getDriverConfig()
        }

        mBinding.vSlideWorkOff.setOnSlideLeftListener {
            requestWorkOff()
        }

        // Clicks are throttled to one per second; self-reporting an order is refused while a doing
        // order exists.
        RxView.clicks(mBinding.tvSelfOrder).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            if (MyApplication.getInstancex().hasDoingOrder()) {
                toast("你还有一笔待处理的订单，请先处理再进行自助报单")
            } else {
                DrivingPreOrderActivity.show(mBinding.tvSelfOrder.context)
            }
        }

        // Opens the doing order if there is one. Otherwise it opens a grab order only when
        // isAvailableGrabOrder is true, passing a clone rather than the shared instance.
        RxView.clicks(mBinding.vPendingOrder).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            if (MyApplication.getInstancex().hasDoingOrder()) {
                onHandleOrder(MyApplication.getInstancex().doingOrder)
            } else {
                if (MyApplication.getInstancex().grabOrder?.isAvailableGrabOrder == true) {
                    MyApplication.getInstancex().grabOrder?.let {
                        this.context?.let { context ->
                            DrivingNewOrderActivity.show(context, it.clone())
                        }
                    }
                }
            }
        }

        RxView.clicks(mBinding.vMapType).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            toggleHotMap()
        }

        RxView.clicks(mBinding.ivLocation).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            moveToDriverLocation()
        }
    }

    private fun initFlipAnimators() {
        // Without a context, neither animator is loaded and the listener below is never attached.
        context?.let {
            flipInAnimator = AnimatorInflater.loadAnimator(it, R.animator.card_flip_in) as AnimatorSet
            flipOutAnimator = AnimatorInflater.loadAnimator(it, R.animator.card_flip_out) as AnimatorSet
        }

        flipOutAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                mBinding.vSlideWorkOn.smoothInitSlide()
                mBinding.vSlideWorkOff.smoothInitSlide()

                // If the on-duty layout is still visible when the flip ends, the driver is going
                // off duty; otherwise the driver is going on duty.
                if (mBinding.vWorkOn.visibility == View.VISIBLE) {// 准备下班
                    setWorkingState(false)
                } else {// 准备上班
                    setWorkingState(true)
                }
            }
        })
    }

    /**
     * Sets a custom my-location icon with a transparent circle, enables the location layer and
     * installs a LocationSource. That source only saves or clears the listener the map provides.
     */
    private fun initMap() {
        tencentMap = mBinding.mapView.map

        val myLocationStyle = MyLocationStyle()
        myLocationStyle.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_my_location)))

        myLocationStyle.fillColor(Color.TRANSPARENT)
        myLocationStyle.strokeColor(Color.TRANSPARENT)

        myLocationStyle.myLocationType(1)

        tencentMap?.setMyLocationStyle(myLocationStyle)
        tencentMap?.isMyLocationEnabled = true
        tencentMap?.setLocationSource(object : LocationSource {
            override fun activate(listener: LocationSource.OnLocationChangedListener?) {
                locationChangedListener = listener
            }

            override fun deactivate() {
                locationChangedListener = null
            }
        })
    }

    /**
     * Two null orders count as unchanged, and exactly one null counts as changed. Otherwise any
     * difference in bizNo, orderNo, serviceState or state counts as a change.
     */
    private fun isOrderChanged(source: NetOrderResult?, target: NetOrderResult?): Boolean {
        return when {
            source == null && target == null -> {
                false
            }
            source == null || target == null -> {
                true
            }
            source.bizNo != target.bizNo || source.orderNo != target.orderNo || source.serviceState != target.serviceState -> {
                true
            }
            source.state != target.state -> {
                true
            }
            else -> {
                false
            }
        }
    }

    private fun refreshBinding() {
        mBinding.model = drivingBean
    }

    /**
     * Ticks every 1000 ms to refresh the banner, and calls onOrderTimeout once when it reaches
     * zero.
     */
    private fun createCountdownTimer(millisInFuture: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                updateCountdown(millisUntilFinished)
            }

            override fun onFinish() {
                onOrderTimeout()
            }
        }
    }
/**********************************************same ui end *********************************************/

}
