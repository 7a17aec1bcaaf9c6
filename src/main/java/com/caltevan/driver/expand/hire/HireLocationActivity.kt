/*
 * Shows one charter shift's pickup and drop-off points on a Tencent map, and lets the driver call
 * the passenger or open an external map app for navigation. The launcher puts the shift and a 0/1
 * stage into the intent. initView reads them, wires the buttons and sets up the map, then draws
 * the markers, fits the camera and fills in the address. shiftState holds the selected end: it
 * picks the highlighted marker, the shown address and the navigation target, and tapping a marker
 * changes it and redraws everything. While the activity is resumed, location fixes are passed on
 * to the map's location source.
 */
package com.caltevan.driver.expand.hire

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.os.Bundle
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.location.OnLocationListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.CharterState
import com.caltevan.driver.data.enmus.getMapByName
import com.caltevan.driver.data.entity.CharterShiftsResult.CharterShiftsInfo
import com.caltevan.driver.databinding.ActivityHireLocationBinding
import com.caltevan.driver.main.BlankPresenter
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.MapUtils
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.TextUtil
import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.LocationSource.OnLocationChangedListener
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle

/**
 * 包车地图
 */
class HireLocationActivity : BaseMVPActivity<BlankPresenter, ActivityHireLocationBinding>(), OnLocationListener,
    OnLocationChangedListener {

    companion object {
        /**
         * Any state at or past ACCEPT_END in enum order becomes stage 1 (drop-off), and earlier
         * states become 0. A null state counts as ordinal 0.
         */
        fun show(context: Context, info: CharterShiftsInfo, state: CharterState? = null) {
            val intent = Intent(context, HireLocationActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("shiftInfo", info)
            bundle.putInt("shiftState", if ((state?.ordinal ?: 0) >= CharterState.ACCEPT_END.ordinal) 1 else 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var map: TencentMap? = null
    /**
     * Set only while the map keeps the location source active; while it is null, incoming fixes
     * are dropped.
     */
    private var locationChangedListener: OnLocationChangedListener? = null

    private var shiftInfo: CharterShiftsInfo? = null
    /**
     * show only writes 0 or 1, and selectShift folds any other value into 1.
     */
    private var shiftState: Int = 0//始发 = 0, 终点 = 1
    /**
     * Makes automatic centering happen once; later centering needs force.
     */
    private var locationCentered: Boolean = false

    /**
     * Holds the markers currently drawn so each redraw can remove them first instead of stacking
     * duplicates.
     */
    private val markers: MutableList<Marker?> = mutableListOf()

    /**
     * Left empty; fixes are handled by the TencentLocation overload below.
     */
    override fun onLocationChanged(location: Location?) {
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
    }

    override fun onLocationChanged(
        location: TencentLocation?, error: Int, reason: String?
    ) {
        // Only error code 0 with a non-null fix is passed on. Provider, position, accuracy and
        // bearing are copied into a platform Location because the map's listener takes that type.
        if (error == 0 && location != null) {
            val loc = Location(location.provider)
            loc.latitude = location.latitude
            loc.longitude = location.longitude
            loc.accuracy = location.accuracy
            loc.bearing = location.bearing
            this.locationChangedListener?.onLocationChanged(loc)
        }
    }

    override fun initPresenter(): BlankPresenter {
        return BlankPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_hire_location
    }

    override fun initView() {
        // Order matters: the extras must be read and the map created before showShift. Otherwise
        // the map?. calls silently add no markers and move no camera.
        intent?.let { readIntentExtras(it) }
        bindClickListeners()
        initMap()
        showShift(shiftInfo)
    }


    private fun bindClickListeners() {
        // 拨打乘客电话
        mBinding.tvCall.setOnClickListener { callPassenger() }
        // 导航按钮
        mBinding.tvNavi.setOnClickListener { navigate() }
    }

    private fun initMap() {
        val mapView: MapView = mBinding.mapView
        map = mapView.map

        // The map calls activate once my-location is enabled and hands over the listener that
        // onLocationChanged forwards fixes to.
        map?.setLocationSource(object : LocationSource {
            override fun activate(listener: OnLocationChangedListener?) {
                locationChangedListener = listener
            }

            override fun deactivate() {
                locationChangedListener = null
            }
        })

        val myLocationStyle: MyLocationStyle = MyLocationStyle()
        myLocationStyle.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_my_location_s)))
        // A color of 0 is fully transparent ARGB, so the accuracy circle around the icon is not
        // visible.
        myLocationStyle.fillColor(0)
        myLocationStyle.strokeColor(0)
        myLocationStyle.myLocationType(1)
        map?.setMyLocationStyle(myLocationStyle)
        map?.isMyLocationEnabled = true


        map?.setOnMarkerClickListener(object : TencentMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                return handleMarkerClick(marker)
            }
        })
    }

    /**
     * addShiftMarker tags its markers with Int 0 or 1. Such a tap selects that end and consumes
     * the click by returning true. Markers without an Int tag return false and keep the map's
     * default handling.
     */
    private fun handleMarkerClick(marker: Marker?): Boolean {
        marker?.tag?.let {
            if (it is Int) {
                selectShift(DTextUtil.toInt(marker.tag.toString()))
                return true
            }
        }
        return false
    }

    private fun selectShift(state: Int) {
        // Any nonzero value is treated as the drop-off end.
        this.shiftState = if (state == 0) 0 else 1
        showShift(shiftInfo)
    }

    private fun showShift(item: CharterShiftsInfo?) {
        // Old markers are removed first, so the highlight can move without leaving stale icons.
        clearMarkers()

        item?.let {
            // 始发点 marker
            val startPoint = LatLng(DTextUtil.toDouble(it.upLatitude), DTextUtil.toDouble(it.upLongitude))
            addShiftMarker(startPoint, 0)

            // 终点 marker
            val endPoint = LatLng(DTextUtil.toDouble(it.downLatitude), DTextUtil.toDouble(it.downLongitude))
            addShiftMarker(endPoint, 1)
        }

        // 地图范围
        updateCamera(item)

        // Runs even when item is null and then shows an empty address.
        updateAddressText()
    }

    /**
     * The selected end gets the plain icon and the other end gets the _s icon. Example: with
     * shiftState 1, type 0 draws ic_user_up_s and type 1 draws ic_user_down. The tag stores type
     * for handleMarkerClick.
     */
    private fun addShiftMarker(point: LatLng, type: Int): Marker? {
        val resId = if (type == 0) {
            if (shiftState == type) R.mipmap.ic_user_up else R.mipmap.ic_user_up_s
        } else {
            if (shiftState == type) R.mipmap.ic_user_down else R.mipmap.ic_user_down_s
        }

        val marker = map?.addMarker(
            MarkerOptions(point).zIndex(999.0f).icon(BitmapDescriptorFactory.fromResource(resId))
        )
        marker?.isClickable = true
        marker?.tag = type
        marker?.let { markers.add(it) }
        return marker
    }

    private fun clearMarkers() {
        for (marker in markers) {
            marker?.remove()
        }
        markers.clear()
    }

    private fun updateAddressText() {
        // 更新地址文本
        val text = if (shiftState == 1) {
            // The address pane always uses the _s icon of the selected end, whatever the map
            // highlight is.
            mBinding.ivState.setImageResource(R.mipmap.ic_user_down_s)
            shiftInfo?.downAddress
        } else {
            mBinding.ivState.setImageResource(R.mipmap.ic_user_up_s)
            shiftInfo?.upAddress
        }
        mBinding.tvAddress.text = text ?: ""
    }

    /**
     * With no shift there is nothing to frame, so the camera centers on the driver once. Otherwise
     * it fits the shift points with 100 px padding on every side.
     */
    private fun updateCamera(shifts: CharterShiftsInfo?) {
        when {
            shifts == null -> centerOnCurrentLocation(false)
            else -> fitShiftBounds(
                shifts, 100, 100, 100, 100
            )
        }
    }

    private fun centerOnCurrentLocation(force: Boolean) {
        if (!locationCentered || force) {
            // The flag is set before the lookup, so if no location is known yet, centering is not
            // retried unless forced.
            locationCentered = true
            MapUtils.getCurrentLocationLatLng(null)?.let { latLng ->
                moveCameraTo(latLng, 12.4f)
            }
        }
    }

    private fun fitShiftBounds(
        item: CharterShiftsInfo,
        leftPadding: Int,
        topPadding: Int,
        rightPadding: Int,
        bottomPadding: Int
    ) {
        val points = mutableListOf<LatLng>()
        points.add(LatLng(DTextUtil.toDouble(item.upLatitude), DTextUtil.toDouble(item.upLongitude)))
        points.add(LatLng(DTextUtil.toDouble(item.downLatitude), DTextUtil.toDouble(item.downLongitude)))

        // The driver's position is added when it is known, so the bounds cover up to three points
        // and the driver stays on screen.
        val cur = MapUtils.getCurrentLocationLatLng(null)
        if (cur != null) {
            points.add(cur)
        }

        zoomToPoints(points, null, leftPadding, rightPadding, topPadding, bottomPadding)
    }

    private fun zoomToPoints(
        points: List<LatLng?>,
        center: LatLng?,
        leftPadding: Int,
        topPadding: Int,
        rightPadding: Int,
        bottomPadding: Int
    ) {
        val builder = LatLngBounds.builder()
        builder.include(points)
        val bounds = builder.build()
        animateToBounds(
            bounds, center, leftPadding, rightPadding, topPadding, bottomPadding
        )
    }

    private fun moveCameraTo(center: LatLng, zoom: Float) {
        val update = CameraUpdateFactory.newLatLngZoom(center, zoom)
        map?.animateCamera(update)
    }

    private fun animateToBounds(
        bounds: LatLngBounds,
        center: LatLng?,
        leftPadding: Int,
        topPadding: Int,
        rightPadding: Int,
        bottomPadding: Int
    ) {
        val update: CameraUpdate?
        if (center == null) {
            update = CameraUpdateFactory.newLatLngBoundsRect(bounds, leftPadding, rightPadding, topPadding, bottomPadding)
        } else {
            // When a center is given, one padding is used: the largest of the four. Example: 40,
            // 80, 60, 20 gives 80.
            val padding = Math.max(Math.max(leftPadding, topPadding), Math.max(rightPadding, bottomPadding))
            update = CameraUpdateFactory.newLatLngBoundsWithMapCenter(bounds, center, padding)
        }
        update?.let {
            map?.animateCamera(it)
        }
    }

    private fun readIntentExtras(intent: Intent) {
        // The keys match those written by show. A missing key leaves the default, a null shift or
        // stage 0.
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("shiftInfo")) {
                this.shiftInfo = bundle.getParcelable("shiftInfo")
            }
            if (bundle.containsKey("shiftState")) {
                this.shiftState = bundle.getInt("shiftState")
            }
        }
    }

    /**
     * Navigates to the end currently selected on the map: pickup when shiftState is 0, otherwise
     * drop-off.
     */
    private fun navigate() {
        shiftInfo?.let { info ->
            startMapNavigation(info, shiftState == 0)
        }
    }

    private fun startMapNavigation(item: CharterShiftsInfo, isUpAddress: Boolean) {
        // The saved map app is used if its package resolves and is installed. Otherwise any
        // available map app is used. If none is found, a toast is shown and nothing is launched.
        val mapApp = LocalCache.getSimpleString(mContext, Code.SAVE_MAP)
        var packageName: String? = getMapByName(mapApp).packageName
        if (packageName.isNullOrBlank() || !AppUtil.isAppInstalled(this, packageName)) {
            packageName = MapUtils.getAvailableMapAppPackageName(this)
        }
        if (TextUtil.isEmptyString(packageName)) {
            toast(resources.getString(R.string.need_install_map))
            return
        }

        val destination: LatLng
        val title: String
        // The destination and its title follow the selected end, and a null address becomes an
        // empty title.
        if (isUpAddress) {
            destination = LatLng(DTextUtil.toDouble(item.upLatitude), DTextUtil.toDouble(item.upLongitude))
            title = item.upAddress ?: ""
        } else {
            destination = LatLng(DTextUtil.toDouble(item.downLatitude), DTextUtil.toDouble(item.downLongitude))
            title = item.downAddress ?: ""
        }
        packageName?.let {
            val result = MapUtils.buildMapAppUriString(it, destination, null, title)
            // A blank URI means no navigation link could be built for that app, so the same
            // install hint is shown.
            if (result.isNullOrBlank()) {
                toast(resources.getString(R.string.need_install_map))
            } else {
                val uri: Uri = Uri.parse(result)
                MapUtils.goToMapNavigation(this, uri, it)
            }
        }
    }

    /**
     * A null or blank contact phone only shows a toast; doCall is reached only with a non-blank
     * number.
     */
    private fun callPassenger() {
        val phone = shiftInfo?.contactPhone
        if (phone.isNullOrBlank()) {
            toast("乘客电话号码获取失败")
            return
        }
        doCall(phone)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        // The MapView needs each host lifecycle event forwarded to it by hand.
        mBinding.mapView.onStop()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
        // Detaching in onPause and attaching in onResume means fixes reach the map only while the
        // activity is in the foreground.
        TTrackMap.getInstance().detachLocationListener(this)
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
        TTrackMap.getInstance().attachLocationListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }
}
