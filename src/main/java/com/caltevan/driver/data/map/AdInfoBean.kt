package com.caltevan.driver.data.map

/**
 * Description AdInfoBean
 * 行政区划信息
 */
class AdInfoBean {
    /**
     * 国标行政区划编码
     */
    var adcode: String? = null

    /**
     * 省/直辖市
     */
    var province: String? = null

    /**
     * 地级市
     */
    var city: String? = null

    /**
     * 区
     */
    var district: String? = null
}
