/*
 * Lets the driver pick a hailing place by typing a keyword, choosing from a recommended list or
 * switching city, and returns the choice to the caller as a PostLocation. Launched through show(),
 * it reads the search type and an optional starting place into placeLocation, builds the three
 * lists, asks the presenter for cities and attaches a one-shot location listener. Presenter
 * callbacks only redraw adapters over lists the presenter owns. Location and city results flow
 * through handleLocationResult, ensureCity and applyCity into selectedCity and the drawn
 * service-area polygons. Picking a place in finishWithPlace checks it against those polygons and
 * finishes with RESULT_OK.
 */
package com.caltevan.driver.expand.hailing

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.location.OnLocationListener
import com.caltevan.driver.data.entity.CityResult
import com.caltevan.driver.data.entity.MapPoint
import com.caltevan.driver.data.entity.PostLocation
import com.caltevan.driver.data.entity.dao.DbPlaceItem
import com.caltevan.driver.databinding.ActivityHailingAddressSearchBinding
import com.caltevan.driver.expand.driving.adapter.DrivingCityAdapter
import com.caltevan.driver.expand.driving.adapter.DrivingTipsAdapter
import com.caltevan.driver.expand.hailing.presenter.HailingAddressPresenter
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.IMUtils
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView
import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import java.util.concurrent.TimeUnit

/**
 * 搜索地点
 */
