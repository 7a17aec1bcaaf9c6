/*
 * Loads the order list for one dispatch bill through QuickModule.getOrderList into a public list
 * that the view reads when notifyOrderList fires. A success code replaces the list and switches
 * the no-data view on or off by its size. Any other code toasts the error and keeps the previous
 * list, but still notifies. A network error only reports through netError, with no list change and
 * no notification.
 */
package com.caltevan.driver.expand.quick.presenter

import android.view.View
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.QuickOrderResult

class QuickOrderPresenter(iView: QuickOrderView) :
        BaseMVPPresenter<QuickOrderPresenter.QuickOrderView, QuickModule>(iView, QuickModule()) {

    interface QuickOrderView : BaseMVPView {
        fun notifyOrderList()
    }

    /**
     * Changed only inside onResult on a success code, by clearing it and then adding the new
     * orders.
     */
    var mQuickOrderList: MutableList<QuickOrderResult.QuickOrderInfo> = mutableListOf()

    fun getQuickOrderList(dispatchBillNo: String) {
        mView?.loading()
        val map: HashMap<String, String> = hashMapOf()
        map["dispatchBillNo"] = dispatchBillNo
        addDisposable(mModule.getOrderList(map, object :
                SingleCallBack<BaseResult<QuickOrderResult>>() {
            // Neither stopLoading nor notifyOrderList is called here, so the list keeps its
            // previous contents.
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }

            override fun onResult(entity: BaseResult<QuickOrderResult>) {
                mView?.stopLoading()
                // Exact equality with Code.SUCCESS; a null head or null code counts as failure.
                if (Code.SUCCESS == entity.head?.code) {
                    // Size is 0 when body or orders is null, which shows the no-data view.
                    val size = entity.body?.orders?.size ?: 0
                    // The list is cleared on every successful response. An empty success
                    // shows the no-data view with an empty mQuickOrderList.
                    mQuickOrderList.clear()
                    if (size > 0) {
                        entity.body?.orders?.let {
                            mQuickOrderList.addAll(it)
                        }
                        mView?.noData(View.GONE)
                    } else {
                        mView?.noData(View.VISIBLE)
                    }
                } else {
                    mView?.toast(entity.head?.errorMsg)
                }
                // Reached on both success and failure codes, so the view redraws even when the
                // list is unchanged.
                mView?.notifyOrderList()
            }
        }))
    }

}
