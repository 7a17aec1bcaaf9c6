/*
 * Shows a charter order's pick-up and drop-off points on a map, shows the address of the selected
 * point, and lets the driver call the contact or navigate to that point. initView reads the order
 * and state from the intent extras, builds both coordinates and wires the buttons. It then asks
 * for fine location permission; once granted, the map is set up and, on the first location fix,
 * location is stopped and both markers are drawn. Tapping a marker sets mPosition from its title,
 * and the navigation button uses mPosition to choose which address and coordinate go to the
 * external map app.
 */
package com.caltevan.driver.expand.charter

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.caltevan.driver.R
import com.caltevan.driver.base.BlankPresenter
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.CharterState
import com.caltevan.driver.data.entity.CharterShiftsResult
import com.caltevan.driver.databinding.ActivityCharterLocationBinding
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.lib.util.LocalCache
import com.caltevan.driver.util.MapChoice
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.caltevan.driver.util.initMapData
import com.caltevan.driver.view.widget.map.DriverMapView
import com.tbruyelle.rxpermissions2.RxPermissions

class CharterLocation : BaseActivity<BlankPresenter, ActivityCharterLocationBinding>() {

    private var mCharterInfo: CharterShiftsResult.CharterShiftsInfo? = null

    /**
     * 0 selects the pick-up point and 1 the drop-off point; stateAddress and stateNavigation do
     * nothing for any other value.
     */
    private var mPosition = 0//点击的点

    private var mUpLatLng:LatLng? = null//上车点
    private var mDownLatLng:LatLng? = null//下车点

    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.activity_charter_location
    }

    override fun initView() {
        // The "charterInfo" extra is required: if it is missing, the !! throws and the activity
        // cannot finish starting.
        mCharterInfo = intent.extras?.getParcelable("charterInfo")!!

        val status = intent.extras?.getString("state")
        // Waiting or accepted-but-not-started orders begin on the pick-up point (0); every other
        // state, including a missing one, begins on the drop-off point (1).
        mPosition = if(status == CharterState.WAIT.value || status == CharterState.ACCEPT_START.value) 0
                    else 1

        // Coordinates arrive as strings, so a null or non-numeric value throws here.
        mUpLatLng = LatLng(mCharterInfo!!.upLatitude!!.toDouble(), mCharterInfo!!.upLongitude!!.toDouble())
        mDownLatLng = LatLng(mCharterInfo!!.downLatitude!!.toDouble(), mCharterInfo!!.downLongitude!!.toDouble())

        mBinding.charterLocationCall.setOnClickListener { doCall(mCharterInfo?.contactPhone) }

        mBinding.charterLocationNavigation.setOnClickListener { stateNavigation(mPosition) }

        notifyPoints()
    }

    /**
     * 绑定选择点的地址
     */
    private fun stateAddress(position: Int) {
        when(position) {
            0 -> {
                mBinding.charterLocationAddress.text = mCharterInfo?.upAddress
            }
            1 -> {
                mBinding.charterLocationAddress.text = mCharterInfo?.downAddress
            }
        }

    }

    /**
     * 设置地图点位
     */
    private fun setPoint() {
        // Both coordinates are set in initView before the location callback that leads here is
        // registered, so the !! checks hold.
        mBinding.charterLocationMap.addPoints(R.mipmap.fixed_up_point,R.mipmap.fixed_down_point
                , mUpLatLng!!, mDownLatLng!!)
    }

    /**
     * 根据状态导航
     */
    private fun stateNavigation(position: Int) {
        when(position) {
            0 -> {
                permissionNavigation(mCharterInfo?.upAddress, mUpLatLng!!)
            }
            1 -> {
                permissionNavigation(mCharterInfo?.downAddress, mDownLatLng!!)
            }
        }
    }

    /**
     * 标记点
     */
    private fun notifyPoints() {
        initMapPermission()

        stateAddress(mPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view gets the saved state here and the matching lifecycle calls in onResume,
        // onPause and onDestroy below.
        mBinding.charterLocationMap.onCreate(savedInstanceState)
    }

    /**
     * 权限检测（6.0以上动态申请权限）
     */
    @SuppressLint("CheckResult")
    private fun initMapPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val rxPermission = RxPermissions(this)
            // requestEach emits one result per requested permission; only granted versus denied is
            // handled, and no error handler is given.
            rxPermission.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe({ permission ->
                if (permission.granted) {
                    initMap()//初始化
                } else {
                    Toast.showShortToast(this, R.string.toast_location_denied)
                }
            })
        } else {
            initMap()//初始化
        }
    }

    private fun initMap() {
        mBinding.charterLocationMap.initMap(AMap.OnMarkerClickListener {
            // 点位的title即为点的序号
            mPosition = it.title.toInt()
            stateAddress(mPosition)

            true
        })

        mBinding.charterLocationMap.setOnLocationListener(object : DriverMapView.OnAMapLocationListener{
            override fun onLocation(mapLocation: AMapLocation) {
                // Location is stopped on the first fix, and only then are the pick-up and drop-off
                // markers added.
                mBinding.charterLocationMap.stopLocation()

                setPoint()
            }

        })
    }

    /**
     * 权限检测（导航）
     */
    @SuppressLint("CheckResult")
    private fun permissionNavigation(address:String?, latLng:LatLng) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val rxPermission = RxPermissions(this)
            rxPermission.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe({ permission ->
                if (permission.granted) {
                    jumpToNavigation(address,latLng)
                } else {
                    Toast.showShortToast(this, R.string.toast_location_denied)
                }
            })
        } else {
            jumpToNavigation(address,latLng)
        }
    }

    /**
     * 跳转导航地图
     */
    private fun jumpToNavigation(address: String?, latLng: LatLng) {
        // With no address for the chosen point, navigation is skipped without any message.
        address ?: return

        // A saved map choice wins; otherwise the first entry from initMapData is used, and if that
        // list is empty a toast asks for a map app and nothing opens.
        var map = LocalCache.getSimpleString(mContext, Code.SAVE_MAP)
        if(TextUtil.isEmptyString(map)) {
            val maps = initMapData(mContext) as ArrayList<MapChoice>
            if(maps.isEmpty()) {
                Toast.showShortToast(this, resources.getString(R.string.need_install_map))
                return
            }

            map = maps[0].name
        }

        mBinding.charterLocationMap.doNavigation(mContext, map, address, latLng)
    }

    override fun onResume() {
        super.onResume()
        mBinding.charterLocationMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.charterLocationMap.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.charterLocationMap.onDestroy()
    }
}
