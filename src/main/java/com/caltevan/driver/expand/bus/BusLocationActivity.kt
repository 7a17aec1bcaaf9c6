/*
 * Shows a bus shift's stop points on a Tencent map, so the driver can switch between pick-up and
 * drop-off lists, pick a stop, open its orders or hand it to an external navigation app. The shift
 * number and state arrive through the intent, and the points come from the presenter's upPoints or
 * downPoints list, chosen by shiftState. Tab changes, marker taps and reloads all funnel into
 * setSelectedIndex, which clamps the index and, when it changed or is forced, redraws every
 * marker, refits the camera and refreshes the info bar. Device locations from TTrackMap reach the
 * map's location source only while the screen is resumed.
 */
package com.caltevan.driver.expand.bus

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.location.OnLocationListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BusState
import com.caltevan.driver.data.enmus.getMapByName
import com.caltevan.driver.data.entity.BusPointResult
import com.caltevan.driver.databinding.ActivityBusLocationBinding
import com.caltevan.driver.expand.bus.presenter.BusLocationPresenter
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
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import java.util.Locale

class BusLocationActivity: BaseMVPActivity<BusLocationPresenter, ActivityBusLocationBinding>(), BusLocationPresenter.BusLocationView, OnLocationListener, LocationSource.OnLocationChangedListener {

