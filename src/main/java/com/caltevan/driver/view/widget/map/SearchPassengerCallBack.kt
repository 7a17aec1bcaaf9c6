/*
 * Implements the latest-point callback of OnTrack: for a successful reply it reads the latest
 * point and its position from the response.
 */
package com.caltevan.driver.view.widget.map

import com.amap.api.track.query.entity.LatestPoint
import com.amap.api.track.query.entity.Point
import com.amap.api.track.query.model.LatestPointResponse

class SearchPassengerCallBack : OnTrack {

    override fun onLatestPointCallback(latestPointResponse: LatestPointResponse) {
        if (latestPointResponse.isSuccess) {
            val point: LatestPoint = latestPointResponse.latestPoint
            val position: Point = point.point
        }
    }

}
