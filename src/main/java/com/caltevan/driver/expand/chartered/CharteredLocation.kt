/*
 * Shows one chartered trip on a map: its pickup address, a button that calls the contact and a
 * button that starts external navigation to the pickup point. The trip arrives as a parcelable in
 * the launching intent, and initView parses its pickup coordinates before wiring the buttons.
 * Location permission is requested before the map is set up. The pickup marker is added only once
 * the map view reports a location fix. mPosition is shared between marker clicks, the address
 * label and the navigation button, and the map view is driven by this activity's lifecycle
 * callbacks.
 */
package com.caltevan.driver.expand.chartered

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.caltevan.driver.R
import com.caltevan.driver.base.BlankPresenter
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.CharteredShiftsResult
import com.caltevan.driver.databinding.ActivityCharteredLocationBinding
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.lib.util.LocalCache
import com.caltevan.driver.util.MapChoice
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.caltevan.driver.util.initMapData
import com.caltevan.driver.view.widget.map.DriverMapView
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer

class CharteredLocation : BaseActivity<BlankPresenter, ActivityCharteredLocationBinding>() {

    /**
     * Index of the point being shown: 0 selects the pickup address and 1 the drop-off address in
     * stateAddress, and only 0 leads anywhere in stateNavigation.
     */
    private var mPosition = 0
    private var mUpLatLng: LatLng? = null
    private var mCharterInfo: CharteredShiftsResult.CharteredShiftsInfo? = null

    override fun initLayout(): Int {
        mPresenter.attach(this@CharteredLocation)
        return R.layout.activity_chartered_location
    }

    override fun initView() {
        val bundle = intent.extras
        // The rest of the screen depends on this object, so a missing "charterInfo" extra ends the
        // activity with an exception rather than showing an empty screen.
        mCharterInfo = bundle?.getParcelable("charterInfo")
        if(mCharterInfo==null){
            throw  NullPointerException()
        }
        // Coordinates arrive as strings, and an unparsable or null value becomes 0.0, so "31.2"
        // gives 31.2 while "abc" gives 0.0 for that axis.
        mUpLatLng = LatLng(mCharterInfo?.upLatitude?.toDoubleOrNull()?:0.0,mCharterInfo?.upLongitude?.toDoubleOrNull()?:0.0)

        mBinding.charterLocationCall.setOnClickListener (object :View.OnClickListener{
            override fun onClick(v: View?) {
                doCall(mCharterInfo?.contactPhone)
            }
        })
        mBinding.charterLocationNavigation.setOnClickListener (object :View.OnClickListener{
            override fun onClick(v: View?) {
                stateNavigation(mPosition)
            }
        })
        notifyPoints()
    }

    /**
     * Any index other than 0 or 1 leaves the label unchanged.
     */
    private fun stateAddress(position:Int){
        if(position==0){
            mBinding.charterLocationAddress.text = mCharterInfo?.upAddress
        }else if(position==1){
            mBinding.charterLocationAddress.text = mCharterInfo?.downAddress
        }
    }

    private fun setPoint(){
        mBinding.charterLocationMap.addPoints(R.mipmap.fixed_up_point,mUpLatLng!!)
    }

    /**
     * Any position other than 0 does nothing, so navigation is only offered to the pickup point.
     */
    private fun stateNavigation(position: Int){
        if(position==0){
            permissionNavigation(mCharterInfo?.upAddress,mUpLatLng!!)
        }
    }

    private fun notifyPoints() {
        initMapPermission()
        stateAddress(mPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The AMap map view needs its own onCreate with the saved state before it can draw, and
        // the later lifecycle overrides forward to it in the same way.
        mBinding.charterLocationMap.onCreate(savedInstanceState)
    }

    @SuppressLint("CheckResult")
    private fun initMapPermission() {
        // Before Android 6.0 the permission is granted at install time, so the map is set up
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions(this@CharteredLocation)
                    .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(Consumer<Permission>{
                        // requestEach emits one Permission per requested permission, so this runs
                        // once for fine location.
                        if (it.granted) {
                            initMap()
                        } else {
                            Toast.showShortToast(this@CharteredLocation, R.string.toast_location_denied)
                        }
                    })
        } else {
            initMap()
        }

    }

    private fun initMap(){
        mBinding.charterLocationMap.initMap(AMap.OnMarkerClickListener {
            // The marker's title is read as the point index, and that index selects the address
            // shown.
            mPosition = it.title.toInt()
            stateAddress(mPosition)
            // Returning true marks the click as handled, so the map does not run its default
            // marker behaviour.
            return@OnMarkerClickListener true
        })

        mBinding.charterLocationMap.setOnLocationListener(object : DriverMapView.OnAMapLocationListener {
            override fun onLocation(mapLocation: AMapLocation) {
                // Location is stopped after the first fix, so the pickup marker is added once
                // rather than on every update.
                mBinding.charterLocationMap.stopLocation()
                setPoint()
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun permissionNavigation(address: String?, latLng: LatLng){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions(this@CharteredLocation)
                    .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(Consumer<Permission>{
                        if (it.granted) {
                            jumpToNavigation(address,latLng)
                        } else {
                            Toast.showShortToast(this@CharteredLocation, R.string.toast_location_denied)
                        }
                    })
        } else {
            jumpToNavigation(address,latLng)
        }
    }

    private fun jumpToNavigation(address: String?, latLng: LatLng){
        if(address==null){
            return
        }

        // A map app name saved earlier is preferred, and only when none is saved does the code
        // fall back to the first app found by initMapData.
        var name = LocalCache.getSimpleString(mContext, Code.SAVE_MAP)
        if(TextUtil.isEmptyString(name)){
            val mapChoices = initMapData(mContext) as ArrayList<MapChoice>
            // With no map app found, navigation cannot start, so the user is told to install one.
            if(mapChoices.isEmpty()){
                Toast.showShortToast(this@CharteredLocation,resources.getString(R.string.need_install_map))
                return
            }
            name = mapChoices[0].name
        }

        mBinding.charterLocationMap.doNavigation(mContext,name,address,latLng)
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
