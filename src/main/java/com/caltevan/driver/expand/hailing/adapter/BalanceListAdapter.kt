/*
 * Binds one balance-ledger row per BalanceListResult: transaction name, time, signed amount and
 * running balance, with numbers passed through TextUtil.subZeroAndDot.
 */
package com.caltevan.driver.expand.hailing.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.BalanceListResult
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * DEC:余额适配器
 */
class BalanceListAdapter(
        var context: Context,
        list: MutableList<BalanceListResult>)
    : BaseQuickAdapter<BalanceListResult, BaseViewHolder>(R.layout.item_balance, list) {

    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, item: BalanceListResult?) {
        val mBalanceitemName = helper.getView<TextView>(R.id.Balance_item_name)
        val mBalanceitemTime = helper.getView<TextView>(R.id.Balance_item_time)
        val mBalanceitemNumber = helper.getView<TextView>(R.id.Balance_item_number)
        val mBalanceitemTotal = helper.getView<TextView>(R.id.Balance_item_total)
        // Order types "j" and "jo" get the orange_slide name and balance_number amount colors and
        // show the amount with no added sign; every other type uses black_text for both.
        if (item?.orderType == "j"
                || item?.orderType == "jo") {
            mBalanceitemName.setTextColor(ContextCompat.getColor(context, R.color.orange_slide))
            mBalanceitemNumber.setTextColor(ContextCompat.getColor(context, R.color.balance_number))
            mBalanceitemNumber.text = item?.actualAmount?.let { TextUtil.subZeroAndDot(it.toDouble()) }
        } else {
            val actualAmount = item?.actualAmount
            // A "+" is prefixed only when the amount is non-null and contains no "-": "12.5"
            // becomes "+" plus the formatted 12.5, while "-3" keeps its own sign with no prefix.
            if (actualAmount==null
                    || actualAmount.indexOf("-") != -1){
                mBalanceitemNumber.text = item?.actualAmount?.let { TextUtil.subZeroAndDot(it.toDouble()) }
            }else{
                mBalanceitemNumber.text = "+" + item?.actualAmount?.let { TextUtil.subZeroAndDot(it.toDouble()) }
            }

            mBalanceitemName.setTextColor(ContextCompat.getColor(context, R.color.black_text))
            mBalanceitemNumber.setTextColor(ContextCompat.getColor(context, R.color.black_text))
        }
        mBalanceitemName.text = item?.turnoverType
        mBalanceitemTime.text = item?.runningCreateTime
        // A null currentBalance is interpolated as the text null inside the label.
        mBalanceitemTotal.text = "余额：${item?.currentBalance?.let { TextUtil.subZeroAndDot(it.toDouble()) }}元"
    }
}
