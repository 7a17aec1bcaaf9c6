/*
 * Lets the user pick a pick-up or drop-off place and returns it to the caller as a PostLocation
 * with RESULT_OK. The presenter owns the recommend, tips and city lists; the adapters wrap those
 * lists, and each presenter callback only calls notifyDataSetChanged. Only one of three panels
 * shows at a time: recommend, typed-input tips, or the city area with its letter side bar. A
 * single Tencent location fix fills curLocation, can overwrite startLocation for pick-up, and
 * picks a default city once the city list has loaded. A chosen place is saved to LitePal as a
 * recent entry, and the recent table is trimmed to five rows.
 */
package com.caltevan.driver.expand.driving

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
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
import com.caltevan.driver.data.entity.CityResult
import com.caltevan.driver.data.entity.PlaceItem
import com.caltevan.driver.data.entity.PostLocation
import com.caltevan.driver.databinding.ActivityDrivingMapSearchBinding
import com.caltevan.driver.expand.driving.adapter.CityAdapter
import com.caltevan.driver.expand.driving.adapter.TipsAdapter
import com.caltevan.driver.expand.driving.presenter.AddrSearchPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.lib.util.Dip
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.view.widget.ClearEditText
import com.caltevan.driver.view.widget.SideBar
import com.caltevan.driver.view.widget.Title
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager

import java.util.concurrent.TimeUnit

import org.litepal.LitePal

/**
 * 描述: 地点选择
 */
