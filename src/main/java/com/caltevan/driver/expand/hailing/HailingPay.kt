/*
 * Shows the fare of a hailing order, lets the driver add extra fees and submits payment when the
 * content is slid left. The show helper puts the order number and a stop-listen flag into the
 * intent extras. initView reads them back, then asks the presenter for the order detail. The
 * presenter answers through the view callbacks: notifyOrderDetail fills the total and the price
 * list, and refreshSlideView, jumpOrderDetail and notifyPendingOrders drive the slide state and
 * the next screen. The stopListen field is shared by the toggle button and both payment paths, so
 * the value at slide time is the one sent.
 */
package com.caltevan.driver.expand.hailing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.entity.CarpoolResult
import com.caltevan.driver.data.entity.OnlinePrice
import com.caltevan.driver.databinding.ActivityPayOnlineBinding
import com.caltevan.driver.expand.hailing.adapter.HailingPriceAdapter
import com.caltevan.driver.expand.hailing.presenter.HailingPayPresenter
import com.caltevan.driver.main.home.MainActivity
import com.caltevan.driver.util.CacheActivity
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.DecimalUtils
import com.caltevan.driver.view.popup.EnsurePricePopup
import com.caltevan.driver.view.widget.SlideLayout
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.TextUtil

class HailingPay : BaseMVPActivity<HailingPayPresenter, ActivityPayOnlineBinding>(), HailingPayPresenter.ReceivableView {

    /**
     * Nullable order number; every presenter request falls back to an empty string when it is
     * missing.
     */
    private var orderNo: String? = null

    /**
     * Whether the driver stops taking orders after this one; updateStopListenView sets it and it
     * is passed to reqPayOrder.
     */
    private var stopListen = false

    private var priceAdapter: HailingPriceAdapter? = null

    companion object {
        /**
         * The extras keys "orderNo" and "stop.listen" must match the keys that initView reads.
         */
        fun show(context: Context, orderNo: String?, stopListen: Boolean = false) {
            val intent = Intent(context, HailingPay::class.java)
            val bundle = Bundle()
            bundle.putString("orderNo", orderNo)
            bundle.putBoolean("stop.listen", stopListen)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initPresenter(): HailingPayPresenter {
        return HailingPayPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_pay_online
    }

    override fun initView() {
        // The adapter is built on the presenter's own priceList, so notifyOrderDetail only needs
        // notifyDataSetChanged once the presenter fills that list.
        priceAdapter = HailingPriceAdapter(this, mPresenter.priceList)
        val bundle = intent.extras
        // Each key is checked first, so a missing extra leaves the field defaults: a null order
        // number and stopListen false.
        if (null != bundle) {
            if (bundle.containsKey("orderNo")) {
                orderNo = bundle.getString("orderNo")
            }
            if (bundle.containsKey("stop.listen")) {
                stopListen = bundle.getBoolean("stop.listen")
            }
        }
        mBinding.tvHailingPayStopListen.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                // Passes the opposite of the current flag, so a confirmed popup toggles the state.
                showStopListenConfirm(!stopListen)
            }
        })
        // Syncs the button label and tips with the flag that was read from the extras.
        updateStopListenView(stopListen)
        mBinding.vHailingPaySlideContent.setOnSlideLeftListener(object : SlideLayout.OnSlideLeftListener {
            override fun onSlide() {
                submitPayment()
            }
        })
        mBinding.rvHailingPayContent.layoutManager = LinearLayoutManager(this)
        mBinding.rvHailingPayContent.adapter = priceAdapter

