/*
 * Shows the outcome of a QR payment from the extras set by SalePayQr: 1 shows success, and any
 * other value shows failure with a tip to get a new code. The page has no back arrow. One button
 * closes the page and the other goes to the main screen through AppUtil.
 */
package com.caltevan.driver.expand.sale

import android.view.View
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityPayResultBinding
import com.caltevan.driver.main.BlankPresenter
import com.caltevan.driver.util.AppUtil

class SalePayResult : BaseMVPActivity<BlankPresenter,ActivityPayResultBinding>() {

    override fun initView() {
        // A missing extra counts as 0, so the page shows failure.
        mPayResult = intent.extras?.getInt("payResult",0)?:0
        mPrice = intent.extras?.getString("price")?:"0"


        // The price text is shown whatever the result.
        mBinding.payStatePrice.text = "￥$mPrice"
        mBinding.payStateTitle.setBackVisibility(View.GONE)
        if(mPayResult == 1){
            mBinding.payStateIcon.setImageResource(R.mipmap.pay_success)
            mBinding.payStateText.text = resources.getString(R.string.pay_succeed)
            // The tip is cleared on success.
            mBinding.payStateTip.text = ""
        }else{
            mBinding.payStateIcon.setImageResource(R.mipmap.pay_fail)
            mBinding.payStateText.text = resources.getString(R.string.pay_fail)
            mBinding.payStateTip.text = resources.getString(R.string.please_get_qr_again)
        }


        mBinding.paySuccessContinue.setOnClickListener {
            finish()
        }

        mBinding.paySuccessToMain.setOnClickListener {
            AppUtil.popupToMain(this)
        }
    }

    override fun initPresenter(): BlankPresenter = BlankPresenter(this)

    override fun initLayout(): Int = R.layout.activity_pay_result

    var mPayResult:Int = 0
    var mPrice:String = ""
}
