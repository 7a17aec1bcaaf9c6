/*
 * Lists the price lines shown for order confirmation, each with its name and its amount in yuan.
 */
package com.caltevan.driver.expand.hailing.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.OnlinePrice
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * DEC: 网约确认
 */
class HailingEnsureAdapter(
        private val context: Context, list: List<OnlinePrice>?)
    : BaseQuickAdapter<OnlinePrice, BaseViewHolder>(R.layout.item_hailing_ensure_price, list) {

    override fun convert(helper: BaseViewHolder, item: OnlinePrice) {
        // colorOrange picks orange_3 over gary_online, and the same color is applied to both the
        // name and the value.
        val color = if (item.colorOrange) {
            ContextCompat.getColor(context, R.color.orange_3)
        } else {
            ContextCompat.getColor(context, R.color.gary_online)
        }

        // The value gets the 元 suffix, so a priceValue of 12.5 shows as 12.5元.
        helper.setText(R.id.item_ensure_price_name, item.priceName)
                .setText(R.id.item_ensure_price_value, """${item.priceValue}元""")
                .setTextColor(R.id.item_ensure_price_value, color)
                .setTextColor(R.id.item_ensure_price_name, color)
    }
}
