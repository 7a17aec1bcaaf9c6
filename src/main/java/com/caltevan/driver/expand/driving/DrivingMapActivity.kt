/*
 * Drives one designated-driving order on an in-app navigation map, moving it forward as the driver
 * slides the bottom control. The order number comes from the intent and the presenter loads the
 * order. Each presenter callback changes mPresenter.order's serviceState and calls
 * refreshOrderViews, which redraws title, slide, contact and cancel menu, requests permissions to
 * set up navigation, and may leave for the pay or detail page. Sliding walks DISPATCHED to a
 * pickup request, PICK_UPED to arrive (PRE_DRIVER), PRE_DRIVER to depart (DRIVING) and DRIVING to
 * reach (ARRIVE), after which the pay page opens. While a request runs the slide stays open and
 * the controls are disabled; error callbacks close and re-enable them.
 */
package com.caltevan.driver.expand.driving

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.MapMVPActivity
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.net.netState.OnNetChangeListener
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.dao.DbDrivingUploadBean
import com.caltevan.driver.data.entity.manager.DbDrivingUploadDao
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.databinding.ActivityDrivingMapBinding
import com.caltevan.driver.expand.driving.presenter.DrivingMapPresenter
import com.caltevan.driver.main.BaseActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.view.popup.ChoiceListPopup
import com.caltevan.driver.view.popup.OnLineTipPopup
import com.caltevan.driver.view.widget.GPSConverterUtils
import com.caltevan.driver.view.widget.SlideLayout
import com.caltevan.driver.view.widget.tencentMap.TNaviMap
import com.caltevan.lib.util.ToastUtil
import com.jakewharton.rxbinding.view.RxView
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_driving_map.*

/**
 * description ：代驾过程 地图导航界面
 */
class DrivingMapActivity : MapMVPActivity<DrivingMapPresenter, ActivityDrivingMapBinding>(), DrivingMapPresenter.DrivingMapView {
    override fun initPresenter(): DrivingMapPresenter = DrivingMapPresenter(this)
    override fun initLayout(): Int {
        isRegisterGpsState = true//开启gps监听
        return R.layout.activity_driving_map
    }
    private var orderNo: String? = null//订单唯一标识
    // Created in onCreate and added to v_map_navi; all uses go through ?. so calls made while it
    // is null do nothing.
    var naviView: TNaviMap? = null
    private var onLineTipPopup: OnLineTipPopup? = null
    private var choiceListPopup: ChoiceListPopup? = null
    //动态权限
    private val requiredPermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
    // loadOrderNoExtra must run before requestOrderDetail, which sends orderNo, or an empty string
    // when it is missing.
    override fun initView() {
        loadOrderNoExtra(intent)
        bindListeners()
        requestOrderDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the container before adding a fresh TNaviMap, so it holds exactly one map view.
        v_map_navi.removeAllViews()
        naviView = TNaviMap(mContext)
        v_map_navi.addView(naviView)
    }

    // value is the position picked in showNaviChoiceList: 0 opens Gaode and 1 opens Baidu, and
    // other values do nothing. The route runs from the driver's last heartbeat position to the
    // order's start point (fromLat/fromLng), not its destination. Returns early when no order is
    // loaded.
    private fun navigateToMap(value : Int){//打开外部地图
        val orderInfo = mPresenter.order ?: return
        val fromLat = HeartbeatService.driverLatitude.toString()
        val fromLng = HeartbeatService.driverLongitude.toString()
        val toLat = orderInfo.fromLat
        val toLng = orderInfo.fromLng
        when (value) {
            0 -> {//打开高德地图
                openGaodeNavi(fromLat, fromLng, toLat, toLng)
            }
            1 -> {//百度地图
                openBaiduNavi(fromLat, fromLng, toLat, toLng)
            }
        }
    }


    //打开百度地图
    private fun openBaiduNavi(fromLat: String, fromLng: String, toLat: String, toLng: String) {
        try {
            val fromGPS = GPSConverterUtils.gcj02_To_Bd09(fromLat.toDouble(), fromLng.toDouble())
            val toGPS = GPSConverterUtils.gcj02_To_Bd09(toLat.toDouble(), toLng.toDouble())
            val uri = "baidumap://map/bikenavi" +
                    "?" +
                    "origin=${fromGPS.lat},${fromGPS.lon}" +
                    "&" +
                    "destination=${toGPS.lat},${toGPS.lon}" +
                    "&" +
                    "coord_type=bd09ll" +
                    "&" +
                    "src=" + application.packageName +
                    "&"
            // startActivity throws ActivityNotFoundException when no app handles the baidumap
            // scheme, which is how the catch detects a missing app. In-app voice is turned off
            // only after a successful launch, and onResume turns it back on.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            naviView?.setInternalTtsEnabled(false)
        } catch (e: Exception) {
            naviView?.setInternalTtsEnabled(true)
            ToastUtil.showShortToast(this@DrivingMapActivity, "尚未安装百度地图")
        }
    }


