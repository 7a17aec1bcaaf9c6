/*
 * Shows an online order's price breakdown as name and amount rows built from
 * OnLineDetailPresenter.OnlinePrice items.
 */
package com.caltevan.driver.expand.online.adapter

import com.caltevan.driver.R
import com.caltevan.driver.expand.online.presenter.OnLineDetailPresenter
import com.caltevan.driver.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnLinePriceAdapter(list: MutableList<OnLineDetailPresenter.OnlinePrice>)
    : BaseQuickAdapter<OnLineDetailPresenter.OnlinePrice, BaseViewHolder>(R.layout.item_online_price, list) {
    override fun convert(viewHolder: BaseViewHolder, item: OnLineDetailPresenter.OnlinePrice) {
        // The amount is formatted by TextUtil.subZeroAndDot before the "元" suffix is appended.
        viewHolder.setText(R.id.item_price_name, item.priceName)
                .setText(R.id.item_price_value, "${TextUtil.subZeroAndDot(item.priceValue)}元")
    }
}
