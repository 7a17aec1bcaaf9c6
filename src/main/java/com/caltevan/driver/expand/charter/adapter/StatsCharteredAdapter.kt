/*
 * Binds statistics order rows: a short booking date with the take time, the contact phone, and
 * pickup and drop-off addresses. The phone, start and end views are registered for child clicks.
 */
package com.caltevan.driver.expand.charter.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.CharterStatsResult
import com.caltevan.driver.util.getDateTime
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StatsCharteredAdapter(list: MutableList<CharterStatsResult.CharterStatsInfo>)
    : BaseQuickAdapter<CharterStatsResult.CharterStatsInfo
        , BaseViewHolder>(R.layout.item_stats_order, list) {
    override fun convert(viewHolder: BaseViewHolder, item: CharterStatsResult.CharterStatsInfo) {
        viewHolder.addOnClickListener(R.id.item_stats_order_phone)
                .addOnClickListener(R.id.item_stats_order_start)
                .addOnClickListener(R.id.item_stats_order_end)
                .setText(R.id.item_stats_order_time, getDateTime(item.bookTime, "yyyy-MM-dd", "MM-dd") + " " + item.takeTime)
                .setText(R.id.item_stats_order_phone,item.contactPhone)

        viewHolder.getView<IconText>(R.id.item_stats_order_start).setText(item.upAddress)
        viewHolder.getView<IconText>(R.id.item_stats_order_end).setText(item.downAddress)
    }
}
