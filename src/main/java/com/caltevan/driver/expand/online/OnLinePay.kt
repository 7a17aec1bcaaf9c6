/*
 * Screen where the driver confirms an online payment collection for one order. initView reads the
 * order number and the stop-listen flag from the launching intent and asks the presenter for the
 * order details. notifyData, a ReceivableView callback, fills in the price and the price list and
 * arms the slide control so it submits the extra charges. When submitResult is called, it opens
 * the order detail screen and closes this one.
 */
package com.caltevan.driver.expand.online

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.databinding.ActivityPayOnlineBinding
import com.caltevan.driver.expand.online.adapter.OnLinePriceAdapter
import com.caltevan.driver.expand.online.presenter.OnLinePayPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.view.popup.ChoicePopup
import com.caltevan.driver.view.widget.SlideLayout

class OnLinePay : BaseActivity<OnLinePayPresenter, ActivityPayOnlineBinding>(),
    OnLinePayPresenter.ReceivableView {
    private var mPriceAdapter: OnLinePriceAdapter? = null
    private var mOrderNo: String? = null

    /* 提示弹窗 */
    private var noticePopup: ChoicePopup? = null
    /**
     * Whether the driver stops taking orders after this order. It is set from the intent, changed
     * only through the confirm popup, and sent along with the payment submission.
     */
    private var stopListenOrder: Boolean = false

    override fun initLayout(): Int {
        // The presenter is attached before the layout id is returned, so it can report back
        // through the ReceivableView callbacks.
        mPresenter.attach(this)
        return R.layout.activity_pay_online
    }

    override fun initView() {
        mBinding.tvStopListen.setOnClickListener {
            checkStopListenOrder(!stopListenOrder)
        }
        // The default of false is overridden only when the key is present.
        intent.extras?.let {
            if (it.containsKey(ARG_STOP_LISTEN)) {
                stopListenOrder = it.getBoolean(ARG_STOP_LISTEN)
            }
        }
        // The extras and the order number are asserted non-null, so a launch without them throws.
        mOrderNo = intent.extras!!.getString(ARG_ORDER_NO)
        mPresenter.getOrderDetail(mOrderNo!!)
        // Applies the initial flag to the button label and the tip without showing a popup.
        updateStopListenView(stopListenOrder)
    }

    override fun reSlideNormal() {
        // Returns the slide control to its start so the driver can slide again.
        mBinding.vSlideContent.smoothInitSlide()
    }

    @SuppressLint("SetTextI18n")
    override fun notifyData() {
        // The price is written only for a non-empty amount; an empty amount leaves the view's
        // existing text.
        if (!TextUtil.isEmptyString(mPresenter.mOrderDetail?.amount)) {
            mBinding.onlinePayPrice.text =
                TextUtil.subZeroAndDot(mPresenter.mOrderDetail?.amount!!.toDouble())
        }
        // Each call sets a new layout manager and adapter over the presenter's current priceList.
        with(mBinding.onlinePayList) {
            layoutManager = LinearLayoutManager(this@OnLinePay)
            mPriceAdapter = OnLinePriceAdapter(mPresenter.priceList)
            adapter = mPriceAdapter
        }

        // Sliding left submits the order number, the high, road, park and other price fields, and
        // the current stop flag.
        mBinding.vSlideContent.setOnSlideLeftListener(object : SlideLayout.OnSlideLeftListener {
            override fun onSlide() {
                mPresenter.submitPay(
                    mPresenter.mOrderDetail?.orderNo!!,
                    mBinding.onlineHighPrice.text,
                    mBinding.onlineRoadPrice.text,
                    mBinding.onlineParkPrice.text,
                    mBinding.onlineOtherPrice.text,
                    stopListenOrder
                )
            }
        })
    }

    /**
     * On success it announces by speech, calls OnLineFragment.setChange(2), and opens the detail
     * screen for the same order number. It then finishes, so back does not return here.
     */
    override fun submitResult() {
        speech("已发起收款")
        OnLineFragment.setChange(2)
        val i = Intent(mContext, OnLineOrderDetail::class.java)
        i.putExtra(ARG_ORDER_NO, mOrderNo)
        startActivity(i)
        finish()
    }


    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Back finishes the activity. The method returns false for every key, so the event is
        // reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack()
        }
        return false
    }

    private fun doBack() {
        finish()
    }

    /** 提示是否停止接单 */
    private fun checkStopListenOrder(stopListen: Boolean) {
        // Any earlier popup is dismissed first so only one shows. The flag changes only on
        // confirm; cancel leaves it as it was.
        noticePopup?.dismiss()
        val convertView = layoutInflater.inflate(R.layout.popup_choice, null)
        noticePopup = ChoicePopup(
            convertView,
            if (stopListen) {
                "该订单结束后，将收车并停止接单，您确定要停止接单吗？"
            } else {
                "是否开启连续接单"
            }
        ).apply {
            setButtonText("确定", "点错了")
            setOnChoiceListener(object : ChoicePopup.OnChoiceListener {
                override fun onClickEnsure(v: View) {
                    updateStopListenView(stopListen)
                }

                override fun onClickCancel(v: View) {
                }

            })
        }
        noticePopup?.show()
    }

    private fun updateStopListenView(open: Boolean) {
        // Stores the flag and swaps the button label, so the button always offers the opposite
        // choice. The fixed tip is shown only while stopping is chosen.
        stopListenOrder = open
        mBinding.tvStopListen.also {
            it.text = if (open) "开启接单"
            else "停止接单"
            it.setTextColor(
                ContextCompat.getColor(this, R.color.text_primary)
            )
        }
        mBinding.tvMapTips.also {
            it.text =
                "订单结束后将停止接单，继续接单请到首页出车"
            it.visibility = if (open) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private const val ARG_ORDER_NO = "orderNo"
        private const val ARG_STOP_LISTEN = "stop.listen"

        /**
         * 打开线上收款页面
         * @param stopListen :true = 停止接单
         */
        fun show(context: Context, orderNo: String?, stopListen: Boolean = false) {
            // Both extras go into one bundle under the companion keys that initView reads;
            // stopListen defaults to false.
            val intent = Intent(context, OnLinePay::class.java)
            val bundle = Bundle()
            bundle.putString(ARG_ORDER_NO, orderNo)
            bundle.putBoolean(ARG_STOP_LISTEN, stopListen)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
