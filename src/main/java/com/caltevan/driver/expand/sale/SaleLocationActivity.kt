/*
 * Lets the driver pick a boarding or drop-off point on a Tencent map, either by tapping a listed
 * sale point or by panning the map until the centre pin is on an accepted spot, and hands the
 * point back to the caller as an activity result. The presenter holds the state: cities, current
 * city and place, sale points and service area. The activity draws that state and receives the
 * presenter's updates through the SaleLocationView overrides. initView seeds the presenter from
 * the extras and requests the service area. onReqSaleCityServiceArea then draws the polygons and
 * frames the camera. Each camera stop starts a geocode request through reqGeo, and
 * onResolvePlaceCompleted refreshes the place labels. The city and search pickers report back
 * through onActivityResult.
 */
package com.caltevan.driver.expand.sale

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.enmus.ChoicePointType
import com.caltevan.driver.data.enmus.choicePointTypeOf
import com.caltevan.driver.data.entity.PostLocation
import com.caltevan.driver.data.entity.SaleCityResult
import com.caltevan.driver.data.entity.SalePointBean
import com.caltevan.driver.databinding.ActivitySaleLocationBinding
import com.caltevan.driver.expand.sale.adapter.SalePlaceAdapter
import com.caltevan.driver.expand.sale.presenter.SaleLocationPresenter
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions

/**
 * Screen for picking a boarding or drop-off point inside a city's service area. It reads the
 * "choiceType", "cityList", "choicePoint" and "cityInfo" extras and finishes carrying
 * "choicePoint", "choiceType" and "cityInfo".
 */
