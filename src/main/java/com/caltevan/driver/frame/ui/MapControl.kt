/*
 * Declares the driver side's map-service operations: init, release, start listening, start serving
 * and stop listening. Nothing here enforces their call order.
 */
package com.caltevan.driver.frame.ui

import com.caltevan.driver.data.enmus.BizType

/*司机端地图服务生命周期控制*/
interface MapControl {

    fun checkDriverMapService()

    /*地图服务初始化*/
    fun initMapTrack()

    /*地图服务释放*/
    fun releaseMapTrack()

    /*开始听单*/
    fun startListening(biz: BizType?)

    /*开始服务*/
    fun startServing(biz: BizType?)

    /*停止听单*/
    fun stopListening(exit: Boolean)

}
