/*
 * Binds each sale order in the stats list to its contact phone and passenger count, its city
 * route, its pickup and drop-off addresses and its departure date and time. All fields except the
 * phone line go through IconText views.
 */
package com.caltevan.driver.expand.sale.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.SaleStatsResult
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 营销订单抽成统计单子适配器
 */
class StatsSaleAdapter(list: MutableList<SaleStatsResult.SaleOrder>) :
        BaseQuickAdapter<SaleStatsResult.SaleOrder, BaseViewHolder>(R.layout.item_stats_sale, list) {

    override fun convert(viewHolder: BaseViewHolder, item: SaleStatsResult.SaleOrder) {
        // A null value appears as the text "null" in these templates. For example, phone 123 with
        // 2 passengers reads "123(2人)".
        viewHolder.setText(R.id.item_sale_order_phone, "${item.contactPhone}(${item.passengerNum}人)")
        viewHolder.getView<IconText>(R.id.item_sale_order_line)
                .setText("${item.upCityName}-${item.downCityName}")
        // A null address falls back to an empty string, unlike the templated fields.
        viewHolder.getView<IconText>(R.id.item_sale_order_start).text = item.upAddress ?: ""
        viewHolder.getView<IconText>(R.id.item_sale_order_end).text = item.downAddress ?: ""
        viewHolder.getView<IconText>(R.id.item_sale_order_time).text = "${item.departureDate}  ${item.departureTime}"
    }

}