class SaleLocationActivity : BaseMVPActivity<SaleLocationPresenter, ActivitySaleLocationBinding>(), SaleLocationPresenter.SaleLocationView {
    /**
     * Request codes that tell the city picker's result apart from the search picker's in
     * onActivityResult.
     */
    companion object {
        private const val REQUEST_CITY = 1
        private const val REQUEST_SEARCH = 2

        /**
         * selPoint and cityInfo may be null. The type travels as its string form and is turned
         * back into an enum by choicePointTypeOf in initView.
         */
        fun show(context: Activity, cityResults: ArrayList<SaleCityResult>, selPoint: SalePointBean?,
                 cityInfo: SaleCityResult?, type: ChoicePointType, requestCode: Int) {
            val intent = Intent(context, SaleLocationActivity::class.java)
            intent.putExtra("choiceType", type.type)
            intent.putParcelableArrayListExtra("cityList", cityResults)
            intent.putExtra("choicePoint", selPoint)
            intent.putExtra("cityInfo", cityInfo)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Stays null until initMap runs, so every map call goes through a safe call.
     */
    private var tencentMap: TencentMap? = null
    /**
     * Keeps the polygons the map returned, so they can be removed on a redraw or a city change and
     * used for the inside-area test.
     */
    private val polygons = ArrayList<Polygon>()
    /**
     * Must be set in initView before any presenter callback runs, because onCurrentSaleCityChanged
     * and onReqSaleCityServiceArea both notify it.
     */
    private lateinit var placeAdapter: SalePlaceAdapter

    override fun initPresenter(): SaleLocationPresenter = SaleLocationPresenter(this)

    override fun initLayout(): Int = R.layout.activity_sale_location

    override fun initView() {
        // Missing extras become an empty bundle, so each lookup below falls back to its default.
        val extras = intent.extras ?: Bundle()
        mPresenter.choiceType = choicePointTypeOf(extras.getString("choiceType") ?: "")
        mPresenter.initSaleCities(extras.getParcelableArrayList<SaleCityResult>("cityList") ?: arrayListOf())
        extras.getParcelable<SaleCityResult>("cityInfo")?.let { mPresenter.initCurCity(it) }
        // A preselected point is converted into the presenter's PostLocation type, taking its
        // coordinates from lagLng.
        extras.getParcelable<SalePointBean>("choicePoint")?.let {
            val place = PostLocation()
            place.latitude = it.lagLng.latitude
            place.longitude = it.lagLng.longitude
            place.title = it.name
            place.address = it.address
            mPresenter.initCurPlace(place)
        }
        mBinding.tbTitle.setTitle("选择" + mPresenter.choiceType.value + "车点")
        mBinding.tbTitle.setBackClickListener(View.OnClickListener { finish() })
        mBinding.tvSearchHint.text = if (mPresenter.choiceType == ChoicePointType.DEPARTURE) "请输入上车点" else "请输入下车点"

        // The adapter shares the presenter's poiData list, so notifyDataSetChanged is enough to
        // show changes the presenter makes. Its icon depends on the choice type.
        placeAdapter = SalePlaceAdapter(mPresenter.poiData,
                if (mPresenter.choiceType == ChoicePointType.DEPARTURE) R.mipmap.fixed_up_point else R.mipmap.fixed_down_point)
        placeAdapter.setOnItemClickListener { _, _, position -> choicePoi(position) }
        mBinding.vChoice.rvContent.layoutManager = LinearLayoutManager(this)
        mBinding.vChoice.rvContent.adapter = placeAdapter

        mBinding.vSearch.setOnClickListener { jumpToSearch() }
        mBinding.vSearchMini.setOnClickListener { jumpToSearch() }
        mBinding.tvCity.setOnClickListener { jumpToCity() }
        mBinding.tvCurCity.setOnClickListener { jumpToCity() }
        mBinding.ivLocation.setOnClickListener { moveToMyLocation() }
        mBinding.vConfirm.tvConfirm.setOnClickListener { choiceCurPlace() }
        mBinding.vChoice.vCurPlace.setOnClickListener { choiceCurPlace() }

        // initMap runs before loadServiceArea, so tencentMap exists when the area's polygons are
        // drawn.
        initMap()
        showCity()
        loadServiceArea()
    }

    private fun initMap() {
        tencentMap = mBinding.mapView.map
        // Each stop of the camera resolves the point under the centre pin.
        tencentMap?.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition?) {
            }

            override fun onCameraChangeFinished(position: CameraPosition?) {
                // A stop without a target is ignored.
                position?.target?.let { mPresenter.reqGeo(it) }
            }
        })
    }

    private fun showCity() {
        // With no current city, both labels are left empty.
        val name = mPresenter.curCity?.cityName ?: ""
        mBinding.tvCity.text = name
        mBinding.tvCurCity.text = name
    }

    private fun loadServiceArea() {
        loading()
        mPresenter.requestSaleCityServiceArea(mPresenter.curCity, mPresenter.choiceType)
    }

    private fun jumpToCity() {
        // The city picker opens only when there is more than one city to switch to.
        if (mPresenter.cities.size > 1) {
            SaleCityActivity.show(this, mPresenter.cities, REQUEST_CITY)
        } else {
            toast(resources.getString(R.string.no_more_city))
        }
    }

    private fun jumpToSearch() {
        val type = if (mPresenter.choiceType == ChoicePointType.DEPARTURE) SaleSearchActivity.TYPE_ON else SaleSearchActivity.TYPE_OFF
        SaleSearchActivity.show(this, type, mPresenter.curPlace, REQUEST_SEARCH)
    }

    private fun moveToMyLocation() {
        // Does nothing when the tracker has no location fix yet.
        val location = TTrackMap.getInstance().location ?: return
        moveCamera(LatLng(location.latitude, location.longitude))
    }

    private fun moveCamera(latLng: LatLng) {
        // Always animates to zoom level 16, whatever the current zoom is.
        tencentMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    /**
     * For no points, nothing happens. For one point, the camera centres on it, because bounds
     * around a single point have no extent. For two or more, it frames their bounds with a padding
     * of 50 and no animation.
     */
    private fun zoomToSpan(list: List<LatLng>) {
        if (list.isEmpty()) {
            return
        }
        if (list.size == 1) {
            moveCamera(list[0])
            return
        }
        val bounds = LatLngBounds.builder().include(list).build()
        tencentMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
    }

    private fun choicePoi(position: Int) {
        // A position outside the list is ignored.
        val point = mPresenter.poiData.getOrNull(position) ?: return
        val latLng = LatLng(DTextUtil.toDouble(point.latitude), DTextUtil.toDouble(point.longitude))
        choiceData(SalePointBean(latLng, point.siteName ?: "", point.address ?: ""))
    }

    /**
     * The place under the pin is accepted only inside the service polygons or on a sale point.
     */
    private fun choiceCurPlace() {
        val place = mPresenter.curPlace ?: return
        val latLng = LatLng(place.latitude, place.longitude)
        // Uses the same test as showPlace, so the orange or gray button matches whether a tap here
        // is accepted.
        if (isInCurServerArea(latLng) || isRecommendedPOI(latLng)) {
            choiceData(SalePointBean(latLng, place.title ?: "", place.address ?: ""))
        } else {
            toast(resources.getString(R.string.not_in_polygons))
        }
    }

    /**
     * The result uses the same keys that initView reads, so the caller can pass the values
     * straight back into show.
     */
    private fun choiceData(salePointBean: SalePointBean) {
        val intent = Intent()
        intent.putExtra("choicePoint", salePointBean)
        intent.putExtra("choiceType", mPresenter.choiceType.type)
        intent.putExtra("cityInfo", mPresenter.curCity)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun clearArea() {
        // Each polygon must be removed from the map. Clearing the list alone would leave the
        // shapes drawn but no longer tested.
        for (polygon in polygons) {
            polygon.remove()
        }
        polygons.clear()
    }

    private fun drawArea() {
        clearArea()
        // Each vertex list in serviceArea becomes one polygon.
        for (vertexList in mPresenter.serviceArea) {
            val options = PolygonOptions()
                    .strokeWidth(2f)
                    .strokeColor(ContextCompat.getColor(this, R.color.map_line))
                    .fillColor(ContextCompat.getColor(this, R.color.map_area))
            options.addAll(vertexList)
            // If the map is null, no polygon is recorded, and isInCurServerArea then returns false
            // for every point.
            tencentMap?.addPolygon(options)?.let { polygons.add(it) }
        }
    }

    private fun showPlace() {
        val place = mPresenter.curPlace
        val title = place?.title ?: ""
        val address = place?.address ?: ""
        // With no current place, inArea is false, so the bubble shows the warning and the button
        // turns gray.
        val inArea = place != null && LatLng(place.latitude, place.longitude).let { isInCurServerArea(it) || isRecommendedPOI(it) }
        mBinding.vConfirm.tvTitle.text = title
        mBinding.vConfirm.tvAddress.text = address
        mBinding.vChoice.tvCurPlaceTitle.text = title
        mBinding.vChoice.tvCurPlaceAddress.text = address
        mBinding.bvPlace.setText(if (inArea) title else resources.getString(R.string.not_in_polygons))
        mBinding.vConfirm.tvConfirm.background = ContextCompat.getDrawable(this,
                if (inArea) R.drawable.shape_orange_button else R.drawable.shape_gray_button)
    }

    /**
     * A point counts as in the area if any drawn polygon contains it.
     */
    override fun isInCurServerArea(point: LatLng): Boolean {
        for (polygon in polygons) {
            if (polygon.contains(point)) {
                return true
            }
        }
        return false
    }

    override fun isRecommendedPOI(point: LatLng): Boolean {
        for (p in mPresenter.poiData) {
            // Coordinates must be exactly equal. A sale point stored as "31.2" matches a place at
            // 31.2 but not one at 31.20001, so in practice only places taken from that sale
            // point's own coordinates match.
            if (DTextUtil.toDouble(p.latitude) == point.latitude && DTextUtil.toDouble(p.longitude) == point.longitude) {
                return true
            }
        }
        return false
    }

    override fun onCurrentSaleCityChanged() {
        // A new city drops the old place, area and points before its own are asked for.
        mPresenter.resetCurPlace()
        mPresenter.resetSaleLineArea()
        clearArea()
        placeAdapter.notifyDataSetChanged()
        showCity()
        loadServiceArea()
    }

    override fun onCurrentPlaceChanged() {
        // Moving the camera ends in onCameraChangeFinished, which starts another geocode of the
        // same spot.
        mPresenter.curPlace?.let { moveCamera(LatLng(it.latitude, it.longitude)) }
        showPlace()
    }

    override fun onReqSaleCityServiceArea() {
        drawArea()
        placeAdapter.notifyDataSetChanged()
        // With sale points the list panel shows; with a service area only, the confirm card.
        mBinding.vChoice.root.visibility = if (mPresenter.isSalePoiEnabled()) View.VISIBLE else View.GONE
        // The confirm card shows only when there are no sale points and the service area is
        // enabled. When both are disabled, both panels stay hidden.
        mBinding.vConfirm.root.visibility = if (mPresenter.isSalePoiEnabled() || !mPresenter.isSaleServiceEnabled()) View.GONE else View.VISIBLE
        val place = mPresenter.curPlace
        if (place != null) {
            moveCamera(LatLng(place.latitude, place.longitude))
        } else {
            // The bounds are copied into a new list, so adding the sale points below leaves the
            // presenter's list untouched.
            val list = ArrayList<LatLng>(mPresenter.getServiceAreaBounds())
            for (p in mPresenter.poiData) {
                list.add(LatLng(DTextUtil.toDouble(p.latitude), DTextUtil.toDouble(p.longitude)))
            }
            // Frames the whole area only when no place is preselected. Otherwise the camera
            // centres on that place.
            zoomToSpan(list)
        }
    }

    override fun onReqSaleCityServiceAreaError(code: String?, error: String?) {
        // The error text may be null.
        toast(error)
    }

    override fun onResolvePlaceCompleted() {
        showPlace()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        // The city picker returns its choice under "city". The search picker returns a
        // PostLocation under "searchPoint", and any other type is ignored.
        if (requestCode == REQUEST_CITY) {
            mPresenter.changeCurSaleCity(data.getParcelableExtra("city"))
        } else if (requestCode == REQUEST_SEARCH) {
            (data.getSerializableExtra("searchPoint") as? PostLocation)?.let { mPresenter.changeCurPlace(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The map view needs each lifecycle event forwarded to keep its rendering in step with the
        // activity.
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        mBinding.mapView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwarded last, so the map view releases its resources only after the base teardown.
        mBinding.mapView.onDestroy()
    }
}
