/*
 * A LitePal-persisted place record, built from PlaceBean or PoiBean search results by the
 * companion builders. It can carry child places in subItem. fix fills in missing administrative
 * fields from an AdInfoBean, and same compares a location against its stored coordinates.
 */
package com.caltevan.driver.data.entity

import com.caltevan.driver.data.map.AdInfoBean
import com.caltevan.driver.data.map.LocationBean
import com.caltevan.driver.data.map.PlaceBean
import com.caltevan.driver.data.map.PoiBean

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

class PlaceItem : LitePalSupport() {
    var parent_id: String? = null
    /**
     * The unique constraint keeps at most one row per placeId in the table.
     */
    @Column(unique = true, defaultValue = "unknown")
    var placeId: String? = null
    var title: String? = null
    var address: String? = null
    var category: String? = null
    var type: Int = 0
    var adcode: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var distance: Float = 0f
    var duration: Int = 0
    var lat: Double = 0.0
    var lng: Double = 0.0
    var modifyTime: Long = 0
    var source: Int = 0

    var subItem: MutableList<PlaceItem>? = null

    /**
     * After the first call the same list object is reused, so references held elsewhere see the
     * new contents. Null data leaves an empty list rather than null.
     */
    fun updateSubItem(data: MutableList<PlaceItem>?) {
        subItem?.clear()
        if (subItem == null) subItem = mutableListOf()
        data?.let { subItem?.addAll(it) }
    }

    /**
     * Uses exact Double equality, so 39.9 and 39.90000001 count as different places. A null target
     * is always false.
     */
    fun same(target: LocationBean?): Boolean {
        target ?: return false
        return target.lat == lat && target.lng == lng
    }

    /**
     * modifyTime and source are left out of the output; each child in subItem prints recursively.
     */
    override fun toString(): String {
        return "PlaceItem(parent_id=$parent_id, placeId=$placeId, title=$title, address=$address, category=$category, type=$type, adcode=$adcode, province=$province, city=$city, district=$district, distance=$distance, duration=$duration, lat=$lat, lng=$lng, subItem=$subItem)"
    }

    /**
     * The four fields are replaced together if any one of them is missing. For example, a place
     * with a city but an empty district also gets its city overwritten.
     */
    fun fix(info: AdInfoBean) {
        if (adcode.isNullOrEmpty() || city.isNullOrEmpty() || province.isNullOrEmpty() || district.isNullOrEmpty()) {
            adcode = info.adcode
            city = info.city
            province = info.province
            district = info.district
        }
    }

    companion object {
        const val SOURCE_DB = 1
        /**
         * A missing location gives 0.0, 0.0. duration, modifyTime and source stay 0, because the
         * builder does not set them.
         */
        fun build(item: PlaceBean): PlaceItem {
            return PlaceItem().apply {
                parent_id = item.parent_id
                placeId = item.id
                title = item.title
                address = item.address
                category = item.category
                type = item.type
                lat = item.location?.lat ?: 0.0
                lng = item.location?.lng ?: 0.0
                adcode = item.adcode
                province = item.province
                city = item.city
                district = item.district
                distance = item.get_distance()
            }
        }


        /**
         * adcode falls back to "" when ad_info is missing, while province, city and district stay
         * null, so a later fix still replaces all four.
         */
        fun build(item: PoiBean): PlaceItem {
            return PlaceItem().apply {
                parent_id = ""
                placeId = item.id
                title = item.title
                address = item.address
                category = item.category
                type = 0
                lat = item.location?.lat ?: 0.0
                lng = item.location?.lng ?: 0.0
                adcode = item.ad_info?.adcode ?: ""
                province = item.ad_info?.province
                city = item.ad_info?.city
                district = item.ad_info?.district
                distance = item.get_distance()
            }
        }
    }
}