    //打开高德地图
    private fun openGaodeNavi(fromLat: String, fromLng: String, toLat: String, toLng: String) {
        try {
            // Unlike the Baidu path, the coordinates are not converted and only the destination is
            // put in the URI.
            val uri = "amapuri://openFeature" +
                    "?" +
                    "lat=${toLat}" +
                    "&" +
                    "lon=${toLng}" +
                    "&" +
                    "dev=" + "0" +
                    "&" +
                    "featureName=OnRideNavi" +
                    "&" +
                    "rideType=elebike" +
                    "&" +
                    "sourceApplication=" + application.packageName +
                    "&"
            // Same pattern as Baidu: a failed launch keeps in-app voice on and shows a toast.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            naviView?.setInternalTtsEnabled(false)
        } catch (e: Exception) {
            naviView?.setInternalTtsEnabled(true)
            ToastUtil.showShortToast(this@DrivingMapActivity, "尚未安装高德地图")
        }
    }

    companion object {
        /**
         * Request code for DrivingOrderCancelActivity; onActivityResult finishes this screen when
         * that request returns RESULT_OK.
         */
        const val REQUEST_CODE_CANCEL = 1001

        fun show(context: Context, orderNo: String?) {
            val intent = Intent(context, DrivingMapActivity::class.java)
            val bd = Bundle()
            // The "orderNo" key must match the one loadOrderNoExtra reads; a null orderNo is
            // stored as given.
            bd.putString("orderNo", orderNo)
            intent.putExtras(bd)
            context.startActivity(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        naviView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        naviView?.onResume()
        // Re-enables in-app voice each time the screen returns. This undoes the mute applied when
        // an external map app was launched.
        naviView?.setInternalTtsEnabled(true)
        // Both checks are posted to the map container, so they run after the current resume pass,
        // in this order: GPS and permission tips first, then doing-order sync.
        v_map_navi.post { checkWorkingPermissions() }
        //进行订单同步检查
        v_map_navi.post { syncDoingOrder() }
    }

    // Success and failure of the detail request both end in onDetailLoaded, so the views are
    // redrawn either way.
    override fun onReqDetail() {
        onDetailLoaded()
    }

    override fun onStop() {
        super.onStop()
        naviView?.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        naviView?.onRestart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops navigation before destroying the view; finish also runs releaseNavi, so these
        // calls can reach a view that is already stopped.
        naviView?.stopNavi()
        naviView?.onDestroy()
    }


    private fun releaseNavi() {
        // Exceptions are swallowed so finish always goes on to checkDriverMapService and
        // super.finish.
        try {
            naviView?.stopNavi()
            naviView?.onDestroy()
            naviView?.stopLocusSync()
        } catch (e: Exception) {
        }
    }

    override fun onReqDetailError(code: String?, error: String?) {
        // Falls back to the generic failure string when the server error is null or empty.
        toast(if (TextUtils.isEmpty(error)) resources.getString(R.string.order_detail_failed) else error)
        onDetailLoaded()
    }


    override fun finish() {
        // Runs before the base finish, so every exit path (back, popups, routing to pay or detail)
        // tears down navigation and locus sync.
        releaseNavi()
        checkDriverMapService()
        super.finish()
    }

    override fun showTip() {

    }

    private fun requestArriveOrder(orderNo: String?) {
        openSlideAndDisable() //打开滑动控件 并禁用状态
        // A null order number is sent as an empty string. The slide stays open and the controls
        // stay disabled until onReqArrive or onReqArriveError.
        mPresenter.reqArrive(orderNo ?: "")
    }

    override fun onReqArrive() {
        val orderInfo = mPresenter.order
        // Arriving at the start point moves the order to PRE_DRIVER (pre-trip check). The state is
        // changed locally without reloading the order; refreshOrderViews then closes the slide and
        // re-enables the controls.
        orderInfo?.serviceState = ServiceState.PRE_DRIVER  //开始行前检查状态
        refreshOrderViews()
    }

    override fun onReqArriveError(code: String?, error: String?) { //失败
        toast(error)
        closeSlideAndEnable() //恢复滑动控件
    }

    private fun requestPickupOrder(orderNo: String?) {
        openSlideAndDisable()
        mPresenter.reqPickup(orderNo ?: "")
    }


    private fun requestReachOrder(orderNo: String?) {
        openSlideAndDisable()
        mPresenter.reqReach(orderNo ?: "")
    }

    override fun onReqReach() {
        val orderInfo = mPresenter.order
        // ARRIVE makes routeOrderPage, called from refreshOrderViews, finish this screen and open
        // the pay page.
        orderInfo?.serviceState = ServiceState.ARRIVE  //已到达服务结束状态
        refreshOrderViews()
    }

    override fun onReqReachError(code: String?, error: String?) {
        toast(error)
        closeSlideAndEnable()
    }

    override fun onReqDepart() {
        val order = mPresenter.order
        // The depart request moves the order from PRE_DRIVER to DRIVING.
        order?.serviceState = ServiceState.DRIVING  //开始代驾状态
        refreshOrderViews()
    }

    private fun requestDepartOrder(orderNo: String?) {
        openSlideAndDisable() //打开滑动控件
        mPresenter.reqDepart(orderNo ?: "")
    }

    override fun onReqDepartError(code: String?, error: String?) {
        toast(error)
        closeSlideAndEnable() //恢复滑动控件
    }

    private fun requestOrderDetail() {
        // The slide is also opened and locked for the detail load, so the driver cannot slide
        // while the order is unknown. Both detail callbacks close it through refreshOrderViews.
        openSlideAndDisable()
        mPresenter.reqDetail(orderNo ?: "")
    }

    /**
     * 关闭滑动控件 并恢复可点击状态
     */
    private fun closeSlideAndEnable() {
        // post defers the closing animation to the slide's message queue, while the enabled state
        // changes at once.
        v_slide_driving.post(Runnable { v_slide_driving.smoothCloseSlide() })
        setControlsEnabled(true)

    }

    /**
     * 滑动控件正常状态背景图片
     */
    private fun setNormalSlideBackground() {
        v_slide_bg.setBackgroundResource(R.drawable.ic_slide_background)
        v_slide_complete_bg.setBackgroundResource(R.drawable.ic_slide_complete_background)
    }

    /**
     * 滑动控件异常状态背景图片
     */
    private fun setWarnSlideBackground() {
        v_slide_bg.setBackgroundResource(R.drawable.ic_slide_warn_background)
        v_slide_complete_bg.setBackgroundResource(R.drawable.ic_slide_warn_complete_background)
    }

    /**
     * 显示OnLine 提示 Popup
     */
    private fun showOnLineTipPopup() {
        val view = layoutInflater.inflate(R.layout.popup_online_tip, null)
        // Built fresh on every call; onBackPressed checks this field to know whether the popup is
        // currently up.
        onLineTipPopup = OnLineTipPopup(view, "您有未完成订单，确定返回吗？", "可在订单列表页查看订单")
        onLineTipPopup?.setButtonText(resources.getString(R.string.ensure),
                resources.getString(R.string.cancel))
        onLineTipPopup?.setOnChoiceListener(object : OnLineTipPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {
                dismissAndFinish()
            }
        })
        onLineTipPopup?.show()
    }

    // A back press while the tip is showing counts as confirmation and leaves the screen;
    // otherwise the first press only shows the tip. For example, two back presses close the
    // screen.
    override fun onBackPressed() {
        //订单未完成
        if (onLineTipPopup != null && onLineTipPopup?.isShowing!!) {
            dismissAndFinish()
        } else {
            showOnLineTipPopup()
        }
    }

    private fun openSlideAndDisable() {
        v_slide_driving.post { v_slide_driving.smoothOpenSlide() }
        setControlsEnabled(false)
    }

    /**
     * 关闭代驾引导
     */
    private fun stopNaviAndSync() {
        try {
            naviView?.stopNavi()
            //关闭轨迹同步
            naviView?.stopLocusSync()
        } catch (e: Exception) {
        }

    }

    /**
     * 设置可操作
     * 组件的可点击状态
     *
     * @param state 是否可用
     */
    private fun setControlsEnabled(state: Boolean) {
        // Only the slide and the call button are toggled; the navigation and pre-check buttons
        // stay clickable while requests run.
        v_slide_driving!!.isEnabled = state
        iv_call!!.isEnabled = state
    }

    /**
     * 设置菜单取消订单文字
     * 根据订单状态
     * 是否显示 取消订单
     *
     */
    private fun updateCancelMenu(orderInfo: NetOrderResult?) {
        // Cancel is offered only in PRE_DRIVER, PICK_UPED and DISPATCHED, the same three states
        // showCancelOrder accepts. A null serviceState counts as NONE, which hides it.
        if (orderInfo == null) {
            tb_title!!.setMenuTextVisibility(View.GONE)
        } else {
            val state = orderInfo.serviceState ?: ServiceState.NONE
            when (state) {
                ServiceState.PRE_DRIVER ->//待接车
                {
                    tb_title!!.setMenuText("取消订单")
                    tb_title!!.setMenuTextVisibility(View.VISIBLE)
                }
                ServiceState.PICK_UPED ->//已接单
                {
                    tb_title!!.setMenuText("取消订单")
                    tb_title!!.setMenuTextVisibility(View.VISIBLE)
                }
                ServiceState.DISPATCHED ->//待出发
                {
                    tb_title!!.setMenuText("取消订单")
                    tb_title!!.setMenuTextVisibility(View.VISIBLE)
                }
                ServiceState.DRIVING ->//代驾中
                    tb_title!!.setMenuTextVisibility(View.GONE)
                ServiceState.REVOKE ->//订单已取消
                    tb_title!!.setMenuTextVisibility(View.GONE)
                ServiceState.ARRIVE ->//已到达
                    tb_title!!.setMenuTextVisibility(View.GONE)
                else ->//未知状态
                    tb_title!!.setMenuTextVisibility(View.GONE)
            }
        }
    }

    /**
     * 设置代驾引导页状态
     * 根据订单状态
     * 更新标题和导航按钮
     *
     * @param orderInfo 当前订单信息
     */
    private fun updateStateViews(orderInfo: NetOrderResult?) {
        //恢复滑动控件正常状态
        v_slide_driving.isEnabled = true
        // Each call starts by resetting: slide enabled, normal background, and both the navigation
        // and pre-check buttons hidden. Only the branch for the current state turns anything back
        // on.
        setNormalSlideBackground()
        //设置导航按钮是否显示
        tv_navi.visibility = View.GONE
        //上传检查
        tv_driving_pre_ensure!!.visibility = View.GONE
        if (orderInfo == null) {
            tv_slide_text!!.text = getString(R.string.order_detail_failed)
        } else {
            val state = orderInfo.serviceState ?: ServiceState.NONE
            // Only PICK_UPED and DISPATCHED show the navigation button, whose route leads to the
            // order's start point. DRIVING and PRE_DRIVER keep it hidden.
            when (state) {
                ServiceState.PRE_DRIVER//待接车
                -> {
                    tb_title!!.setTitle("待接车")
                    tv_slide_text!!.text = "接到车辆"
                    tv_navi!!.visibility = View.GONE
                }
                ServiceState.PICK_UPED//已接单
                -> {
                    tb_title!!.setTitle("已接单")
                    tv_slide_text!!.text = "已到达起点"
                    tv_navi!!.visibility = View.VISIBLE
                }
                ServiceState.DISPATCHED//待出发
                -> {
                    // updateSlideStatus runs right after this in refreshOrderViews and sets its
                    // own title and slide text. For DISPATCHED the screen therefore ends up
                    // showing 待出发 / 开始出发, not these values.
                    tb_title!!.setTitle("已接单")
                    tv_slide_text!!.text = "已到达起点"
                    tv_navi!!.visibility = View.VISIBLE
                }
                ServiceState.DRIVING//代驾中
                -> {
                    tb_title!!.setTitle("送驾中")
                    tv_slide_text!!.text = "已到达目的地"
                }
                ServiceState.REVOKE//订单已取消
                -> //禁用滑动
                {
                    // REVOKE leaves the slide disabled with the warning background, so a slide can
                    // no longer reach handleSlideAction for this order.
                    v_slide_driving.isEnabled = false
                    tv_slide_text!!.text = "订单已取消"
                    setWarnSlideBackground()
                }
                else -> {
                }
            }
        }
    }

    /**
     * 设置滑动引导块
     * 根据订单 serviceState 填充数据
     *
     * @param orderInfo 当前订单信息
     */
    private fun updateSlideStatus(orderInfo: NetOrderResult?) {
        //恢复滑动控件正常状态
        val slideLayout = v_slide_driving
        // Repeats the reset from updateStateViews, except for the buttons, and then sets title and
        // slide text again. Because it is called second, its values are the ones left on screen.
        slideLayout.isEnabled = true
        setNormalSlideBackground()
        if (orderInfo == null) {
            tv_slide_text!!.text = getString(R.string.order_detail_failed)
        } else {
            val state = orderInfo.serviceState ?: ServiceState.NONE
            when (state) {
                ServiceState.PRE_DRIVER//待接车
                -> {
                    tb_title!!.setTitle("待接车")
                    tv_slide_text!!.text = "接到车辆"
                    // A null tripDriverCheckImgNum always shows the "please upload" label, even if
                    // local upload records exist. The "continue" label needs both a non-null count
                    // and a positive getUploadCount.
                    if (mPresenter.order?.tripDriverCheckImgNum == null || getUploadCount() <= 0) {
                        tv_driving_pre_ensure!!.text = "行前检查\n请上传"
                    } else {
                        tv_driving_pre_ensure!!.text = "行前检查\n继续上传"
                    }
                    // Requested on every refresh while the order is in PRE_DRIVER; an empty string
                    // is sent when orderNo is null.
                    mPresenter.getDriverConfig(orderNo?:"")

                }
                ServiceState.PICK_UPED//已接单
                -> {
                    tb_title!!.setTitle("已接单")
                    tv_slide_text!!.text = "已到达起点"
                }
                ServiceState.DISPATCHED//待出发
                -> {
                    tb_title!!.setTitle("待出发")
                    tv_slide_text!!.text = "开始出发"
                }
                ServiceState.DRIVING//代驾中
                -> {
                    tb_title!!.setTitle("送驾中")
                    tv_slide_text!!.text = "已到达目的地"
                }
                ServiceState.REVOKE//订单已取消
                -> {
                    slideLayout.isEnabled = false
                    tv_slide_text!!.text = "订单已取消"
                    setWarnSlideBackground()
                }
                else -> {
                }
            }
        }
    }

    /**
     * 不同情况下
     * 订单电话号码显示
     *
     * @param orderInfo 订单信息
     */
    private fun updateContactViews(orderInfo: NetOrderResult?) {
        var phone: String? = orderInfo?.contactPhone
        // Numbers of 11 or more characters show only their last four. For example, 12345678901
        // becomes 8901 and is displayed as 尾号8901. Shorter or empty numbers show ****.
        if (!TextUtils.isEmpty(phone) && phone!!.length >= 11) {
            phone = phone?.substring(phone!!.length - 4, phone!!.length)
        } else {
            phone = "****"
        }
        tv_phone!!.text = String.format(Locale.getDefault(),
                "尾号%s",
                phone)
        // With a null order, both address fields are set from null.
        tv_start_address!!.setText(orderInfo?.fromAddress)
        tv_stop_address!!.setText(orderInfo?.toAddress)
    }

    /**
     * 当前订单信息加载
     * 后的 控件 更新
     */
    private fun refreshOrderViews() {
        // Closing the slide first ends the in-flight lock on every success path. The order of the
        // updates matters: updateSlideStatus overrides updateStateViews, and routeOrderPage runs
        // last because it may finish the activity and open another page.
        closeSlideAndEnable()
        val order = mPresenter.order
        updateContactViews(order)
        updateCancelMenu(order)
        updateStateViews(order)
        updateSlideStatus(order)
        // Permissions are requested on every refresh, and navigation is initialised only from the
        // grant callback.
        requestPermissions()
        routeOrderPage()

    }

    /**
     * 订单详情
     * 加载结束后
     */
    private fun onDetailLoaded() {
        refreshOrderViews()
    }


    /**
     * 取消订单成功
     */
    private fun onOrderCancelled() {
        val orderInfo = mPresenter.order
        // Marks the order REVOKE locally, so the slide becomes disabled with the warning
        // background and the cancel menu hides.
        orderInfo?.serviceState = ServiceState.REVOKE
        refreshOrderViews()
    }


    /**
     * 请求权限
     */
    private fun requestPermissions() {
        // The subscription is handed to addDisposable. A denial only shows a toast and leaves
        // navigation uninitialised.
        addDisposable(buildReqPermissions(*requiredPermissions)
                .subscribe { granted ->
                    if (granted) {
                        //权限申请成功
                        initNavi(mPresenter.order)
                    } else {
                        //权限申请失败
                        ToastUtil.showShortToast(this@DrivingMapActivity,
                                R.string.toast_app_permission_denied)
                    }
                })
    }

    /**
     * 根据当前订单状态
     * 停止导航并初始化导航
     */
    private fun initNavi(order: NetOrderResult?) {
        // Works from mPresenter.order. Every listed state, and a missing order, first stops
        // navigation and locus sync; initNavi is then called on the view in all cases, including a
        // null order.
        val orderInfo = mPresenter.order
        if (orderInfo == null) {
            stopNaviAndSync()
        } else {
            val state = orderInfo.serviceState ?: ServiceState.NONE
            orderInfo.orderNo
            when (state) {
                ServiceState.PRE_DRIVER//待接车
                -> {//地图退出
                    stopNaviAndSync()
                }
                ServiceState.PICK_UPED//已接单
                -> {//地图退出
                    stopNaviAndSync()
                }
                ServiceState.DISPATCHED//待出发代驾
                -> {//地图退出
                    stopNaviAndSync()
                }
                ServiceState.DRIVING//地图退出
                -> {
                    stopNaviAndSync()
                }
                ServiceState.REVOKE -> {//地图退出
                    stopNaviAndSync()
                }
                else -> {
                }
            }
        }
        // Without a login result, both identifiers become empty strings.
        val vehicleNo = DbLoginDao.instance.loginResult?.mapVehicleNo ?: ""
        val designateDriverNo = DbLoginDao.instance.loginResult?.designateDriverMapNo ?: ""

        naviView?.initNavi(orderInfo, designateDriverNo, vehicleNo)
    }


    private fun loadOrderNoExtra(intent: Intent) {
        val bd = intent.extras
        // orderNo stays null when the extra is missing, and requests then send an empty string.
        if (bd != null && bd.containsKey("orderNo")) {
            orderNo = bd.getString("orderNo")
        }
    }


    fun onConfirmReseOrderRevoked(order: NetOrderResult) {
        // Popups for that order are hidden whichever order it is; the screen closes only when the
        // revoked order is the one shown here.
        hideAllPopup(order.orderNo)
        if (order.orderNo == orderNo) {
            dismissAndFinish()
        }
    }

    private fun showOrderDetail(orderNo: String?) {
        // This screen finishes before the detail page opens, so it is not left underneath it.
        dismissAndFinish()
        DrivingOrderDetailActivity.show(this, orderNo)
    }

    private fun dismissAndFinish() {
        if (onLineTipPopup != null)
            onLineTipPopup?.dismiss()
        finish()
    }

    private fun bindListeners() {
        tv_start_address!!.reqMultiLines()
        tv_stop_address!!.reqMultiLines()
        // A left slide is the only trigger for handleSlideAction.
        v_slide_driving!!.setOnSlideLeftListener(object : SlideLayout.OnSlideLeftListener {
            override fun onSlide() {
                handleSlideAction()
            }
        })
        tb_title!!.setMenuTextClickListener(View.OnClickListener { showCancelOrder() })
        tb_title!!.setBackClickListener(View.OnClickListener { onBackPressed() })
        iv_call!!.setOnClickListener(View.OnClickListener { callDriver() })

        // throttleFirst drops further taps within 500 ms of the first. A quick double tap
        // therefore opens the map list, or runs the upload-count check, only once.
        RxView.clicks(tv_navi)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { aVoid -> showNaviChoiceList() }
        //行前检查
        RxView.clicks(tv_driving_pre_ensure)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { aVoid -> mPresenter.getCountForInspect(orderNo, 0) }
        // On any network change, with a map view present, the route line is sent again.
        setOnNetChangeListener(object : OnNetChangeListener {
            override fun onNetChange(net: Boolean) {
                if (naviView != null) {
                    naviView?.reSendLine()
                }
            }
        })

        setOnBaseListener(object : BaseActivity.OnBaseListener {
            override fun onDoingOrderDSTModified() {

            }

            override fun onDoingOrderChanged() {
                doingOrderChanged()
            }

            override fun onGPSStateChanged() {
                checkWorkingPermissions()
            }

            // A cancel of the order shown here marks it REVOKE. Navigation is also released, but
            // only if the app still lists it as a doing order.
            override fun onOrderCancel(orderNo: String) {
                if (orderNo == this@DrivingMapActivity.orderNo) {
                    onOrderCancelled()
                }
                if (MyApplication.instancex.isDoingOrder(orderNo) && orderNo == this@DrivingMapActivity.orderNo) {
                    releaseNavi()
                }
            }
        })
    }

    private fun routeOrderPage() {
        val order = mPresenter.order ?: return
        // A null serviceState is treated as NONE and passed to isOverState together with the
        // order's state.
        val orderState = order.serviceState?:ServiceState.NONE
        // ARRIVE is checked before the final-state test, so an arrived order always goes to
        // payment.
        if (orderState == ServiceState.ARRIVE) {
            //已到达，跳转订单支付页
            showOrderPay(order.orderNo)
        } else {
            if (MyApplication.getInstance().isOverState(orderState, order.state)) {
                //订单进入最终态，业务完成，进入订单详情
                showOrderDetail(order.orderNo)
            }
        }
    }

    private fun showOrderPay(orderNo: String?) {
        dismissAndFinish()
        DrivingOrderPayActivity.show(this@DrivingMapActivity, orderNo)
    }

    private fun showCancelOrder() {
        val order = mPresenter.order ?: return
        val state = order.serviceState?:ServiceState.NONE
        val orderNo = order.orderNo
        // These are the same three states that show the cancel menu; in any other state the menu
        // does nothing. The result comes back through onActivityResult with REQUEST_CODE_CANCEL.
        if (state == ServiceState.DISPATCHED || state == ServiceState.PICK_UPED
                || state == ServiceState.PRE_DRIVER) {
            DrivingOrderCancelActivity.show(this, orderNo, REQUEST_CODE_CANCEL)
        }
    }

    private fun callDriver() {
        val order = mPresenter.order ?: return
        val phone = order.contactPhone
        // Only a number of exactly 11 characters is dialled. A longer one still shows its last
        // four digits in updateContactViews, but the call button does nothing.
        if (!phone.isNullOrEmpty() && phone.length == 11) {
            doCall(phone)
        }
    }

    private fun handleSlideAction() {
        val orderInfo = mPresenter.order
        // Sliding with no loaded order retries the detail load instead.
        if (orderInfo == null) {
            requestOrderDetail()
        } else {
            val state = orderInfo.serviceState ?: ServiceState.NONE
            val orderNo = orderInfo.orderNo
            when (state) {
                // When the presenter reports that a pre-check upload is needed, departure goes
                // through getCountForInspect with type 1. notifyCount handles that value by
                // departing only if uploads exist; otherwise the order departs at once. REVOKE,
                // ARRIVE and NONE fall into the empty branch.
                ServiceState.PRE_DRIVER ->//待接车
                    if (mPresenter.isNeedCheckUpload){
                        mPresenter.getCountForInspect(orderNo,1)
                    }else{
                        requestDepartOrder(orderNo)
                    }
                ServiceState.PICK_UPED//已接单
                -> requestArriveOrder(orderNo)
                ServiceState.DISPATCHED//待出发
                -> requestPickupOrder(orderNo)
                ServiceState.DRIVING//代驾中
                -> requestReachOrder(orderNo)
                else -> {
                }
            }
        }
    }

    override fun needPreUpload(isNeed: Boolean) {
        tv_driving_pre_ensure.visibility = if (isNeed) View.VISIBLE else View.GONE
    }

    // type 0 comes from the pre-check button and type 1 from the slide in PRE_DRIVER. For type 0
    // with 4 counted uploads, the inspect page opens allowing 10 - 4 = 6 more; at 10 or more only
    // a toast shows.
    override fun notifyCount(type: Int) {
        if (type == 0) {
            if (getUploadCount() >= 10) {
                toast("最多上传10张照片")
            } else {
                DrivingInspectActivity.show(this, orderNo, 10 - getUploadCount())
            }
        } else if (type == 1) {
            if (getUploadCount() > 0) {
                requestDepartOrder(orderNo ?: "")
            } else {
                // Reuses the reach error path, which shows the message and closes and re-enables
                // the slide.
                onReqReachError("0", "请按规定完成行前检查")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A confirmed cancel leaves this screen.
        if (requestCode == REQUEST_CODE_CANCEL && resultCode == Activity.RESULT_OK) {
            dismissAndFinish()
        }
        // A result code of 1 changes the label whatever the request code was.
        if (resultCode==1){
            tv_driving_pre_ensure.text="行前检查\n继续上传"
        }
    }

    fun doingOrderChanged() {
        val doingOrder = mPresenter.order
        // Shows the revoked popup only when this order is still in progress by its reserved value
        // and serviceState, but the app's doing-order list no longer holds it.
        if (doingOrder != null && ServiceState.isDoingOrder(doingOrder.reserved.value,
                        doingOrder.serviceState)) {
            if (!MyApplication.instancex.isDoingOrder(doingOrder.orderNo)) {
                showImmedOrderRevokedPopup(doingOrder)
            }
        }
    }

    fun onConfirmImmedOrderRevoked(order: NetOrderResult) {
        hideAllPopup(order.orderNo)
        if (order.orderNo == orderNo) {
            showOrderDetail(order.orderNo)
        }
    }

    /**
     * 检查GPS开关和定位权限
     * 显示或隐藏对应提示
     */
    fun checkWorkingPermissions() {
        val isGpsOpen = AppUtil.isGPSOpened(this@DrivingMapActivity)
        var isPermission = true
        // Before API 23 there are no runtime permissions, so location permission counts as
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isPermission = ContextCompat.checkSelfPermission(this@DrivingMapActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
        // Tips are shown only while isHailingWorking. With GPS off, the GPS tip shows and the
        // permission tip is left as it was; the permission tip is checked only once GPS is on.
        if (MyApplication.instancex.isHailingWorking) {
            if (isGpsOpen) {
                hideWorkingGpsTipPopup()
                if (isPermission) {
                    hidePermissionTipPopup()
                } else {
                    showPermissionTipPopup()
                }
            } else {
                showWorkingGpsTipPopup()
            }
        } else {
            hideWorkingGpsTipPopup()
            hidePermissionTipPopup()
        }
    }

    /**
     * 同步订单信息
     */
    private fun syncDoingOrder() {
        val orderInfo = mPresenter.order
        // Only an in-progress order is pushed, as orderInfo.clone(), and only when hasOrderChanged
        // reports a difference from the app's doing order.
        if (orderInfo != null && ServiceState.isDoingOrder(orderInfo.reserved.value,
                        orderInfo.serviceState)) {
            val app = MyApplication.instancex
            if (hasOrderChanged(app.doingOrder, mPresenter.order)) {
                app.updateDoingOrder(orderInfo.clone())
            }
        }
    }

    /**
     * 判断订单信息是否改变
     */
    private fun hasOrderChanged(origin: NetOrderResult?, compare: NetOrderResult?): Boolean {
        // Two nulls count as unchanged and a single null as changed. serviceState and state are
        // compared by identity (!==), while bizNo and orderNo are compared by equality.
        if (origin == null && compare == null) return false
        if (origin == null || compare == null) return true
        return origin.bizNo != compare.bizNo || origin.orderNo != compare.orderNo ||
                origin.serviceState !== compare.serviceState || origin.state !== compare.state
    }

    /**
     * 选择列表
     * 选择导航地图
     */
    private fun showNaviChoiceList() {
        // Dismisses any earlier popup so only one list is open. List positions 0 and 1 are the
        // values navigateToMap switches on.
        if (choiceListPopup != null)
            choiceListPopup?.dismiss()
        val list = ArrayList<String>()
        list.add("高德地图")
        list.add("百度地图")
        choiceListPopup = ChoiceListPopup(this)
        choiceListPopup?.setList(list)
        choiceListPopup?.setOnItemCheckedListener(object : ChoiceListPopup.OnItemCheckedListener {
            override fun onItemChecked(position: Int) {
                navigateToMap(position)
            }
        })
        choiceListPopup?.showAsDropDown(tv_navi)
    }


    /**
     * 根据订单联单信息， 获取上传的总张数
     */
    private fun getUploadCount(): Int {
        // The total is the order's tripDriverCheckImgNum, converted by DTextUtil.toInt, plus the
        // local upload records stored for this driver and order. For example, 3 from the order and
        // 2 local records give 5. Without a login, the driver number is an empty string.
        val needCount = mPresenter.order?.tripDriverCheckImgNum
        val count = DTextUtil.toInt(needCount)
        val bean = DbDrivingUploadBean()
        bean.driverNo = DbLoginDao.instance.loginResult?.driverNo ?: ""//获取司机编码
        bean.orderNo = orderNo ?: ""//获取订单编码
        val total = DbDrivingUploadDao.instance.getUploadData(bean)
        val num = if (total != null) total.size else 0
        val unify = count + num
        LogF.e("upLoadManage", "上传张数判断:$count+$num=$unify")
        return unify
    }

}
