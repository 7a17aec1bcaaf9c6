/*
 * Fetches the up and down place lists for one dispatch bill through QuickModule.getPoints and
 * keeps them in two public lists that the view reads once onReqPlaces fires. A successful response
 * replaces both lists. A response with a failing code or no body empties them and toasts the
 * error. A network error leaves them as they were. onReqPlaces is called on every outcome, so the
 * view must handle empty lists.
 */
package com.caltevan.driver.expand.quick.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.QuickPointResult

class QuickLocationPresenter(iView: QuickLocationView) :
        BaseMVPPresenter<QuickLocationPresenter.QuickLocationView, QuickModule>(iView, QuickModule()) {

    interface QuickLocationView : BaseMVPView {
        fun onReqPlaces()
    }

    /**
     * Filled only from body.upPlaces; downPoints mirrors this with body.downPlaces.
     */
    val upPoints: MutableList<QuickPointResult.QuickPointInfo> = mutableListOf()
    val downPoints: MutableList<QuickPointResult.QuickPointInfo> = mutableListOf()

    private fun clearPoints() {
        upPoints.clear()
        downPoints.clear()
    }

    /**
     * A null side is skipped, so one list can stay empty while the other is filled.
     */
    private fun addPoints(body: QuickPointResult) {
        body.upPlaces?.let {
            upPoints.addAll(it)
        }
        body.downPlaces?.let {
            downPoints.addAll(it)
        }
    }

    fun reqPlaces(shiftNo: String?) {
        val map: HashMap<String, String> = hashMapOf()
        // A null shiftNo is sent as an empty string rather than leaving the key out.
        map["dispatchBillNo"] = shiftNo ?: ""
        mView?.loading()
        addDisposable(mModule.getPoints(map, object :
                SingleCallBack<BaseResult<QuickPointResult>>() {
            override fun onError(e: Throwable?) {
                mView?.netError(e)
                // Called on errors too, so the view still refreshes with whatever lists remain.
                mView?.onReqPlaces()
            }

            override fun onResult(entity: BaseResult<QuickPointResult>) {
                mView?.stopLoading()
                // Both lists are cleared before the code is checked, so a failed response leaves
                // them empty rather than stale.
                clearPoints()
                val body = entity.body
                if (Code.success(entity.head?.code) && body != null) {
                    addPoints(body)
                } else {
                    mView?.toast(entity.head?.errorMsg)
                }
                mView?.onReqPlaces()
            }
        }))

    }
}