    companion object {

        /**
         * Starts this screen with the shift number and a collapsed state flag that readIntent
         * reads back under the same keys.
         */
        fun show(context: Context, shiftNo: String?, state: BusState? = null) {
            val intent = Intent(context, BusLocationActivity::class.java)
            val bundle = Bundle()
            bundle.putString("shiftNo", shiftNo)
            // Only FINISH maps to 1 (drop-off points); a null or any other state maps to 0, so
            // show(ctx, "S1") opens on the pick-up list.
            bundle.putInt("shiftState", if (state != BusState.FINISH) 0 else 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initPresenter(): BusLocationPresenter {
        return BusLocationPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_bus_location
    }

    private var map: TencentMap? = null
    /**
     * Set by the map when it activates the custom location source and cleared on deactivate; while
     * it is null, incoming fixes are dropped.
     */
    private var locationListener: LocationSource.OnLocationChangedListener? = null
    private var shiftNo: String? = null
    // 1 shows the drop-off (down) points, anything else the pick-up (up) points
    private var shiftState: Int = 0
    /**
     * Index into whichever point list shiftState selects, kept in range by setSelectedIndex.
     */
    private var selectedIndex: Int = 0
    /**
     * Markers currently on the map, kept so that clearMarkers can remove them before each redraw.
     */
    private val markers = ArrayList<Marker>()

    /**
     * readIntent must run first so the forced setShiftState styles the tabs from the intent's
     * state; force makes it redraw even though the state did not change.
     */
    override fun initView() {
        val intent = intent
        readIntent(intent)
        bindClickListeners()
        initMap()
        setShiftState(shiftState, true)
        requestPlaces()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    /**
     * Converts a successful Tencent fix into an android Location for the map's blue-dot listener;
     * failed fixes and null locations are ignored.
     */
    override fun onLocationChanged(loc: TencentLocation?, error: Int, message: String?) {
        if (error != TencentLocation.ERROR_OK || loc == null) {
            return
        }
        val location = Location(loc.provider)
        location.latitude = loc.latitude
        location.longitude = loc.longitude
        location.accuracy = loc.accuracy
        location.bearing = loc.bearing
        locationListener?.onLocationChanged(location)
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
        // Paired with the attach in onResume, so fixes are only forwarded while the screen is in
        // the foreground.
        TTrackMap.getInstance().detachLocationListener(this)
    }

    /**
     * Resets to index 0 with force, so markers and the info bar are rebuilt from the presenter's
     * current lists even if the index was already 0.
     */
    override fun onReqPlaces() {
        resetSelection()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
        TTrackMap.getInstance().attachLocationListener(this)
    }

    override fun onStop() {
        super.onStop()
        mBinding.mapView.onStop()
    }

    override fun onLocationChanged(location: Location?) {

    }

    override fun onStatusUpdate(provider: String?, status: Int, extras: String?) {

    }

    /**
     * Leaves the defaults (null shift number, state 0) in place for any key that is absent.
     */
    private fun readIntent(intent: Intent) {
        intent.extras?.let {
            if (it.containsKey("shiftNo")) {
                shiftNo = it.getString("shiftNo")
            }
            if (it.containsKey("shiftState")) {
                shiftState = it.getInt("shiftState")
            }
        }
    }

    private fun bindClickListeners() {
        mBinding.tvUp.setOnClickListener { setShiftState(0, false) }
        mBinding.tvDown.setOnClickListener { setShiftState(1, false) }
        mBinding.tvCall.setOnClickListener { openOrderDetail() }
        mBinding.tvNavi.setOnClickListener { navigateToSelected() }
    }

    /**
     * changed is computed before the assignment, so tapping the tab that is already active
     * restyles it but keeps the current selection and markers.
     */
    private fun setShiftState(value: Int, force: Boolean) {
        val changed = shiftState != value || force
        shiftState = value
        updateTabStyles()
        if (changed) {
            resetSelection()
        }
    }

    /**
     * Any value other than 1 is styled as the pick-up tab, matching the rule used for choosing the
     * list.
     */
    private fun updateTabStyles() {
        if (shiftState != 1) {
            mBinding.tvUp.setTextColor(ContextCompat.getColor(this, R.color.white))
            mBinding.tvUp.setBackgroundResource(R.drawable.shape_half_left_blue)
            mBinding.tvDown.setTextColor(ContextCompat.getColor(this, R.color.grey))
            mBinding.tvDown.setBackgroundResource(R.drawable.shape_half_right_white)
        } else {
            mBinding.tvUp.setTextColor(ContextCompat.getColor(this, R.color.grey))
            mBinding.tvUp.setBackgroundResource(R.drawable.shape_half_left_white)
            mBinding.tvDown.setTextColor(ContextCompat.getColor(this, R.color.white))
            mBinding.tvDown.setBackgroundResource(R.drawable.shape_half_right_blue)
        }
    }

    private fun initMap() {
        map = mBinding.mapView.map
        // Supplies the map with a location source whose listener is fed by
        // onLocationChanged(TencentLocation, ...), not by the SDK's own locating.
        map?.setLocationSource(object : LocationSource {
            override fun activate(listener: LocationSource.OnLocationChangedListener?) {
                locationListener = listener
            }

            override fun deactivate() {
                locationListener = null
            }
        })

        val locationStyle = MyLocationStyle()
        locationStyle.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_my_location_s)))
        locationStyle.fillColor(Color.TRANSPARENT)
        locationStyle.strokeColor(Color.TRANSPARENT)
        locationStyle.myLocationType(1)
        map?.setMyLocationStyle(locationStyle)
        map?.isMyLocationEnabled = true

        map?.setOnMarkerClickListener(object : TencentMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                return onMarkerTapped(marker)
            }
        })
    }

    /**
     * Marker tags are the list indices set in drawMarkers; an out-of-range tag falls back to 0, so
     * with 3 points a tag of 5 selects the first point.
     */
    private fun onMarkerTapped(marker: Marker): Boolean {
        val selPos = marker.tag
        if (selPos is Int) {
            val index = DTextUtil.toInt(selPos.toString())
            val maxPoints = if (shiftState == 1) mPresenter.downPoints.size else mPresenter.upPoints.size
            setSelectedIndex(if (index < 0 || maxPoints <= index) 0 else index, false)
            return true
        }
        // Markers without an Int tag are not consumed, so the map handles the tap itself.
        return false
    }

    private fun openOrderDetail() {
        val info = if (shiftState == 1) {
            mPresenter.downPoints.getOrNull(selectedIndex)
        } else {
            mPresenter.upPoints.getOrNull(selectedIndex)
        }
        info?.let { BusOrderActivity.show(this, shiftNo, it.siteNo, it.siteName) }
    }

    /**
     * With an empty list maxPoints is 0, so every index becomes 0; a forced call then still
     * redraws, showing no markers and zero counts.
     */
    private fun setSelectedIndex(index: Int, force: Boolean) {
        val maxPoints = if (shiftState == 1) mPresenter.downPoints.size else mPresenter.upPoints.size
        val safe = if (index < 0 || maxPoints <= index) 0 else index
        val changed = selectedIndex != safe || force
        selectedIndex = safe
        if (changed) {
            refreshViews()
        }
    }

    private fun resetSelection() {
        setSelectedIndex(0, true)
    }

    private fun refreshViews() {
        redrawMarkers()
        refreshInfoBar()
    }

    private fun redrawMarkers() {
        if (shiftState == 1) {
            drawMarkers(mPresenter.downPoints, true, selectedIndex)
        } else {
            drawMarkers(mPresenter.upPoints, false, selectedIndex)
        }
    }

    /**
     * Removes the previous markers first, so switching lists never leaves stale icons behind; the
     * selected point gets the larger icon.
     */
    private fun drawMarkers(data: List<BusPointResult.PointInfo>, down: Boolean, curPointIdx: Int) {
        clearMarkers()
        var curPoint: BusPointResult.PointInfo? = null
        data.forEachIndexed { index, it ->
            val point = LatLng(it.latitude?.toDouble() ?: 0.0, it.longitude?.toDouble() ?: 0.0)
            val icon = if (index == curPointIdx) {
                curPoint = it
                if (down) R.mipmap.ic_user_down else R.mipmap.ic_user_up
            } else {
                if (down) R.mipmap.ic_user_down_s else R.mipmap.ic_user_up_s
            }
            val marker = map?.addMarker(
                MarkerOptions(point)
                    .zIndex(999.0f)
                    .icon(BitmapDescriptorFactory.fromResource(icon)))
            marker?.setClickable(true)
            marker?.setTag(index)
            marker?.let { markers.add(it) }
        }
        // The selected point only becomes the camera centre when it is the only point
        fitCameraToPoints(data, if (data.size == 1) curPoint else null, data.isEmpty())
    }

    /**
     * Uses getOrNull, so an index past the end (such as 0 on an empty list) shows "0" counts and a
     * blank address instead of failing.
     */
    private fun refreshInfoBar() {
        val info = if (shiftState == 1) {
            mPresenter.downPoints.getOrNull(selectedIndex)
        } else {
            mPresenter.upPoints.getOrNull(selectedIndex)
        }
        if (shiftState == 1) {
            mBinding.ivState.setImageResource(R.mipmap.ic_user_down)
            // The drop-off tab formats takedNum, not ticketNum, into its single line.
            mBinding.tvTitle.text = String.format(Locale.CHINESE, "总人数：%s人", info?.takedNum ?: "0")
        } else {
            mBinding.ivState.setImageResource(R.mipmap.ic_user_up)
            val takenStr = String.format(Locale.CHINESE, "已上车: %s人  ", info?.takedNum ?: "0")
            val totalStr = String.format(Locale.CHINESE, "  总人数: %s人", info?.ticketNum ?: "0")
            val fullStr = StringBuilder().append(takenStr).append("|").append(totalStr)
            val span = SpannableString(fullStr)
            val sizeSpan = RelativeSizeSpan(1.00f)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey))
            // The span covers only the "|" separator between the two counts, greying it; the 1.00
            // size span leaves its size unchanged.
            span.setSpan(sizeSpan, takenStr.length, takenStr.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            span.setSpan(colorSpan, takenStr.length, takenStr.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            mBinding.tvTitle.text = span
        }
        mBinding.tvAddress.text = info?.siteName ?: ""
    }

    private fun clearMarkers() {
        markers.forEach { it.remove() }
        markers.clear()
    }

    private fun navigateToSelected() {
        val info = if (shiftState == 1) {
            mPresenter.downPoints.getOrNull(selectedIndex)
        } else {
            mPresenter.upPoints.getOrNull(selectedIndex)
        }
        info?.let { navigateToPoint(it) }
    }

    /**
     * Uses the saved map app if its package is known and installed, otherwise any available map
     * app; if none is found, or no URI can be built for it, a toast asks for a map app to be
     * installed.
     */
    private fun navigateToPoint(point: BusPointResult.PointInfo) {
        val mapType = LocalCache.getSimpleString(mContext, Code.SAVE_MAP)
        val app = getMapByName(mapType)
        var pkg: String? = app.packageName
        if (pkg.isNullOrBlank() || !AppUtil.isAppInstalled(this, pkg)) {
            pkg = MapUtils.getAvailableMapAppPackageName(this)
        }
        if (TextUtil.isEmptyString(pkg)) {
            toast(resources.getString(R.string.need_install_map))
            return
        }
        val location = LatLng(DTextUtil.toDouble(point.latitude), DTextUtil.toDouble(point.longitude))
        if (pkg != null) {
            val uriString = MapUtils.buildMapAppUriString(pkg, location, null, point.siteName ?: "")
            if (uriString.isNullOrBlank()) {
                toast(resources.getString(R.string.need_install_map))
                return
            }
            val uri = Uri.parse(uriString)
            MapUtils.goToMapNavigation(this, uri, pkg)
        }
    }

    private fun requestPlaces() {
        mPresenter.reqPlaces(shiftNo)
    }

    private fun fitCameraToPoints(data: List<BusPointResult.PointInfo>, curInfo: BusPointResult.PointInfo?, defGps: Boolean) {
        // Fixed paddings of 100, 240, 100 and 100 pixels, the 240 one leaving extra room at the
        // top.
        fitMapToPoints(data, curInfo, defGps, 100, 240, 100, 100)
    }

    private fun fitMapToPoints(data: List<BusPointResult.PointInfo>, curInfo: BusPointResult.PointInfo?, defGps: Boolean, leftPadding: Int, topPadding: Int, rightPadding: Int, bottomPadding: Int) {
        val markers = ArrayList<LatLng>()
        data.forEach { markers.add(LatLng(it.latitude?.toDouble() ?: 0.0, it.longitude?.toDouble() ?: 0.0)) }

        // The centre is the given point if there is one, otherwise the driver's position from
        // HeartbeatService when defGps is set, otherwise none.
        val ctPoint = if (curInfo == null) {
            if (defGps) LatLng(HeartbeatService.driverLatitude, HeartbeatService.driverLongitude) else null
        } else {
            LatLng(curInfo.latitude?.toDouble() ?: 0.0, curInfo.longitude?.toDouble() ?: 0.0)
        }

        fitBounds(markers, ctPoint, leftPadding, rightPadding, topPadding, bottomPadding)
    }

    /**
     * Two or more points are fitted by bounds; with zero or one point the camera only moves when a
     * centre exists, at zoom 16.2.
     */
    private fun fitBounds(includedMarkers: List<LatLng>, ctPoint: LatLng?, leftPadding: Int, topPadding: Int, rightPadding: Int, bottomPadding: Int) {
        if (includedMarkers.size > 1) {
            val builder = LatLngBounds.builder().include(includedMarkers)
            val bounds = builder.build()
            animateToBounds(bounds, ctPoint, leftPadding, rightPadding, topPadding, bottomPadding)
        } else if (ctPoint != null) {
            moveCamera(ctPoint, 16.2f)
        }
    }

    private fun animateToBounds(bounds: LatLngBounds, ctPoint: LatLng?, leftPadding: Int, topPadding: Int, rightPadding: Int, bottomPadding: Int) {
        var mapUpdate: CameraUpdate? = null
        // From drawMarkers, ctPoint is null whenever there are two or more points, so that path
        // always uses the per-side padding form.
        mapUpdate = if (ctPoint == null) {
            CameraUpdateFactory.newLatLngBoundsRect(bounds, leftPadding, rightPadding, topPadding, bottomPadding)
        } else {
            // A centred bounds update takes a single padding, so the largest side is used: with
            // 100, 240, 100 and 100 that is 240.
            val padding = maxOf(maxOf(leftPadding, topPadding), maxOf(rightPadding, bottomPadding))
            CameraUpdateFactory.newLatLngBoundsWithMapCenter(bounds, ctPoint, padding)
        }
        if (mapUpdate != null) map?.animateCamera(mapUpdate)
    }

    /**
     * Animates rather than jumps, like the bounds updates.
     */
    private fun moveCamera(center: LatLng, zoom: Float) {
        val mapUpdate = CameraUpdateFactory.newLatLngZoom(center, zoom)
        map?.animateCamera(mapUpdate)
    }
}
