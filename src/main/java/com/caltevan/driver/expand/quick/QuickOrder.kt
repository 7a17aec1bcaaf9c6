/*
 * Shows the quick orders of one dispatch bill in a list and lets the driver navigate to an order's
 * pickup or drop-off point or call its contact. initView reads the intent extras, wires
 * pull-to-refresh and the list, sets up location, then asks QuickOrderPresenter for the list; the
 * presenter answers through notifyOrderList. A MapView built in code acts as the location layer:
 * enabling it makes the map call activate, which starts an AMapLocationClient whose successful
 * fixes are kept in aMapLocation. Navigation reads that stored fix as its origin, so it does
 * nothing until a fix has arrived.
 */
package com.caltevan.driver.expand.quick

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.caltevan.driver.R
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.QuickOrderResult.QuickOrderInfo
import com.caltevan.driver.databinding.ActivityQuickOrderBinding
import com.caltevan.driver.expand.quick.adapter.QuickOrderAdapter
import com.caltevan.driver.expand.quick.presenter.QuickOrderPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.lib.util.LocalCache
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.caltevan.driver.util.doNavigation
import com.caltevan.driver.util.initMapData
import com.caltevan.driver.view.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

/**
 * Implements LocationSource so the map's location layer gets its fixes from the client this class
 * creates in activate.
 */
