/*
 * On a successful add-terminal reply, stores the returned terminal id on the map view, then asks
 * it to create a track.
 */
package com.caltevan.driver.view.widget.map

import com.amap.api.track.query.model.AddTerminalResponse

class CreateTerminalCallBack(private val driverMapView: DriverMapView) : OnTrack {

    override fun onCreateTerminalCallback(addTerminalResponse: AddTerminalResponse) {
        if (addTerminalResponse.isSuccess) {
            driverMapView.terminalId = addTerminalResponse.tid
            // 创建轨迹
            driverMapView.initCreateTrack()
        }
    }
}
