/*
 * Loads a paged list of protocols and single protocol details through PersonalModule and drives
 * ProtocolView. getProtocolList records the requested page, shows loading, and on a success head
 * passes the result to refreshData. refreshData clears the list on page 1, appends the new items,
 * and tells the view whether more pages remain. mProtocolList is the shared backing list that
 * getProtocolData returns to the view.
 */
package com.caltevan.driver.frame.presenter

import android.view.View

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.ProtocolDetailResult
import com.caltevan.driver.data.entity.ProtocolListResult
import com.caltevan.driver.frame.module.PersonalModule

import javax.inject.Inject

class ProtocolPresenter @Inject constructor()
    : BaseMVPPresenter<ProtocolPresenter.ProtocolView, PersonalModule>() {
    var mProtocolList: MutableList<ProtocolListResult.Protocol> = ArrayList()
    /**
     * The page of the latest request, which refreshData reads to decide between clearing and
     * appending.
     */
    private var mPageNum : Int = 0
    /**
     * Updated from the server's page count on every successful list response.
     */
    var mMaxPage = 1

    fun getProtocolList(pageNum: Int) {
        // stopLoading is called in both callbacks, so the indicator is cleared on success and on
        // failure.
        mView!!.loading()
        mPageNum = pageNum
        val params = HashMap<String, String?>()
        params["pageNo"] = "" + mPageNum
        // The fixed page size of 10 is also the threshold refreshData uses to detect a short first
        // page.
        params["pageSize"] = "10"
        mModule.getProtocolList(params, object : OnNetFinishedListener<ProtocolListResult> {
            override fun onFailed(e: Throwable) {
                mView!!.stopLoading()
                mView?.netError(e)
            }

            override fun onSuccess(entity: ProtocolListResult) {
                mView!!.stopLoading()
                if (entity.head.code == Code.SUCCESS) {
                    refreshData(entity)
                } else {
                    mView?.toast(entity.head)
                }
            }
        }).let { addDisposable(it) }
    }

    fun getProtocolDetail(protocolNo: String) {
        val params = HashMap<String, String>()
        params["code"] = protocolNo
        mModule.getProtocolDetail(params, object : OnNetFinishedListener<ProtocolDetailResult> {
            override fun onFailed(e: Throwable) {
                mView!!.netError(e)
            }

            override fun onSuccess(entity: ProtocolDetailResult) {
                // The entity goes to the view whatever its head code, together with the requested
                // protocol number.
                mView?.refreshDetail(protocolNo, entity)
            }
        }).let { addDisposable(it) }
    }

    fun refreshData(entity: ProtocolListResult) {
        mMaxPage = Integer.parseInt(entity.body.pages)
        // A first-page load replaces earlier results instead of adding to them.
        if (mPageNum == 1) {
            mProtocolList.clear()
        }
        if (mPageNum == 1 && entity.body.list.isEmpty()) {
            mView!!.noData()
        } else {
            mView!!.noData(View.GONE)
            mProtocolList.addAll(entity.body.list)
            // For example, with pages "3", page 2 gives notifyData(true) and page 3 gives false. A
            // first page with fewer than 10 items also gives false, whatever the page count says.
            if (mPageNum >= Integer.parseInt(entity.body.pages) || mPageNum == 1 && entity.body.list.size < 10) {
                mView!!.notifyData(false)
            } else {
                mView!!.notifyData(true)
            }
        }
    }

    /**
     * Returns the live list, so later refreshes change what the caller sees.
     */
    fun getProtocolData(): List<ProtocolListResult.Protocol> {
        return mProtocolList
    }

    interface ProtocolView : BaseMVPView {
        /**
         * Empty default bodies let an implementer override only the callbacks it needs.
         */
        fun refreshDetail(code: String, result: ProtocolDetailResult) {}
        fun noData() {}
        fun notifyData(isLoadMore: Boolean) {}
    }

}
