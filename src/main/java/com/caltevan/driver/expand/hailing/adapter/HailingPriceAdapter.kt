/*
 * Binds each OnlinePrice entry to an item_hailing_price row, writing its name and formatted amount
 * and using one colour for both texts. Entries flagged colorOrange show in orange with a leading
 * minus sign, and all others use gary_online.
 */
package com.caltevan.driver.expand.hailing.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.OnlinePrice
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HailingPriceAdapter: BaseQuickAdapter<OnlinePrice, BaseViewHolder> {

    constructor(context: Context, list: MutableList<OnlinePrice>) : super(R.layout.item_hailing_price, list) {
        this.context = context
    }

    /**
     * Has no initializer, so the secondary constructor must assign it. convert reads it to resolve
     * colour resources.
     */
    var context: Context

    override fun convert(viewHolder: BaseViewHolder, item: OnlinePrice) {
        var priceColor = ContextCompat.getColor(context, R.color.gary_online)
        // This is the default text, the amount passed through subZeroAndDot with 元 appended; the
        // orange branch below replaces both this and the colour.
        var priceValueStr = TextUtil.subZeroAndDot(item.priceValue) + "元"

        if (item.colorOrange) {
            priceColor = ContextCompat.getColor(context, R.color.orange)
            priceValueStr = "-" + TextUtil.subZeroAndDot(item.priceValue) + "元"
        }

        viewHolder.setText(R.id.item_price_name, item.priceName)
            .setText(R.id.item_price_value, priceValueStr)
            .setGone(R.id.item_price_line, item.showLine)
            .setTextColor(R.id.item_price_name, priceColor)
            .setTextColor(R.id.item_price_value, priceColor)
    }

}
