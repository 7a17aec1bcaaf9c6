/*
 * Receives track-service query replies for the map view. A successful add-track reply starts
 * tracking with the view's service id, terminal id and the new track id, and hands over the view's
 * lifecycle listener to receive the start result. A successful history reply passes its points to
 * the view for drawing.
 */
package com.caltevan.driver.view.widget.map

import com.amap.api.track.TrackParam
import com.amap.api.track.query.model.AddTrackResponse
import com.amap.api.track.query.model.DistanceResponse
import com.amap.api.track.query.model.HistoryTrackResponse
import com.caltevan.driver.util.Log.LogF

class CreateTrackCallBack(private val driverMapView: DriverMapView) : OnTrack {

    override fun onAddTrackCallback(addTrackResponse: AddTrackResponse) {
        if (addTrackResponse.isSuccess) {
            // Reads terminalId, which the terminal callbacks store before they call
            // initCreateTrack.
            val trackParam = TrackParam(driverMapView.serviceId, driverMapView.terminalId)
            trackParam.trackId = addTrackResponse.trid
            driverMapView.aMapTrackClient?.startTrack(trackParam, driverMapView.onTrackLifecycleListener)
        } else {
            LogF.e("MAP", "网络请求失败，" + addTrackResponse.errorMsg)
        }
    }

    override fun onDistanceCallback(distanceResponse: DistanceResponse) {
        if (distanceResponse.isSuccess) {
            val distance = distanceResponse.distance
        }
    }

    override fun onHistoryTrackCallback(historyTrackResponse: HistoryTrackResponse) {
        if (historyTrackResponse.isSuccess) {
            val historyTrack = historyTrackResponse.historyTrack
            val points = historyTrack.points
            // 画轨迹
            driverMapView.showSmoothTrack(points)
        }
    }
}
