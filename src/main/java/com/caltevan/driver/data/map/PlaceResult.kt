/*
 * Holds a keyword-search response. Base places arrive in data and secondary places in sub_pois,
 * alongside status, message, request_id and count.
 */
package com.caltevan.driver.data.map

/**
 * Description PlaceResult
 * 返回结果
 * 关键词搜索结果
 */
class PlaceResult {
    var status: Int = 0
    var message: String? = null
    var request_id: String? = null
    var count: Int = 0
    var data: List<PlaceBean>? = null
    var sub_pois: List<PlaceBean>? = null
}
