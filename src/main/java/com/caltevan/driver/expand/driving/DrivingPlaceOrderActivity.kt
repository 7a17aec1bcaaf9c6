/*
 * Lets a driver place an order by picking a pickup point and a destination. The pickup is
 * pre-filled from a one-shot location fix and shown on a Tencent map. `initView` reads the `User`
 * from the intent, sets up the map with a custom location source, binds the controls and asks the
 * presenter for service cities. Fixes arrive through `onLocationChanged` from `TTrackMap`, which
 * is detached after each callback, and fill `startPlace` only when the fix's city is a supported
 * one. Addresses picked on the search screens come back through `onActivityResult`, keyed by the
 * two request codes. Submitting or abandoning disables the controls until the matching presenter
 * callback re-enables them or finishes the activity.
 */
package com.caltevan.driver.expand.driving

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.location.OnLocationListener
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.PostLocation
import com.caltevan.driver.data.entity.User
import com.caltevan.driver.databinding.ActivityDrivingPlaceOrderBinding
import com.caltevan.driver.expand.driving.presenter.PlaceOrderPresenter
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.view.widget.Title
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.caltevan.lib.popup.TextPopup
import com.jakewharton.rxbinding.view.RxView
import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import java.util.concurrent.TimeUnit

/**
 * Acts as the presenter's view and as a listener for both `TTrackMap` fixes and the map's
 * `Location` callbacks.
 */