class AddrSearchActivity :
    BaseActivity<AddrSearchPresenter, ActivityDrivingMapSearchBinding>(),
    AddrSearchPresenter.MapSearchView,
    TencentLocationListener,
    TextWatcher {

    /**
     * Kept as a field so the side bar can call scrollToPositionWithOffset on it; the
     * RecyclerView's generic scroll takes no offset.
     */
    private var cityLayoutManager: LinearLayoutManager? = null

    /**
     * Both TipsAdapter instances wrap presenter lists directly, so changes the presenter makes to
     * those lists show after notifyDataSetChanged.
     */
    private var recommendAdapter: TipsAdapter? = null
    private var tipsAdapter: TipsAdapter? = null
    private var cityAdapter: CityAdapter? = null

    /**
     * Holds TYPE_ON or TYPE_OFF; if ARG_TYPE is missing it stays 0, which is TYPE_ON.
     */
    private var type: Int = 0
    /**
     * Filled from ARG_PLACE, and for TYPE_ON overwritten by the location fix; its coordinates bias
     * the tips, recent and geo requests.
     */
    private val startLocation = com.caltevan.driver.data.entity.PostLocation()
    /**
     * Only city and cityCode are used; an empty cityCode means no city is chosen yet, which lets
     * checkUpdateMyLocation pick one.
     */
    private val selectedCity = com.caltevan.driver.data.entity.PostLocation()

    /**
     * Set only by a fix with error 0 and non-empty city and cityCode; null makes the location tap
     * handlers request a new fix.
     */
    private var curLocation: TencentLocation? = null

    /**
     * Exists only after initCityView inflates the city header; before that, the ?. calls skip the
     * text update.
     */
    private var tvLocation: TextView? = null

    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.activity_addr_search
    }

    /**
     * Copies fields one by one into the existing startLocation; no extras leaves type 0 and
     * startLocation empty, and a null or wrongly typed ARG_PLACE throws inside the try, leaving
     * startLocation unchanged.
     */
    private fun initParams(intent: Intent) {
        val args = intent.extras ?: return
        if (args.containsKey(ARG_TYPE)) {
            type = args.getInt(ARG_TYPE)
        }
        if (args.containsKey(ARG_PLACE)) {
            try {
                val `val` = args.getSerializable(ARG_PLACE) as com.caltevan.driver.data.entity.PostLocation?
                val place = `val`!!
                startLocation.latitude = place.latitude
                startLocation.longitude = place.longitude
                startLocation.city = place.city
                startLocation.title = place.title
                startLocation.cityCode = place.cityCode
                startLocation.address = place.address
            } catch (npe: Exception) {
            }
        }
    }

    override fun initView() {
        // Order matters: initParams runs first because the title, hint and city request depend on
        // type, and initCityView runs before requestMyLocation so tvLocation exists when the
        // "requesting" text is set.
        val intent = intent
        initParams(intent)
        initActionView()
        // 推荐地址
        initRecommendView()
        // 输入
        initContentView()
        // 城市
        initCityView()
        // 城市
        requestCities()
        // 定位
        requestMyLocation()
        // 显示
        showRecommendView()
        // 加载历史
        loadRecent()
    }

    private fun initActionView() {
        // 点击城市
        RxView.clicks(findViewById(R.id.tv_city))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Clicks are throttled to one per 500 ms; cities are requested again only when the
                // presenter list is empty and its requestCompleted flag is set, so a request still
                // in flight is not repeated.
                toggleCityArea()
                if (mPresenter.cities.isEmpty() && mPresenter.requestCompleted) {
                    requestCities()
                }
            }

        // 取消
        RxView.clicks(findViewById(R.id.tv_cancel))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { finish() }
    }

    private fun initRecommendView() {
        recommendAdapter = TipsAdapter(mPresenter.recommends)
        // A failed cast leaves item null and the click is ignored; the tips adapter below uses the
        // same pattern.
        recommendAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, i ->
            var item: PlaceItem? = null
            try {
                item = adapter.getItem(i) as PlaceItem
            } catch (ignore: Exception) {
            }
            if (item != null) {
                onClickItem(item)
            }
        }
        findViewById<RecyclerView>(R.id.rv_recommend).adapter = recommendAdapter
        findViewById<RecyclerView>(R.id.rv_recommend).layoutManager = LinearLayoutManager(this)
    }

    private fun initContentView() {
        // Shows "请选择" until selectedCity gets a city.
        updateChoiceCity()
        findViewById<Title>(R.id.tb_title).setBackClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        // Title and hint come from type: TYPE_ON uses the "from" strings and any other value uses
        // the "to" strings.
        findViewById<Title>(R.id.tb_title).setTitle(
            getString(
                if (type == TYPE_ON) R.string.text_title_from_choice else R.string.text_title_to_choice
            )
        )
        findViewById<ClearEditText>(R.id.et_content).setHint(
            getString(
                if (type == TYPE_ON) R.string.hint_start_address else R.string.hint_stop_address
            )
        )

        tipsAdapter = TipsAdapter(mPresenter.tips)
        // This activity is the TextWatcher, so every edit reaches onTextChanged and starts a tips
        // query.
        findViewById<ClearEditText>(R.id.et_content).addTextChangedListener(this)
        tipsAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                var item: PlaceItem? = null
                try {
                    item = adapter.getItem(i) as PlaceItem
                } catch (ignore: Exception) {
                }
                if (item != null) {
                    onClickItem(item)
                }
            }
        })
        findViewById<RecyclerView>(R.id.rv_content).adapter = tipsAdapter
        findViewById<RecyclerView>(R.id.rv_content).layoutManager = LinearLayoutManager(this)
    }

    /**
     * A null adcode does nothing; otherwise the place is accepted only if the presenter maps its
     * adcode to a supported city with a non-empty cityNo, else a toast is shown.
     */
    private fun onClickItem(item: PlaceItem) {
        val cityCode = item.adcode
        cityCode?.let {
            val city = mPresenter.getSupportCity(it)
            if (city != null && !TextUtils.isEmpty(city.cityNo)) {
                val intent = Intent()
                val extras = Bundle()
                // 存入数据库
                item.source = 1
                item.modifyTime = System.currentTimeMillis()
                // Keyed on lat and lng as strings, so choosing the same coordinates again updates
                // that row and its modifyTime instead of adding a duplicate.
                item.saveOrUpdate("lat = ? and lng = ?", item.lat.toString(), item.lng.toString())
                // One row is removed per selection, oldest modifyTime first; saving a new sixth
                // place gives a count of 6, so one row goes and 5 remain.
                if (LitePal.count(PlaceItem::class.java) > 5) {
                    LitePal.order("modifyTime asc").findFirst(PlaceItem::class.java).delete()
                }
                // City name and code are replaced by the supported city's values rather than kept
                // from the item.
                val target = PostLocation.build(item)
                target.cityCode = city.cityNo
                target.city = city.cityName
                extras.putSerializable(ARG_PLACE, target)
                intent.putExtras(extras)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                toast("服务城市不可用")
            }
        }
    }

    /**
     * Builds the city-list header: tapping the row applies the current location's city, and
     * tapping the icon starts a new fix; the icon glyph comes from an icon font loaded from
     * assets.
     */
    private fun initLocationHeardView(): View {
        val mView = layoutInflater.inflate(R.layout.include_car_city_location, null)
        val cityLocationIcon = mView.findViewById<TextView>(R.id.intercity_city_location_icon)
        tvLocation = mView.findViewById(R.id.intercity_city_location_name)
        mView.findViewById<LinearLayout>(R.id.intercity_city_location_layout)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    tapSupportMyLocation()
                }
            })
        cityLocationIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requestMyLocation()
            }
        })
        val mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/iconfont.ttf")
        cityLocationIcon.typeface = mTypeFace
        cityLocationIcon.text = getResources().getString(R.string.icon_location_2)
        return mView
    }

    private fun initCityView() {
        cityAdapter = CityAdapter(mPresenter.cities)
        cityAdapter?.addHeaderView(initLocationHeardView())
        cityLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_city).layoutManager = cityLayoutManager
        findViewById<RecyclerView>(R.id.rv_city).adapter = cityAdapter
        // The position passed to getTargetItem is used as it comes; any exception is swallowed and
        // the panels stay unchanged.
        findViewById<RecyclerView>(R.id.rv_city).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                try {
                    updateChoiceCity(mPresenter.getTargetItem(position))
                    showRecommendView()
                } catch (ignore: Exception) {
                }
            }
        })
        findViewById<SideBar>(R.id.sb_search).setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                // Only the first character of the touched letter is used; -1 means no city is
                // listed under it.
                var position = mPresenter.getTargetPosition(s[0])
                if (position != -1) {
                    // 移动到当前位置
                    findViewById<RecyclerView>(R.id.rv_city).scrollToPosition(position)
                    if (cityLayoutManager != null) // 滚动到加头的位置
                        // ++position adds one for the header view at adapter position 0: a
                        // presenter index of 3 scrolls adapter row 4 to 80 dp below the top.
                        cityLayoutManager!!.scrollToPositionWithOffset(
                            ++position,
                            Dip.dip2px(this@AddrSearchActivity, 80)
                        )
                    cityLayoutManager?.setStackFromEnd(false)
                }
            }
        })
    }

    override fun onReqCities() {
        updateCitiesView()
    }

    /**
     * The error path still refreshes, so the side bar and default-city check run with whatever
     * list the presenter holds.
     */
    override fun onReqCitiesError(
        code: String?,
        error: String?
    ) {
        updateCitiesView()
        toast("获取服务城市信息失败")
    }

    private fun requestCities() {
        // Pick-up loads the service cities and drop-off loads the general city list.
        if (type == TYPE_ON) {
            mPresenter.reqServiceCities()
        } else {
            mPresenter.reqCities()
        }
    }

    /**
     * Runs after every city response; because getSupportCity needs the list, a fix that arrived
     * earlier is matched to a city only now.
     */
    private fun updateCitiesView() {
        cityAdapter?.notifyDataSetChanged()
        findViewById<SideBar>(R.id.sb_search).setBar(mPresenter.cityLetters)
        checkUpdateMyLocation()
    }

    /**
     * A null item, such as an unsupported city, leaves the selection unchanged but still refreshes
     * the label.
     */
    private fun updateChoiceCity(item: CityResult.CityBean?) {
        if (item != null) {
            selectedCity.city = item.cityName
            selectedCity.cityCode = item.cityNo
        }
        updateChoiceCity()
    }

    private fun updateChoiceCity() {
        val tvCity = findViewById<TextView>(R.id.tv_city)
        if (tvCity != null) {
            tvCity.text = if (TextUtils.isEmpty(selectedCity.city)) "请选择" else selectedCity.city
        }
    }

    /**
     * Switches only between the city area and the recommend panel; the tips panel is reached only
     * by typing.
     */
    private fun toggleCityArea() {
        if (findViewById<RelativeLayout>(R.id.v_city_area).visibility == View.VISIBLE) {
            showRecommendView()
        } else {
            showCityAreaView()
        }
    }

    /**
     * The down icon marks the city area as open, and the other panels set the up icon.
     */
    private fun showCityAreaView() {
        findViewById<RecyclerView>(R.id.rv_recommend).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_content).visibility = View.GONE
        findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.v_city_area).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_tag).setImageResource(R.mipmap.down_icon)
    }

    private fun showContentView() {
        // The guard keeps repeated keystrokes from resetting visibility that is already correct.
        if (findViewById<RecyclerView>(R.id.rv_content).visibility != View.VISIBLE) {
            findViewById<RecyclerView>(R.id.rv_recommend).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.v_city_area).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_content).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_tag).setImageResource(R.mipmap.up_icon)
        }
    }

    private fun showRecommendView() {
        findViewById<RecyclerView>(R.id.rv_content).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.v_city_area).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_recommend).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_tag).setImageResource(R.mipmap.up_icon)
    }

    override fun onStatusUpdate(
        name: String?,
        status: Int,
        desc: String?
    ) {
    }

    override fun onLocationChanged(
        tencentLocation: TencentLocation?,
        error: Int,
        reason: String?
    ) {
        // Logs the calling thread and the raw callback arguments under one tag before handling.
        LogF.d2f(
            "MapTrack.Driving.Place",
            Thread.currentThread()
                .toString() + "-onLocationChanged(" + tencentLocation + "," + error + "," + reason + ")"
        )
        updateMyLocation(tencentLocation, error, reason)
    }

    override fun onDestroy() {
        // Unregisters this listener before destruction so a pending single fix is not delivered
        // afterwards.
        TencentLocationManager.getInstance(this.application).removeUpdates(this)
        super.onDestroy()
    }

    /**
     * Each call resets the header text; the single result comes back through onLocationChanged on
     * this thread's Looper.
     */
    private fun requestMyLocation() {
        tvLocation?.text = getString(R.string.text_location_requesting)
        val manager = TencentLocationManager.getInstance(this.application)
        // 执行一次定位请求，结果通过 TencentLocationListener 回调
        manager.requestSingleFreshLocation(null, this, Looper.myLooper())
    }

    private fun updateMyLocation(
        location: TencentLocation?,
        error: Int,
        reason: String?
    ) {
        // Success needs error 0 plus non-empty city and cityCode; any other result shows the
        // failed text and keeps the previous curLocation.
        if (error == 0 && location != null && !TextUtils.isEmpty(location.cityCode) && !TextUtils.isEmpty(
                location.city
            )
        ) {
            // The steps run in this order because checkStartLocation fills startLocation.cityCode
            // for pick-up, which checkUpdateMyLocation then prefers, and checkReqGeo needs the
            // updated coordinates.
            curLocation = location
            tvLocation?.text = location.city
            // 处理定位最后一次成功的位置，如果需要
            checkStartLocation()
            // 更新我的位置、选择的城市
            checkUpdateMyLocation()
            // 处理逆地理编码
            checkReqGeo()
        } else {
            tvLocation?.text = getString(R.string.text_location_failed)
        }
    }

    private fun checkStartLocation() {
        val location = curLocation ?: return
        // For pick-up, the fix replaces any place passed in through ARG_PLACE, but only when the
        // fix has a cityCode.
        if (type == TYPE_ON && location != null) {
            val cityCode = location.cityCode
            if (cityCode != null) {
                startLocation.city = location.city
                startLocation.cityCode = cityCode
                startLocation.longitude = location.longitude
                startLocation.latitude = location.latitude
                startLocation.address = location.address
            }
        }
    }

    /**
     * Acts only while no city is chosen: a startLocation cityCode is mapped to a supported city;
     * otherwise the fix's city is used and a geo request is sent for the current coordinates.
     */
    private fun checkUpdateMyLocation() {
        if (TextUtils.isEmpty(selectedCity.cityCode)) {
            if (TextUtils.isEmpty(startLocation.cityCode)) {
                checkSupportMyLocation()
                // 逆地理编码
                curLocation?.let { mPresenter.reqGeo(it.latitude, it.longitude) }
            } else {
                val cityCode = startLocation.cityCode
                cityCode?.let {
                    updateChoiceCity(mPresenter.getSupportCity(it))
                }
            }
        }
    }

    private fun checkSupportMyLocation() {
        // Called when no city is chosen and startLocation has no cityCode; if cities arrive before
        // any fix, this starts another location request.
        if (null == curLocation) {
            requestMyLocation()
            return
        }
        val location = curLocation
        location?.let {
            val cityCode = it.cityCode
            cityCode?.let { code ->
                updateChoiceCity(mPresenter.getSupportCity(code))
            }
        }
    }

    /**
     * Unlike checkSupportMyLocation, it applies the location city even when one is already chosen,
     * then returns to the recommend panel.
     */
    private fun tapSupportMyLocation() {
        if (null == curLocation) {
            requestMyLocation()
            return
        }
        curLocation?.let {
            it.cityCode?.let { code ->
                updateChoiceCity(mPresenter.getSupportCity(code))
                showRecommendView()
            }
        }
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int
    ) {
        tipsQuery()
    }

    override fun afterTextChanged(editable: Editable?) {}

    private fun tipsQuery() {
        tipsQuery(1)
    }

    /**
     * An empty box clears the tips and shows the recommend panel; otherwise the query uses the
     * selected city (or "") and startLocation's coordinates, sends 10 for TYPE_ON and 11
     * otherwise, and passes index as given.
     */
    private fun tipsQuery(index: Int) {
        val content = findViewById<ClearEditText>(R.id.et_content).editableText.toString()
        if (TextUtils.isEmpty(content)) {
            mPresenter.tips.clear()
            showRecommendView()
            return
        }
        showContentView()
        mPresenter.reqTips(
            content, selectedCity.city ?: "", startLocation.latitude,
            startLocation.longitude, if (type == TYPE_ON) 10 else 11, index
        )
    }

    private fun updateTips() {
        tipsAdapter?.notifyDataSetChanged()
    }

    /**
     * The more flag is ignored; the whole list is redrawn.
     */
    override fun onReqTips(more: Boolean) {
        updateTips()
    }

    override fun onReqTipError(
        code: String?,
        error: String?
    ) {
        updateTips()
    }

    /**
     * Success and error both redraw, so the list shows whatever the presenter holds.
     */
    override fun onLoadRecent() {
        recommendAdapter?.notifyDataSetChanged()
    }

    override fun onLoadRecentError(
        code: String?,
        error: String?
    ) {
        recommendAdapter?.notifyDataSetChanged()
    }

    private fun loadRecent() {
        // Runs in initView after the fix is only requested, so it uses ARG_PLACE coordinates or an
        // empty startLocation, not the fix.
        mPresenter.loadRecentSearch(startLocation.latitude, startLocation.longitude)
    }

    private fun checkReqGeo() {
        // Only pick-up requests geo here, and only when startLocation reports isAvailable.
        if (type == TYPE_ON && startLocation.isAvailable) {
            requestGeo()
        }
    }

    private fun requestGeo() {
        mPresenter.reqGeo(startLocation.latitude, startLocation.longitude)
    }

    override fun onReqGeo() {
        recommendAdapter?.notifyDataSetChanged()
    }

    override fun onReqGeoError(
        code: String?,
        error: String?
    ) {
        recommendAdapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * The same key carries the starting place in and the chosen place back in the result.
         */
        const val ARG_PLACE = "arg.place"
        const val ARG_TYPE = "arg.type"

        const val TYPE_ON = 0 // 上车
        const val TYPE_OFF = 1 // 下车

        /**
         * Starts the picker for a result; a null data is stored as is, and initParams then leaves
         * startLocation empty.
         */
        fun show(
            context: Activity,
            type: Int,
            data: com.caltevan.driver.data.entity.PostLocation?,
            requestCode: Int
        ) {
            val intent = Intent(context, AddrSearchActivity::class.java)
            val extras = Bundle()
            extras.putInt(ARG_TYPE, type)
            extras.putSerializable(ARG_PLACE, data)
            intent.putExtras(extras)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
