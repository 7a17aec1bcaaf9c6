/*
 * Shows a map screen and can draw one recorded track from the AMap track service. initView starts
 * the map and location on the bound onlineMap view. findTrack asks AMapTrackClient for a
 * terminal's tracks over the last 24 hours. The listener logs every track and places markers only
 * for the points of track 9460. caluaDistance and secToTime turn meters and seconds into display
 * strings with Chinese unit suffixes.
 */
package com.caltevan.driver.expand.online

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log

import com.amap.api.maps.model.LatLng
import com.amap.api.track.AMapTrackClient
import com.amap.api.track.query.model.AddTerminalResponse
import com.amap.api.track.query.model.AddTrackResponse
import com.amap.api.track.query.model.DistanceResponse
import com.amap.api.track.query.model.HistoryTrackResponse
import com.amap.api.track.query.model.LatestPointResponse
import com.amap.api.track.query.model.OnTrackListener
import com.amap.api.track.query.model.ParamErrorResponse
import com.amap.api.track.query.model.QueryTerminalResponse
import com.amap.api.track.query.model.QueryTrackRequest
import com.amap.api.track.query.model.QueryTrackResponse
import com.caltevan.driver.R
import com.caltevan.driver.base.BlankPresenter
import com.caltevan.driver.databinding.ActivityTrackTestBinding
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.util.Log.LogF

import java.math.BigDecimal

class TrackMap : BaseMVPActivity<BlankPresenter, ActivityTrackTestBinding>() {
    override fun initPresenter() = BlankPresenter()

    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.activity_track_test
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mBinding.onlineMap.initMap()
        mBinding.onlineMap.startLocation()
    }

    /**
     * Takes longitude first, but LatLng expects latitude first, so the arguments are swapped:
     * changeLatLng(116.4, 39.9) yields LatLng(39.9, 116.4).
     */
    fun changeLatLng(lng: Double, lat: Double): LatLng {
        return LatLng(lat, lng)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.onlineMap.onCreate(savedInstanceState)
    }

    fun findTrack() {
        // The start time is 24 * 60 * 60 * 1000 = 86,400,000 ms before the current time, and the
        // end time is the current time.
        var reques = QueryTrackRequest(34918L,
                147362367L, -1L,
                System.currentTimeMillis() - 24 * 60 * 60 * 1000,
                System.currentTimeMillis(), 1, 0, 0, 0, 0,
                1000, 1, 1, 100)
        val client = AMapTrackClient(mContext)
        client.queryTerminalTrack(reques, object : OnTrackListener {
            override fun onParamErrorCallback(response: ParamErrorResponse?) {
                Log.e("Track", "onParamErrorCallback")
                TODO("not implemented")
            }

            override fun onQueryTerminalCallback(response: QueryTerminalResponse?) {
                Log.e("Track", "onQueryTerminalCallback")
                TODO("not implemented")
            }

            override fun onLatestPointCallback(response: LatestPointResponse?) {
                Log.e("Track", "onLatestPointCallback")
                TODO("not implemented")
            }

            override fun onQueryTrackCallback(queryTrackResponse: QueryTrackResponse) {
                // Only a successful response is handled; otherwise nothing is logged or drawn.
                if (queryTrackResponse.isSuccess) {
                    val tracks = queryTrackResponse.tracks
                    LogF.e("TrackLog", "轨迹数量：" + tracks.size)
                    for (track in tracks) {
                        LogF.e("TrackLog", "轨迹ID：" + track.trid + " 点数量："
                                + track.count + " 距离：" + caluaDistance(track.distance.toInt()))
                        // Only the track with this trid is drawn; every other track is only
                        // logged.
                        if (track.trid == 9460L) {
                            for (point in track.points) {
                                LogF.e("TrackLog", "point：" + point.lat + "," + point.lng + "--" + point.direction + "--" + point.speed)
                                // Each point of that track becomes its own 30 by 30 red marker at
                                // the point's lat and lng.
                                mBinding.onlineMap.addMarker(LatLng(point.lat, point.lng), R.mipmap.point_red, 30, 30)
                            }
                        }
                    }
                }
            }

            override fun onHistoryTrackCallback(response: HistoryTrackResponse?) {
                Log.e("Track", "onHistoryTrackCallback")
                TODO("not implemented")
            }

            override fun onCreateTerminalCallback(response: AddTerminalResponse?) {
                Log.e("Track", "onCreateTerminalCallback")
                TODO("not implemented")
            }

            override fun onAddTrackCallback(response: AddTrackResponse?) {
                Log.e("Track", "onAddTrackCallback")
                TODO("not implemented")
            }

            override fun onDistanceCallback(response: DistanceResponse?) {
                Log.e("Track", "onDistanceCallback")
                TODO("not implemented")
            }

        })
    }

    fun caluaDistance(rice: Int): String {
        if (rice > 1000) {
            val ff = rice * 0.001
            val b = BigDecimal(ff)
            val d = b.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            return d.toString() + "公里"
        } else {
            return rice.toString() + "米"
        }
    }

    /**
     * Builds hours and minutes only, and leftover seconds are dropped. For example, 3725 gives
     * hour1 1, minute1 2 and second 5, so the result is 1小时2分钟. 3630 gives just 1小时, because
     * minute1 is 0 and hours are present.
     */
    fun secToTime(time: Int): String {
        var timeStr: String = ""
        val minute = 60
        val hour = 60 * minute
        val hour1 = time / hour
        val minute1 = time % hour / minute
        val second = time % minute
        if (hour1 != 0) {
            timeStr += hour1.toString() + "小时"
        }

        if (minute1 != 0) {
            timeStr += minute1.toString() + "分钟"
        } else if (hour1 == 0) {
            // With no hours and no whole minutes, any remaining seconds count as one minute, so 45
            // gives 1分钟 and 0 gives 0分钟.
            timeStr += if (second != 0) "1分钟" else "0分钟"
        }

        return timeStr
    }
}
