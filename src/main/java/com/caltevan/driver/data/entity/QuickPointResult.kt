/*
 * Groups pickup and drop-off places under one dispatch bill number; both lists use the same point
 * type and may be null.
 */
package com.caltevan.driver.data.entity

import java.util.ArrayList

class QuickPointResult {
    var dispatchBillNo: String? = null
    var upPlaces: ArrayList<QuickPointInfo>? = null
    var downPlaces: ArrayList<QuickPointInfo>? = null

    class QuickPointInfo {
        var address: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var contactPhone: String? = null
    }
}
