/*
 * Shows a shift's pickup and drop-off points on a Tencent map, letting the driver pick one, call
 * its contact or start navigation to it. The presenter owns the up and down point lists, and this
 * screen keeps only the active tab, the selected index and the markers it drew. Tab switches,
 * marker taps and finished loads all go through selectPoint, which clamps the index and then
 * redraws the markers and the bottom address bar. Location fixes from TTrackMap are converted and
 * handed to the map's own location layer while the screen is resumed.
 */
package com.caltevan.driver.expand.quick

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.location.OnLocationListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.QuickState
import com.caltevan.driver.data.enmus.getMapByName
import com.caltevan.driver.data.entity.QuickPointResult
import com.caltevan.driver.databinding.ActivityQuickLocationBinding
import com.caltevan.driver.expand.quick.presenter.QuickLocationPresenter
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.MapUtils
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.TextUtil
import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle

class QuickLocationActivity : BaseMVPActivity<QuickLocationPresenter,ActivityQuickLocationBinding>(), QuickLocationPresenter.QuickLocationView,OnLocationListener,LocationSource.OnLocationChangedListener {
    private var tencentMap: TencentMap? = null
    /**
     * Set by the map when it activates the location source and cleared on deactivate, so fixes
     * arriving while the map is inactive are dropped.
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null

    private var shiftNo:String?=null
    /**
     * Either STATE_UP or STATE_DOWN and selects which presenter list every lookup below reads.
     */
    private var shiftState:Int=STATE_UP
    /**
     * Index into the active list; selectPoint keeps it within that list or at 0 when the list is
     * empty.
     */
    private var selectedIndex:Int=0
    /**
     * Makes the non-forced recenter on the driver's own position happen at most once per screen
     * instance.
     */
    private var hasCenteredOnLocation:Boolean=false
    /**
     * Holds every marker this screen has added so that clearMarkers can remove them before each
     * redraw.
     */
    private val markers=ArrayList<Marker>()

    override fun initView() {
        // The intent must be read first so that setState and loadPlaces see the passed shift
        // number and tab.
        readIntent(intent)
        bindClickListeners()
        initMap()
        // Forced so the first draw happens even though the state has not changed from the intent
        // value.
        setState(shiftState, force = true)
        loadPlaces()
    }

    override fun initPresenter(): QuickLocationPresenter {
        return QuickLocationPresenter(this)
    }

