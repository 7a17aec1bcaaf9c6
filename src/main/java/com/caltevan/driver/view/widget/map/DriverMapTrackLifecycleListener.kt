/*
 * Reacts to track-service lifecycle events for the map view. A start-track result with one of the
 * three listed codes starts location gathering, and gather results are only logged; bind and stop
 * events are ignored.
 */
package com.caltevan.driver.view.widget.map

import com.amap.api.track.OnTrackLifecycleListener
import com.caltevan.driver.util.Log.LogF

class DriverMapTrackLifecycleListener(private val driverMapView: DriverMapView) : OnTrackLifecycleListener {

    override fun onBindServiceCallback(status: Int, msg: String?) {

    }

    override fun onStartTrackCallback(status: Int, msg: String?) {
        when (status) {
            2006, 2007, 2005 -> {
                // Passes itself as the listener, so the gather outcome comes back to
                // onStartGatherCallback below.
                driverMapView.aMapTrackClient?.startGather(this)
            }
            else ->//其他错误信息

                LogF.e("MAP", "轨迹上报服务服务启动异常，$msg")
        }
    }

    override fun onStopTrackCallback(status: Int, msg: String?) {

    }

    override fun onStartGatherCallback(status: Int, msg: String?) {
        when (status) {
            2010 //定位采集开启成功
            , 2009

            -> LogF.e("MAP", "定位采集开启成功，")
            else -> LogF.e("MAP", "定位采集启动异常，$msg")
        }
    }

    override fun onStopGatherCallback(status: Int, msg: String?) {

    }
}
