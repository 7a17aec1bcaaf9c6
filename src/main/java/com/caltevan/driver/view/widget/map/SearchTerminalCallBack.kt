/*
 * Handles the terminal lookup: an unknown terminal is registered, with the reply routed to the
 * view's create-terminal callback, while a known one has its id stored and a track created at
 * once.
 */
package com.caltevan.driver.view.widget.map

import com.amap.api.track.query.model.AddTerminalRequest
import com.amap.api.track.query.model.QueryTerminalResponse
import com.caltevan.driver.util.Log.LogF

class SearchTerminalCallBack(private val driverMapView: DriverMapView) : OnTrack {

    override fun onQueryTerminalCallback(queryTerminalResponse: QueryTerminalResponse) {
        if (queryTerminalResponse.isSuccess) {
            // A tid of zero or below is treated as no terminal found.
            if (queryTerminalResponse.tid <= 0) {
                // 终端不存在，注册终端
                driverMapView.aMapTrackClient?.addTerminal(AddTerminalRequest(driverMapView.terminalName, driverMapView.serviceId), driverMapView.createTerminalCallBack)
            } else {
                driverMapView.terminalId = queryTerminalResponse.tid
                // 创建轨迹
                driverMapView.initCreateTrack()
            }
        } else {
            LogF.e("MAP", "请求失败，" + queryTerminalResponse.errorMsg)
        }
    }
}