    override fun initLayout(): Int {
       return R.layout.activity_quick_location
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    /**
     * Converts a successful TencentLocation fix into an android Location with the same provider,
     * coordinates, accuracy and bearing, and forwards it to the map's location layer; errored or
     * null fixes are ignored.
     */
    override fun onLocationChanged(tencentLocation: TencentLocation?, error: Int, reason: String?) {
        if(error == TencentLocation.ERROR_OK){
            if(tencentLocation != null){
                val location = Location(tencentLocation.provider)
                location.latitude = tencentLocation.latitude
                location.longitude = tencentLocation.longitude
                location.accuracy = tencentLocation.accuracy
                location.bearing = tencentLocation.bearing

                locationChangedListener?.onLocationChanged(location)
            }
        }
    }

    override fun onLocationChanged(location: Location?) {
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()

        // Detached here and attached again in onResume, so location fixes reach the map only while
        // the screen is in the foreground.
        TTrackMap.getInstance().detachLocationListener(this)
    }

    /**
     * View callback from the presenter; resetting the selection to index 0 with force redraws
     * markers and the address for whichever list is now filled.
     */
    override fun onReqPlaces() {
        resetSelection()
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


    private fun initMap(){
        tencentMap = mBinding.mapView.getMap()

        // The map pulls positions through this source instead of locating on its own;
        // onLocationChanged above is what feeds it.
        tencentMap?.setLocationSource(object :LocationSource{
            override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
                locationChangedListener = onLocationChangedListener
            }

            override fun deactivate() {
                locationChangedListener = null
            }
        })

        val locationStyle = MyLocationStyle()
        locationStyle.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources,
            R.mipmap.ic_my_location_s)))
        locationStyle.fillColor(Color.TRANSPARENT)
        locationStyle.strokeColor(Color.TRANSPARENT)
        // The integer is passed through to the SDK's location style unchanged.
        locationStyle.myLocationType(1)
        tencentMap?.setMyLocationStyle(locationStyle)
        tencentMap?.setMyLocationEnabled(true)

        // The marker is asserted non-null, and the Boolean from onMarkerTapped becomes the
        // listener's result.
        tencentMap?.setOnMarkerClickListener{ marker ->
            onMarkerTapped(marker!!)
        }
    }

    private fun readIntent(intent:Intent){
        // Missing keys leave the field defaults in place: no shift number and the up tab.
        intent.extras?.let { bundle ->
            if (bundle.containsKey("shiftNo")) {
                shiftNo = bundle.getString("shiftNo")
            }
            if (bundle.containsKey("shiftState")) {
                shiftState = bundle.getInt("shiftState")
            }
        }
    }

    private fun bindClickListeners(){
        // Passing true for force means tapping the tab that is already active still resets the
        // selection and redraws.
        mBinding.tvUp.setOnClickListener { setState(STATE_UP,true) }
        mBinding.tvDown.setOnClickListener { setState(STATE_DOWN,true) }
        mBinding.tvCall.setOnClickListener { callSelectedPoint() }
        mBinding.tvNavi.setOnClickListener { navigateToSelectedPoint() }
    }
    //加载站点
    private fun loadPlaces(){
        mPresenter.reqPlaces(shiftNo)
    }
    //呼叫点位
    private fun callSelectedPoint(){
        // Picks the selected point from the active list, or null when the index is outside it, for
        // example with an empty list; nothing happens then.
        val item=if(shiftState==STATE_DOWN){
            if(selectedIndex>=0&&mPresenter.downPoints.size>selectedIndex) {
                 mPresenter.downPoints[selectedIndex]
            }else{
                null
            }
        }else{
            if(selectedIndex>=0&&mPresenter.upPoints.size>selectedIndex) {
                 mPresenter.upPoints[selectedIndex]
            }else{
                null
            }
        }
        item?.let { callContact(it) }
    }

    private fun navigateToSelectedPoint(){
        val item=if(shiftState==STATE_DOWN){
            if(selectedIndex>=0&&mPresenter.downPoints.size>selectedIndex) {
                mPresenter.downPoints[selectedIndex]
            }else{
                null
            }
        }else{
            if(selectedIndex>=0&&mPresenter.upPoints.size>selectedIndex) {
                mPresenter.upPoints[selectedIndex]
            }else{
                null
            }
        }
        item?.let { navigateToPoint(it) }
    }
    //设置上下车
    private fun setState(state:Int,force:Boolean){
        // A change is either a different tab or a forced call; tab colours are refreshed either
        // way, but selection and markers are rebuilt only on a change.
        val changed=(shiftState!=state||force)
        shiftState=state
        updateTabColors()
        if(changed){
            resetSelection()
        }
    }

    private fun updateTabColors(){
        if(shiftState==STATE_DOWN){
            mBinding.tvUp.setTextColor(ContextCompat.getColor(this,R.color.grey))
            mBinding.tvUp.setBackgroundResource(R.drawable.shape_half_left_white)
            mBinding.tvDown.setTextColor(ContextCompat.getColor(this,R.color.white))
            mBinding.tvDown.setBackgroundResource(R.drawable.shape_half_right_blue)
        }else{
            mBinding.tvUp.setTextColor(ContextCompat.getColor(this,R.color.white))
            mBinding.tvUp.setBackgroundResource(R.drawable.shape_half_left_blue)
            mBinding.tvDown.setTextColor(ContextCompat.getColor(this,R.color.grey))
            mBinding.tvDown.setBackgroundResource(R.drawable.shape_half_right_white)
        }
    }

    private fun resetSelection(){
        selectPoint(0,false,true)
    }

    //确定选中
    private fun selectPoint(i:Int,fromItemClick:Boolean,force:Boolean){
        // Clamps the requested index to the active list: with 3 up points, i = 5 or i = -1 both
        // become 0, and an empty list also yields 0.
        val size=if(shiftState==STATE_DOWN){
            if(i< 0|| mPresenter.downPoints.size<=i){
                0
            }else {
                i
            }
        }else{
            if(i<0|| mPresenter.upPoints.size<=i){
                0
            }else{
                i
            }
        }
      // Redraws only when the clamped index differs from the current one or force is set, so
      // tapping the same point without force costs nothing.
      val changed=(size!=selectedIndex||force)
        selectedIndex=size
        if(changed){
            // fromItemClick decides the camera move: a tap pans to the chosen point, otherwise the
            // view is fitted to all points.
            refreshMap(fromItemClick)
        }
    }

    private fun refreshMap(fromItemClick: Boolean){
        drawMarkersForState(fromItemClick)
        updateBottomInfo()
    }

    private fun drawMarkersForState(fromItemClick: Boolean){
        if(shiftState==STATE_DOWN){
            drawMarkers(mPresenter.downPoints, down = true, curPointIdx = selectedIndex, fromItemClick = fromItemClick)
        }else{
            drawMarkers(mPresenter.upPoints, down = false, curPointIdx = selectedIndex, fromItemClick = fromItemClick)
        }
    }

    private fun updateBottomInfo(){
        val item=if(shiftState==STATE_DOWN){
            if(selectedIndex>=0&&mPresenter.downPoints.size>selectedIndex) {
                mPresenter.downPoints[selectedIndex]
            }else{
                null
            }
        }else{
            if(selectedIndex>=0&&mPresenter.upPoints.size>selectedIndex) {
                mPresenter.upPoints[selectedIndex]
            }else{
                null
            }
        }
        // The down tab hides the call button and shows the drop-off icon, and the up tab shows
        // both; the address falls back to an empty string when no point is selected.
        if(shiftState==STATE_DOWN){
            mBinding.ivState.setImageResource(R.mipmap.ic_user_down_s)
            mBinding.tvCall.visibility=View.GONE
        }else{
            mBinding.ivState.setImageResource(R.mipmap.ic_user_location)
            mBinding.tvCall.visibility=View.VISIBLE
        }
        mBinding.tvAddress.text=item?.address?:""
    }

    //选中地点规划 marker
    private fun drawMarkers(data:List<QuickPointResult.QuickPointInfo>,down:Boolean,curPointIdx:Int,fromItemClick: Boolean){
        // All old markers are removed first, so after the loop the markers list matches the data
        // list one to one.
        clearMarkers()
        var curPoint:QuickPointResult.QuickPointInfo?=null
        data.forEachIndexed { i, item ->
            val latLng= LatLng(item.latitude?.toDouble() ?: 0.0, item.longitude?.toDouble() ?: 0.0)
            // Only the point at curPointIdx gets the highlighted icon and is remembered as
            // curPoint; the rest get the plain icon of the same tab.
            val iconRes=if(i==curPointIdx){
                curPoint=item
                if (down) {
                    R.mipmap.ic_user_down
                } else {
                    R.mipmap.ic_user_location_selected
                }
            }else{
                if (down) {
                    R.mipmap.ic_user_down_s
                } else {
                    R.mipmap.ic_user_location
                }
            }
            val marker=tencentMap?.addMarker(MarkerOptions(latLng).zIndex(999f).icon(BitmapDescriptorFactory.fromResource(iconRes)))
            marker?.isClickable=true
            // The tag stores the list index, which onMarkerTapped reads back to learn which point
            // was tapped.
            marker?.tag=i
            marker?.let { markers.add(it) }
        }
       // curPoint stays null when the data is empty, and both camera helpers then fall back to the
       // driver's position.
       curPoint.let {
           if(fromItemClick){
               moveToSelectedPoint(it)
           }else{
               fitPointsOrCurrent(data, it)
           }
       }
    }

    //清除所有导航 marker
    private fun clearMarkers(){
        markers.forEach { it.remove() }
        markers.clear()
    }
    //视野平移到选中点位定位
    private fun moveToSelectedPoint(curInfo:QuickPointResult.QuickPointInfo?){
      if(curInfo==null){
          moveToCurrentLocation(false)
      }else{
          moveCameraTo(curInfo)
      }
    }

    private fun moveToCurrentLocation(force:Boolean){
        // The flag is set before the lookup, so even when no current location is available the
        // non-forced recenter is not tried again.
        if(hasCenteredOnLocation.not()||force){
            hasCenteredOnLocation=true
            val current= MapUtils.getCurrentLocationLatLng(null)
            current?.let{
                animateToCenter(it)
            }
        }
    }

    private fun fitPointsOrCurrent(data: List<QuickPointResult.QuickPointInfo>,curInfo: QuickPointResult.QuickPointInfo?) {
        if(curInfo==null){
            moveToCurrentLocation(false)
        }else {
            // The padding values are passed in the order left, top, right, bottom as declared by
            // zoomToPoints.
            zoomToPoints(data,
                curInfo = curInfo,
                100,
                240,
                100,
                100
            )
        }
    }

    private fun zoomToPoints(data:List<QuickPointResult.QuickPointInfo>,curInfo: QuickPointResult.QuickPointInfo,leftPadding:Int,topPadding:Int,rightPadding:Int,bottomPadding:Int){
        val list=ArrayList<LatLng>()
        // The driver's own position is added to the point list when one is available, so the
        // fitted view shows both.
        list.addAll(toLatLngList(data))
        MapUtils.getCurrentLocationLatLng(null)?.let {
            list.add(it)
        }
        // Two or more positions are fitted as bounds; a single one is centred at the default zoom,
        // and an empty list leaves the camera where it is.
        if(list.size>1){
            fitBounds(list, position = null, leftPadding, rightPadding, topPadding, bottomPadding)
        }else if(list.size==1){
            animateToCenter(list[0])
        }
    }

    private fun moveCameraTo(curInfo: QuickPointResult.QuickPointInfo){
        animateToCenter(toLatLng(curInfo))
    }

    private fun toLatLngList(data:List<QuickPointResult.QuickPointInfo>):MutableList<LatLng>{
        val list=ArrayList<LatLng>()
        data.forEach {
            list.add(toLatLng(it))
        }
        return list
    }

    private fun toLatLng(item:QuickPointResult.QuickPointInfo):LatLng{
        return LatLng(DTextUtil.toDouble(item.latitude), DTextUtil.toDouble(item.longitude))
    }

    /**
     * Every plain recenter in this screen uses the default zoom of 12.4.
     */
    private fun animateToCenter(mapCenter: LatLng, targetZoom: Float = 12.4f) {
        val update= CameraUpdateFactory.newLatLngZoom(mapCenter,targetZoom)
        tencentMap?.let {
            it.animateCamera(update)
        }
    }

    private fun animateToBounds(bounds:LatLngBounds,mapCenter:LatLng?,leftPadding: Int,topPadding: Int,rightPadding: Int,bottomPadding: Int){
        // Without a fixed centre the four paddings are used separately; with one, the largest
        // padding is applied on every side, for example max of 100, 240, 100 and 100 gives 240.
        val update= if(mapCenter==null){
            CameraUpdateFactory.newLatLngBoundsRect(bounds,leftPadding,rightPadding,topPadding,bottomPadding)
        }else{
            CameraUpdateFactory.newLatLngBoundsWithMapCenter(bounds,mapCenter, maxOf(maxOf(leftPadding,topPadding),maxOf(rightPadding,bottomPadding)))
        }
        if(null!=update){
            tencentMap?.let {
                it.animateCamera(update)
            }
        }
    }

    private fun fitBounds(points:MutableList<LatLng>,position:LatLng?,leftPadding: Int,topPadding: Int,rightPadding: Int,bottomPadding: Int){
        // The bounds cover every point in the list.
        val bounds= LatLngBounds.builder().include(points).build()
        animateToBounds(bounds, position, leftPadding, rightPadding, topPadding, bottomPadding)
    }

    private fun onMarkerTapped(marker:Marker):Boolean{
        val tag=marker.tag
        // Markers without an Int tag are not handled and false is returned, leaving the tap to the
        // map.
        if(tag is Int){
            val markerIdx=DTextUtil.toInt(marker.tag.toString())
            // The tagged index is clamped to the active list, so a tag beyond a list that has
            // shrunk selects point 0.
            val index= if(shiftState==STATE_DOWN){
                if(markerIdx< 0|| mPresenter.downPoints.size<=markerIdx){
                    0
                }else {
                    markerIdx
                }
            }else{
                if(markerIdx<0|| mPresenter.upPoints.size<=markerIdx){
                    0
                }else{
                    markerIdx
                }
            }
            // Forced, so tapping the marker that is already selected still pans the camera to it.
            selectPoint(index, fromItemClick = true, force = true)
            return true
        }
        return false
    }

    private fun callContact(item:QuickPointResult.QuickPointInfo){
        val phone=item.contactPhone
        // A null or blank phone shows a toast instead of dialling.
        if(phone.isNullOrBlank()){
            toast("乘客电话号码获取失败")
        }else{
            doCall(phone)
        }
    }

    private fun navigateToPoint(item:QuickPointResult.QuickPointInfo){
        // The saved preferred map app is used only when its package is known and installed;
        // otherwise MapUtils picks any available map app.
        val name= LocalCache.getSimpleString(mContext, Code.SAVE_MAP)
        val mapInfo=getMapByName(name)
        var packageName: String? =mapInfo.packageName
        if(packageName.isNullOrBlank()||AppUtil.isAppInstalled(this,packageName).not()){
            packageName=MapUtils.getAvailableMapAppPackageName(this)
        }
        // No usable map app, or a blank navigation URI below, ends in the same install-a-map
        // toast.
        if(TextUtil.isEmptyString(packageName)){
            toast(resources.getString(R.string.need_install_map))
            return
        }
        val latLng=LatLng(DTextUtil.toDouble(item.latitude), DTextUtil.toDouble(item.longitude))
        if(packageName!=null){
            // The destination is the point's coordinates and its address, with an empty string
            // when the address is missing.
            val url= MapUtils.buildMapAppUriString(packageName, latLng, null, item.address ?: "")
            if(url.isNullOrBlank()){
                toast(resources.getString(R.string.need_install_map))
                return
            }
            val uri= Uri.parse(url)
            MapUtils.goToMapNavigation(this, uri, packageName)
        }
    }

    companion object {
        private const val STATE_UP=0
        private const val STATE_DOWN=1

        fun show(context: Context, shiftNo:String?, state:QuickState?=null){
            val i=Intent(context,QuickLocationActivity::class.java)
            val bundle=Bundle()
            bundle.putString("shiftNo",shiftNo)
            // States at or after ACCEPT_END in the enum order open the drop-off tab and earlier
            // ones the pickup tab; a null state counts as ordinal 0, so it opens on pickup unless
            // ACCEPT_END is the first constant.
            bundle.putInt("shiftState",if((state?.ordinal?:0)>= QuickState.ACCEPT_END.ordinal) STATE_DOWN else STATE_UP)
            i.putExtras(bundle)
            context.startActivity(i)
        }

    }
}
