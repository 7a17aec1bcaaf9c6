/*
 * Runs a screen for picking a start address (TYPE_ON) or a destination (TYPE_OFF) and returns the
 * chosen place to the caller through setResult. The caller's intent sets type and the reference
 * place. Keyword edits drive presenter tip requests, a one-shot location fix fills the reference
 * place and city, and presenter callbacks refresh the lists. The presenter owns the tips,
 * recommends and cities lists that the adapters show. Three panels swap visibility: the recommend
 * list, the keyword tips list and the city picker. Choosing an item checks its adcode against the
 * supported cities, saves it to DbPlaceDao and finishes.
 */
package com.caltevan.driver.expand.driving

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.location.OnLocationListener
import com.caltevan.driver.data.entity.CityResult
import com.caltevan.driver.data.entity.PostLocation
import com.caltevan.driver.data.entity.dao.DbPlaceItem
import com.caltevan.driver.data.entity.manager.DbPlaceDao
import com.caltevan.driver.databinding.ActivityAddrSearchBinding
import com.caltevan.driver.expand.driving.adapter.DrivingCityAdapter
import com.caltevan.driver.expand.driving.adapter.DrivingTipsAdapter
import com.caltevan.driver.expand.driving.presenter.DrivingAddressPresenter
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.view.widget.ClearEditText
import com.caltevan.driver.view.widget.SideBar
import com.caltevan.driver.view.widget.Title
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView
import com.tencent.map.geolocation.TencentLocation
import java.util.concurrent.TimeUnit

class DrivingAddressSearch : BaseMVPActivity<DrivingAddressPresenter,ActivityAddrSearchBinding>(),DrivingAddressPresenter.MapSearchView,OnLocationListener,TextWatcher {
    /**
     * Handles a tap on the location header. With no fix yet it only starts locating; with a fix it
     * selects the supported city for the fix's code and goes back to the recommend panel.
     */
    private fun locateCity(){
        if(currentLocation == null){
            //定位城市
            startLocating()
        }else{
            val city = currentLocation!!.cityCode
            if (city != null) {
                applyCity(mPresenter.getSupportCity(city))
                showRecommendPanel()
            }
        }
    }
    private var tipsAdapter:DrivingTipsAdapter? = null
    private var recommendAdapter:DrivingTipsAdapter?= null
    private var cityLayoutManager:LinearLayoutManager? = null
    /**
     * Reference position, seeded from the intent and overwritten by a location fix only in
     * TYPE_ON; its coordinates feed tip, recent-search and geo requests.
     */
    private val place:PostLocation = PostLocation()
    /**
     * City the user or location chose; its code filters keyword tips and its name shows in the
     * title area.
     */
    private val selectedCity:PostLocation = PostLocation()
    private var cityAdapter:DrivingCityAdapter? = null
    private var currentLocation:TencentLocation? = null
    /**
     * Set when the header is built in initCityList; until then location status updates are dropped
     * by the safe calls.
     */
    private var locationName:TextView? = null
    private fun refreshTips(){
        requestTips(1)
    }
    /**
     * Blank input clears the presenter's tips and returns to the recommend panel. Otherwise it
     * sends the keywords, the selected city code (or "" if none), the reference coordinates, 10
     * for TYPE_ON or 11 otherwise, and the page number.
     */
    private fun requestTips(page:Int){
        val et_content = findViewById<ClearEditText>(R.id.et_content)
        val keywords = et_content.editableText.toString()
        if (TextUtils.isEmpty(keywords)){
            mPresenter.tips.clear()
            showRecommendPanel()
        }else{
            showContentList()
            val city = selectedCity.cityCode
            mPresenter.reqTips(keywords,city?:"",place.latitude,place.longitude,if(type == TYPE_ON) 10 else 11,page)
        }
    }
    /**
     * The city picker's visibility acts as the toggle state: visible closes it back to the
     * recommend panel, anything else opens it.
     */
    private fun toggleCityArea(){
        val city_area = findViewById<RelativeLayout>(R.id.v_city_area)
        if(city_area.visibility == View.VISIBLE){
            showRecommendPanel()
        }else{
            showCityArea()
        }
    }
    /**
     * The safe lookup means nothing changes if the layout lacks tv_city.
     */
    private fun showCityName(){
        val tvCity: TextView? = findViewById(R.id.tv_city)
        if(tvCity!=null)
            tvCity.text = if(TextUtils.isEmpty(selectedCity.city))"请选择" else selectedCity.city
    }
    /**
     * A null item, meaning the code has no supported city, keeps the previous selection but still
     * redraws the name.
     */
    private fun applyCity(item: CityResult?) {
        if(item!=null){
            selectedCity.city = item.cityName
            selectedCity.cityCode = item.cityNo
        }
        showCityName()
    }

