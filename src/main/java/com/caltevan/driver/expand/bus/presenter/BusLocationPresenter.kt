/*
 * Fetches the boarding and alighting points of a bus shift into two lists that the view reads once
 * its onReqPlaces callback fires. reqPlaces sends the shift number through BusModule.getPoints and
 * registers the returned Disposable with the base presenter. The callback rebuilds both lists from
 * the response body before it notifies the view.
 */
package com.caltevan.driver.expand.bus.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.BusPointResult

/*****************************************************************
 * 公交乘客点信息
 *****************************************************************/

class BusLocationPresenter(iView: BusLocationView)
    : BaseMVPPresenter<BusLocationPresenter.BusLocationView, BusModule>(iView, BusModule()) {

    interface BusLocationView : BaseMVPView {
        fun onReqPlaces()                // 请求乘客点信息回调
    }

    /**
     * Filled only by addPoints, which runs after clear, so after a successful response it holds
     * just that response's up places.
     */
    val upPoints: MutableList<BusPointResult.PointInfo> = ArrayList()                                 //上车点信息
    val downPoints: MutableList<BusPointResult.PointInfo> = ArrayList()                               //下车点信息

    private fun clear() {
        upPoints.clear()
        downPoints.clear()
    }

    private fun addPoints(body: BusPointResult) {
        body.upPlaces?.let {
            upPoints.addAll(it)
        }
        body.downPlaces?.let {
            downPoints.addAll(it)
        }
    }

    // 请求班次乘客点信息
    fun reqPlaces(shiftNo: String?) {
        val map = HashMap<String, String>()
        map["shiftNo"] = shiftNo ?: ""                                                  //班次No

        mView?.loading()
        addDisposable(mModule.getPoints(map, object : SingleCallBack<BaseResult<BusPointResult>>() {
            // On a network error neither list is cleared, so the view is notified while it still
            // sees the previous points.
            override fun onError(e: Throwable?) {
                mView?.netError(e)
                mView?.onReqPlaces()
            }

            override fun onResult(entity: BaseResult<BusPointResult>) {
                mView?.stopLoading()
                // Clearing before the success check means a failed result leaves both lists empty
                // when onReqPlaces fires.
                clear()
                if (!Code.success(entity.head?.code) || entity.body == null) {          //请求失败
                    mView?.toast(entity.head?.errorMsg)
                } else {
                    addPoints(entity.body!!)
                }
                mView?.onReqPlaces()
            }
        }))
    }

}
