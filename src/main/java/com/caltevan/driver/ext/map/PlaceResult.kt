/*
 * Search response carrying a status, count, request id, places and a separate sub-place list.
 */
package com.caltevan.driver.ext.map

class PlaceResult {
    var status: Int = 0
    var message: String? = null
    var count: Int = 0
    var request_id: String? = null
    var data: List<PlaceBean>? = null
    var sub_pois: List<PlaceBean>? = null
}
