/*
 * Shows a chartered shift's pick-up and drop-off points on a Tencent map. The driver picks one of
 * the two points by tapping its marker, and can then call the passenger or open an external map
 * app to navigate there. The shift arrives as a parcelable extra: initView reads it, wires the
 * click handlers, sets up the map and then draws. The field direction (0 for pick-up, 1 for
 * drop-off) is the shared state; marker icons, the address line and the navigation target all read
 * it, and every change redraws through showShiftInfo. TTrackMap location fixes are attached in
 * onResume and detached in onPause, converted to android Location and forwarded to the map's
 * location source.
 */
package com.caltevan.driver.expand.charter

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.location.OnLocationListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.getMapByName
import com.caltevan.driver.data.entity.CharteredShiftsResult.CharteredShiftsInfo
import com.caltevan.driver.databinding.ActivityCharteredLocationBinding
import com.caltevan.driver.main.BlankPresenter
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.MapUtils
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.TextUtil
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.sdk.comps.mylocation.IMyLocation
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import kotlin.math.max

class CharteredLocationActivity : BaseMVPActivity<BlankPresenter, ActivityCharteredLocationBinding>(), OnLocationListener,
    LocationSource.OnLocationChangedListener {

    companion object {
        /**
         * Stores the shift under the "shiftInfo" key, which is the key readIntentExtras looks up.
         */
        fun show(context: Context, info: CharteredShiftsInfo) {
            val intent = Intent(context, CharteredLocationActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("shiftInfo", info)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var map: TencentMap? = null
    /**
     * Set when the map activates the location source and cleared on deactivate; fixes that arrive
     * while it is null are dropped.
     */
    private var locationListener: LocationSource.OnLocationChangedListener? = null
    private var shiftInfo: CharteredShiftsInfo? = null

    /**
     * 当前选择方向：上车/下车
     */
    private var direction = 0

    /**
     * 是否显示了初始位置
     */
    private var initialLocationShown = false

    //========================================================================
    // 	标记坐标
    //========================================================================
    private val markers = arrayListOf<Marker>()

    /**
     * 初始化界面的相关配置
     */
    override fun initView() {
        // Order matters: shiftInfo must be read before showShiftInfo, and initMap must run first
        // because marker and camera calls go through map, which stays null until then and would
        // make those calls silently do nothing.
        readIntentExtras(intent)

        setClickListeners()

        initMap()

        showShiftInfo(shiftInfo)

    }
    private fun setClickListeners() {
        mBinding.tvCall.setOnClickListener {
            callContact()
        };
        mBinding.tvNavi.setOnClickListener {
            navigateToAddress()
        }
    }

    private fun initMap() {
        map = mBinding.mapView.map
        // The map gets positions through locationListener, fed by onLocationChanged below, instead
        // of locating on its own.
        map?.setLocationSource(object : LocationSource {
            override fun activate(listener: LocationSource.OnLocationChangedListener?) {
                locationListener = listener
            }

            override fun deactivate() {
                locationListener = null
            }
        })

        val myLocationStyle = MyLocationStyle()
        myLocationStyle.icon(
            BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_my_location_s))
        )
        myLocationStyle.fillColor(Color.TRANSPARENT)
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        //定位模式
        myLocationStyle.myLocationType(1)
        map?.setMyLocationStyle(myLocationStyle)
        (map as? IMyLocation)?.setMyLocationEnabled(true)

        // A click is consumed only when the marker carries an Int tag, which switches the
        // direction; for other markers false is returned so the map's default handling applies.
        map?.setOnMarkerClickListener(object : TencentMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                return onMarkerClickListener(marker) == true
            }
        })
    }

    /**
     * 从 Intent Extras 中读取行程信息。
     */
    private fun readIntentExtras(intent: Intent) {
        val extras: Bundle? = intent.extras
        if (extras != null){
            if (extras.containsKey("shiftInfo")) {
                // If the bundle or the key is missing, shiftInfo stays null, so no markers are
                // drawn and the camera falls back to the current location.
                shiftInfo = extras.getParcelable("shiftInfo")
            }
        }
    }

    /**
     * 根据行程信息更新地图覆盖物、地址文案和相机位置。
     */
    private fun showShiftInfo(shiftInfo: CharteredShiftsInfo?) {
        // Each direction switch recreates both markers with new icons, so the old ones must be
        // removed first or they would stack.
        clearMarkers()

        if (shiftInfo != null) {
            // The pick-up point gets a marker tagged 0 and the drop-off point one tagged 1, so
            // clicking a marker selects its direction.
            addMarker(
                LatLng(
                    DTextUtil.toDouble(shiftInfo.upLatitude),
                    DTextUtil.toDouble(shiftInfo.upLongitude)
                ), 0
            )
            addMarker(
                LatLng(
                    DTextUtil.toDouble(shiftInfo.downLatitude),
                    DTextUtil.toDouble(shiftInfo.downLongitude)
                ), 1
            )
        }

        // Runs even for a null shift so the camera can still center on the current location.
        showShiftOnMap(shiftInfo)

        updateAddressView()
    }


    /**
     *remove all markers
     */
    private fun clearMarkers() {
        markers.forEach {
            it.remove()
        }
        markers.clear()
    }

    /**
     * 添加上车/下车点标记
     */
    private fun addMarker(latLng: LatLng, type:Int): Marker? {
        // The selected point gets the plain icon and the other point the _s variant; for example,
        // with direction 1 the pick-up marker (type 0) gets ic_user_up_s and the drop-off marker
        // gets ic_user_down.
        val newIcon = if (type == 0) {
            if (direction == type) R.mipmap.ic_user_up else R.mipmap.ic_user_up_s
        } else {
            if (direction == type) R.mipmap.ic_user_down else R.mipmap.ic_user_down_s
        }
        val value = map?.addMarker(
            MarkerOptions(latLng).zIndex(999f).icon(
                BitmapDescriptorFactory.fromResource(
                    newIcon
                )
            )
        )
        // The tag set below is what onMarkerClickListener reads back to choose the direction.
        value?.isClickable = true
        //标记
        value?.tag = type
        // Only markers the map actually created are tracked for clearMarkers; null is returned
        // when map is not ready.
        if (value != null) {
            markers.add(value)
        }

        return value
    }

    /**
     * 展示行程
     */
    private fun showShiftOnMap(shiftInfo: CharteredShiftsInfo?) {
        // With no shift, centerOnCurrentLocation(false) moves the camera only the first time, so
        // later redraws leave the view alone.
        if (shiftInfo == null) {
            centerOnCurrentLocation(false)
            return
        }

        fitCameraToShift(shiftInfo, 100, 100, 100, 100)
    }

    /**
     * 将相机移动到指定位置。
     */
    private fun moveCamera(latLng: LatLng, level: Float) {
        val update = CameraUpdateFactory.newLatLngZoom(latLng, level)
        map?.animateCamera(update)
    }

    /**
     * 展示班次范围
     */
    private fun fitCameraToShift(
        shift: CharteredShiftsInfo,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        // The bounds cover the pick-up point and the device's current location; the drop-off point
        // is not included.
        val latLngList = arrayListOf<LatLng>()
        latLngList.add(LatLng(DTextUtil.toDouble(shift.upLatitude), DTextUtil.toDouble(shift.upLongitude)))
        MapUtils.getCurrentLocationLatLng(null)?.also {
            latLngList.add(it)
        }
        // If no current location is known, only the pick-up point is in the list, and the camera
        // zooms to it at level 12.4 instead of fitting bounds.
        if (latLngList.size > 1) {
            fitBounds(latLngList, null, paddingLeft, paddingTop, paddingRight, paddingBottom)
        } else {
            moveCamera(latLngList[0], 12.4f)
        }
    }

    /**
     * fit bounds
     */
    private fun fitBounds(
        latLngList: List<LatLng>,
        latLng: LatLng?,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        val bounds = LatLngBounds.builder()
            .include(latLngList)
            .build()
        animateToBounds(bounds, latLng, paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * anim to bounds
     */
    private fun animateToBounds(
        bounds: LatLngBounds,
        latLng: LatLng?,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        // Without a center point, the four paddings are passed separately; with one, the SDK takes
        // a single padding, so the largest of the four is used (left 50, top 100, right 80, bottom
        // 60 gives 100).
        val update = if (latLng == null) {
            CameraUpdateFactory.newLatLngBoundsRect(
                bounds,
                paddingLeft,
                paddingRight,
                paddingTop,
                paddingBottom
            )
        } else {
            CameraUpdateFactory.newLatLngBoundsWithMapCenter(
                bounds,
                latLng,
                max(max(paddingLeft, paddingTop), max(paddingRight, paddingBottom))
            )
        }
        // animateCamera is skipped when no update could be built.
        if (update != null) {
            map?.animateCamera(update)
        }
    }

    override fun initPresenter(): BlankPresenter {
        return BlankPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_chartered_location
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The MapView has to receive the host's lifecycle calls; onPause, onResume and onStop
        // forward them the same way.
        mBinding.mapView.onDestroy()
    }

    /**
     * Callback of LocationSource.OnLocationChangedListener; nothing is done with it here.
     */
    override fun onLocationChanged(location: Location?) {
    }

    /**
     * Converts a successful Tencent fix into an android Location (provider, latitude, longitude,
     * accuracy, bearing) so the map's location source can move the my-location icon; failed or
     * null fixes are ignored.
     */
    override fun onLocationChanged(location: TencentLocation?, errorCode: Int, reason: String?) {
        if (errorCode == TencentLocation.ERROR_OK && location != null) {
            val systemLocation = Location(location.provider)
            systemLocation.latitude = location.latitude
            systemLocation.longitude = location.longitude
            systemLocation.accuracy = location.accuracy
            systemLocation.bearing = location.bearing
            locationListener?.onLocationChanged(systemLocation)
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
        // Paired with the attach in onResume so fixes are only received while the screen is in the
        // foreground.
        TTrackMap.getInstance().detachLocationListener(this)
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
        TTrackMap.getInstance().attachLocationListener(this)
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
    }

    override fun onStop() {
        super.onStop()
        mBinding.mapView.onStop()
    }

    /**
     * 根据当前方向刷新地址文案展示。
     */
    private fun updateAddressView() {
        // Any direction other than 1 shows the pick-up address and icon.
        val addressText = if (direction == 1) {
            mBinding.ivState.setImageResource(R.mipmap.ic_user_down_s)
            // orEmpty gives an empty label instead of "null" when the shift or address is missing.
            shiftInfo?.downAddress.orEmpty()
        } else {
            mBinding.ivState.setImageResource(R.mipmap.ic_user_up_s)
            shiftInfo?.upAddress.orEmpty()
        }

        mBinding.tvAddress.text = addressText
    }

    /**
     * 切换上车/下车地址的展示方向。
     */
    private fun switchDirection(type: Int) {
        // Any non-zero type is normalized to 1, so direction only ever holds 0 or 1.
        direction = if (type == 0) 0 else 1
        // A full redraw: markers get their new icons, the address line updates and the camera is
        // fitted again.
        showShiftInfo(shiftInfo)
    }

    /**
     * marker click listener
     */
    private fun onMarkerClickListener(marker: Marker): Boolean {
        val aoiType = marker.tag
        if (aoiType is Int) {
            // The tag is written by addMarker as 0 or 1.
            switchDirection(DTextUtil.toInt(aoiType.toString()))
            return true
        }
        return false
    }

    /**
     * call contact
     */
    private fun callContact() {
        val phone = shiftInfo?.contactPhone
        // A null or blank number shows a toast saying the passenger's phone number could not be
        // fetched, instead of dialing.
        if (phone.isNullOrBlank()) {
            toast("乘客电话号码获取失败")
            return
        }

        doCall(phone)
    }

    /**
     * 唤起外部地图导航到当前展示的地址。
     */
    private fun navigateToAddress() {
        val item = shiftInfo ?: return
        // Direction 0 navigates to the pick-up point; otherwise to the drop-off point.
        launchNavigation(item, direction == 0)
    }

    /**
     * 调用第三方地图 app 并跳导航
     */
    private fun launchNavigation(item: CharteredShiftsInfo, isStartAddress: Boolean) {
        // The preferred map app is the one saved under Code.SAVE_MAP.
        val mapName = LocalCache.getSimpleString(mContext, Code.SAVE_MAP)
        var navMapPackage: String? = getMapByName(mapName).packageName
        // 未设置地图或该地图未安装时，改用可用的地图应用
        if (navMapPackage == null || navMapPackage.isBlank() || !AppUtil.isAppInstalled(this, navMapPackage)) {
            navMapPackage = MapUtils.getAvailableMapAppPackageName(this)
        }
        // When no usable map app is found, the user is asked to install one.
        if (TextUtil.isEmptyString(navMapPackage)) {
            toast(resources.getString(R.string.need_install_map))
        } else {
            val latLng: LatLng
            val address: String
            if (isStartAddress) {
                latLng = LatLng(DTextUtil.toDouble(item.upLatitude), DTextUtil.toDouble(item.upLongitude))
                address = item.upAddress.orEmpty()
            } else {
                latLng = LatLng(DTextUtil.toDouble(item.downLatitude), DTextUtil.toDouble(item.downLongitude))
                address = item.downAddress.orEmpty()
            }

            // Re-checked so navMapPackage can be passed as a non-null String.
            if (navMapPackage != null) {
                val uriString: String? = MapUtils.buildMapAppUriString(
                    navMapPackage,
                    latLng,
                    null,
                    address
                )
                // If no URI can be built for this app, the same install-a-map toast is shown.
                if (uriString.isNullOrBlank()) {
                    toast(resources.getString(R.string.need_install_map))
                    return
                }
                val uri = Uri.parse(uriString)
                MapUtils.goToMapNavigation(this, uri, navMapPackage)
            }
        }
    }

    /**
     * Setting forceRefresh bypasses the once-only guard.
     */
    private fun centerOnCurrentLocation(forceRefresh: Boolean) {
        if (initialLocationShown && !forceRefresh) {
            return
        }
        // The flag is set before the lookup, so if no location is known yet the screen does not
        // retry unless forced.
        initialLocationShown = true
        val latLng = MapUtils.getCurrentLocationLatLng(null)
        if (latLng != null) {
            moveCamera(latLng, 12.4f)
        }
    }

}
