package com.caltevan.driver.view.widget.map

import android.view.View
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapNaviLocation

/**
 * Gives every navigation callback an empty default body, so an implementing class overrides only
 * the events it needs and the rest are ignored. Parameters stay nullable, so a null argument is
 * accepted rather than failing a non-null check.
 */
interface OnInavi : INaviInfoCallback {

    /**
     * 位置更新时的回调。
     *
     * @param location 导航位置信息[AMapNaviLocation]
     */
    override fun onLocationChange(location: AMapNaviLocation?) {}

    /**
     * 导航播报信息回调。
     *
     * @param text 播报文字
     */
    override fun onGetNavigationText(text: String?) {}

    /**
     * 启动导航后回调函数
     *
     * @param type 导航类型
     */
    override fun onStartNavi(type: Int) {}

    /**
     * 已经到达途经点。
     *
     * @param wayID 到达的途经点的ID
     */
    override fun onArrivedWayPoint(wayID: Int) {}

    /**
     * 导航过程中播报停止的回调。
     */
    override fun onStopSpeaking() {}

    /**
     * 路线规划成功。
     *
     * @param routeID 规划出的路径ID
     */
    override fun onCalculateRouteSuccess(routeID: IntArray?) {}

    /**
     * 路线规划失败。
     *
     * @param errorCode 错误的状态码
     */
    override fun onCalculateRouteFailure(errorCode: Int) {}

    /**
     * 退出导航页面的回调。
     *
     * @param pageType 回调的页面类型
     */
    override fun onExitPage(pageType: Int) {}

    /**
     * 导航到达目的地后的回调函数。
     *
     * @param isArrive 是否到达目的地
     */
    override fun onArriveDestination(isArrive: Boolean) {}

    /**
     * 初始化导航失败。
     */
    override fun onInitNaviFailure() {}

    /**
     * 导航策略改变的回调。
     *
     * @param strategy 改变后的策略
     */
    override fun onStrategyChanged(strategy: Int) {}

    /**
     * 自定义导航Bottom View
     */
    override fun getCustomNaviBottomView(): View? {
        // Returning null supplies no custom bottom view; override this to provide one.
        return null
    }

    /**
     * 自定义导航View
     */
    override fun getCustomNaviView(): View? {
        // Returning null supplies no custom navigation view.
        return null
    }

    /**
     * 重新规划路线的回调。
     */
    override fun onReCalculateRoute(fromNaviType: Int) {}

}
