/*
 * Binds one order per row of the statistics list with its departure date and time, contact phone
 * with passenger count, and pickup and drop-off addresses; phone, start and end taps go to the
 * adapter's child-click listener.
 */
package com.caltevan.driver.expand.quick.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.QuickStatsResult
import com.caltevan.driver.util.getDateTime
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StatsQuickAdapter(list: List<QuickStatsResult.QuickStatsInfo>):BaseQuickAdapter<QuickStatsResult.QuickStatsInfo,BaseViewHolder>(R.layout.item_stats_order,list) {

    override fun convert(viewHolder: BaseViewHolder, item: QuickStatsResult.QuickStatsInfo) {
        viewHolder.addOnClickListener(R.id.item_stats_order_phone)
            .addOnClickListener(R.id.item_stats_order_start)
            .addOnClickListener(R.id.item_stats_order_end)
            .setText(R.id.item_stats_order_time, getDateTime(item.departureDate?:"","yyyy-MM-dd","MM-dd") + " ${item.departureTime}")
            .setText(R.id.item_stats_order_phone, item.contactPhone + "(" + item.passengerNum + ")")

        // Null addresses become empty text so a recycled row doesn't keep the previous order's
        // address.
        viewHolder.getView<IconText>(R.id.item_stats_order_start).setText(item.upAddress?:"")
        viewHolder.getView<IconText>(R.id.item_stats_order_end).setText(item.downAddress ?: "")
    }
}
