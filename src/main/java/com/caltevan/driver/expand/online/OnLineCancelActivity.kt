/*
 * Shows the reasons a driver can give for cancelling an online order and submits the chosen one.
 * The presenter loads the reasons and hands them back through notifyData, which builds the list.
 * Tapping a row records its index and marks it as the only checked reason. The button sends the
 * order number with that reason's name, and the presenter reports back through cancelSuccess or
 * showErrorPopup.
 */
package com.caltevan.driver.expand.online

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.ConfigFront
import com.caltevan.driver.databinding.ActivityOnlineCancelBinding
import com.caltevan.driver.expand.online.adapter.OnLineCancelAdapter
import com.caltevan.driver.expand.online.presenter.OnLineCancelPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.view.popup.TipPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class OnLineCancelActivity :
    BaseActivity<OnLineCancelPresenter, ActivityOnlineCancelBinding>(),
    OnLineCancelPresenter.CancelView {

    private var mOrderNo: String? = null
    private var mCancelAdapter: OnLineCancelAdapter? = null
    /**
     * Index of the tapped reason; -1 means none yet, so the button only shows a prompt until a row
     * is tapped.
     */
    private var mChoice: Int = -1

    override fun initLayout(): Int {
        // Registers this activity as the presenter's view so its results reach the callbacks
        // below.
        mPresenter.attach(this)
        return R.layout.activity_online_cancel
    }

    override fun initView() {
        // The order number must be in the launching intent's extras; the double-bang throws if the
        // extras are absent.
        mOrderNo = intent.extras!!.getString("orderNo")

        mPresenter.getCancelReason()

        mBinding.onlineCancelButton.setOnClickListener(View.OnClickListener {
            if (mChoice >= 0 && mPresenter.mReasonList.size >= mChoice){
                mPresenter.doCancelOrder(mOrderNo!!,mPresenter.mReasonList[mChoice].dicContentName)
            }else{
                toast(resources.getString(R.string.please_choice_reason))
            }
        })
    }

    override fun notifyData(list: MutableList<ConfigFront.ConfigInfo>) {
        mBinding.onlineCancelList.layoutManager = LinearLayoutManager(this)

        mCancelAdapter = OnLineCancelAdapter(list)
        mBinding.onlineCancelList.addOnItemTouchListener(object : OnItemClickListener(){
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                mChoice = position

                // Keeps a single selection: tapping position 2 of four reasons leaves the flags
                // false, false, true, false before the list redraws.
                for ( i in mPresenter.mReasonList.indices){
                    mPresenter.mReasonList[i].check = position == i
                }
                mCancelAdapter!!.notifyDataSetChanged()
            }
        })

        mBinding.onlineCancelList.adapter = mCancelAdapter
    }

    override fun cancelSuccess(rejectStatus: Boolean?) {
        // A null status counts as failure, just like false.
        if (rejectStatus != null && rejectStatus){
            // Clears the application's current order only when it is the one just cancelled.
            if (MyApplication.getInstancex().isDoingOrder(mOrderNo)){
                MyApplication.getInstancex().updateDoingOrder(null)
            }
            speech("订单已成功取消")
            // Result code 2 lets the calling screen know the cancellation went through.
            setResult(2)
            finish()
        }else{
            toast(resources.getString(R.string.cancel_failed))
        }
    }

    override fun showErrorPopup(error: String) {
        var contentView = layoutInflater.inflate(R.layout.popup_tip, null)
        var tipPopup = TipPopup(
            contentView,
            "温馨提示",
            error,
            ""
        )
        tipPopup.buttonText = "我知道了"
        tipPopup.setOnChoiceListener(object : TipPopup.OnChoiceListener{
            override fun onClickEnsure(v: View) {
                // Acknowledging the tip needs no further action
            }
        })
        tipPopup.show()
    }

    /**
     * Releasing the back key closes the screen without cancelling anything.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            doBack()
        }
        return false
    }

    private fun doBack(){
        finish()
    }
}
