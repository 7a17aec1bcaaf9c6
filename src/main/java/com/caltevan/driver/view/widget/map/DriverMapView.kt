/*
 * Wraps an AMap MapView in a frame and makes the view its own location source: the map hands over
 * a listener in activate, the location client delivers fixes to onLocationChanged, and each good
 * fix feeds the blue dot, the optional location listener and a short queue of recent points. On
 * top of that it draws station, sale and pick-up markers, service polygons, driving routes and
 * smoothed tracks. It also runs POI searches and reverse geocoding, which turn camera moves into
 * picked addresses checked against the polygons. The queued points feed periodic nearby uploads
 * through a jump filter, and a track client looks up or creates a terminal for the driver. The
 * host forwards onCreate, calls one initMap overload before drawing, then forwards onResume,
 * onPause and onDestroy; onPause destroys the location client, so startLocation is needed after
 * resuming.
 */
package com.caltevan.driver.view.widget.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.SpatialRelationUtil
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.nearby.NearbySearch
import com.amap.api.services.nearby.UploadInfo
import com.amap.api.services.nearby.UploadInfoCallback
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.amap.api.track.AMapTrackClient
import com.amap.api.track.OnTrackLifecycleListener
import com.amap.api.track.TrackParam
import com.amap.api.track.query.entity.Point
import com.amap.api.track.query.model.AddTerminalRequest
import com.amap.api.track.query.model.AddTerminalResponse
import com.amap.api.track.query.model.AddTrackRequest
import com.amap.api.track.query.model.LatestPointRequest
import com.amap.api.track.query.model.QueryTerminalRequest
import com.amap.api.track.query.model.QueryTerminalResponse
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.data.Constant
import com.caltevan.driver.data.entity.QuickPointResult
import com.caltevan.driver.data.entity.SaleLineArea
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.lib.util.Dip
import com.caltevan.driver.util.ImageUtil
import com.caltevan.driver.util.LimitQueue
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.Toast
import com.caltevan.driver.util.doNavigation

/**
 * The view registers itself with the map as location source, camera listener, info window adapter
 * and search listener, so one instance is both the callback target and the drawing surface. Which
 * of these callbacks are active depends on which initMap overload the host calls.
 */
