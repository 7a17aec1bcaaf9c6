/*
 * Holds one coordinate lookup response: an outer status, message and request id around a result
 * with a location, address texts, region info and nearby points of interest.
 */
package com.caltevan.driver.ext.map

class GeoResult {
    var status: Int = 0
    var message: String? = null
    var request_id: String? = null
    var result: ResultBean? = null

    override fun toString(): String {
        return "GeoResult(status=$status, message=$message, request_id=$request_id, result=$result)"
    }

    class ResultBean {
        var location: LocationBean? = null
        var address: String? = null
        var formatted_addresses: FormattedAddressesBean? = null
        var ad_info: AdInfoBean? = null
        var poi_count: Int = 0
        var pois: List<PoiBean>? = null

        /**
         * Each entry in pois prints through its own toString, but location, formatted_addresses
         * and ad_info have no override here, so they print as class name and hash.
         */
        override fun toString(): String {
            return "ResultBean(location=$location, address=$address, formatted_addresses=$formatted_addresses, ad_info=$ad_info, poi_count=$poi_count, pois=$pois)"
        }

        class FormattedAddressesBean {
            var recommend: String? = null
            var rough: String? = null
        }
    }
}
