package com.caltevan.driver.expand.sale

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.ChoicePointType
import com.caltevan.driver.data.enmus.choicePointTypeOf
import com.caltevan.driver.data.entity.SaleCityBean
import com.caltevan.driver.data.entity.SaleLineArea
import com.caltevan.driver.data.entity.SalePointBean
import com.caltevan.driver.databinding.ActivitySaleLocationBinding
import com.caltevan.driver.expand.sale.adapter.SalePointAdapter
import com.caltevan.driver.expand.sale.presenter.SaleLocationPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.lib.util.Dip
import com.caltevan.driver.util.Toast
import com.caltevan.driver.view.widget.IconText
import com.caltevan.driver.view.widget.map.DriverMapView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.loopeer.shadow.ShadowView
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.Serializable

/**
 * Screen for picking a boarding or drop-off point inside a city's service area. It reads the
 * "choiceType", "cityList" and "choicePoint" extras and finishes with result code 0, carrying
 * "choicePoint", "choiceType" and "cityInfo".
 */
class SaleLocation : BaseActivity<SaleLocationPresenter, ActivitySaleLocationBinding>(), SaleLocationPresenter.SaleLocationView {
    private lateinit var mChoiceType: ChoicePointType
    private lateinit var mPointAdapter: SalePointAdapter
    private lateinit var mCityView: IconText
    private lateinit var mSalePointMore: ImageView
    private var isMore = true
    /**
     * Set by setDefaultAddress so that the next onChoice shows the preset point instead of the
     * item the map supplies. onChoice clears it again.
     */
    var isFirst = false
    var choicePointItem: PoiItem? = null
    lateinit var mSaleLocationName: TextView
    lateinit var mSaleLocationAddress: TextView
    lateinit var mSaleLocationChoice: TextView
    var mNameView: TextView? = null
    var mAddressView: TextView? = null
    var mIconView: ImageView? = null
    var mChoiceCity: SaleCityBean? = null
    private var mCityList: ArrayList<SaleCityBean> = arrayListOf()
    private var mDefaultPoint: SalePointBean? = null

    override fun initLayout(): Int {
        mPresenter.attach(this)

        return R.layout.activity_sale_location;
    }

    override fun initView() {
        // "choiceType" and "cityList" must both be present, or the !! throws. "choicePoint" is
        // optional and only preselects a point.
        val type = intent.extras!!["choiceType"]!!.toString()
        mCityList = intent.extras!!.getParcelableArrayList("cityList")!!
        mDefaultPoint = intent.extras!!.getParcelable("choicePoint")
        mChoiceType = choicePointTypeOf(type)
        mBinding.saleLocationTitle.setTitle("选择" + mChoiceType.value + "车点")
        mBinding.saleLocationTitle.setBackClickListener(View.OnClickListener { finish() })
        initMapPermission()
    }


    private fun showCity() {
        mChoiceCity?.let {
            mCityView.setText(it.cityName!!)
        }
    }

