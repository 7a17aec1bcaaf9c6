/*
 * Smooths a map track: consecutive duplicate points are dropped, then a three-point moving average
 * runs intensity times with both end points held fixed.
 */
package com.caltevan.driver.view.widget.map

import com.amap.api.maps.model.LatLng

/**
 * 轨迹平滑工具：先去掉相邻的重复点，再按强度做多次三点滑动平均，首尾两点保持不动
 */
class PathSmoothTool {

    //平滑强度，即滑动平均的次数
    private var intensity = 3

    fun setIntensity(intensity: Int) {
        this.intensity = intensity
    }

    /**
     * 轨迹平滑优化
     */
    fun pathOptimize(originList: List<LatLng>): List<LatLng> {
        // Only adjacent repeats are dropped, so A,A,B,A becomes A,B,A.
        var path = originList.filterIndexed { i, point -> i == 0 || point != originList[i - 1] }
        repeat(intensity) {
            // With fewer than three points there is no middle point to average, so the
            // deduplicated track is returned as it is.
            if (path.size < 3) return path
            val last = path
            path = last.mapIndexed { i, point ->
                if (i == 0 || i == last.size - 1) {
                    point
                } else {
                    LatLng((last[i - 1].latitude + point.latitude + last[i + 1].latitude) / 3,
                            (last[i - 1].longitude + point.longitude + last[i + 1].longitude) / 3)
                }
            }
        }
        return path
    }
}
