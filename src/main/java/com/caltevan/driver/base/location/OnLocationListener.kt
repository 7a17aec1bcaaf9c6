/*
 * Receives location results with an error code and reason; status updates are optional no-ops.
 */
package com.caltevan.driver.base.location

import com.tencent.map.geolocation.TencentLocation

interface OnLocationListener {
    fun onLocationChanged(tencentLocation: TencentLocation?, error: Int, reason: String?)
    fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
}