class QuickOrder : BaseActivity<QuickOrderPresenter,ActivityQuickOrderBinding>(), QuickOrderPresenter.QuickOrderView,
                   AMapLocationListener, LocationSource{

    private lateinit var mapView: MapView
    private var aMap: AMap? = null
    /**
     * Set only from fixes whose errorCode is 0; while it is null, jumpToNavigation returns without
     * navigating.
     */
    private var aMapLocation: AMapLocation? = null                      //高德定位信息
    private var mListener: LocationSource.OnLocationChangedListener?=null
    private var mLocationClient: AMapLocationClient?=null
    /**
     * Replaced by a fresh option object on every activate call.
     */
    private var mLocationOption: AMapLocationClientOption = AMapLocationClientOption()
    private lateinit var mQuickOrderAdapter: QuickOrderAdapter
    /**
     * Taken from the intent in initView and sent with every list reload.
     */
    var mDispatchBillNo: String = ""

    override fun initLayout(): Int {
        // Attached before initView runs, so the presenter already has its view when the first list
        // request is made.
        mPresenter.attach(this)
        return R.layout.activity_quick_order
    }

    override fun initView() {
        // Both extras are required: if "dispatchBillNo" or "title" is missing, !! throws and the
        // activity fails to start.
        mDispatchBillNo = intent.extras?.getString("dispatchBillNo")!!
        mBinding.quickOrderTitle.setTitle(intent.extras?.getString("title")!!)
        initSwipeRefresh()
        // The adapter must exist before getQuickOrderList, because notifyOrderList touches the
        // lateinit mQuickOrderAdapter.
        initList()
        initLocation()
        mPresenter.getQuickOrderList(mDispatchBillNo)
    }

    private fun initList(){
        mBinding.quickOrderList.layoutManager = LinearLayoutManager(this)
        // The adapter shares the presenter's list object, so changes the presenter makes to
        // mQuickOrderList appear after notifyDataSetChanged without passing a new list.
        mQuickOrderAdapter = QuickOrderAdapter(mContext,mPresenter.mQuickOrderList)
        mBinding.quickOrderList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The click position indexes the presenter's list directly, and the cast expects
                // every entry to be a QuickOrderInfo.
                val info = mPresenter.mQuickOrderList[position] as QuickOrderInfo
                // The "start" and "end" strings are the keys jumpToNavigation switches on; clicks
                // on any other child id are ignored.
                when(view.id){
                    R.id.item_quick_order_start ->{
                        permissionNavigation("start",info)
                    }
                    R.id.item_quick_order_end ->{
                        permissionNavigation("end",info)
                    }
                    R.id.item_quick_order_phone ->{
                        doCall(info.contactPhone)
                    }
                }
            }
        })
        mBinding.quickOrderList.adapter = mQuickOrderAdapter
    }

    private fun initSwipeRefresh(){
        mBinding.quickOrderRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mBinding.quickOrderRefreshText.text = resources.getString(R.string.loading)
                // The reload runs 500 ms after the loading text is shown, on the looper of the
                // thread that called onRefresh.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        mPresenter.getQuickOrderList(mDispatchBillNo)
                    }
                }, 500)
            }
        })
    }

    /**
     * Callback from the presenter after a load; the refresh indicator is stopped only if a
     * pull-to-refresh is in progress.
     */
    override fun notifyOrderList() {
        if (mBinding.quickOrderRefresh.isRefreshing){
            mBinding.quickOrderRefresh.stopRefresh()
        }
        mQuickOrderAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        aMapLocation = null
        mListener = null
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        // mapView is lateinit, so it is destroyed only if initLocation has already run.
        if (::mapView.isInitialized) {
            mapView.onDestroy()
        }
    }

    /**
     * 初始化定位
     */
    private fun initLocation(){
        mapView = MapView(this)
        // The null check means setUpMap runs at most once for each activity instance.
        if (aMap == null) {
            aMap = mapView.getMap()
            setUpMap()
        }
    }
    /**
     * 初始化地图
     */
    private fun setUpMap() {
        aMap?.setLocationSource(this) // 设置定位监听
        aMap!!.getUiSettings().setMyLocationButtonEnabled(false)// 设置默认定位按钮是否显示
        // Together with setLocationSource, this makes the map call activate, which starts location
        // updates.
        aMap?.setMyLocationEnabled(true)// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap?.setMyLocationType(AMap.LOCATION_TYPE_LOCATE)
        aMap!!.getUiSettings().setScaleControlsEnabled(true) // 设置地图比例尺
        aMap!!.getUiSettings().setZoomControlsEnabled(true)//设置地图+/-号
        aMap!!.getUiSettings().setZoomGesturesEnabled(true)// 设置地图是否可以手势缩放大小
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(15f))// 设置地图缩放级别
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // Fixes are ignored while mListener is null, that is before activate or after onDestroy
        // clears it.
        if (mListener != null && location != null) {
            if (location.errorCode == 0) {
                aMapLocation = location
            } else {
                LogF.e("Map", "定位失败," + location.errorCode + ": " + location.errorInfo)
            }
        }
    }

    /**
     * Each activation builds a new high-accuracy client with a 2000 ms interval and no address
     * lookup; deactivate destroys it.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        mListener = onLocationChangedListener
        mLocationClient =  AMapLocationClient(this)
        mLocationOption = AMapLocationClientOption()
        mLocationClient?.setLocationListener(this)
        //设置高德地图定位的模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //设置定位间隔
        mLocationOption.setInterval(2000)
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(false)
        //设置定位参数，把定位参数设置到我们的定位客户端对象中
        mLocationClient?.setLocationOption(mLocationOption)
        //开始定位
        mLocationClient?.startLocation()
    }

    @SuppressLint("CheckResult")
    private fun permissionNavigation(type: String,orderInfo: QuickOrderInfo){
        // The runtime permission check applies only from API 23 up; on older versions navigation
        // starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions(this as Activity)
                    .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(object : Consumer<Permission> {
                        override fun accept(permission: Permission) {
                            if (permission.granted){
                                jumpToNavigation(type,orderInfo)
                            }else{
                                Toast.showShortToast(this@QuickOrder,R.string.toast_location_denied)
                            }
                        }
                    })
        }else{
            jumpToNavigation(type,orderInfo)
        }
    }

    /**
     * 导航
     */
    fun jumpToNavigation(type: String, orderInfo: QuickOrderInfo){
        //判断APP有没有地图导航软件，没有则提示去安装地图
        val mapType = LocalCache.getSimpleString(mContext,Code.SAVE_MAP)
        // Chooses the map app: the saved preference under Code.SAVE_MAP if it is set, otherwise
        // the first installed app from initMapData; if none is installed, a toast is shown and
        // nothing else happens.
        var map = mapType
        if (TextUtil.isEmptyString(mapType)) {
            val mapData = initMapData(mContext)
            if (mapData!!.isEmpty()){
                Toast.showShortToast(this@QuickOrder,getString(R.string.need_install_map))
                return
            }else{
                map = mapData[0].name
            }
        }
        // Without a successful fix there is no origin, so the request is dropped with no message.
        if (aMapLocation==null) return
        when(type){
            "start" ->{
                if (!TextUtil.isEmptyString(orderInfo.upLatitude) &&
                        !TextUtil.isEmptyString(orderInfo.upLongitude)) {
                    doNavigation(mContext, map, "", orderInfo.upAddress,
                            LatLng(aMapLocation!!.latitude, aMapLocation!!.longitude),
                            LatLng(orderInfo.upLatitude!!.toDouble(),
                                    orderInfo.upLongitude!!.toDouble()))
                }
            }
            "end" ->{
                // Same as the pickup case, but uses the drop-off coordinates and address.
                if (!TextUtil.isEmptyString(orderInfo.downLatitude) &&
                        !TextUtil.isEmptyString(orderInfo.downLongitude)) {
                    doNavigation(mContext, map, "", orderInfo.downAddress,
                            LatLng(aMapLocation!!.latitude, aMapLocation!!.longitude),
                            LatLng(orderInfo.downLatitude!!.toDouble(),
                                    orderInfo.downLongitude!!.toDouble()))
                }
            }
        }
    }




    /**
     * Called when the location layer stops; clearing the field lets the next activate create a
     * fresh client.
     */
    override fun deactivate() {
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }
}
