/*
 * Lists points by site name and address, and every row shows the same status icon, resId.
 */
package com.caltevan.driver.expand.sale.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.SaleLineArea
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 上下车点适配器
 */
class SalePlaceAdapter(list: MutableList<SaleLineArea.Point>, var resId: Int) :
        BaseQuickAdapter<SaleLineArea.Point, BaseViewHolder>(R.layout.item_sale_place, list) {

    override fun convert(viewHolder: BaseViewHolder, item: SaleLineArea.Point) {
        // resId can be reassigned, but nothing refreshes the rows, so a new value only appears on
        // rows bound afterwards.
        viewHolder.setImageResource(R.id.iv_state, resId)
                .setText(R.id.tv_name, item.siteName)
                .setText(R.id.tv_address, item.address)
    }
}
