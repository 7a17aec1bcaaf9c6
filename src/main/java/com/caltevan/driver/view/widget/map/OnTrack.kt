/*
 * Adapts the AMap track query listener so each callback declared here has an empty default body,
 * letting a listener react only to the query responses it needs.
 */
package com.caltevan.driver.view.widget.map

import com.amap.api.track.query.model.AddTerminalResponse
import com.amap.api.track.query.model.AddTrackResponse
import com.amap.api.track.query.model.DistanceResponse
import com.amap.api.track.query.model.HistoryTrackResponse
import com.amap.api.track.query.model.LatestPointResponse
import com.amap.api.track.query.model.OnTrackListener
import com.amap.api.track.query.model.ParamErrorResponse
import com.amap.api.track.query.model.QueryTerminalResponse
import com.amap.api.track.query.model.QueryTrackResponse

/**
 * A Kotlin implementer can override just one callback, for example onLatestPointCallback, and
 * every other response is then silently dropped. That includes parameter errors, so override
 * onParamErrorCallback as well if a bad query must not go unnoticed.
 */
interface OnTrack : OnTrackListener{

    /**
     * 查询轨迹的回调
     */
    override fun onQueryTrackCallback(queryTrackResponse: QueryTrackResponse) {}

    /**
     * 创建track时的回调
     */
    override fun onAddTrackCallback(addTrackResponse: AddTrackResponse) {}

    /**
     * 查询终端时的回调
     */
    override fun onQueryTerminalCallback(queryTerminalResponse: QueryTerminalResponse) {}

    /**
     * 查询里程的回调
     */
    override fun onDistanceCallback(distanceResponse: DistanceResponse) {}

    /**
     * 查询最新位置点的回调
     */
    override fun onLatestPointCallback(latestPointResponse: LatestPointResponse) {}

    /**
     * 参数错误时的回调
     */
    override fun onParamErrorCallback(paramErrorResponse: ParamErrorResponse) {}

    /**
     * 查询历史轨迹的回调
     */
    override fun onHistoryTrackCallback(historyTrackResponse: HistoryTrackResponse) {}

    /**
     * 创建terminal时的回调
     */
    override fun onCreateTerminalCallback(addTerminalResponse: AddTerminalResponse) {}

}
