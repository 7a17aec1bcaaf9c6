/*
 * Asks the sale backend whether a QR-code payment for an order has completed and reports the
 * outcome to a SalePayView. getQrPayResult sends the order number through SaleModule. The callback
 * then either passes the pay result to the view or shows the server's message.
 */
package com.caltevan.driver.expand.sale.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.QrPayResult

class SalePayPresenter(iView: SalePayPresenter.SalePayView) : BaseMVPPresenter<SalePayPresenter.SalePayView, SaleModule>(
    iView,
    SaleModule()
) {
    /**
     * 查询扫码支付结果
     */
    fun getQrPayResult(
        orderNo: String
    ) {
        val map = HashMap<String, String>()
        map["orderNo"] = orderNo
        val disposable =
            mModule.getQrPayResult(
                map,
                object : SingleCallBack<MidResult<QrPayResult>>() {
                    override fun onError(e: Throwable) {
                        mView?.netError(e)
                    }

                    override fun onResult(entity: MidResult<QrPayResult>) {
                        // Only Code.SALE_SUCCESS counts as success, and a missing body or
                        // payResult is reported as BooleanType.FALSE. Any other code shows
                        // pubResponse.msg as a toast.
                        if (entity.pubResponse?.code == Code.SALE_SUCCESS) {
                            mView?.notifyPayResult(entity.body?.payResult ?: BooleanType.FALSE)
                        } else {
                            mView?.toast(entity.pubResponse?.msg)
                        }
                    }
                })
        // The disposable is null when the module has no saleApi; in that case nothing was sent and
        // nothing is tracked.
        disposable?.let { addDisposable(it) }
    }

    interface SalePayView : BaseMVPView {
        fun notifyPayResult(payResult: BooleanType)
    }

}