    private fun jumpToCity() {
        // Cleared so the previous city's point is not restored or zoomed to once the new city's
        // area and points arrive.
        mDefaultPoint = null
        val intent = Intent(this, SaleCity::class.java)
        intent.putParcelableArrayListExtra("cityList", mCityList)
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // requestCode is not checked, so results are told apart by resultCode alone. 0 carries
        // "searchPoint" from SaleSearch, and 1 carries "city" from SaleCity. A result with no data
        // is ignored.
        if (resultCode == 0 && data != null) {
            val item: PoiItem = data.extras!!["searchPoint"] as PoiItem

            mBinding.saleLocationMap.moveCamera(LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude))
        } else if (resultCode == 1 && data != null) {
            mChoiceCity = data.extras!!.getParcelable("city")
            // The old overlays and panels are cleared before showArea asks for the new city's
            // area.
            refreshMap()
            showArea(mChoiceCity!!)
            showCity()
        }
    }

    private fun showArea(cityInfo: SaleCityBean) {
        mPresenter.initServiceArea(cityInfo.cityNo!!, mChoiceType.type)
        mChoiceCity = cityInfo
    }

    /**
     * A searched or map-picked place is accepted only inside the service polygons. Its title and
     * snippet must be non-null.
     */
    private fun choiceData(choicePointItem: PoiItem) {
        val lagLng = LatLng(choicePointItem.latLonPoint.latitude, choicePointItem.latLonPoint.longitude)
        if (mBinding.saleLocationMap.isInPolyGons(lagLng)) {
            choiceData(SalePointBean(lagLng, choicePointItem.title!!, choicePointItem.snippet!!))
        } else {
            toast(resources.getString(R.string.not_in_polygons))
        }

    }

    /**
     * position indexes mPresenter.mPoint, the same list the adapter and the map markers use. Each
     * entry must be a SaleLineArea.Point with non-null coordinates, name and address.
     */
    fun choiceData(position: Int) {
        val point = mPresenter.mPoint[position] as SaleLineArea.Point
        val lngLat = LatLng(point.latitude!!, point.longitude!!)
        choiceData(SalePointBean(lngLat, point.siteName!!, point.address!!))
    }

    private fun choiceData(salePointBean: SalePointBean) {
        val intent = Intent()
        intent.setClass(this, QuickSale::class.java)
        intent.putExtra("choicePoint", salePointBean)
        intent.putExtra("choiceType", mChoiceType.type)
        intent.putExtra("cityInfo", mChoiceCity)
        setResult(0, intent)
        finish()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return false
    }

    private fun refreshMap() {
        mBinding.saleLocationPopup.visibility = View.GONE
        mBinding.saleLocationIcon.visibility = View.GONE
        mBinding.saleLocationView.removeAllViews()
        mBinding.saleLocationMap.clearSale()
        // The camera is reset and a new location fix is requested. The map gets its full height
        // back because the bottom panels were removed.
        mBinding.saleLocationMap.moveCamera(LatLng(0.0, 0.0))
        mBinding.saleLocationMap.startLocation()
        mBinding.saleMapLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    /**
     * type 0 shows the point list, 1 shows the range panel plus the point list, and 2 shows the
     * range panel only. The map height is the screen height minus the panel height minus 45 dp.
     * For example, a 2000 px screen at density 3 with type 0 gives 2000 - 345 - 135 = 1520 px. For
     * type 2 the height stays -1, which is MATCH_PARENT.
     */
    override fun initMapType(type: Int) {
        var height = -1
        if (type == 0) {
            mBinding.saleLocationPopup.visibility = View.GONE
            mBinding.saleLocationIcon.visibility = View.GONE
        } else {
            mBinding.saleLocationPopup.visibility = View.VISIBLE
            mBinding.saleLocationIcon.visibility = View.VISIBLE
        }
        // Each set* call adds another inflated panel, so old ones must be removed first or they
        // stack.
        mBinding.saleLocationView.removeAllViews()
        mBinding.saleLocationMap.clearSale()
        when (type) {
            0 -> {
                setPoint()
                height = AppUtil.getScreenHeight(this) - Dip.dip2px(this, 115) - Dip.dip2px(this, 45)
            }
            1 -> {
                setRanger()
                setPoint()
                height = AppUtil.getScreenHeight(this) - Dip.dip2px(this, 230) - Dip.dip2px(this, 45)
            }
            2 -> {
                setRanger()
            }
        }
        mBinding.saleMapLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)

    }

    private fun setRanger() {
        val childView = layoutInflater.inflate(R.layout.include_sale_range_layout, null)
        mBinding.saleLocationView.addView(childView)

        val rangeLayout = childView.findViewById<ShadowView>(R.id.sale_location_address_layout)
        // The mSaleLocation* lateinit fields are assigned only in the else branch. Code that
        // touches them is therefore gated on mType == 2.
        if (mPresenter.mType == 1) {
            rangeLayout.visibility = View.GONE
        } else {
            mSaleLocationChoice = childView.findViewById(R.id.sale_location_choice)
            mSaleLocationName = childView.findViewById(R.id.sale_location_name)
            mSaleLocationAddress = childView.findViewById(R.id.sale_location_address)
            mSaleLocationChoice.setOnClickListener {
                choicePointItem?.let { it1 -> choiceData(it1) }
            }
        }

        childView.findViewById<TextView>(R.id.sale_location_search).setOnClickListener {
            jumpToSearch()
        }
        childView.findViewById<ImageView>(R.id.sale_location_button).setOnClickListener {
            mBinding.saleLocationMap.startLocation()
        }
        // Both setRanger and setPoint assign mCityView, so it refers to the panel inflated last.
        mCityView = childView.findViewById<IconText>(R.id.sale_location_city)
        mCityView.setOnClickListener {
            // The city picker opens only when there is more than one city to switch to.
            if (mCityList.size > 1) {
                jumpToCity()
            } else {
                toast(resources.getString(R.string.no_more_city))
            }

        }
        showCity()
    }

    private fun setPoint() {
        val childView = layoutInflater.inflate(R.layout.include_sale_point_layout, null)
        mBinding.saleLocationView.addView(childView)
        val headLayout = childView.findViewById<LinearLayout>(R.id.sale_point_head)
        mCityView = childView.findViewById<IconText>(R.id.sale_point_city)
        if (mPresenter.mType == 1) {
            headLayout.visibility = View.VISIBLE
            mNameView = headLayout.findViewById(R.id.sale_location_search_name)
            mIconView = headLayout.findViewById(R.id.sale_location_search_icon)
            mAddressView = headLayout.findViewById(R.id.sale_location_search_address)
            headLayout.setOnClickListener {
                choicePointItem?.let { it1 -> choiceData(it1) }
            }
            mCityView.visibility = View.GONE
        } else {
            mCityView.setOnClickListener {
                if (mCityList.size > 1) {
                    jumpToCity()
                } else {
                    toast(resources.getString(R.string.no_more_city))
                }
            }
            showCity()
        }

        val pointRecyclerView = childView.findViewById<RecyclerView>(R.id.sale_point_list)
        pointRecyclerView.layoutManager = LinearLayoutManager(mContext)
        // setPoints calls notifyDataSetChanged once the presenter refreshes mPoint.
        mPointAdapter = SalePointAdapter(mPresenter.mPoint)

        pointRecyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                choiceData(position)
            }
        })
        pointRecyclerView.adapter = mPointAdapter
        mSalePointMore = childView.findViewById(R.id.sale_point_more)
        // This toggles the list between 285 dp (down icon) and 115 dp (up icon). isMore outlives
        // the panel, so the block at the end restores the last choice when the panel is inflated
        // again.
        mSalePointMore.setOnClickListener {
            isMore = !isMore
            if (isMore) {
                pointRecyclerView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, Dip.dip2px(this, 285)
                )
                mSalePointMore.setImageResource(R.mipmap.down_icon)
            } else {
                pointRecyclerView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, Dip.dip2px(this, 115)
                )
                mSalePointMore.setImageResource(R.mipmap.up_icon)
            }
        }
        childView.findViewById<ImageView>(R.id.sale_location_button).setOnClickListener {
            mBinding.saleLocationMap.startLocation()
        }

        if (isMore) {
            pointRecyclerView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, Dip.dip2px(this, 285))
            mSalePointMore.setImageResource(R.mipmap.down_icon)
        } else {
            pointRecyclerView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, Dip.dip2px(this, 115))
            mSalePointMore.setImageResource(R.mipmap.up_icon)
        }

    }

    private fun jumpToSearch() {
        val intent = Intent(mContext, SaleSearch::class.java)
        intent.putExtra("area", mPresenter.mArea as Serializable)
        mChoiceCity?.let {
            intent.putExtra("city", it.cityName)
        }
        startActivityForResult(intent, 0)
    }


    /**
     * The name and address go to whichever panel mType selects: the list header for 1, the range
     * card for 2.
     */
    fun setDefaultAddress() {
        if (mDefaultPoint != null) {
            if (mPresenter.mType == 1) {
                mNameView?.text = mDefaultPoint?.name
                mAddressView?.text = mDefaultPoint?.address
            } else if (mPresenter.mType == 2) {
                mSaleLocationName.text = mDefaultPoint!!.name
                mSaleLocationAddress.text = mDefaultPoint!!.address
            }
            mBinding.saleLocationPopup.text = mDefaultPoint!!.name
            isFirst = true
            mBinding.saleLocationMap.moveCamera(mDefaultPoint!!.lagLng)
        }
    }

    /**
     * Only mType 2 positions the camera here. A preset point inside the area is restored;
     * otherwise the camera fits the area outline with 50 padding.
     */
    override fun setServiceArea() {
        mBinding.saleLocationMap.initRanger(mPresenter.mArea)
        if (mPresenter.mType == 2) {
            if (mDefaultPoint != null) {
                if (mBinding.saleLocationMap.isInPolyGons(mDefaultPoint!!.lagLng)) {
                    setDefaultAddress()
                    return
                }
            }
            if (mPresenter.mCenter != null) {
                mBinding.saleLocationMap.zoomToSpanWithCenter(mPresenter.mCenter!!, mPresenter.areaZoom, 50)
            } else {
                mBinding.saleLocationMap.zoomToSpan(mPresenter.areaZoom, 50)
            }
        }
    }

    override fun setPoints() {
        val resource = if (mChoiceType == ChoicePointType.DEPARTURE) R.mipmap.fixed_up_point else R.mipmap.fixed_down_point
        mBinding.saleLocationMap.addSalePoints(mChoiceType.value + "车点", resource, mPresenter.mPoint)
        mPointAdapter.notifyDataSetChanged()

        // With fixed points only, the preset is restored just when its coordinates equal one of
        // pointZoom exactly. This uses double equality with no tolerance.
        if (mPresenter.mType == 0) {
            if (mDefaultPoint != null) {
                for (latLng in mPresenter.pointZoom) {
                    if (latLng!!.latitude == mDefaultPoint!!.lagLng.latitude && latLng.longitude == mDefaultPoint!!.lagLng.longitude) {
                        setDefaultAddress()
                        return
                    }
                }
            }
            if (mPresenter.mCenter != null) {
                mBinding.saleLocationMap.zoomToSpanWithCenter(mPresenter.mCenter!!, mPresenter.pointZoom, 50)
            } else {
                mBinding.saleLocationMap.zoomToSpan(mPresenter.pointZoom, 50)
            }
        } else {
            // With an area, the preset is kept if it lies inside the polygons or matches a fixed
            // point. Otherwise the camera fits the area and the points together.
            if (mDefaultPoint != null) {
                if (mBinding.saleLocationMap.isInPolyGons(mDefaultPoint!!.lagLng)) {
                    mBinding.saleLocationMap.moveCamera(mDefaultPoint!!.lagLng)
                    return
                }
                for (latLng in mPresenter.pointZoom) {
                    if (latLng!!.latitude == mDefaultPoint!!.lagLng.latitude && latLng.longitude == mDefaultPoint!!.lagLng.longitude) {
                        mBinding.saleLocationMap.moveCamera(mDefaultPoint!!.lagLng)
                        return
                    }
                }
            }
            val list = arrayListOf<LatLng>()
            list.addAll(mPresenter.areaZoom)
            list.addAll(mPresenter.pointZoom)
            if (mPresenter.mCenter != null) {
                mBinding.saleLocationMap.zoomToSpanWithCenter(mPresenter.mCenter!!, list, 50)
            } else {
                mBinding.saleLocationMap.zoomToSpan(list, 50)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs each activity lifecycle call forwarded (here and in onResume, onPause
        // and onDestroy).
        mBinding.saleLocationMap.onCreate(savedInstanceState)
    }

    @SuppressLint("CheckResult")
    private fun initMapPermission() {
        // Location is a runtime permission only from API 23. Below that it is granted at install.
        // If it is denied, initMap never runs and no area is loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val optionsList = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            // 权限通用类
            val rxPermissions = RxPermissions(this)
            rxPermissions.requestEach(*optionsList)
                    .subscribe { permission ->
                        if (permission.granted) { // 若当前权限被允许
                            initMap()
                        } else { // 当前权限被拒绝.
                            Toast.showShortToast(this, R.string.toast_location_denied)
                        }
                    }
        } else {
            initMap()
        }
    }

    /**
     * Registered only once the map has loaded.
     */
    fun initOther() {
        mBinding.saleLocationMap.setOnInfoClickListener(object : DriverMapView.OnInfoClickListener {
            override fun onChoice(position: Int) {
                choiceData(position)
            }
        })

        mBinding.saleLocationMap.setOnChoiceListener(object : DriverMapView.OnChoiceListener {
            override fun onMove() {
                if (mPresenter.mType == 1) {
                    if (mBinding.saleLocationPopup.visibility == View.GONE) {
                        mBinding.saleLocationPopup.visibility = View.VISIBLE
                        mBinding.saleLocationIcon.visibility = View.VISIBLE
                    }
                }
            }

            override fun onChoice(defaultItem: PoiItem?, isInPoly: Boolean) {
                if (mPresenter.mType == 1 || mPresenter.mType == 2) {
                    // Right after setDefaultAddress, the preset point replaces the supplied item
                    // so that confirming returns it unchanged.
                    if (!isFirst) {
                        choicePointItem = defaultItem
                    } else {
                        choicePointItem = PoiItem("", LatLonPoint(mDefaultPoint!!.lagLng.latitude, mDefaultPoint!!.lagLng.longitude), mDefaultPoint!!.name, mDefaultPoint!!.address)
                    }
                    if (mPresenter.mType == 1) {
                        if (mNameView != null && mAddressView != null && !isFirst) {
                            mNameView?.text = defaultItem?.title
                            mAddressView?.text = defaultItem?.snippet
                        }
                        if (isInPoly) {
                            mIconView?.setImageResource(R.mipmap.location_spot_icon)
                        } else {
                            mIconView?.setImageResource(R.mipmap.location_gray)
                        }
                    } else if (mPresenter.mType == 2) {
                        if (defaultItem != null && !isFirst) {
                            mSaleLocationName.text = defaultItem.title
                            mSaleLocationAddress.text = defaultItem.snippet
                        }
                        if (isInPoly) {
                            mSaleLocationChoice.background = ContextCompat.getDrawable(mContext, R.drawable.shape_orange_button)
                        } else {
                            mSaleLocationChoice.background = ContextCompat.getDrawable(mContext, R.drawable.shape_gray_button)
                        }
                    }
                    if (!isFirst) {

                        if (isInPoly) {
                            // When isInPoly is true, an item must be supplied, or the !! throws.
                            mBinding.saleLocationPopup.text = defaultItem!!.title!!
                        } else {
                            mBinding.saleLocationPopup.text = resources.getString(R.string.not_in_polygons)
                        }
                    }
                    isFirst = false
                }
            }
        })
    }

    private fun initMap() {
        // Returning true consumes the marker click, so the map's own marker-click handling does
        // not also run.
        mBinding.saleLocationMap.initMap(mContext, AMap.OnMarkerClickListener { marker ->
            if (mPresenter.mType == 0 || mPresenter.mType == 1) {
                marker.showInfoWindow()
                mBinding.saleLocationMap.moveCameraNoMove(marker)
                if (mPresenter.mType == 1) {
                    // In mType 1 the centre pin and its popup are hidden while a marker's info
                    // window is open. onMove shows them again.
                    if (mBinding.saleLocationPopup.visibility == View.VISIBLE) {
                        mBinding.saleLocationPopup.visibility = View.GONE
                        mBinding.saleLocationIcon.visibility = View.GONE
                    }
                }
            } else if (mPresenter.mType == 1) {
                val position: Int = marker.title.toInt()
                choiceData(position)
            }
            true
        }, AMap.OnMapLoadedListener {
            // The first city is loaded by default. With an empty list no area is requested, but
            // the listeners are still set.
            if (mCityList.size > 0) {
                showArea(mCityList[0])
            }
            initOther()

        })
    }

    override fun onResume() {
        super.onResume()
        mBinding.saleLocationMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.saleLocationMap.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.saleLocationMap.onDestroy()
    }
}
