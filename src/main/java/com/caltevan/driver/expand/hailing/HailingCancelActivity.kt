/*
 * Shows a list of cancel reasons for one order and asks the presenter to cancel the order with the
 * chosen reason. show() puts the order number into the intent and starts the page for a result.
 * initView() reads the number back, asks the presenter for the reasons and wires the cancel
 * button. The presenter then calls notifyData() with the reasons, and cancelSuccess() or
 * showErrorPopup() with the outcome. The tapped row index in selectedReason is shared by the list
 * listener and the button, and it indexes the presenter's mReasonList.
 */
package com.caltevan.driver.expand.hailing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.entity.ConfigFront
import com.caltevan.driver.databinding.ActivityHailingCancelBinding
import com.caltevan.driver.expand.hailing.adapter.HailingCancelAdapter
import com.caltevan.driver.expand.hailing.presenter.HailingCancelPresenter
import com.caltevan.lib.popup.TextPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 打车取消页面
 */
class HailingCancelActivity : BaseMVPActivity<HailingCancelPresenter, ActivityHailingCancelBinding>(),
    HailingCancelPresenter.CancelView {

    companion object{
        //参数
        const val ARGUMENT_ORDER_NO = "arg.orderNo"

        /**
         * 跳转页面
         * @param context
         * @param requestCode
         */
        fun show(context:Activity,orderNo:String?,requestCode:Int){
            val intent = Intent(context,HailingCancelActivity::class.java)
            val bundle = Bundle()
            // A null orderNo is still stored under the key, so containsKey is true and the
            // read-back yields null.
            bundle.putString(ARGUMENT_ORDER_NO,orderNo)
            intent.putExtras(bundle)
            context.startActivityForResult(intent,requestCode)
        }
    }

    //订单号
    private var orderNo:String? = null

    /**
     * Created in notifyData(), so it stays null until the reasons arrive; the list listener
     * refreshes it through a safe call.
     */
    private var cancelAdapter:HailingCancelAdapter? = null

    //选择的原因
    private var selectedReason = -1

    /**
     * 关闭当前页面
     */
    private fun closePage() {
        finish()
    }

    /**
     * 提取参数
     * @param intent
     */
    private fun loadOrderNo(intent: Intent) {
        // Without extras orderNo stays null, and the cancel button then sends an empty string.
        val bundle = intent.extras ?: return
        if (bundle.containsKey(ARGUMENT_ORDER_NO)) {
            orderNo = bundle.getString(ARGUMENT_ORDER_NO)
        }
    }

    override fun initPresenter(): HailingCancelPresenter {
        return HailingCancelPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_hailing_cancel
    }

    override fun cancelSuccess(rejectStatus: Boolean?) {
        // Only an explicit true counts as success; null and false both show the failure toast and
        // keep the page open.
        if (rejectStatus != null && rejectStatus){
            // The app-wide ongoing order is cleared only when it is this order, so cancelling some
            // other order leaves it in place.
            if (MyApplication.instancex.isDoingOrder(orderNo)){
                MyApplication.instancex.updateDoingOrder(null)
            }
            speech("订单已成功取消")
            // Result code 2 tells the caller that started the page through show() that the order
            // was cancelled.
            setResult(2)
            finish()
        }else{
            toast(resources.getString(R.string.cancel_failed))
        }
    }

    override fun initView() {
        val intent = intent
        loadOrderNo(intent)
        //取消原因
        mPresenter.getCancelReason()
        //取消订单
        mBinding.onlineCancelButton.setOnClickListener {
            // selectedReason stays -1 until a row is tapped, so tapping cancel first only shows
            // the choose-a-reason prompt.
            if (selectedReason < 0 || mPresenter.mReasonList.size < selectedReason) {
                toast(resources.getString(R.string.please_choice_reason))
                return@setOnClickListener
            }
            // The reason sent is the display name of the entry at the tapped position in the
            // presenter's list.
            mPresenter.doCancelOrder(orderNo ?: "", mPresenter.mReasonList[selectedReason].dicContentName)
        }
    }

    /**
     * 刷新列表数据
     * @param list 列表数据
     */
    override fun notifyData(list: List<ConfigFront.ConfigInfo>) {
        //列表样式
        mBinding.onlineCancelList.layoutManager = LinearLayoutManager(this)
        cancelAdapter = HailingCancelAdapter(list.toMutableList())
        //列表监听
        mBinding.onlineCancelList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Marks only the tapped row as checked and clears every other row, then redraws
                // the whole list so that exactly one reason appears selected.
                selectedReason = position
                var i = 0
                for (temp in mPresenter.mReasonList) {
                    mPresenter.mReasonList[i].isCheck = position == i
                    i++
                }
                cancelAdapter?.notifyDataSetChanged()
            }
        })
        //设置原因列表
        mBinding.onlineCancelList.adapter = cancelAdapter
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Back finishes the page without setting a result, so the caller receives the default
        // cancelled result.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> closePage()
        }
        // Returning false reports the key as not handled.
        return false
    }

    override fun showErrorPopup(error: String?) {
        // When the error is null, the popup shows empty text.
        TextPopup(mContext).setType(TextPopup.TITLE_ONE_BUTTON)
                .setTitle("温馨提示")
                .setText(error ?: "")
                .setButton("我知道了")
                .showPopup()
    }
}