class DrivingPlaceOrderActivity : BaseMVPActivity<PlaceOrderPresenter, ActivityDrivingPlaceOrderBinding>()
        , PlaceOrderPresenter.PlaceOrderView, OnLocationListener, LocationSource.OnLocationChangedListener {
    /**
     * Taken from `mapView` in `initMap`; it stays null until then, so every use goes through `?.`.
     */
    private var tencentMap: TencentMap? = null
    /**
     * Stays null if the intent carries no "arg.user" extra; the tokens sent in `reqPlaceOrder`
     * then fall back to "".
     */
    private var user: User? = null

    /**
     * Set only in `handleLocationResult`, and only for a fix that passes every validity check
     * there, so it never holds a rejected fix.
     */
    private var currentLocation: TencentLocation? = null
    /**
     * Mutated field by field and never replaced. A non-empty `cityCode` is what `fillStartIfEmpty`
     * treats as "already filled".
     */
    private var startPlace: PostLocation = PostLocation()
    private var stopPlace: PostLocation = PostLocation()
    /**
     * Given by the map in `activate` and cleared in `deactivate`; while set, it receives each
     * converted fix so the location dot moves.
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null

    companion object {
        /* 上车地点 */
        const val REQUEST_CODE_LOCATION_UP = 1001
        /* 下车地点 */
        const val REQUEST_CODE_LOCATION_DOWN = 1002

        /**
         * Stores the user under "arg.user", the same key `readUserArg` looks for.
         */
        fun show(context: Context, user: User) {
            val intent = Intent(context, DrivingPlaceOrderActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("arg.user", user)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * 读取intent
     */
    private fun readUserArg(intent: Intent) {
        val bundle = intent.extras
        // 获取跳转过来的参数
        if (bundle != null && bundle.containsKey("arg.user")) {
            val serializable = bundle.getSerializable("arg.user")
            // Any object stored under this key must be a `User`, or the cast throws.
            user = serializable as User
        }
    }

    override fun initPresenter(): PlaceOrderPresenter = PlaceOrderPresenter(this)

    override fun initLayout(): Int = R.layout.activity_driving_place_order

    /**
     * `readUserArg` runs first so the user is set before any order can be sent.
     * `loadServiceCities` runs last because its callbacks fill the pickup point, which needs the
     * supported-city list.
     */
    override fun initView() {
        // 读取参数
        readUserArg(intent)

        // 初始化地图
        initMap()

        // 各控件的事件监听
        bindClicks()

        // 加载服务城市信息
        loadServiceCities()
    }

    /**
     * 初始化地图
     */
    private fun initMap() {
        mBinding.mapView.let {
            tencentMap = it.map

            // 定位蓝点
            val locationStyle = MyLocationStyle()

            // Replaces the default location dot with the app's own bitmap.
            val greenDot = BitmapFactory.decodeResource(resources, R.mipmap.ic_my_location)
            locationStyle.icon(BitmapDescriptorFactory.fromBitmap(greenDot))

            tencentMap?.setMyLocationStyle(locationStyle)

            // 自定义定位
            tencentMap?.setLocationSource(object : LocationSource {
                override fun activate(listener: LocationSource.OnLocationChangedListener?) {
                    this@DrivingPlaceOrderActivity.locationChangedListener = listener
                    startLocating()
                }

                override fun deactivate() {
                    this@DrivingPlaceOrderActivity.locationChangedListener = null
                }
            })

            // 显示定位小蓝点
            tencentMap?.setMyLocationEnabled(true)
        }
    }

    /**
     * Each control uses `throttleFirst(1000 ms)`, so taps at 0, 400 and 1100 ms give two actions.
     * The return values of the `subscribe` calls are discarded, hence the `CheckResult`
     * suppression. The destination search receives `startPlace`, while the pickup search receives
     * null.
     */
    @SuppressLint("CheckResult")
    private fun bindClicks() {
        // 返回监听
        findViewById<Title>(R.id.tb_title).setBackClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

        // 定位
        RxView.clicks(mBinding.ivLocation)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    //  刷新当前位置
                    startLocating()

                    // 加载服务城市信息
                    if (mPresenter.cities.isEmpty()) {
                        // Retries loading cities only when the list is empty and no request is in
                        // flight, so repeated taps don't stack requests.
                        if (mPresenter.requestCompleted) {
                            loadServiceCities()
                        }
                    }
                }

        // 出发地点
        RxView.clicks(mBinding.tvStartAddress)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    // 打开搜索页面
                    DrivingAddressSearch.show(this@DrivingPlaceOrderActivity, DrivingAddressSearch.TYPE_ON, null, REQUEST_CODE_LOCATION_UP)
                }

        // 目的地
        RxView.clicks(mBinding.tvStopAddress)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    // 打开搜索页面
                    DrivingAddressSearch.show(this@DrivingPlaceOrderActivity, DrivingAddressSearch.TYPE_OFF, startPlace, REQUEST_CODE_LOCATION_DOWN)
                }

        // 下一步/马上呼叫
        RxView.clicks(mBinding.tvConfirm)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Routed through the validity checks rather than calling `reqPlaceOrder`
                    // directly.
                    submitOrderIfReady()
                }

    }

    /**
     * 马上呼叫前，判断上下车地点是否完成
     */
    private fun submitOrderIfReady() {
        // 1. 上车地点是否有效
        if (!startPlace.isAvailable) {
            // The pickup point is checked first; when both places are missing, only the pickup
            // message appears.
            toast("请选择出发地信息")
            return
        }

        // 2. 下车地点是否有效
        if (!stopPlace.isAvailable) {
            toast("请选择目的地信息")
            return
        }

        // 3. 请求发起订单
        reqPlaceOrder()
    }

    /**
     * 用当前定位信息填写上车地点
     */
    private fun fillStartFromLocation() {
        // Copied to a local so the null check holds while `cityCode` is read.
        val location = currentLocation
        if (location != null && location.cityCode != null) {
            // 城市信息
            val city = mPresenter.getSupportCity(location.cityCode!!)

            // An unsupported city leaves `startPlace` untouched, but its current text is still
            // shown, replacing the "requesting" placeholder.
            if (city != null) {
                startPlace.cityCode = city.cityNo
                startPlace.city = city.cityName
                startPlace.title = location.name
                startPlace.address = location.address
                startPlace.longitude = location.longitude
                startPlace.latitude = location.latitude
            }
        }

        // 显示上车信息
        showStartAddress()
    }

    /**
     * 用当前定位信息填写上车地点(在地址为空情况下)
     */
    private fun fillStartIfEmpty() {
        // startPlace.cityCode 表示信息已经填写完成
        if (!TextUtils.isEmpty(startPlace.cityCode)) {
            // A place the user already picked, or an earlier fix, is kept; the text is only
            // refreshed.
            showStartAddress()
            return
        }

        // Same supported-city lookup as `fillStartFromLocation`.
        val location = currentLocation
        if (location != null && location.cityCode != null) {
            // 城市信息
            val city = mPresenter.getSupportCity(location.cityCode!!)

            if (city != null) {
                startPlace.cityCode = city.cityNo
                startPlace.city = city.cityName
                startPlace.title = location.name
                startPlace.address = location.address
                startPlace.longitude = location.longitude
                startPlace.latitude = location.latitude
            }
        }

        // 显示上车信息
        showStartAddress()
    }

    /**
     * 加载服务城市信息
     */
    private fun loadServiceCities() {
        // The outcome comes back in `onReqCities` or `onReqCitiesError`, and both go on to
        // `fillStartIfEmpty`.
        mPresenter.reqServiceCities()
    }

    /**
     * 开始定位
     */
    private fun startLocating() {
        mBinding.tvStartAddress.let {
            // The placeholder stays until `handleLocationResult` writes an address or a failure
            // message.
            it.text = getString(R.string.text_address_requesting)
        }
        // `onLocationChanged` detaches this listener on its first callback, so each call yields
        // one fix.
        TTrackMap.getInstance().attachLocationListener(this)
    }

    /**
     * 放弃下单
     */
    private fun abandonOrder() {
        // Blocks every control while the presenter's unlock request runs; either unlock callback
        // re-enables them and finishes.
        setControlsEnabled(false)
        mPresenter.unlock()
    }

    /**
     * 重置呼叫按钮状态
     */
    private fun resetConfirmButton() {
        // Undoes `showRequesting` after either order callback.
        findViewById<TextView>(R.id.tv_confirm).let {
            it.text = getString(R.string.text_action_confirm)
            setControlsEnabled(true)
        }
    }

    /**
     * 弹出放弃下单提示窗
     */
    private fun showAbandonPopup() {
        // Only the right button has a listener here, and it leads to `abandonOrder`.
        TextPopup(mContext)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText("是否确定放弃自助报单")
                .setButton("点错了", "放弃报单")
                .setOnRightListener(object : TextPopup.OnRightListener {
                    override fun onRight() {
                        abandonOrder()
                    }
                }).showPopup()
    }

    /**
     * 显示正在请求
     */
    private fun showRequesting() {
        // Disabling the controls prevents a second submit or a place change until `onReqPlace` or
        // `onReqPlaceError` arrives.
        findViewById<TextView>(R.id.tv_confirm).let {
            it.text = getString(R.string.text_action_confirm_requesting)
            setControlsEnabled(false)
        }
    }

    /**
     * 设置控件可点击
     */
    private fun setControlsEnabled(isEnabled: Boolean) {
        // These four controls are the full set toggled together by `showRequesting`,
        // `resetConfirmButton`, `abandonOrder` and the unlock callbacks.
        findViewById<ImageView>(R.id.iv_location).let {
            it.isEnabled = isEnabled
        }

        findViewById<TextView>(R.id.tv_confirm).let {
            it.isEnabled = isEnabled
        }

        findViewById<TextView>(R.id.tv_start_address).let {
            it.isEnabled = isEnabled
        }

        findViewById<TextView>(R.id.tv_stop_address).let {
            it.isEnabled = isEnabled
        }
    }

    /**
     * 处理定位结果
     */
    private fun handleLocationResult(location: TencentLocation?, error: Int, reason: String?) {
        // A fix counts only with `ERROR_OK`, a non-empty city code and city, and non-zero
        // coordinates. For example, latitude 0.0 is treated as a failure even with `ERROR_OK`. On
        // failure `currentLocation` keeps its previous value, and the error code is shown in the
        // text.
        if (error == TencentLocation.ERROR_OK && location != null
                && !TextUtils.isEmpty(location.cityCode)
                && !TextUtils.isEmpty(location.city)
                && location.latitude != 0.0
                && location.longitude != 0.0) {
            // 有效定位信息，则填充上车点
            currentLocation = location
            fillStartFromLocation()
        } else {
            mBinding.tvStartAddress.let {
                it.text = getString(R.string.fmt_address_request_failed, error)
            }
        }
    }

    /**
     * 处理选定的地址
     */
    private fun handlePickedPlace(location: PostLocation, requestCode: Int) {
        // The request code decides which place is overwritten; any other code is ignored. Fields
        // are copied, so `startPlace` and `stopPlace` remain the same objects.
        when (requestCode) {
            REQUEST_CODE_LOCATION_UP -> {
                // 上车地点
                startPlace.title = location.title
                startPlace.city = location.city
                startPlace.cityCode = location.cityCode
                startPlace.address = location.address
                startPlace.longitude = location.longitude
                startPlace.latitude = location.latitude

                // 显示上车地点
                showStartAddress()
            }
            REQUEST_CODE_LOCATION_DOWN -> {
                // 下车地点
                stopPlace.title = location.title
                stopPlace.address = location.address
                stopPlace.city = location.city
                stopPlace.cityCode = location.cityCode
                stopPlace.longitude = location.longitude
                stopPlace.latitude = location.latitude

                // 下车信息显示
                showStopAddress()
            }
        }
    }

    /**
     * 显示上车信息
     */
    private fun showStartAddress() {
        // Shows whatever `availableAddress` yields, including for a place that was never filled.
        mBinding.tvStartAddress.text = startPlace.availableAddress
    }

    /**
     * 显示下车信息
     */
    private fun showStopAddress() {
        mBinding.tvStopAddress.text = stopPlace.availableAddress
    }

    /**
     * 请求下单
     */
    private fun reqPlaceOrder() {
        // Controls are disabled before the request goes out.
        showRequesting()

        // Coordinates are sent as strings built by templates, so 113.26 becomes "113.26". Null
        // city codes or addresses are sent as "".
        mPresenter.reqPlace(startPlace.cityCode ?: ""
                , startPlace.availableAddress ?: ""
                , "${startPlace.longitude}"
                , "${startPlace.latitude}"
                , stopPlace.cityCode ?: ""
                , stopPlace.availableAddress ?: ""
                , "${stopPlace.longitude}"
                , "${stopPlace.latitude}"
                , user?.userToken ?: ""
                , user?.channelToken ?: "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search, or a result without "arg.place", leaves both places unchanged.
        if (resultCode == RESULT_OK) {
            // 获取返回的自助下单对象
            val bundle = data?.extras
            var location: PostLocation? = null
            if (bundle != null && bundle.containsKey("arg.place")) {
                val serializable = bundle.getSerializable("arg.place")
                // The extra must be a `PostLocation`, or this cast throws.
                location = serializable as PostLocation
            }

            if (location != null) {
                handlePickedPlace(location, requestCode)
            }
        }
    }

    /**
     * Back never finishes directly; it always goes through the confirmation popup.
     */
    override fun onBackPressed() {
        showAbandonPopup()
    }

    override fun onDestroy() {
        // Detaching before teardown stops `TTrackMap` from calling back into a destroyed activity.
        TTrackMap.getInstance().detachLocationListener(this)
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    override fun onLocationChanged(location: Location?) {

    }

    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        // Detached before anything else so this handler runs once per `startLocating`.
        TTrackMap.getInstance().detachLocationListener(this)

        LogF.d2f("MapTrack.Driving.Place", "${Thread.currentThread()}-onLocationChanged($location,$error,$reason)")

        // 处理定位结果
        handleLocationResult(location, error, reason)

        // 腾讯地图定位->Location
        if (error == TencentLocation.ERROR_OK && location != null) {
            // The map listener needs an `android.location.Location`. This conversion runs for any
            // `ERROR_OK` fix, even one `handleLocationResult` rejected for an empty city or zero
            // coordinates.
            val loc = Location(location.provider)
            loc.latitude = location.latitude
            loc.longitude = location.longitude
            loc.accuracy = location.accuracy
            loc.bearing = location.bearing

            // 显示在地图上
            locationChangedListener?.onLocationChanged(loc)
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

    }

    override fun onPause() {
        super.onPause()
        // Forwards the lifecycle to the map view, as `onResume`, `onStop` and `onDestroy` also do.
        mBinding.mapView.onPause()
    }

    /**
     * The fix may arrive before or after the city list. Whichever comes second fills the pickup,
     * since the lookup needs both.
     */
    override fun onReqCities() {
        // 用上当前定位信息填充
        fillStartIfEmpty()
    }

    /**
     * Still fills from the fix; `getSupportCity` decides, against whatever city list the presenter
     * holds.
     */
    override fun onReqCitiesError(code: String?, error: String?) {
        // 用上当前定位信息填充
        fillStartIfEmpty()
    }

    override fun onReqPlace(order: NetOrderResult) {
        // The button is reset before `finish`, and the app-wide doing order is updated before
        // `onHandleOrder` handles it.
        resetConfirmButton()

        // 语音提示
        speech("下单成功")

        // 更新订单信息
        MyApplication.instancex.updateDoingOrder(order)

        // 处理订单状态
        onHandleOrder(order)

        // 关闭自己
        finish()
    }

    override fun onReqPlaceError(code: String?, error: String?) {
        // Both places are kept, so the driver can tap confirm again after the message.
        resetConfirmButton()

        // 请求失败
        toast(error)
    }

    override fun onReqUnlock() {
        // The activity closes after unlocking, whether it succeeded or failed.
        setControlsEnabled(true)

        // 关闭自己
        finish()
    }

    override fun onReqUnlockError(code: String?, error: String?) {
        // Same outcome as success, so an abandoned order always ends on this screen closing.
        setControlsEnabled(true)

        // 关闭自己
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Matches `onPause`, so the map resumes each time the activity does.
        mBinding.mapView.onResume()
    }

    override fun onStop() {
        super.onStop()

        // The map view is stopped after the activity's own `onStop`.
        mBinding.mapView.onStop()
    }
}
