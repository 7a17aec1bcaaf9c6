/*
 * Binds each OrderPayPresenter.ItemPrice to a row showing its name and its value. The value is
 * passed through TextUtil.subZeroAndDot and then given a fixed currency suffix.
 */
package com.caltevan.driver.expand.driving.adapter

import com.caltevan.driver.R
import com.caltevan.driver.expand.driving.presenter.OrderPayPresenter
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DrivingPriceAdapter(list: MutableList<OrderPayPresenter.ItemPrice>) :
        BaseQuickAdapter<OrderPayPresenter.ItemPrice, BaseViewHolder>(R.layout.item_driving_price, list) {
    override fun convert(viewHolder: BaseViewHolder , item: OrderPayPresenter.ItemPrice) {
        viewHolder.setText(R.id.item_price_name , item.priceName)
                .setText(R.id.item_price_value, TextUtil.subZeroAndDot(item.priceValue) + "元")
    }
}