    /**
     * Runs after each cities reply, success or failure, so the side bar and the fallback city
     * selection use whatever list the presenter holds.
     */
    private fun refreshCityList() {
        if(cityAdapter!=null)
            cityAdapter!!.notifyDataSetChanged()
        findViewById<SideBar>(R.id.sb_search).setBar(mPresenter.cityLetters)
        ensureCitySelected()
    }
    private fun refreshTipsList() {
        tipsAdapter?.notifyDataSetChanged()
    }
    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

    }

    /**
     * Geo lookups only run for start addresses, and only when place reports itself available.
     */
    private fun requestGeoIfAvailable(){
        if (type == TYPE_ON) {
            if(place.isAvailable)
                requestGeo()
        }
    }
    /**
     * Only a fix with a city code replaces place, and only for TYPE_ON; a destination search keeps
     * the place passed in by the caller.
     */
    private fun fillPlaceFromLocation(){
        val location = currentLocation?:return
        if (type == TYPE_ON) {
            val city = location.cityCode
            if(city!=null){
                place.city = location.city
                place.cityCode = city
                place.longitude = location.longitude
                place.latitude = location.latitude
                place.address = location.address
            }
        }
    }
    private fun handleLocation(location: TencentLocation?,error:Int,description:String?){
        // A fix counts only when error is 0 and both city code and city name are non-empty;
        // anything else shows the failure text and leaves currentLocation unchanged.
        if(error==0&& location!=null&&!TextUtils.isEmpty(location.cityCode)&&!TextUtils.isEmpty(location.city)){
            currentLocation = location
            locationName?.text = location.city
            fillPlaceFromLocation()
            ensureCitySelected()
            requestGeoIfAvailable()
        }else{
            locationName?.text = getString(R.string.text_location_failed)
        }
    }
    /**
     * Same as locateCity without switching panels, so it can run in the background when no city is
     * selected.
     */
    private fun applyLocationCity(){
        val location = currentLocation
        if(location == null){
            //定位城市
            startLocating()
        }else{
            val city = location.cityCode
            if (city != null) {
                applyCity(mPresenter.getSupportCity(city))
            }
        }
    }
    /**
     * Fills an empty city selection in priority order: the reference place's city code first, then
     * the current location's city. An existing selection is never replaced here.
     */
    private fun ensureCitySelected(){
        if(TextUtils.isEmpty(selectedCity.cityCode)){
            if(TextUtils.isEmpty(place.cityCode)){
                // If there is no fix yet, this only starts locating. requestGeo() runs only when
                // place reports itself available.
                applyLocationCity()
                if(place.isAvailable)
                    requestGeo()
            }else{
                val city = place.cityCode
                if(city!=null)
                    applyCity(mPresenter.getSupportCity(city))
            }
        }
    }

    /**
     * Recent-search and geo replies fill the presenter's recommends list, so success and error
     * alike only redraw that adapter.
     */
    override fun onLoadRecent() {
        recommendAdapter?.notifyDataSetChanged()
    }

    override fun onLoadRecentError(code: String?, error: String?) {
        recommendAdapter?.notifyDataSetChanged()
    }

    override fun onReqGeo() {
        recommendAdapter?.notifyDataSetChanged()
    }

    override fun onReqGeoError(code: String?, error: String?) {
        recommendAdapter?.notifyDataSetChanged()
    }

    /**
     * A failed cities request still redraws so the picker shows whatever list the presenter holds.
     */
    override fun onReqCities() {
        refreshCityList()
    }

    override fun onReqCitiesError(code: String?, error: String?) {
        refreshCityList()
        toast("获取服务城市信息失败")
    }

    override fun onReqTips(loadMore: Boolean) {
        refreshTipsList()
    }

    override fun onReqTipError(code: String?, error: String?) {
        refreshTipsList()
    }

    @SuppressLint("CheckResult")
    private fun bindClicks(){
        // throttleFirst keeps the first tap in each 500 ms window and drops the rest.
        RxView.clicks(findViewById<TextView>(R.id.tv_city))
                .throttleFirst(500,TimeUnit.MILLISECONDS).subscribe {
                    toggleCityArea()
                    // Cities are fetched again only if the list is empty and the previous request
                    // has finished, so repeated taps start no duplicate requests.
                    if(mPresenter.cities.isNullOrEmpty()&&mPresenter.requestCompleted){
                        loadCities()
                    }
                }
        RxView.clicks(findViewById<TextView>(R.id.tv_cancel))!!
                .throttleFirst(500,TimeUnit.MILLISECONDS).subscribe {
                    finish()
                }
    }

    private fun  initCityList(){
        // The adapter wraps the presenter's cities list, so presenter updates appear after
        // notifyDataSetChanged without passing a new list.
        cityAdapter = DrivingCityAdapter(mPresenter.cities)
        cityAdapter?.addHeaderView(createLocationHeader())
        cityLayoutManager = LinearLayoutManager(this@DrivingAddressSearch)
        val cityList = findViewById<RecyclerView>(R.id.rv_city)
        cityList.layoutManager = cityLayoutManager
        cityList.adapter = cityAdapter
        cityList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Any exception from the lookup is swallowed, so a position that yields no city
                // leaves the selection and the panel unchanged.
                try {
                    applyCity(mPresenter.getTargetItem(position))
                    showRecommendPanel()
                } catch (ignore: Exception) {
                }
            }
        })
        findViewById<SideBar>(R.id.sb_search).setOnTouchingLetterChangedListener{letter->
            val section= letter[0]
            // getTargetPosition returns -1 when no city starts with that letter, and the list does
            // not scroll.
            val position = mPresenter.getTargetPosition(section)
            if (position != -1){
                findViewById<RecyclerView>(R.id.rv_city).scrollToPosition(position)
                // The +1 allows for the one header view added in initCityList; the 80 dp offset
                // leaves room above the target row. For a letter at index 5, row 6 is placed 80 dp
                // below the top.
                cityLayoutManager?.scrollToPositionWithOffset(position+1, Dip.dip2px(80))
                cityLayoutManager?.setStackFromEnd(false)
            }
        }
    }
    /**
     * Besides building the view, this stores the name label in locationName, which every later
     * location status update writes to.
     */
    private fun createLocationHeader():View{
        val header = layoutInflater.inflate(R.layout.include_car_city_location,null)
        val icon = header.findViewById<TextView>(R.id.intercity_city_location_icon)
        locationName = header.findViewById(R.id.intercity_city_location_name)
        val city_location_layout = header.findViewById<LinearLayout>(R.id.intercity_city_location_layout)
        city_location_layout.setOnClickListener{locateCity()}
        icon.setOnClickListener{
            startLocating()
        }
        // The icon glyph comes from the bundled icon font, so the label's text is a font code, not
        // readable text.
        val typeFace= Typeface.createFromAsset(assets,"fonts/iconfont.ttf")
        icon.typeface = typeFace
        icon.text = """${resources.getString(R.string.icon_location_2)}"""
        return header
    }
    private fun readArguments(intent:Intent){
        // No extras leaves type at TYPE_ON and place empty.
        val bundle = intent.extras?:return
        if(bundle.containsKey(ARG_TYPE)){
            type = bundle.getInt(ARG_TYPE)
        }
        if(bundle.containsKey(ARG_PLACE)){
            // Fields are copied into the existing place, not assigned, because place is a val.
            // show() may put a null place; the cast then throws, the catch swallows it and place
            // stays empty.
            try {
                val p = bundle.getSerializable(ARG_PLACE) as PostLocation
                place.latitude = p.latitude
                place.longitude = p.longitude
                place.city = p.city
                place.title = p.title
                place.cityCode = p.cityCode
                place.address = p.address
            } catch (ignore: Exception) {
            }
        }
    }
    /**
     * Defaults to TYPE_ON when the intent carries no ARG_TYPE; it selects the title, hint, tips
     * argument, cities request and whether location overwrites place.
     */
    private var type:Int = TYPE_ON
    private fun initRecommendList() {
        recommendAdapter = DrivingTipsAdapter(mPresenter.recommends)
        recommendAdapter?.setOnItemClickListener { adapter, view, position ->
            var p:DbPlaceItem? = null
            // Items that are not DbPlaceItem are ignored silently instead of crashing the click.
            try {
                p= adapter.getItem(position) as DbPlaceItem
            } catch (ignore: Exception) {
            }
            if(p!=null) selectPlace(p)
        }
        findViewById<RecyclerView>(R.id.rv_recommend).adapter = recommendAdapter
        findViewById<RecyclerView>(R.id.rv_recommend).layoutManager = LinearLayoutManager(this)
    }

    private fun initTitleAndSearch(){
        /**
         * 初始化标题栏
         */
        showCityName()
        findViewById<Title>(R.id.tb_title).setBackClickListener{onBackPressed()}
        findViewById<Title>(R.id.tb_title).setTitle(getString(if (type == TYPE_ON) R.string.text_title_from_choice else R.string.text_title_to_choice))
        /**
         * 初始化搜索
         */
        findViewById<ClearEditText>(R.id.et_content).hint = getString(if (type == TYPE_ON) R.string.hint_start_address else R.string.hint_stop_address)
        // Like the other adapters, this one shares the presenter's list instead of copying it.
        tipsAdapter = DrivingTipsAdapter(mPresenter.tips)
        findViewById<ClearEditText>(R.id.et_content).addTextChangedListener(this)
        tipsAdapter?.setOnItemClickListener { adapter, view, position ->
            var p:DbPlaceItem? =null
            try {
                p = adapter.getItem(position) as DbPlaceItem
            } catch (e: Exception) {
            }
            if (p!=null) selectPlace(p)
        }
        findViewById<RecyclerView>(R.id.rv_content).adapter = tipsAdapter
        findViewById<RecyclerView>(R.id.rv_content).layoutManager = LinearLayoutManager(this)
    }
    // 更新推荐列表
    private fun loadRecentSearch(){
        // Uses the intent's coordinates, since this runs before any location fix arrives.
        mPresenter.loadRecentSearch(place.latitude,place.longitude)

    }

    private fun selectPlace(item:DbPlaceItem){
        // An item with no adcode is ignored with no message.
        val adcode = item.adcode ?: return
        val city= mPresenter.getSupportCity(adcode)
        // Only places inside a supported service city can be returned; otherwise the user gets a
        // toast and stays on the screen.
        if(city==null||TextUtils.isEmpty(city.cityNo)){
            toast("服务城市不可用")
            return
        }
        //保存选中的地点并返回
        val result = Intent()
        val extras = Bundle()
        // Source 1 and the current time mark the item as a recent pick before it is saved through
        // saveOrUpdate.
        item.source = 1
        item.modifyTime = System.currentTimeMillis()
        DbPlaceDao.getInstance().saveOrUpdate(item)
        val target = PostLocation.build(item)
        // The returned city name and code come from the supported-city entry, not from the item
        // itself.
        target.cityCode = city.cityNo
        target.city = city.cityName
        extras.putSerializable(ARG_PLACE,target)
        result.putExtras(extras)
        setResult(RESULT_OK,result)
        finish()

    }
    /**
     * Start-address searches ask for service cities, destination searches for the general city
     * list; both replies reach onReqCities or onReqCitiesError.
     */
    private fun loadCities(){
        if(type== TYPE_ON){
            mPresenter.reqServiceCities()
        }else{
            mPresenter.reqCities()
        }
    }
    private fun requestGeo(){
        mPresenter.reqGeo(place.latitude,place.longitude)
    }
    private fun startLocating(){
        locationName?.text = getString(R.string.text_location_requesting)
        // Registers this activity with TTrackMap; onLocationChanged unregisters it on the first
        // callback, so each call yields one fix.
        TTrackMap.getInstance().attachLocationListener(this)
    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // Every edit, including clearing the field, starts a fresh first-page tip request or
        // switches back to the recommend panel.
        refreshTips()

    }

    override fun initView() {

        // Arguments must be read first: the title, the hint and loadCities branch on type, and
        // loadRecentSearch uses place.
        readArguments(intent)

        bindClicks()

        initRecommendList()

        initTitleAndSearch()


        // Builds the location header and sets locationName, which startLocating below writes to.
        initCityList()

        loadCities()

        startLocating()
        showRecommendPanel()
        loadRecentSearch()
    }

    /**
     * Hides the cancel button while the picker is open; showRecommendPanel and showContentList
     * show it again.
     */
    private fun showCityArea(){
        findViewById<RecyclerView>(R.id.rv_recommend).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_content).visibility=View.GONE
        findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.v_city_area).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_tag).setImageResource(R.mipmap.down_icon)
    }

    private fun showRecommendPanel(){
        findViewById<RecyclerView>(R.id.rv_content).visibility=View.GONE
        findViewById<RelativeLayout>(R.id.v_city_area).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_recommend).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_tag).setImageResource(R.mipmap.up_icon)
    }
    private fun showContentList(){
        // The check skips the view updates when the tips list is already showing, since this runs
        // on every non-empty edit.
        if(findViewById<RecyclerView>(R.id.rv_content).visibility!=View.VISIBLE) {
            findViewById<RecyclerView>(R.id.rv_recommend).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.v_city_area).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_content).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_tag).setImageResource(R.mipmap.up_icon)
        }
    }
    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        // Detaching before handling makes location one-shot; a new fix needs another startLocating
        // call.
        TTrackMap.getInstance().detachLocationListener(this)
        LogF.d2f("MapTrack.Driving.Place","${Thread.currentThread()}-onLocationChanged($location,$error,$reason)")
        handleLocation(location,error,reason)
    }
    override fun onDestroy() {
        // Detaches in case no callback arrived while the activity was alive.
        TTrackMap.getInstance().detachLocationListener(this)
        super.onDestroy()
    }
    override fun initPresenter(): DrivingAddressPresenter {
        return DrivingAddressPresenter(this)
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun initLayout(): Int {
        return R.layout.activity_addr_search
    }
    companion object {
        const val TYPE_ON = 0
        const val TYPE_OFF = 1
        const val ARG_TYPE = "arg.type"
        const val ARG_PLACE = "arg.place"
        /**
         * Starts the screen for a result; the caller gets RESULT_OK with a PostLocation under
         * ARG_PLACE from selectPlace. data may be null, which readArguments tolerates.
         */
        fun show(context:Activity, type:Int, data:PostLocation?,requestCode:Int){
            val intent: Intent = Intent(context, DrivingAddressSearch::class.java)
            val bundle = Bundle()
            bundle.putInt(ARG_TYPE, type)
            bundle.putSerializable(ARG_PLACE, data)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
