/*
 * Shows a dispatch bill's up points and down points on a map. The driver can switch between the
 * two lists, pick a point by tapping its marker, call that point's contact, or navigate to it.
 * mState selects the list and mPosition indexes into it; every helper reads both. The presenter
 * loads the points for the bill number and then calls notifyPoints, which asks for location
 * permission before the map and its marker listener are set up. The map view also receives the
 * activity's lifecycle callbacks.
 */
package com.caltevan.driver.expand.quick

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.caltevan.driver.R
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.QuickState
import com.caltevan.driver.databinding.ActivityQuickLocationBinding
import com.caltevan.driver.expand.quick.presenter.QuickLocationPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.lib.util.LocalCache
import com.caltevan.driver.util.MapChoice
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.caltevan.driver.util.initMapData
import com.caltevan.driver.view.widget.map.DriverMapView
import com.tbruyelle.rxpermissions2.RxPermissions

class QuickLocation : BaseActivity<QuickLocationPresenter, ActivityQuickLocationBinding>()
        , QuickLocationPresenter.QuickLocationView {

    /**
     * UP_POINT and DOWN_POINT are the only two values mState takes.
     */
    private val UP_POINT = 0
    private val DOWN_POINT = 1
    private var mState = UP_POINT
    /**
     * Index of the selected point within the active list; a tapped marker's title is parsed into
     * it.
     */
    private var mPosition: Int = 0


    override fun initLayout(): Int {
        // Registers this activity as the presenter's view so the notifyPoints callback can reach
        // it.
        mPresenter.attach(this)
        return R.layout.activity_quick_location
    }

    override fun initView() {

        // The bill number extra is required; a missing one throws here.
        val dispatchBillNo = intent.extras?.getString("dispatchBillNo")!!


        val orderState = intent.extras?.getString("state")

        // Any state other than WAIT or ACCEPT_START, including a missing state, opens on the down
        // points.
        if (orderState != QuickState.WAIT.value && orderState != QuickState.ACCEPT_START.value) {
            mState = DOWN_POINT
        }

        mPresenter.getPoints(dispatchBillNo)

        // mState is passed in as its own value, so the reset branch in setState does not run; this
        // only draws the points and colours the toggle.
        setState(mState)

        mBinding.quickLocationUp.setOnClickListener { setState(UP_POINT) }
        mBinding.quickLocationDown.setOnClickListener { setState(DOWN_POINT) }
        mBinding.quickLocationCall.setOnClickListener { stateCall() }
        mBinding.quickLocationNavigation.setOnClickListener { stateNavigation() }
    }

    private fun stateAddress() {

        // Returns while the position is past the end of the active list, for example while the
        // lists are still empty. A null address leaves the previous text in place.
        if (mState == UP_POINT && mPosition >= mPresenter.mQuickUpPointList.size ||
                mState == DOWN_POINT && mPosition >= mPresenter.mQuickDownPointList.size)
            return

        if (mState == UP_POINT) {
            if (mPresenter.mQuickUpPointList[mPosition].address != null)
                mBinding.quickLocationAddress.text = mPresenter.mQuickUpPointList[mPosition].address
        } else if (mState == DOWN_POINT) {
            if (mPresenter.mQuickDownPointList[mPosition].address != null)
                mBinding.quickLocationAddress.text = mPresenter.mQuickDownPointList[mPosition].address
        }
    }


    /**
     * Out-of-range positions do nothing. In the down state the call button is also hidden by
     * setState.
     */
    private fun stateCall() {

        if (mState == UP_POINT) {
            if (mPosition < mPresenter.mQuickUpPointList.size)
                doCall(mPresenter.mQuickUpPointList[mPosition].contactPhone)
        } else if (mState == DOWN_POINT) {
            if (mPosition < mPresenter.mQuickDownPointList.size)
                doCall(mPresenter.mQuickDownPointList[mPosition].contactPhone)
        }

    }

    /**
     * Centres the camera on the selected point; it is only called after a marker tap has set
     * mPosition.
     */
    private fun setChoice() {

        if (mState == UP_POINT) {

            val point = LatLng(mPresenter.mQuickUpPointList[mPosition].latitude!!.toDouble()
                    , mPresenter.mQuickUpPointList[mPosition].longitude!!.toDouble())

            mBinding.quickLocationMap.moveCamera(point)

        } else if (mState == DOWN_POINT) {

            val point = LatLng(mPresenter.mQuickDownPointList[mPosition].latitude!!.toDouble()
                    , mPresenter.mQuickDownPointList[mPosition].longitude!!.toDouble())

            mBinding.quickLocationMap.moveCamera(point)
        }
    }


    /**
     * Redraws the markers for the active list, passing that list's two icon resources.
     */
    private fun setPoint() {

        if (mState == UP_POINT) {
            mBinding.quickLocationMap.addQuickPoints(
                    R.mipmap.fixed_up_point,
                    R.mipmap.choice_up_point,
                    mPresenter.mQuickUpPointList)

        } else if (mState == DOWN_POINT) {
            mBinding.quickLocationMap.addQuickPoints(
                    R.mipmap.fixed_down_point,
                    R.mipmap.choice_down_point,
                    mPresenter.mQuickDownPointList)
        }

    }


    /**
     * The position is range-checked here, and navigation still goes through the permission request
     * first.
     */
    private fun stateNavigation() {

        if (mState == UP_POINT) {
            if (mPosition >= mPresenter.mQuickUpPointList.size)
                return
            permissionNavigation(mPresenter.mQuickUpPointList[mPosition].address,
                    LatLng(mPresenter.mQuickUpPointList[mPosition].latitude!!.toDouble(),
                            mPresenter.mQuickUpPointList[mPosition].longitude!!.toDouble()))

        } else if (mState == DOWN_POINT) {
            if (mPosition >= mPresenter.mQuickDownPointList.size)
                return
            permissionNavigation(mPresenter.mQuickDownPointList[mPosition].address,
                    LatLng(mPresenter.mQuickDownPointList[mPosition].latitude!!.toDouble(),
                            mPresenter.mQuickDownPointList[mPosition].longitude!!.toDouble()))
        }
    }

    private fun setState(state: Int) {
        // Switching to the other list resets the selection to its first point and tells the map.
        // Re-selecting the current list keeps the selection.
        if (state != mState) {
            mPosition = 0
            mBinding.quickLocationMap.setChoicePoint(mPosition)
        }
        mState = state

        setPoint()
        stateAddress()

        // The active half of the toggle gets white text on blue and the other half grey. The call
        // button is shown only for up points.
        if (mState == UP_POINT) {
            mBinding.quickLocationUp.setTextColor(ContextCompat.getColor(this, R.color.white))
            mBinding.quickLocationUp.setBackgroundResource(R.drawable.shape_half_left_blue)
            mBinding.quickLocationDown.setTextColor(ContextCompat.getColor(this, R.color.button_text_gray))
            mBinding.quickLocationCall.visibility = View.VISIBLE
            mBinding.quickLocationDown.setBackgroundResource(R.drawable.shape_half_right_gary)
        } else if (mState == DOWN_POINT) {
            mBinding.quickLocationDown.setTextColor(ContextCompat.getColor(this, R.color.white))
            mBinding.quickLocationDown.setBackgroundResource(R.drawable.shape_half_right_blue)
            mBinding.quickLocationUp.setTextColor(ContextCompat.getColor(this, R.color.button_text_gray))
            mBinding.quickLocationCall.visibility = View.GONE
            mBinding.quickLocationUp.setBackgroundResource(R.drawable.shape_half_left_gary)
        }
    }

    /**
     * Map setup waits until the points exist, and the address field is then filled for the current
     * selection.
     */
    override fun notifyPoints() {
        initMapPermission()
        stateAddress()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs the saved state forwarded once the activity is created.
        mBinding.quickLocationMap.onCreate(savedInstanceState)
    }

    /**
     * 初始化地图权限
     */
    @SuppressLint("CheckResult")
    private fun initMapPermission() {
        // Runtime permission requests apply only from API 23; older versions call initMap
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe { permission ->
                if (permission.granted) {
                    initMap()
                } else {
                    Toast.showShortToast(this@QuickLocation, com.caltevan.driver.R.string.toast_location_denied)
                }
            }
        } else {
            initMap()
        }
    }

    /**
     * 初始化地图
     */
    private fun initMap() {
        // Restores the current selection on the map before the marker listener is attached.
        mBinding.quickLocationMap.setChoicePoint(mPosition)
        mBinding.quickLocationMap.initMap(object : AMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                // Marker titles carry the point's index as a decimal string, so a non-numeric
                // title throws. The tap then redraws the markers, updates the address and moves
                // the camera.
                mPosition = Integer.parseInt(marker.title)
                mBinding.quickLocationMap.setChoicePoint(mPosition)
                setPoint()
                stateAddress()
                setChoice()
                // Returning true marks the click as consumed, so AMap's default marker-click
                // behaviour does not run.
                return true
            }
        })


        mBinding.quickLocationMap.setOnLocationListener(object : DriverMapView.OnAMapLocationListener {
            override fun onLocation(mapLocation: AMapLocation) {
                // The first location fix stops further updates and redraws the points once.
                mBinding.quickLocationMap.stopLocation()
                setPoint()
            }
        })
    }

    /**
     * 识别导航地图权限
     */
    @SuppressLint("CheckResult")
    private fun permissionNavigation(address: String?, latLng: LatLng) {
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe { permission ->
                if (permission.granted) {
                    jumpToNavigation(address, latLng)
                } else {
                    Toast.showShortToast(this@QuickLocation, com.caltevan.driver.R.string.toast_location_denied)
                }
            }
        } else {
            jumpToNavigation(address, latLng)
        }
    }

    /**
     * 跳转至导航界面
     */
    private fun jumpToNavigation(address: String?, latLng: LatLng) {

        // Points without an address cannot be navigated to, and the method returns silently.
        if (address == null)
            return

        // Uses the saved map app choice. If none is saved, it falls back to the first entry from
        // initMapData, or shows a toast and stops when that list is empty.
        var mapKey = LocalCache.getSimpleString(mContext, Code.SAVE_MAP)
        if (TextUtil.isEmptyString(mapKey)) {
            val list = initMapData(mContext) as ArrayList<MapChoice>
            if (list.isEmpty()) {
                Toast.showShortToast(this, resources.getString(R.string.need_install_map))
                return
            } else {
                mapKey = list[0].name
            }
        }
        mBinding.quickLocationMap.doNavigation(mContext, mapKey, address, latLng)
    }


    override fun onResume() {
        super.onResume()
        // The map view receives resume, pause and destroy from the matching activity callbacks.
        mBinding.quickLocationMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.quickLocationMap.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.quickLocationMap.onDestroy()
    }

}