class HailingAddressSearchActivity : BaseMVPActivity<HailingAddressPresenter, ActivityHailingAddressSearchBinding>(),
    HailingAddressPresenter.MapSearchView, OnLocationListener, TextWatcher {

    /** 地图 */
    private var tencentMap: TencentMap? = null

    // 城市列表适配器
    private var cityAdapter: DrivingCityAdapter? = null

    // 显示提示地点列表的适配器
    private var tipsAdapter: DrivingTipsAdapter? = null

    // 推荐地点列表适配器
    private var recommendAdapter: DrivingTipsAdapter? = null

    // 当前定位信息
    private var currentLocation: TencentLocation? = null

    // 定位UI
    private var locationNameView: TextView? = null

    // 布局管理器
    private var cityLayoutManager: LinearLayoutManager? = null

    // 前序界面传递的地点
    private val placeLocation = PostLocation()

    // 选定城市基本信息，可能和placeLocation不一致
    private val selectedCity = PostLocation()

    // 城市服务区域集合
    private val serviceAreaPolygons = mutableListOf<Polygon>()

    // 地点搜索类型
    private var searchType: Int = 0

    /**
     * 显示推荐地点界面
     */
    private fun showRecommendPanel() {
        // The three panels rvContent, vCityArea and rvRecommend are switched so that one is
        // visible at a time; showSearchResults and showCityArea follow the same rule, and ivTag
        // shows up_icon whenever the city list is closed.
        mBinding.rvContent.visibility = View.GONE
        mBinding.vCityArea.visibility = View.GONE
        mBinding.rvRecommend.visibility = View.VISIBLE
        mBinding.tvCancel.visibility = View.VISIBLE
        mBinding.ivTag.setImageResource(R.mipmap.up_icon)
    }

    /**
     * 显示搜索地点界面
     */
    private fun showSearchResults() {
        // This runs on every keystroke, so the guard skips repeating the visibility and icon
        // changes once the results list is already showing.
        if(mBinding.rvContent.visibility != View.VISIBLE) {
            mBinding.rvRecommend.visibility = View.GONE
            mBinding.vCityArea.visibility = View.GONE
            mBinding.rvContent.visibility = View.VISIBLE
            mBinding.tvCancel.visibility = View.VISIBLE
            mBinding.ivTag.setImageResource(R.mipmap.up_icon)
        }
    }

    /**
     * 切换到当前所在城市
     */
    private fun useCurrentCity(){
        // Without a location fix yet, a new request is started and the city is left unchanged; the
        // located city is applied later only through ensureCity, and only if no city has been
        // selected by then.
        val location = currentLocation
        if(location==null) {
            requestLocation()
            return
        }
        // A fix without a cityCode does nothing here. If getSupportCity returns null, applyCity
        // keeps the old selectedCity but clears the drawn areas.
        location.cityCode?.run {
            applyCity(mPresenter.getSupportCity(this))
            showRecommendPanel()
        }
    }

    /**
     * 刷新地点搜索提示列表
     */
    private fun refreshTips() {
        // A text change always restarts the tip request from index 1.
        requestTips(1)
    }

    /**
     * 搜索地点
     */
    private fun requestTips(index: Int) {
        val keyword = mBinding.etContent.editableText.toString()
        // Clearing the field empties the presenter's tips list and goes back to recommendations
        // instead of searching.
        if (TextUtils.isEmpty(keyword)) {
            mPresenter.tips.clear()
            showRecommendPanel()
        } else {
            showSearchResults()
            // The search is scoped by the selected city's code (an empty string when none is set)
            // but uses placeLocation's coordinates, which may belong to a different city.
            // searchType 0 passes 10; any other type passes 11.
            mPresenter.reqTips(
                keyword,
                selectedCity.cityCode ?: "",
                placeLocation.latitude,
                placeLocation.longitude,
                if(searchType==0) 10 else 11,
                index
            )
        }
    }

    /**
     * 切换城市布局显示
     */
    private fun toggleCityArea() {
        // Closing the city list returns to recommendations, not to search results, even when the
        // field has text.
        if (mBinding.vCityArea.visibility == View.VISIBLE) {
            showRecommendPanel()
        } else {
            showCityArea()
        }
    }

    /**
     * 请求城市列表
     */
    private fun requestCities() {
        // searchType 0 loads the service cities; any other type requests cities with the passed
        // place's cityCode, which may be null.
        if(searchType==0){
            mPresenter.reqServiceCities()
        }else{
            mPresenter.reqCities(placeLocation.cityCode)
        }
    }

    /**
     * 请求逆地址解析
     */
    private fun requestGeo() {
        // Uses placeLocation, so for searchType 0 the coordinates come from the device fix copied
        // in by fillPlaceFromLocation.
        mPresenter.reqGeo(
            placeLocation.latitude,
            placeLocation.longitude
        )
    }

    /**
     * 请求定位
     */
    private fun requestLocation() {
        // locationNameView is null until the city header is inflated, and then the text update is
        // skipped. The listener is detached again in onLocationChanged, so each call processes at
        // most one fix.
        locationNameView?.text = getString(R.string.text_location_requesting)
        TTrackMap.getInstance().attachLocationListener(this)
    }

    /**
     * 显示城市选择布局
     */
    private fun showCityArea() {
        mBinding.rvRecommend.visibility = View.GONE
        mBinding.rvContent.visibility = View.GONE
        mBinding.tvCancel.visibility = View.GONE
        mBinding.vCityArea.visibility = View.VISIBLE
        mBinding.ivTag.setImageResource(R.mipmap.down_icon)
    }

    override fun finish() {
        // Hides the soft keyboard for the focused view before closing, on both cancel and a
        // successful selection.
        IMUtils.hideKeyboard(this, currentFocus)
        super.finish()
    }

    override fun onDestroy() {
        // Detaches in case no location callback arrived, so the shared TTrackMap instance no
        // longer holds this activity as a listener.
        TTrackMap.getInstance().detachLocationListener(this)
        super.onDestroy()
    }

    override fun initView() {
        // Order matters: readArguments must run first because setupViews and requestCities read
        // searchType, and setupCityList creates locationNameView before requestLocation writes to
        // it.
        readArguments(intent)
        bindClicks()
        setupRecommendList()
        setupViews()
        setupCityList()
        requestCities()
        requestLocation()
        showRecommendPanel()
        showKeyboardDelayed()
    }

    override fun initPresenter(): HailingAddressPresenter =
        HailingAddressPresenter(this)

    /**
     * The success and error paths both only redraw recommendAdapter; the data lives in the
     * presenter list it wraps.
     */
    override fun onLoadRecent() {
        recommendAdapter?.notifyDataSetChanged()
    }

    override fun onLoadRecentError(code: String?, error: String?) {
        recommendAdapter?.notifyDataSetChanged()
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        // 不做处理
    }

    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        // Detaching first makes the listener one-shot. Later updates are ignored until
        // requestLocation attaches it again.
        TTrackMap.getInstance().detachLocationListener(this)
        LogF.d2f("MapTrack.Driving.Place", "${Thread.currentThread()}-onLocationChanged($location,$error,$reason)")
        handleLocationResult(location, error, reason)
    }

    override fun onReqCities() {
        refreshCityList()
    }

    override fun onReqCitiesError(code: String?, error: String?) {
        // The list and letter bar are refreshed even on failure, and ensureCity still runs, so a
        // city can still come from the passed place or the location fix.
        refreshCityList()
        toast("获取服务城市信息失败")
    }

    override fun initLayout(): Int =
        R.layout.activity_hailing_address_search

    override fun onReqGeo() {
        recommendAdapter?.notifyDataSetChanged()
    }

    override fun onReqGeoError(code: String?, error: String?) {
        recommendAdapter?.notifyDataSetChanged()
    }

    override fun onReqTipError(code: String?, error: String?) {
        notifyTipsChanged()
    }

    /**
     * loadMore is not used here; the whole tips list is redrawn either way.
     */
    override fun onReqTips(loadMore: Boolean) {
        notifyTipsChanged()
    }

    override fun afterTextChanged(s: Editable?) {
        // 不处理
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // 不处理
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each change, including deletions, triggers a new tip request.
        refreshTips()
    }

    /**
     * 刷新城市列表
     */
    private fun refreshCityList() {
        cityAdapter?.notifyDataSetChanged()
        // The letters from getCityLetters feed the side bar. ensureCity runs here so the city
        // lookup is retried once the city list has loaded.
        mBinding.sbSearch.setBar(mPresenter.getCityLetters())
        ensureCity()
    }

    private fun drawServiceAreas(city: CityResult?) {
        // Areas whose point list is null, empty or converts to nothing are skipped. A null city,
        // or one with no areas, gives an empty list, which clears every polygon already drawn. For
        // example, a city with three areas, one of them without points, draws two polygons.
        val data = mutableListOf<List<LatLng>>()
        city?.serviceAreas?.run {
            this.forEach {
                if (!it.points.isNullOrEmpty()) {
                    val points = toLatLngs(it.points!!)
                    if (points.isNotEmpty()) {
                        data.add(points)
                    }
                }
            }

        }
        setServiceAreaPolygons(data)
    }

    /**
     * 绘制多个服务区域
     */
    private fun setServiceAreaPolygons(area: List<List<LatLng>>) {
        // Old polygons are removed from the map before the list is cleared, so the list matches
        // what is drawn. While tencentMap is null, addPolygon returns null and nothing is tracked.
        serviceAreaPolygons.forEach { it.remove() }
        serviceAreaPolygons.clear()
        area.forEach {
            addPolygon(it)?.run {
                serviceAreaPolygons.add(this)
            }
        }
    }

    /**
     * 处理位置监听结果
     */
    private fun handleLocationResult(location: TencentLocation?, error: Int, reason: String?) {
        // A fix counts only when error is 0 and both cityCode and city are non-empty. Anything
        // else shows the failure text and leaves currentLocation unchanged.
        if (error == 0 && location != null && !TextUtils.isEmpty(location.cityCode) && !TextUtils.isEmpty(
                location.city
            )
        ) {
            currentLocation = location
            locationNameView?.text = location.city
            // Order matters: placeLocation is filled first, so ensureCity and
            // requestGeoIfAvailable see the fresh coordinates and city code.
            fillPlaceFromLocation()
            ensureCity()
            requestGeoIfAvailable()
        } else {
            locationNameView?.text = getString(R.string.text_location_failed)
        }
    }

    private fun applyCity(item: CityResult?) {
        // A null item leaves selectedCity as it was, but the areas are still redrawn (cleared) and
        // the label is refreshed.
        item?.run {
            selectedCity.city = this.cityName
            selectedCity.cityCode = this.cityNo
        }
        drawServiceAreas(item)
        updateCityLabel()
    }

    private fun updateCityLabel() {
        mBinding.tvCity.text = if (TextUtils.isEmpty(selectedCity.city)) "请选择" else selectedCity.city
    }

    /**
     * 设置城市列表
     */
    private fun setupCityList() {
        cityAdapter = DrivingCityAdapter(mPresenter.cities)
        // The location header sits at adapter position 0, ahead of the city rows.
        cityAdapter?.addHeaderView(createLocationHeader())
        cityLayoutManager = LinearLayoutManager(this)
        mBinding.rvCity.layoutManager = cityLayoutManager
        mBinding.rvCity.adapter = cityAdapter
        mBinding.rvCity.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Any exception from the lookup is swallowed, leaving the city and the panel
                // unchanged.
                try {
                    applyCity(mPresenter.getTargetItem(position))
                    showRecommendPanel()
                } catch (e: Exception) {
                    // 不处理
                }
            }
        })
        mBinding.sbSearch.setOnTouchingLetterChangedListener { s ->
            val index = mPresenter.getTargetPosition(s[0])
            if (index != -1) {
                mBinding.rvCity.scrollToPosition(index)
                cityLayoutManager?.scrollToPositionWithOffset(index + 1, Dip.dip2px(80))
                cityLayoutManager?.stackFromEnd = false
            }
        }
    }

    /**
     * 通知地址结果变更
     */
    private fun notifyTipsChanged() {
        tipsAdapter?.notifyDataSetChanged()
    }

    private fun addPolygon(points: List<LatLng>): Polygon? =
        tencentMap?.let {
            val options = PolygonOptions()
            options.add(points)
            it.addPolygon(options)
        }

    /**
     * determines current point in at least one of the areas
     */
    private fun isInCurServerArea(point: LatLng): Boolean =  serviceAreaPolygons.any { it.contains(point) }


    /**
     * 根据`PlaceLocation`请求附近地点
     */
    private fun requestGeoIfAvailable() {
        // Only the departure search (searchType 0) looks up nearby places, and only when
        // placeLocation reports itself available.
        if (searchType == 0 && placeLocation.isAvailable) {
            requestGeo()
        }
    }

    /**
     * 根据定位信息更新`PlaceLocation`
     */
    private fun fillPlaceFromLocation() {
        val location = currentLocation ?: return
        // Only searchType 0 overwrites placeLocation with the device fix, so the destination
        // search keeps the place passed in by the caller. A fix without a cityCode leaves
        // placeLocation untouched.
        if (searchType == 0) {
            location.cityCode?.run {
                placeLocation.city = location.city
                placeLocation.cityCode = this
                placeLocation.longitude = location.longitude
                placeLocation.latitude = location.latitude
                placeLocation.address = location.address
            }
        }
    }

    /**
     * 使用定位城市
     */
    private fun useLocationCity() {
        val location = currentLocation
        if(location==null) {
             requestLocation()
            return
        }
        location.cityCode?.run {
            applyCity(mPresenter.getSupportCity(this))
        }
    }

    /**
     * 确认选择城市可用
     */
    private fun ensureCity(){
        // Does nothing once a city is selected, so a later fix or city reload never replaces a
        // city already chosen.
        if(TextUtils.isEmpty(selectedCity.cityCode)){
            if(TextUtils.isEmpty(placeLocation.cityCode)){
                // When the passed place has no city, this falls back to the location fix and
                // requests one if none exists yet.
                useLocationCity()
                requestGeoIfAvailable()
            }else{
                // Otherwise the passed place's city is applied, even if getSupportCity finds no
                // match for it.
                placeLocation.cityCode?.let {
                    applyCity(mPresenter.getSupportCity(it))
                }
            }
        }
    }

    /**
     * 转换坐标数据
     */
    private fun toLatLngs(area: List<MapPoint>): List<LatLng> {
        val points = mutableListOf<LatLng>()
        area.forEach {
            points.add(LatLng(DTextUtil.toDouble(it.latitude), DTextUtil.toDouble(it.longitude)))
        }
        return points
    }

    private fun bindClicks(){
        // 点击城市切换
        RxView.clicks(mBinding.tvCity)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // throttleFirst drops repeat taps within 500 ms of the first one.
                toggleCityArea()
                // An empty city list is requested again only after the presenter marks the earlier
                // request completed, so a pending request is not sent twice.
                if (mPresenter.cities.isEmpty() && mPresenter.requestCompleted) {
                    requestCities()
                }
            }

        // 点击取消，关闭搜索界面
        RxView.clicks(mBinding.tvCancel)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                finish()
            }
    }

    private fun setupViews(){
        updateCityLabel()
        // tencentMap is set here, before any city is applied, so applyCity can draw service areas
        // on it.
        tencentMap = mBinding.mapView.map
        mBinding.tbTitle.setBackClickListener {
            onBackPressed()
        }
        // searchType 0 sets the title and hint for the departure; any other value sets them for
        // the destination.
        mBinding.tbTitle.setTitle(if(searchType==0) "搜索出发地" else "搜索目的地")
        mBinding.etContent.hint = if(searchType==0) "请输入乘客出发地" else "请输入乘客目的地"
        tipsAdapter = DrivingTipsAdapter(mPresenter.tips)
        mBinding.etContent.addTextChangedListener(this)
        tipsAdapter?.run {
            tipsAdapter?.onItemClickListener = object :BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, i: Int) {
                    // A failed cast or lookup yields null, and the tap is ignored.
                    val it = try{
                        adapter.getItem(i) as DbPlaceItem?
                    }catch (e: Exception){
                        null
                    }
                    it?.run {
                        finishWithPlace(it)
                    }
                }
            }
        }
        mBinding.rvContent.adapter = tipsAdapter
        mBinding.rvContent.layoutManager = LinearLayoutManager(this@HailingAddressSearchActivity)
    }

    /**
     * 创建城市列表的表头部局
     */
    private fun createLocationHeader(): View {
        val view = layoutInflater.inflate(R.layout.include_car_city_location, null)
        val tvLocationIcon = view.findViewById(R.id.intercity_city_location_icon) as TextView
        // The header owns locationNameView, which stays null until this runs.
        locationNameView = view.findViewById(R.id.intercity_city_location_name) as TextView
        val llLocation = view.findViewById(R.id.intercity_city_location_layout) as LinearLayout
        // Tapping the row applies the located city; tapping the icon only requests a new fix.
        llLocation.setOnClickListener {
            useCurrentCity()
        }
        tvLocationIcon.setOnClickListener {
            requestLocation()
        }
        // The icon glyph is drawn with the bundled icon font asset.
        val tf = Typeface.createFromAsset(assets, "fonts/iconfont.ttf")
        tvLocationIcon.typeface = tf
        tvLocationIcon.text = resources.getString(R.string.icon_location_2)
        return view
    }

    private fun readArguments(intent: Intent){
        // Missing extras keep searchType at 0 and leave placeLocation empty.
        intent.extras?.run {
            if(this.containsKey(ARG_TYPE)){
                searchType = this.getInt(ARG_TYPE)
            }
            if(this.containsKey(ARG_PLACE)){
                try {
                   // Fields are copied one by one into the existing placeLocation, since it is a
                   // val. show() stores null when no place is given; the cast then throws, the
                   // exception is ignored, and placeLocation stays empty.
                   val location = this.getSerializable(ARG_PLACE) as PostLocation
                    placeLocation.latitude = location.latitude
                    placeLocation.longitude = location.longitude
                    placeLocation.city = location.city
                    placeLocation.title = location.title
                    placeLocation.cityCode = location.cityCode
                    placeLocation.address = location.address
                } catch (e: Exception) {
                    // 不处理
                }
            }
        }
    }

    private fun setupRecommendList(){
        // Wraps the presenter's recommends list, which the geo and recent callbacks redraw.
        recommendAdapter = DrivingTipsAdapter(mPresenter.recommends)
        recommendAdapter?.run {
            this.onItemClickListener = object :BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, i: Int) {
                    val it = try{
                        adapter.getItem(i) as DbPlaceItem?
                    }catch (e: Exception){
                        null
                    }
                    it?.run {
                        finishWithPlace(it)
                    }
                }
            }
        }
        mBinding.rvRecommend.adapter = recommendAdapter
        mBinding.rvRecommend.layoutManager = LinearLayoutManager(this)
    }

    private fun finishWithPlace(item: DbPlaceItem){
        // Only places with an adcode go on. The adcode must map to a supported city with a cityNo;
        // otherwise a toast is shown and the screen stays open.
        item.adcode?.run {
            val cityItem =  mPresenter.getSupportCity(this)
            if(cityItem==null || TextUtils.isEmpty(cityItem.cityNo)){
                toast("服务城市不可用")
                return
            }
            // 完毕回调
            val intent = Intent()
            val bundle = Bundle()
            // source and modifyTime are set on the item before PostLocation.build reads it.
            item.source = 1
            item.modifyTime = System.currentTimeMillis()

            val location = PostLocation.build(item)
            // The city code and name come from the supported city, not from the place itself.
            location.cityCode = cityItem.cityNo
            location.city = cityItem.cityName
            // This is decided against the polygons of the city matched for the chosen place.
            drawServiceAreas(cityItem)
            // toOutsided is true when the point lies in none of the polygons, and also when none
            // could be drawn because the map or the areas were missing.
            location.toOutsided = !isInCurServerArea(LatLng(location.latitude,location.longitude))
            bundle.putSerializable(ARG_PLACE, location)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 显示输入法
     */
    private fun showKeyboardDelayed() {
        // The 300 ms delay lets the layout settle before focus and the keyboard are requested.
        mBinding.root.postDelayed({
            mBinding.etContent.requestFocus()
            mBinding.etContent.requestFocusFromTouch()
            IMUtils.showKeyboard(mBinding.etContent.context, mBinding.etContent)
        }, 300)
    }

    companion object {
        const val ARG_PLACE = "arg.place"
        const val ARG_TYPE = "arg.type"
        /**
         * TYPE_ON (0) gives the departure behaviour, and TYPE_OFF (1) the destination behaviour,
         * wherever searchType is compared with 0.
         */
        const val TYPE_ON = 0
        const val TYPE_OFF = 1

        /**
         * 跳转
         */
        fun show(context: Activity,type: Int,data: PostLocation?, requestCode: Int) {
            // The result comes back through the caller's onActivityResult with this requestCode,
            // carrying a PostLocation under ARG_PLACE.
            val intent = Intent(context, HailingAddressSearchActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(ARG_TYPE,type)
            bundle.putSerializable(ARG_PLACE,data)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
