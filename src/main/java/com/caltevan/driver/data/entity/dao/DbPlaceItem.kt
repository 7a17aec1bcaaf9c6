package com.caltevan.driver.data.entity.dao

import android.text.TextUtils
import com.caltevan.driver.data.map.AdInfoBean
import com.caltevan.driver.data.map.LocationBean
import com.caltevan.driver.data.map.PlaceBean
import com.caltevan.driver.data.map.PoiBean
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.ForeignKey
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * DBFlow table keyed by placeId, so saving another item with the same id overwrites the existing
 * row.
 */
@com.raizlabs.android.dbflow.annotation.Table(database = DbDriver::class)
class DbPlaceItem: BaseModel() {

    companion object {
        const val SOURCE_DB = 1

        /**
         * Maps a place result; a missing location is stored as 0.0/0.0 rather than null.
         */
        fun build(placeBean : PlaceBean): DbPlaceItem {
            return DbPlaceItem().apply {
                parent_id = placeBean.parent_id
                placeId = placeBean.id
                title = placeBean.title
                address = placeBean.address
                category = placeBean.category
                type = placeBean.type
                lat = placeBean.location?.lat ?: 0.0
                lng = placeBean.location?.lng ?: 0.0
                adcode = placeBean.adcode
                province = placeBean.province
                city = placeBean.city
                district = placeBean.district
                distance = placeBean.get_distance()
            }
        }

        /**
         * Maps a POI, which has no parent and no type, so those are fixed to "" and 0.
         */
        fun build(poiBean : PoiBean): DbPlaceItem {
            return DbPlaceItem().apply {
                parent_id = ""
                placeId = poiBean.id
                title = poiBean.title
                address = poiBean.address
                category = poiBean.category
                type = 0
                lat = poiBean.location?.lat ?: 0.0
                lng = poiBean.location?.lng ?: 0.0
                // adcode falls back to "" but province, city and district stay null without
                // ad_info; fix() treats both as empty.
                adcode = poiBean.ad_info?.adcode ?: ""
                province = poiBean.ad_info?.province
                city = poiBean.ad_info?.city
                district = poiBean.ad_info?.district
                distance = poiBean.get_distance()
            }
        }
    }

    @Column
    var parent_id: String? = null
    @PrimaryKey
    @Column
    var placeId: String? = null
    @Column
    var title: String? = null
    @Column
    var address: String? = null
    @Column
    var category: String? = null
    @Column
    var type: Int = 0
    @Column
    var adcode: String? = null
    @Column
    var province: String? = null
    @Column
    var city: String? = null
    @Column
    var district: String? = null
    @Column
    var distance = 0f
    @Column
    var duration = 0
    @Column
    var lat : Double = 0.0
    @Column
    var lng : Double = 0.0
    /**
     * Saving this item does not also save the sub items.
     */
    @ForeignKey(saveForeignKeyModel = false)
    var subItem: MutableList<DbPlaceItem>? = null//子集合

    @Column
    var source = 0
    @Column
    var modifyTime : Long = 0


    /**
     * All four region fields are replaced together when any one is empty, so they always come from
     * a single source.
     */
    fun fix(info: AdInfoBean) {
        if (TextUtils.isEmpty(adcode) || TextUtils.isEmpty(city) || TextUtils.isEmpty(province) || TextUtils.isEmpty(district)) {
            adcode = info.adcode
            city = info.city
            province = info.province
            district = info.district
        }
    }

    fun same(target : LocationBean?): Boolean {
        // Exact double comparison; coordinates that differ only by rounding count as different
        // places.
        return target != null && target.lat == lat && target.lng == lng
    }


    /**
     * Reuses the existing list instead of assigning data, so subItem is never left null; null data
     * leaves it empty.
     */
    fun updateSubItem(data: MutableList<DbPlaceItem>?) {
        subItem?.clear()
        if (null == subItem) {
            subItem = mutableListOf()
        }
        data?.let {
            subItem?.addAll(it)
        }
    }

    override fun toString(): String {
        return "PlaceItem(parent_id=$parent_id, placeId=$placeId, title=$title, " +
                "address=$address, category=$category, type=$type, adcode=$adcode, " +
                "province=$province, city=$city, district=$district, distance=$distance, " +
                "duration=$duration, lat=$lat, lng=$lng, subItem=$subItem)"
    }


}