class DriverMapView : FrameLayout, AMapLocationListener, LocationSource, AMap.OnMapLoadedListener,
        PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener,
        AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener {

    //地图
    private var mMapView: MapView? = null
    //地图对象
    private var aMap: AMap? = null
    //定位客户端
    private var mLocationClient: AMapLocationClient? = null
    //定位标志点
    private var mLocMarker: Marker? = null
    //定位数据监听器
    private var mListener: LocationSource.OnLocationChangedListener? = null
    //鹰眼轨迹客户端
    var aMapTrackClient: AMapTrackClient? = null
    //定位蓝点 图标
    private var locationIcon: BitmapDescriptor? = null
    //下次定位成功后是否将视角移到定位点
    private var isLocation: Boolean = false


    //当前位置回调
    var locationListener: OnAMapLocationListener? = null
    //地图兴趣点回调
    var searchListener: OnSearchListener? = null
    //地图选址回调
    var choiceListener: OnChoiceListener? = null
    //地图边框
    var polygons: MutableList<Polygon> = mutableListOf()
    //用于加载信息窗口的Activity
    lateinit var mActivity: Activity
    //地图坐标点队列
    var locationQueue = LimitQueue<LatLonPoint>(6)
    //地图坐标点（营销点）
    var mSalePoint: ArrayList<SaleLineArea.Point> = arrayListOf()
    //营销点名称
    var mTitle: String? = null
    //营销点选择监听器
    var infoClickListener: OnInfoClickListener? = null
    //营销点选中位置
    var mPosition = 0

    //当前定位信息
    private var aMapLocation: AMapLocation? = null
    //是否移动后不更新坐标点
    var isChangeMove: Boolean = false
    //当前地址搜索点位置
    private var latLngGeocode: LatLng? = null

    //当前搜索条件
    private var query: PoiSearch.Query? = null
    /**
     * Holds the last accepted POI result, meaning one whose query matched the query stored by the
     * latest doSearchQuery.
     */
    private var poiResult: PoiResult? = null
    private var poiSearch: PoiSearch? = null
    /**
     * One list is reused for every accepted result: it is cleared and refilled before being handed
     * to searchListener, so a listener that keeps the reference sees later results replace earlier
     * ones.
     */
    private val poiList = ArrayList<PoiItem>()
    //地址搜索半径
    private var range: Float = 100f
    //标记点数组
    private val mPointMarkers: ArrayList<MarkerOptions> = arrayListOf()
    //当前地址解析
    private var geocodeSearch: GeocodeSearch? = null
    //当前选中点
    var choiceMarker: Marker? = null


    /**
     * Both constructors only add the MapView; the map object itself is not fetched until an
     * initMap overload runs.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        mMapView = MapView(context)
        mMapView!!.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The child fills the frame through MATCH_PARENT in both directions.
        addView(mMapView)
    }

    /**
     * 绑定生命周期onCreate()方法
     */
    fun onCreate(savedInstanceState: Bundle?) {
        // Forwards the host's saved state to the MapView, which the host does from its own
        // onCreate.
        mMapView!!.onCreate(savedInstanceState)
    }

    /**
     *开始定位
     */
    fun startLocation() {
        // Setting the flag makes the next successful fix in onLocationChanged recentre the camera
        // at zoom 15, and only that one fix.
        isLocation = true
        // After onPause has called deactivate the client is null; if the map has already handed
        // over a listener, activate builds a new client so the following start has something to
        // start. Without a listener nothing starts.
        if (mLocationClient == null && mListener != null) activate(mListener)
        mLocationClient?.startLocation()
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        // Stopping keeps the client, so startLocation can resume it without rebuilding.
        mLocationClient?.stopLocation()
    }

    fun initMap() {
        // Every initMap overload fetches the map first; the other methods test or force-unwrap
        // aMap, so none of them draw anything before one of these has run.
        aMap = mMapView!!.map
        initSetMap()
        mLocationClient?.startLocation()
    }

    /**
     * 初始化客户端当前位置
     */
    fun initMap(listener: OnAMapLocationListener?) {
        aMap = mMapView!!.map
        // Unlike the parameterless and marker-click overloads, this one does not call
        // startLocation on the client, so fixes arrive only after startLocation.
        locationListener = listener
        initSetMap()
    }

    /**
     * 初始化地图并设置标记点击监听
     */
    fun initMap(markerClick: AMap.OnMarkerClickListener) {
        aMap = mMapView!!.map
        initSetMap()
        // The marker listener is set after initSetMap and replaces any click listener set earlier
        // on the map.
        aMap?.setOnMarkerClickListener(markerClick)
        mLocationClient?.startLocation()
    }


    /**
     * 地址搜索
     */
    fun initMap(listener: OnSearchListener) {
        aMap = mMapView!!.map
        geocodeSearch = GeocodeSearch(context)
        geocodeSearch!!.setOnGeocodeSearchListener(this)
        // Results of doSearchQuery reach this listener through onPoiSearched.
        searchListener = listener
        initSetMap()
    }

    /**
     * 地址选址
     */
    fun initMap(activity: Activity, markerClick: AMap.OnMarkerClickListener, mapLoaded: AMap.OnMapLoadedListener) {
        // mActivity is lateinit and is set only here; getInfoWindow inflates through it, so info
        // windows can only be built after this overload has run.
        mActivity = activity
        aMap = mMapView!!.map
        aMap?.setOnMarkerClickListener(markerClick)
        aMap?.setOnMapLoadedListener(mapLoaded)
        geocodeSearch = GeocodeSearch(context)
        geocodeSearch!!.setOnGeocodeSearchListener(this)
        // Registering the view as info-window click handler, camera listener and info window
        // adapter turns on map picking: camera moves trigger reverse geocoding in onCameraChange,
        // and marker windows are built by saleInfoView.
        aMap?.setOnInfoWindowClickListener(this)
        aMap?.setOnCameraChangeListener(this)
        aMap?.setInfoWindowAdapter(this)
        initSetMap()
        mLocationClient?.startLocation()
    }

    /**
     * Shared by every initMap overload: it applies the custom style, makes this view the location
     * source, turns off the built-in controls and gestures, and styles the blue dot.
     */
    private fun initSetMap() {
        val options = CustomMapStyleOptions()
        options.styleId = Constant.MAP_STYLE_ID
        options.isEnable = true
        aMap?.setCustomMapStyle(options)
        //方法中传入自定义定位源，接口：location.LocationSource
        //实现 activate(LocationSource.OnLocationChangedListener listener) 方法：在实现方法中开始定位，并将定位数据设置给传入的listener对象；接口中的 deactivate() 方法：实现在停止定位时的一些处理。
        aMap?.setLocationSource(this)
        //隐藏默认的定位按钮
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        // Enabling my-location makes the map call activate with its listener, which is how
        // mListener gets set.
        aMap?.isMyLocationEnabled = true
        //比例尺
        aMap?.uiSettings?.isScaleControlsEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.isRotateGesturesEnabled = false
        aMap?.uiSettings?.isTiltGesturesEnabled = false
        // Pinch zoom keeps the map centre fixed, so the point under the screen centre, which
        // onCameraChange geocodes, stays the same while zooming.
        aMap?.uiSettings?.isGestureScaleByMapCenter = true
        //定位图标显示
        val style = MyLocationStyle()
        //设置定位蓝点的展示模式
        style.myLocationType(5)
        locationIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.navi_map_gps_locked)
        // The same descriptor is recycled in onDestroy, so a new one is built whenever initSetMap
        // runs again.
        style.myLocationIcon(locationIcon)
        //设置定位蓝点背景透明
        style.strokeColor(ContextCompat.getColor(context, R.color.transparent))
        style.radiusFillColor(ContextCompat.getColor(context, R.color.transparent))
        //描边宽度
        style.strokeWidth(0f)
        // Transparent stroke and fill with zero width leave only the icon visible, without an
        // accuracy circle.
        aMap?.setMyLocationStyle(style)
    }

    /**
     * Called by the map when it wants location. It stores the listener that onLocationChanged
     * feeds and, if no client exists, sets up a high-accuracy client with a 2000 ms interval, but
     * it does not start that client; startLocation or an initMap overload does.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        // The client is created when none exists. Later calls only replace the listener.
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(context)
            val option = AMapLocationClientOption()
            mLocationClient!!.setLocationListener(this)
            //高精度定位模式：会同时使用GPS、Wi-Fi和基站定位，返回高精度的定位结果
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            option.interval = 2000
            //设置定位参数
            mLocationClient!!.setLocationOption(option)
        }
    }

    /**
     * Stops, destroys and nulls the client so the next activate builds a fresh one; mListener is
     * kept, which is what lets startLocation rebuild the client later.
     */
    override fun deactivate() {
        if (mLocationClient != null) {
            mLocationClient?.stopLocation()
            mLocationClient?.onDestroy()
            mLocationClient = null
        }
    }

    //定位回调监听
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // Fixes are dropped until the map has supplied a listener through activate.
        if (mListener != null && amapLocation != null) {
            // Error code 0 means success; any other code takes the else branch.
            if (amapLocation.errorCode == 0) {
                //显示系统小蓝点
                mListener!!.onLocationChanged(amapLocation)
                //获取当前位置
                aMapLocation = amapLocation
                //开始定位后首次定位成功时将地图的中心移动到定位点
                if (aMap != null && isLocation) {
                    // The flag is cleared before moving, so only the first good fix after
                    // startLocation moves the camera and later fixes leave the user's panning
                    // alone.
                    isLocation = false
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(amapLocation.latitude, amapLocation.longitude), 15f)
                    aMap!!.moveCamera(cameraUpdate)
                }
                //回调监听
                locationListener?.onLocation(aMapLocation!!)
                //加入队列
                locationQueue.offer(LatLonPoint(amapLocation.latitude, amapLocation.longitude))
            } else {
                // A failed fix empties the queue and forgets the position. pollSteadyLocation then
                // returns null, and addQuickPoints, addPoints, doNavigation and the first upload
                // in initNearby do nothing until a good fix arrives.
                locationQueue.clear()
                aMapLocation = null
                Log.e("AmapErr", "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo)
            }
        }
    }

    /**
     * Location is not restarted here; after onPause the host has to call startLocation again.
     */
    fun onResume() {
        mMapView!!.onResume()
    }

    fun onPause() {
        // Deactivating destroys the location client on every pause, so no fixes are delivered
        // while paused.
        deactivate()
        mMapView!!.onPause()
    }

    /**
     * 销毁定位
     */
    fun onDestroy() {
        //销毁定位
        mLocationClient?.onDestroy()
        mLocationClient = null
        // The icon is shared with the blue-dot style, so it is recycled only here, after the
        // client is gone and before the map is destroyed.
        locationIcon?.recycle()
        mMapView!!.onDestroy()
    }

    //移动到指定区域
    fun zoomToSpan(latLngList: List<LatLng>, padding: Int) {
        // Builds bounds covering every point and jumps there without animation; aMap is
        // force-unwrapped, so calling this before initMap throws.
        val bounds = LatLngBounds.builder()
        for (latLng in latLngList) {
            bounds.include(latLng)
        }
        val latLngBounds = bounds.build()
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding))
    }

    //移动到指定区域
    fun zoomToSpanWithCenter(centerPoint: LatLng, pointList: List<LatLng>, padding: Int) {
        // Unlike zoomToSpan, this returns quietly on an empty list or a missing map.
        if (pointList.isEmpty()) return
        if (aMap == null) return
        val bounds = getLatLngBounds(centerPoint, pointList)
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }

    //计算范围
    private fun getLatLngBounds(centerPoint: LatLng, pointList: List<LatLng>): LatLngBounds {
        val builder = LatLngBounds.builder()
        for (p in pointList) {
            // Each point is reflected through the centre, so the bounds are symmetric about it and
            // the centre ends up in the middle of the view. Example: centre (30.00, 120.00) and
            // point (30.01, 120.02) give the mirror (29.99, 119.98), so the box spans 29.99 to
            // 30.01 by 119.98 to 120.02.
            val mirrored = LatLng(centerPoint.latitude * 2 - p.latitude, centerPoint.longitude * 2 - p.longitude)
            builder.include(p)
            builder.include(mirrored)
        }
        return builder.build()
    }


    //设置位置监听
    fun setOnLocationListener(listener: OnAMapLocationListener) {
        locationListener = listener
    }


    //添加图钉
    private fun addLocationMarker(aMapLocation: AMapLocation) {
        // One marker is reused for the position: the first call creates it with a 55 dp square
        // icon, and later calls only move it.
        val loc = LatLng(aMapLocation.latitude, aMapLocation.longitude)
        if (mLocMarker == null) {
            val width = Dip.dip2px(context, 55)
            val height = Dip.dip2px(context, 55)
            mLocMarker = addMarker(loc, R.mipmap.navi_map_gps_locked, width, height)
        } else {
            mLocMarker!!.position = loc
        }
    }

    //添加标记
    fun addMarker(latLng: LatLng, pic: Int, width: Int, height: Int): Marker {
        val options = MarkerOptions()
        // The resource is scaled to the given pixel size before it becomes an icon; the 0.5, 0.5
        // anchor puts the icon's middle on the coordinate.
        val bitmap = ImageUtil.changeBitmapSize(context, pic, width, height)
        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        options.anchor(0.5f, 0.5f)
        options.position(latLng)
        // The force-unwrap throws if no initMap overload has set aMap.
        return aMap?.addMarker(options)!!
    }

    //设置选中的站点
    fun setChoicePoint(position: Int) {
        // Takes effect on the next addQuickPoints call, which compares each marker's index against
        // this value.
        mPosition = position
    }

    //显示快车动车站点
    fun addQuickPoints(pic: Int, choice: Int, pointList: List<QuickPointResult.QuickPointInfo>) {
        val points: MutableList<LatLng> = arrayListOf()
        // Both a map and a fix are needed because the driver's own position is drawn and included
        // in the zoom.
        if (aMap == null || aMapLocation == null) return
        // Clearing removes every overlay on the map, including sale markers and polygons drawn
        // earlier, before the new set is added.
        aMap?.clear()
        mPointMarkers.clear()
        //为回到自己位置进行标点
        val startPoint = LatLng(aMapLocation!!.latitude, aMapLocation!!.longitude)
        val size = Dip.dip2px(context, 20)
        addMarker(startPoint, R.mipmap.self_location, size, size)
        if (pointList.isNotEmpty()) {
            // Markers are titled with their index in pointList, and the one whose index equals
            // mPosition gets the choice icon. Example: with mPosition 1 and three points, the
            // titles are "0", "1" and "2", and only "1" uses the choice icon.
            var id = 0
            for (item in pointList) {
                // Latitude and longitude are force-unwrapped and parsed, so a null or non-numeric
                // value throws.
                val point = LatLng(item.latitude!!.toDouble(), item.longitude!!.toDouble())
                if (id == mPosition) {
                    addPoint(choice, "" + id++, point)
                } else {
                    addPoint(pic, "" + id++, point)
                }
                points.add(point)
            }
            // The own position is added last, so the zoom with 200 px padding frames both the
            // stations and the driver.
            points.add(LatLng(aMapLocation!!.latitude, aMapLocation!!.longitude))
            // Markers are collected in mPointMarkers and added in one call; false keeps the map
            // from moving to them, since zoomToSpan frames the view next.
            aMap?.addMarkers(mPointMarkers, false)
            zoomToSpan(points, 200)
        }
    }

    /**
     * 显示营销点
     */
    fun addSalePoints(title: String, pic: Int, pointList: ArrayList<SaleLineArea.Point>) {
        // mSalePoint is appended before the map check, so points passed while the map is missing
        // are kept and still count toward later indices.
        mTitle = title
        mSalePoint.addAll(pointList)
        if (aMap == null) return
        if (pointList.isNotEmpty()) {
            mPointMarkers.clear()
            // Indices continue from earlier calls, so each title is the point's position in
            // mSalePoint, which saleInfoView uses for lookup. Example: with 3 points stored and 2
            // new ones the size becomes 5, and the new titles are "3" and "4".
            var id = mSalePoint.size - pointList.size
            for (point in pointList) {
                val latLng = LatLng(DTextUtil.toDouble(point.latitude), DTextUtil.toDouble(point.longitude))
                addPointWindowInfo(pic, id++.toString(), latLng)
            }
            aMap?.addMarkers(mPointMarkers, false)
        }
    }

    /**
     * 清除营销内容
     */
    fun clearSale() {
        // Resets the map overlays, the polygon list and the stored sale points together, so the
        // next addSalePoints numbers its markers from 0 again.
        aMap?.clear()
        mPointMarkers.clear()
        for (polygon in polygons) polygon.remove()
        polygons.clear()
        mSalePoint.clear()
    }

    //营销点弹出框
    private fun saleInfoView(marker: Marker): View {
        // The title must be an integer index into mSalePoint, as addSalePoints assigns; the name
        // shown is the single mTitle shared by all sale points.
        val id = marker.title.toInt()
        // mActivity must have been set by the five-argument initMap.
        @SuppressLint("InflateParams") val view = mActivity.layoutInflater.inflate(R.layout.layout_info_window_spot, null)
        val title = view.findViewById<TextView>(R.id.spot_info_title)
        title.text = mTitle
        val adr = view.findViewById<TextView>(R.id.spot_info_address)
        adr.text = mSalePoint[id].address
        val choice = view.findViewById<TextView>(R.id.spot_info_choice)
        // The button only reports the index through infoClickListener; the window itself is not
        // hidden here.
        choice.setOnClickListener {
            infoClickListener?.onChoice(id)
        }
        return view
    }


    //上车下车站点摆放
    fun addPoints(picUp: Int, picDown: Int, upLatLng: LatLng, downLatLng: LatLng) {
        // Does nothing without a map and a fix; unlike addQuickPoints it does not clear the map,
        // so earlier overlays stay.
        if (aMap == null || aMapLocation == null) return
        val points: MutableList<LatLng> = arrayListOf()
        mPointMarkers.clear()
        // Titles "0" and "1" mark the pick-up and drop-off points.
        addPoint(picUp, "0", upLatLng)
        addPoint(picDown, "1", downLatLng)
        points.add(upLatLng)
        points.add(downLatLng)
        points.add(LatLng(aMapLocation!!.latitude, aMapLocation!!.longitude))
        aMap?.addMarkers(mPointMarkers, false)
        zoomToSpan(points, 200)
    }


    //上车站点摆放
    fun addPoints(picUp: Int, upLatLng: LatLng) {
        // Single-point variant: frames the pick-up point together with the driver's position.
        if (aMap == null || aMapLocation == null) return
        val points: MutableList<LatLng> = arrayListOf()
        mPointMarkers.clear()
        addPoint(picUp, "0", upLatLng)
        points.add(upLatLng)
        points.add(LatLng(aMapLocation!!.latitude, aMapLocation!!.longitude))
        aMap?.addMarkers(mPointMarkers, false)
        zoomToSpan(points, 200)
    }

    //添加覆盖物
    private fun addPointWindowInfo(pic: Int, index: String, latLng: LatLng) {
        //获取大头针添加点
        val addMarkerItem = MarkerOptions()
        //图标尺寸
        val width = Dip.dip2px(context, 50)
        // Both marker builders use a 50 by 31 dp icon anchored at bottom centre, so the tip of the
        // pin sits on the coordinate.
        val height = Dip.dip2px(context, 31)
        val bitmap = ImageUtil.changeBitmapSize(context, pic, width, height)
        //设置大头针图标
        addMarkerItem.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        //设置大头针title
        addMarkerItem.title("$index")
        //设置锚点
        addMarkerItem.anchor(0.5f, 1.0f)
        //设置大头针位置
        addMarkerItem.position(latLng)
        //设置大头针可拖拽
        addMarkerItem.draggable(true)
        //设置信息窗口的偏移量
        addMarkerItem.setInfoWindowOffset(0, -18)
        //标记平贴地图
        addMarkerItem.setFlat(true)
        // Only queued; the caller adds the whole batch through addMarkers. Unlike addPoint, this
        // marker is draggable, lies flat on the map and raises its info window by 18 px.
        mPointMarkers.add(addMarkerItem)
    }

    //添加点
    fun addPoint(pic: Int, index: String, latLng: LatLng) {
        //获取大头针添加点
        val addMarkerItem = MarkerOptions()
        //图标尺寸
        val width = Dip.dip2px(context, 50)
        val height = Dip.dip2px(context, 31)
        val bitmap = ImageUtil.changeBitmapSize(context, pic, width, height)
        //设置大头针图标
        addMarkerItem.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        //设置大头针title
        addMarkerItem.title("$index")
        //设置锚点
        addMarkerItem.anchor(0.5f, 1.0f)
        //设置大头针位置
        addMarkerItem.position(latLng)
        // Only queued in mPointMarkers; nothing appears until the caller passes the batch to
        // addMarkers.
        mPointMarkers.add(addMarkerItem)
    }

    //移动摄像头到指定经纬度
    fun moveCamera(latLng: LatLonPoint) {
        // Zooms to 15, while both LatLng overloads below use 13.
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), 15f))
    }

    //移动摄像头到指定经纬度且不进行移动回调
    fun moveCameraNoMove(marker: Marker) {
        choiceMarker = marker
        // The flag makes the next onCameraChange skip reverse geocoding and reset itself, so
        // moving to a chosen marker does not replace that choice with a new lookup.
        isChangeMove = true
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 13f))
    }

    //移动摄像头到指定经纬度
    fun moveCamera(latLng: LatLng) {
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f))
    }

    /**
     *   Description:设置地图选点监听事件
     */
    fun setOnChoiceListener(listener: OnChoiceListener) {
        choiceListener = listener
    }

    fun setOnSearchListener(listener: OnSearchListener) {
        searchListener = listener
    }

    fun setOnInfoClickListener(listener: OnInfoClickListener) {
        infoClickListener = listener
    }

    override fun onMapLoaded() {
    }

    override fun onInfoWindowClick(marker: Marker?) {
        TODO("not implemented")
    }

    /**
     * Every marker gets a full custom window from saleInfoView, so while this adapter is set only
     * markers with index titles should open info windows.
     */
    override fun getInfoWindow(marker: Marker): View {
        return saleInfoView(marker)
    }

    /**
     * Returning null leaves all of the window's content to getInfoWindow.
     */
    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    /**
     * While a choice listener is set and the flag is clear, each camera change hides the current
     * marker's window, drops the marker, notifies the listener and reverse-geocodes the new
     * centre. When the flag is set, that single change is skipped and the flag is cleared.
     * Example: after moveCameraNoMove the first callback only clears the flag, and the next pan
     * geocodes.
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {
        //非代码触发的移动才进行逆地址解析
        if (choiceListener != null && !isChangeMove) {
            if (choiceMarker != null) {
                choiceMarker?.hideInfoWindow()
                choiceMarker = null
            }
            choiceListener!!.onMove()
            range = 100f
            val latlng = cameraPosition.target
            doGeocodeSearch(latlng)
        } else {
            isChangeMove = false
        }
    }


    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
    }


    /**
     * 根据地址进行搜索
     */
    fun doSearchQuery(keyWord: String, city: String) {
        query = if (TextUtil.isEmptyString(city)) {
            PoiSearch.Query(keyWord, "", "")
        } else {
            PoiSearch.Query(keyWord, "", city)
        }
        // Only the first page, of up to 30 results, is requested.
        query!!.pageSize = 30
        query!!.pageNum = 0
        // A new PoiSearch is made for each call; the query field is what onPoiSearched compares
        // against, so replies to earlier calls are ignored.
        poiSearch = PoiSearch(context, query)
        // An empty keyword searches within 1000 m of the last known fix. Without a client or a
        // cached fix, no bound is set.
        if (TextUtil.isEmptyString(keyWord)) {
            val lastLocation = mLocationClient?.lastKnownLocation
            if (lastLocation != null) {
                poiSearch!!.bound = PoiSearch.SearchBound(LatLonPoint(lastLocation.latitude, lastLocation.longitude), 1000)
            }
        }
        poiSearch!!.setOnPoiSearchListener(this)
        poiSearch!!.searchPOIAsyn()
    }


    /**
     * POI信息查询回调方法
     */
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        //1000 为查询成功
        if (rCode == 1000) {
            // Codes other than 1000 fall through without a message; a success with a null result
            // or null query shows a toast.
            if (result != null && result.query != null) { // 搜索poi的结果
                // Only the reply to the latest doSearchQuery passes; a reply to an earlier call
                // carries a different query object.
                if (result.query == query) { // 是否是同一条
                    poiResult = result
                    val poiItems = poiResult!!.pois // 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size > 0) {
                        poiList.clear()
                        poiList.addAll(poiItems)
                        searchListener?.onSearch(poiList)
                    } else {
                        // A successful search with no items shows a toast and leaves poiList and
                        // the listener untouched.
                        Toast.showShortToast(context, R.string.toast_search_no_address)
                    }
                }
            } else {
                Toast.showShortToast(context, R.string.toast_search_no_address)
            }
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem, rCode: Int) {

    }

    /**
     * 逆地址搜索
     */
    private fun doGeocodeSearch(latLng: LatLng) {
        val latLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
        // Searches within 100 m of the point in AMap coordinates; the reply arrives in
        // onRegeocodeSearched.
        val query = RegeocodeQuery(latLonPoint, 100f, GeocodeSearch.AMAP)
        //发起逆地理编码查询
        geocodeSearch?.getFromLocationAsyn(query)
        // The reply reads its point from the query it answers, not from this field.
        latLngGeocode = latLng
    }


    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

    }


    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        //解析result获取地址描述信息
        var defaultItem: PoiItem? = null
        // Replies are handled only on code 1000; any other code is dropped without a message.
        if (rCode == 1000) {
            if (result != null && result.regeocodeAddress != null
                    && result.regeocodeAddress.formatAddress != null) {
                if (result.regeocodeAddress != null) {
                    val address = result.regeocodeAddress
                    val formatAddress = address.formatAddress
                    val pois = result.regeocodeAddress.pois
                    // With POIs, the nearest of the first ten by reported distance becomes the
                    // choice; distance starts at -1, so the first POI always sets it. Example:
                    // distances 80, 35 and 50 pick index 1.
                    if (pois.size > 0) {
                        var distance = -1
                        //查询最近点
                        val queryPoint = LatLng(result.regeocodeQuery.point.latitude, result.regeocodeQuery.point.longitude)
                        // The point is taken from the query this reply answers.
                        val isPoly = isInPolyGons(queryPoint)
                        var nearestIndex = 0
                        for (i in 0 until (if (pois.size <= 10) pois.size else 10)) {
                            val poi = pois[i]
                            //获取距离中心点的距离
                            if (distance > poi.distance || distance < 0) {
                                distance = poi.distance
                                nearestIndex = i
                            }
                        }
                        defaultItem = pois[nearestIndex]
                        // The flag is true when the point falls inside any drawn polygon, and also
                        // when no polygon is drawn.
                        choiceListener?.onChoice(defaultItem, isPoly)
                    } else {
                        // Without POIs, a PoiItem is built from the query point, titled with the
                        // township or else the district, with the formatted address as its snippet
                        // and an empty id.
                        val queryPoint = LatLng(result.regeocodeQuery.point.latitude, result.regeocodeQuery.point.longitude)
                        val isPoly = isInPolyGons(queryPoint)
                        if (choiceListener != null) {
                            val name = if (!TextUtil.isEmptyString(address.township)) {
                                address.township
                            } else {
                                address.district
                            }
                            defaultItem = PoiItem("", LatLonPoint(queryPoint.latitude, queryPoint.longitude), name, formatAddress)
                            choiceListener!!.onChoice(defaultItem, isPoly)
                        }
                    }
                } else {
                    Toast.showShortToast(context, R.string.toast_search_no_address)
                }
            } else {
                Toast.showShortToast(context, R.string.toast_search_no_address)
            }
        }
    }


    //定位回调
    interface OnAMapLocationListener {
        fun onLocation(mapLocation: AMapLocation)
    }

    //地图选址回调
    interface OnChoiceListener {
        fun onChoice(defaultItem: PoiItem?, isInPoly: Boolean)

        fun onMove()
    }

    //地图搜索返回
    interface OnSearchListener {
        fun onSearch(poiItems: List<PoiItem>)
    }

    //营销点选择回调
    interface OnInfoClickListener {
        fun onChoice(position: Int)
    }


    /**
     * 绘制多边形
     * @param latLngList 坐标数组
     */
    fun initRanger(latLngList: ArrayList<ArrayList<LatLng>>) {
        // Existing polygons are removed first, so each call replaces the whole set; each inner
        // list then becomes one polygon with the same stroke and fill.
        for (polygon in polygons) polygon.remove()
        polygons.clear()
        if (latLngList.size > 0) {
            for (items in latLngList) {
                val options = PolygonOptions()
                for (item in items) {
                    options.add(LatLng(item.latitude, item.longitude))
                }
                options.strokeWidth(2f) // 多边形的边框
                        .strokeColor(ContextCompat.getColor(context, R.color.map_line)) // 边框颜色
                        .fillColor(ContextCompat.getColor(context, R.color.map_area)) // 多边形的填充色
                // This throws if the map has not been initialised. The old polygons are removed
                // from the map before the list is emptied.
                polygons.add(aMap?.addPolygon(options)!!)
            }
        }
    }


    /**
     * 判断当前中心点是否在多边形范围内
     * @param point 当前点
     * @param polygon 当前多边形
     * @return true 位于 false 不位于
     */
    fun isInPolyGons(point: LatLng, polygon: Polygon): Boolean {
        // Polygon.contains tests the point against the polygon's outline on the map.
        return polygon.contains(point)
    }

    /**
     * 判断当前中心点是否在多边形范围内，未设置多边形时视为位于范围内
     * @param point 当前点
     * @return true 位于 false 不位于
     */
    fun isInPolyGons(point: LatLng): Boolean {
        // With no polygons every point counts as inside; otherwise the point must lie in at least
        // one. Example: two polygons and a point inside only the second give true.
        if (polygons.size > 0) {
            for (polygon in polygons) {
                if (isInPolyGons(point, polygon)) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * 规划驾车路线并绘制
     */
    fun initRoute(pointList: ArrayList<LatLonPoint>) {
        // A new RouteSearch is made per call, and only driving results are handled.
        val mRouteSearch = RouteSearch(context)
        mRouteSearch.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener {
            override fun onBusRouteSearched(busRouteResult: BusRouteResult, rCode: Int) {

            }

            override fun onDriveRouteSearched(result: DriveRouteResult?, rCode: Int) {
                // Only code 1000 draws anything; all other codes are only logged.
                if (rCode == 1000) {
                    if (result != null && result.paths != null && result.paths.size > 0) {
                        val drivePath = result.paths[0]
                        // Clearing removes all overlays, markers and polygons included, before
                        // each step of the first path is drawn as its own red polyline 8 px wide.
                        aMap?.clear()
                        for (step in drivePath.steps) {
                            val points = step.polyline
                            val latLngs = arrayListOf<LatLng>()
                            for (item in points) {
                                latLngs.add(LatLng(item.latitude, item.longitude))
                            }
                            val polylineOptions = PolylineOptions().addAll(latLngs).color(Color.RED).width(8f)
                            aMap?.addPolyline(polylineOptions)
                        }
                    } else {
                        Log.e("aMap", "没有规划结果")
                    }

                } else if (rCode == 27) {
                    Log.e("aMap", "网络错误")
                } else if (rCode == 32) {
                    Log.e("aMap", "错误的KEY")
                } else {
                    Log.e("aMap", "网络错误")
                }
            }

            override fun onRideRouteSearched(result: RideRouteResult, rCode: Int) {

            }

            override fun onWalkRouteSearched(result: WalkRouteResult, rCode: Int) {

            }
        })
        // The first and last entries are origin and destination, and the whole list, those two
        // included, is also passed as waypoints. An empty list throws here.
        val fromAndTo = RouteSearch.FromAndTo(pointList[0], pointList[pointList.size - 1])
        val query = RouteSearch.DriveRouteQuery(fromAndTo, 0, pointList, null, "")// 驾车规划路径搜索查询类
        mRouteSearch.calculateDriveRouteAsyn(query)
    }

    /**
     * 附近检索
     */
    fun initNearby(context: Context, userID: String): Boolean {
        // Both this and first come from getInstance on the same context.
        val nearbySearch = NearbySearch.getInstance(context)//初始化
        // The reporting value is multiplied by 1000 to give the automatic upload interval; for
        // example 30 gives 30000.
        val loop: Int = 1000 * MyApplication.instance.getCloudReporting().toInt()
        // With a current fix, that fix is uploaded once at once; automatic uploads then take the
        // steadiest queued point from pollSteadyLocation. The method returns true either way.
        if (aMapLocation != null) {
            val first = NearbySearch.getInstance(context)
            first.uploadNearbyInfoAsyn(getLoadInfo(userID, LatLonPoint(aMapLocation!!.latitude, aMapLocation!!.longitude)))
        }
        nearbySearch.startUploadNearbyInfoAuto(object : UploadInfoCallback {
            override fun OnUploadInfoCallback(): UploadInfo {
                // A null from pollSteadyLocation yields an UploadInfo with none of its fields set.
                return getLoadInfo(userID, pollSteadyLocation())
            }
        }, loop)
        return true
    }

    //获取当前位置信息并上传
    fun getLoadInfo(userID: String, latLngPoint: LatLonPoint?): UploadInfo {
        // The info is filled only when a fix exists and a point was found; otherwise an empty
        // UploadInfo is returned.
        val uploadInfo = UploadInfo()
        if (aMapLocation != null) {
            if (latLngPoint != null) {
                uploadInfo.coordType = 1
                uploadInfo.point = latLngPoint
                uploadInfo.userID = userID
                // The log shows the current fix, which need not equal the queued point being
                // uploaded.
                LogF.e("nearby", "上传了:" + aMapLocation!!.latitude + "," + aMapLocation!!.longitude + "---" + userID)
            } else {
                LogF.e("nearby", "未取到位置")
            }
        }
        return uploadInfo
    }

    //防止上传数据跳动
    fun pollSteadyLocation(): LatLonPoint? {
        LogF.e("nearby", "队列长度:${locationQueue.size}")
        //取出队列中最后一条数据
        val latest = locationQueue.pollLast()
        //计算与队列中其他坐标的距离是否在300米以内
        if (latest != null) {
            // Counts how many of the remaining queued points lie within 300 m of the popped one,
            // walking from the newest back to index 1, and stops once more than two agree.
            // Example: a queue of 6 leaves 5 after the pop, so indices 4, 3, 2 and 1 are compared,
            // and three hits accept the point.
            var count = 0
            for (i in 1 until locationQueue.size) {
                val earlier = locationQueue[locationQueue.size - i]
                LogF.e("nearby", "循环:$i--数量：${locationQueue.size}")
                if (earlier != null) {
                    val dis = AMapUtils.calculateLineDistance(LatLng(latest.latitude, latest.longitude), LatLng(earlier.latitude, earlier.longitude))
                    LogF.e("nearby", "距离:$dis")
                    if (dis < 300) {
                        count++
                    }
                }
                if (count > 2) {
                    LogF.e("nearby", "准确:$count" + "次")
                    break
                }
            }
            // Fewer than three close neighbours rejects the popped point. Since at most size minus
            // 1 entries are compared, acceptance needs at least 4 entries left after the pop;
            // otherwise popping continues until the queue is empty and null is returned.
            if (count <= 2) {
                //存在跳动 去除最后一个
                LogF.e("nearby", "准确" + count + "次，取前一个点")
                // The recursive call pops one more entry off the queue and its result is
                // returned.
                return pollSteadyLocation()
            }
        }
        // latest is null only when the queue was already empty.
        return latest
    }

    //检索结束
    fun stopNearby(id: String) {
        // The user id is set before clearing so the clear applies to that user; destroy then
        // releases the shared instance, so initNearby has to run again to resume uploads.
        NearbySearch.getInstance(context).setUserID(id)
        NearbySearch.getInstance(context).clearUserInfoAsyn()
        NearbySearch.destroy()
    }

    // 服务ID，轨迹的归属
    val serviceId: Long = 2260L


    // 终端ID，轨迹属于服务下的哪个终端
    var terminalId: Long = 1000L

    // 乘客终端ID
    var passengerId: Long = 1000L

    // 终端名称
    val terminalName get() = "user-" + DbLoginDao.instance.loginResult?.driverNo


    /**
     * Reply to the terminal query from initTrack: if the service has no terminal with this name,
     * one is created and createTerminalCallBack stores its id; otherwise the first match's id is
     * used. terminalId stays 1000 until one of these replies succeeds.
     */
    private var searchTerminalCallBack: OnTrack = object : OnTrack {
        override fun onQueryTerminalCallback(queryTerminalResponse: QueryTerminalResponse) {
            if (queryTerminalResponse.isSuccess) {
                if (queryTerminalResponse.total == 0) {
                    //创建终端
                    aMapTrackClient?.addTerminal(AddTerminalRequest(terminalName, serviceId), createTerminalCallBack)
                } else {
                    terminalId = queryTerminalResponse.terminals[0].tid
                }
            }
        }
    }

    /**
     * Only a successful creation changes terminalId; a failure leaves the previous value.
     */
    var createTerminalCallBack: OnTrack = object : OnTrack {
        override fun onCreateTerminalCallback(addTerminalResponse: AddTerminalResponse) {
            if (addTerminalResponse.isSuccess) {
                terminalId = addTerminalResponse.tid
            }
        }
    }

    /**
     * Both callbacks rely on the interface's default methods, so the replies to addTrack and
     * queryLatestPoint are not acted on.
     */
    private var createTrackCallBack: OnTrack = object : OnTrack {}

    private var searchPassengerCallBack: OnTrack = object : OnTrack {}

    /**
     * All lifecycle callbacks are empty, so the status of bind, gather and track start or stop is
     * not observed.
     */
    var onTrackLifecycleListener: OnTrackLifecycleListener = object : OnTrackLifecycleListener {

        override fun onBindServiceCallback(status: Int, msg: String) {
        }

        override fun onStartGatherCallback(status: Int, msg: String) {
        }

        override fun onStartTrackCallback(status: Int, msg: String) {
        }

        override fun onStopGatherCallback(status: Int, msg: String) {
        }

        override fun onStopTrackCallback(status: Int, msg: String) {
        }
    }


    /**
     * 初始化鹰眼
     */
    fun initTrack(context: Context) {
        // Each call builds a new client and passes intervals 5 and 30 and a cache size of 20 as
        // given.
        aMapTrackClient = AMapTrackClient(context)
        aMapTrackClient?.setInterval(5, 30)
        //设置缓存上限
        aMapTrackClient?.setCacheSize(20)
        aMapTrackClient?.setLocationMode(1)
        aMapTrackClient?.queryTerminal(QueryTerminalRequest(serviceId, terminalName), searchTerminalCallBack)
        // passengerId is 1000 unless it was set before this call.
        aMapTrackClient?.queryLatestPoint(LatestPointRequest(serviceId, passengerId), searchPassengerCallBack)
    }

    fun initCreateTrack() {
        // Uses whatever terminalId holds at call time, so it has to follow a successful terminal
        // reply from initTrack; otherwise the default 1000 is used.
        aMapTrackClient?.startTrack(TrackParam(serviceId, terminalId), onTrackLifecycleListener)
        aMapTrackClient?.addTrack(AddTrackRequest(serviceId, terminalId), createTrackCallBack)
    }


    //解析坐标点
    fun readLatLngs(coord: List<Double>): MutableList<LatLng> {
        val points = arrayListOf<LatLng>()
        var i = 0
        while (i < coord.size) {
            // The input is flat pairs in longitude, latitude order, so element i+1 becomes the
            // latitude. Example: [120.1, 30.2] gives LatLng(30.2, 120.1). An odd-length list
            // throws on its last index.
            points.add(LatLng(coord[i + 1], coord[i]))
            i += 2
        }
        return points
    }


    //坐标移动
    fun movePoint(pic: Int, points: MutableList<LatLng>) {
        //移动视野
        val boundsBuilder = LatLngBounds.builder()
        // An empty list throws later on points[0].
        for (p in points) boundsBuilder.include(p)
        val bounds = boundsBuilder.build()
        // The bounds include every point of the path.
        aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
        //动态移动
        val smoothMoveMarker = SmoothMoveMarker(aMap)
        // 设置滑动的图标
        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(pic))
        // 取轨迹点的第一个点 用于测量通过的轨迹路线
        val driverLatLng = points[0]
        // Finds the path point closest to the first point and returns its index in first; that
        // entry is overwritten with the first point, and the marker moves from there to the end
        // over 10 seconds. The caller's list is changed in place.
        val shortList = SpatialRelationUtil.calShortestDistancePoint(points, driverLatLng)
        val index = shortList.first
        //replace 新行驶数据替换掉老数据
        points[index] = driverLatLng
        // subList is a view backed by points, not a copy.
        smoothMoveMarker.setPoints(points.subList(index, points.size))
        //设置平滑移动的总时间  单位:s
        smoothMoveMarker.setTotalDuration(10)
        smoothMoveMarker.startSmoothMove()
    }

    //发起导航
    fun doNavigation(context: Context, mapSave: String, address: String, latLngPoint: LatLng) {
        // Without a current fix nothing starts; the fix and latLngPoint are passed on to the
        // top-level doNavigation.
        if (aMapLocation == null) return
        doNavigation(context, mapSave, "", address, LatLng(aMapLocation!!.latitude, aMapLocation!!.longitude), latLngPoint)
    }


    //平滑显示轨迹
    fun showSmoothTrack(points: ArrayList<Point>) {
        // Track points are converted to LatLng, smoothed with intensity 4, and drawn as one
        // polyline only when smoothing returns points.
        val smoothTool = PathSmoothTool()
        smoothTool.setIntensity(4)
        val latLngs = arrayListOf<LatLng>()
        for (item in points) {
            latLngs.add(LatLng(item.lat, item.lng))
        }
        val pathTransfer = smoothTool.pathOptimize(latLngs)
        if (pathTransfer.size > 0) {
            aMap?.addPolyline(PolylineOptions().addAll(pathTransfer).color(Color.parseColor("#FFC125")))
        }
    }


    var locationManager: LocationManager? = null

    /**
     * 初始化系统定位
     */
    fun initLocationManager() {
        // Must run before getLocationData, which force-unwraps locationManager.
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * 获取GPS数据
     */
    fun getLocationData(lat: Double, lng: Double) {
        // Either the fine or the coarse location permission is enough to continue.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) { //判断当前用户是否已经赋予权限
            return // 没有权限直接返回
        }
        // Only the last cached fix of each provider is read, and each one that exists is logged.
        val gpsLocation = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER) // 获取 GPS定位结果
        if (gpsLocation != null) {
            LogF.w("nearbyGps", "GPS定位数据:" + gpsLocation.latitude + "," + gpsLocation.longitude)
        }
        val networkLocation = locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) // 获取 网络定位结果
        if (networkLocation != null) {
            LogF.w("nearbyGps", "网络定位数据:" + networkLocation.latitude + "," + networkLocation.longitude)
        }
    }


}
