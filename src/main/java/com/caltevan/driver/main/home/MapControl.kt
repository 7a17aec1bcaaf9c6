/*
 * Contract for a controller that sets up and releases a map track tracker, listens for orders by
 * business type, and pushes location while serving.
 */
package com.caltevan.driver.main.home

import com.caltevan.driver.data.enmus.BizType

/**
 * 地图控制器
 */
interface MapControl {

    /**
     * 初始化地图轨迹追踪器
     */
    fun initMapTrack();

    /**
     * 开始监听订单
     */
    fun startListening(biz: BizType?);

    /**
     * 停止监听订单、停止推送
     */
    fun stopListening(exit: Boolean);


    /**
     * 开始推送位置，开始服务订单
     */
    fun startServing(biz: BizType?);

    fun checkDriverMapService();

    /**
     * 释放地图轨迹追踪器
     */
    fun releaseMapTrack();
}
