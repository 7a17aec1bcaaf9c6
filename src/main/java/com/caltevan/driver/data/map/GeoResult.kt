/*
 * Holds a reverse-geocoding response. Status, message and request_id sit at the top level. The
 * nested ResultBean holds the queried location, address strings, the administrative division, and
 * the nearby POIs with their count. Both classes override toString so a whole response can be
 * logged, with the inner result expanded through its own toString.
 */
package com.caltevan.driver.data.map

/**
 * Description GeoResult
 * 返回结果
 * 逆地址解析结果
 */
class GeoResult {
    var status: Int = 0
    var message: String? = null
    var request_id: String? = null
    var result: ResultBean? = null

    class ResultBean {
        /**
         * 地址描述中的经纬度指用户输入的经纬度
         */
        var location: LocationBean? = null
        /**
         * 结构化地址信息，address_component字段的简写
         */
        var address: String? = null
        /**
         * 格式化后的地址结果
         */
        var formatted_addresses: FormattedAddressesBean? = null
        /**
         * 行政区划信息
         */
        var ad_info: AdInfoBean? = null
        /**
         * 请求的周边POI集合的个数
         */
        var poi_count: Int = 0
        /**
         * Can be null even when poi_count is set, because the two fields are filled independently.
         */
        var pois: List<PoiBean>? = null



        /**
         * LocationBean, FormattedAddressesBean and AdInfoBean do not override toString, so they
         * print as class name and hash. Pois print field by field through PoiBean.toString.
         */
        override fun toString(): String {
            return "ResultBean(location=$location, address=$address, formatted_addresses=$formatted_addresses, ad_info=$ad_info, poi_count=$poi_count, pois=$pois)"
        }

        /**
         * 格式化后的地址结果，只是在address字段的基础上去除了付加信息
         */
            class FormattedAddressesBean {
                /**
                 * Both variants are nullable strings and may be absent independently.
                 */
                var recommend: String? = null
                var rough: String? = null
            }
    }

    /**
     * The result field is rendered through ResultBean.toString, so this output nests the inner
     * fields.
     */
    override fun toString(): String {
        return "GeoResult(status=$status, message=$message, request_id=$request_id, result=$result)"
    }
}