        mPresenter.reqOrderDetail(orderNo ?: "")
    }

    private fun submitPayment() {
        val order = mPresenter.order
        // With no order detail loaded yet, the slide asks for the detail again instead of paying.
        if (null == order) {
            mPresenter.reqOrderDetail(orderNo ?: "")
            return
        }
        val highPrice = mBinding.vHailingPayHighPrice.text
        val roadPrice = mBinding.vHailingPayRoadPrice.text
        val parkPrice = mBinding.vHailingPayParkPrice.text
        val otherPrice = mBinding.vHailingPayOtherPrice.text
        // Pays straight away only when all four extra-fee fields are empty; any entered fee first
        // goes through the confirmation popup.
        if (TextUtil.isEmptyString(highPrice) && TextUtil.isEmptyString(roadPrice) && TextUtil.isEmptyString(parkPrice) && TextUtil.isEmptyString(otherPrice)) {
            mPresenter.reqPayOrder(orderNo ?: "", highPrice, roadPrice, parkPrice, otherPrice, stopListen)
        } else {
            showEnsurePrice(highPrice, roadPrice, parkPrice, otherPrice)
        }
    }

    override fun jumpOrderDetail() {
        HailingOrderDetail.show(this, orderNo ?: "")
        finish()
    }

    override fun notifyOrderDetail() {
        // A null amount is passed on to DecimalUtils.format as it is.
        mBinding.vHailingPayPrice.text = DecimalUtils.toString(DecimalUtils.format(mPresenter.order?.amount))
        priceAdapter?.notifyDataSetChanged()
    }

    override fun notifyPendingOrders(data: CarpoolResult) {
        // A needChoiced of "1" means the driver must pick carpool orders; with an empty list there
        // is nothing to pick, so it falls back to the order detail.
        if (data.needChoiced == "1") {
            if (data.carpoolOrders.isNullOrEmpty()) {
                toast("暂无拼车数据")
                jumpOrderDetail()
                return
            }
            ChangeCarpoolOrderActivity.show(this, data)
            finish()
        } else {
            // With no order in progress it goes to this order's detail; otherwise it opens the map
            // for the doing order.
            if (data.doingOrderNo.isNullOrBlank()) {
                jumpOrderDetail()
            } else {
                data.doingOrderNo?.let { openHailingMap(it) }
            }
        }
    }

    private fun openHailingMap(orderNo: String) {
        // Asks CacheActivity to finish every cached activity except MainActivity before the map
        // opens.
        CacheActivity.finishExceptActivity(MainActivity::class.java)
        HailingMapActivity.show(mContext, orderNo)
    }

    /**
     * The open parameter becomes the new stopListen value; the tips are shown only while it is
     * true.
     */
    private fun updateStopListenView(open: Boolean) {
        stopListen = open
        mBinding.tvHailingPayStopListen.text = if (open) "开启接单" else "停止接单"
        mBinding.tvHailingPayStopListen.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
        mBinding.tvHailingPayMapTips.text = "订单结束后将停止接单，继续接单请到首页出车"
        mBinding.tvHailingPayMapTips.visibility = if(open) View.VISIBLE else View.GONE
    }

    private fun showStopListenConfirm(open: Boolean) {
        TextPopup(mContext)
            .setType(TextPopup.TEXT_TWO_BUTTON)
            .setText(if (open) "该订单结束后，将收车并停止接单，您确定要停止接单吗？" else "是否开启连续接单")
            .setButton("点错了", "确定")
            .setOnRightListener(object : TextPopup.OnRightListener {
                override fun onRight() {
                    updateStopListenView(open)
                }
            })
            .showPopup()
    }

    /**
     * Back finishes the screen, but false is still returned.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return false
    }

    override fun refreshSlideView(isSlide: Boolean) {
        // The animation is posted to the view's queue so it runs after any pending layout pass.
        if (!isSlide) {
            mBinding.vHailingPaySlideContent.post(object : Runnable{
                override fun run() {
                    mBinding.vHailingPaySlideContent.smoothCloseSlide()
                }
            })
        } else {
            mBinding.vHailingPaySlideContent.post(object : Runnable{
                override fun run() {
                    mBinding.vHailingPaySlideContent.smoothOpenSlide()
                }
            })
        }
        // Locks the toggle, the slide and the four fee inputs while the slide is open, and unlocks
        // them when it closes.
        mBinding.tvHailingPayStopListen.isEnabled = !isSlide
        mBinding.vHailingPaySlideContent.isEnabled = !isSlide
        mBinding.vHailingPayHighPrice.editText.isEnabled = !isSlide
        mBinding.vHailingPayRoadPrice.editText.isEnabled = !isSlide
        mBinding.vHailingPayParkPrice.editText.isEnabled = !isSlide
        mBinding.vHailingPayOtherPrice.editText.isEnabled = !isSlide
    }

    private fun showEnsurePrice(highPrice: String?, roadPrice: String?, parkPrice: String?, otherPrice: String?) {
        // Copies the presenter's list, so the fee rows added below never reach the adapter's data.
        val priceList = ArrayList<OnlinePrice>()
        priceList.addAll(mPresenter.priceList)
        // Adds each non-empty fee to the order amount; for example, an amount of 30.5 with a high
        // fee of "10" and a park fee of "5" gives 45.5 and two extra rows.
        var mount = DTextUtil.toDouble(mPresenter.order?.amount)
        if (!TextUtil.isEmptyString(highPrice)) {
            priceList.add(OnlinePrice("高速费", DTextUtil.toDouble(highPrice), true))
            mount += DTextUtil.toDouble(highPrice)
        }
        if (!TextUtil.isEmptyString(roadPrice)) {
            priceList.add(OnlinePrice("路桥费", DTextUtil.toDouble(roadPrice), true))
            mount += DTextUtil.toDouble(roadPrice)
        }
        if (!TextUtil.isEmptyString(parkPrice)) {
            priceList.add(OnlinePrice("停车费", DTextUtil.toDouble(parkPrice), true))
            mount += DTextUtil.toDouble(parkPrice)
        }
        if (!TextUtil.isEmptyString(otherPrice)) {
            priceList.add(OnlinePrice("其他费", DTextUtil.toDouble(otherPrice), true))
            mount += DTextUtil.toDouble(otherPrice)
        }
        // The dismiss listener is set on the result of showPopup, and it closes the slide again
        // however the popup goes away.
        EnsurePricePopup(mContext, priceList)
            .setPriceValue(TextUtil.subDoubleText(mount))
            .setOnRightListener(object : TextPopup.OnRightListener{
                override fun onRight() {
                    // Null fee texts are sent as empty strings.
                    mPresenter.reqPayOrder(orderNo ?: "", highPrice ?: "", roadPrice ?: "", parkPrice ?: "", otherPrice ?: "", stopListen)
                }
            })
            .showPopup()
            .setOnDismissListener(object :PopupWindow.OnDismissListener{
                override fun onDismiss() {
                    refreshSlideView(false)
                }
            })

    }

}
