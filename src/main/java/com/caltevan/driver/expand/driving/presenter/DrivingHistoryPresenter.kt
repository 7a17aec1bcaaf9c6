/*
 * Fetches the image information for a trip by order number. It stores the body in tripInfo and
 * appends its image paths to imgList, then tells the view to refresh. Loading is shown before the
 * request and stopped in both callbacks. A failed response shows its errorMsg as a toast when
 * there is one.
 */
package com.caltevan.driver.expand.driving.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.TripImgResult
import com.caltevan.lib.util.TextUtil

class DrivingHistoryPresenter(iView: InspectView) :
    BaseMVPPresenter<DrivingHistoryPresenter.InspectView, DrivingModule>(
        iView,
        DrivingModule()
    ) {

    /**
     * Null until the first successful response, then replaced on each later success.
     */
    var tripInfo: TripImgResult? = null
    /**
     * Filled only by getTripImgInfo. It is never cleared here, so each further success appends to
     * the paths already held.
     */
    var imgList: MutableList<String> = ArrayList()


    interface InspectView : BaseMVPView {
        fun notifyInspectDetail()
    }

    /**
     * 获取行程图片信息
     */
    fun getTripImgInfo(orderNo:String) {
        mView?.loading()
        val map = HashMap<String, String>()
        map["orderNo"] = orderNo
        // Sent along with orderNo as a fixed key and value.
        map["driver_check"] = "driver_check"
        addDisposable(
            mModule.getTripImgInfo(map,object : SingleCallBack<BaseResult<TripImgResult>>() {
                    override fun onError(e: Throwable) {
                        // A transport error only hides the loading state, with no message to the
                        // user.
                        mView?.stopLoading()
                    }

                    override fun onResult(entity: BaseResult<TripImgResult>) {
                        mView?.stopLoading()
                        // Both a success code and a non-null body are needed. A success code with
                        // an empty body goes to the error branch.
                        if (Code.success(entity.head?.code) && entity.body != null) {
                            tripInfo = entity.body
                            tripInfo?.paths?.let { imgList.addAll(it) }
                            mView?.notifyInspectDetail()
                        } else {
                            if (!TextUtil.isEmptyString(entity.head?.errorMsg)) {
                                mView?.toast(entity.head?.errorMsg)
                            }
                        }
                    }
                })
        )
    }

}
