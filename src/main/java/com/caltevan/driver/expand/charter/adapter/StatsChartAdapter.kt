/*
 * Binds each statistics record to one item_stats_order row: a date and time line, the contact
 * phone, and the start and end addresses. Clicks on the phone, start and end views are registered
 * as child clicks for the host to handle.
 */
package com.caltevan.driver.expand.charter.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.CharterStatsResult.CharterStatsInfo
import com.caltevan.driver.util.getDateTime
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.annotations.NotNull

class StatsChartAdapter(@NotNull list: MutableList<CharterStatsInfo>) : BaseQuickAdapter<CharterStatsInfo, BaseViewHolder>(R.layout.item_stats_order, list) {

    override fun convert(@NotNull viewHolder: BaseViewHolder, @NotNull item: CharterStatsInfo) {

        viewHolder.addOnClickListener(R.id.item_stats_order_phone)
                .addOnClickListener(R.id.item_stats_order_start)
                .addOnClickListener(R.id.item_stats_order_end)
                .setText(R.id.item_stats_order_time, getDateTime(item.bookTime, "yyyy-MM-dd", "MM-dd") + " " + item.takeTime)
                .setText(R.id.item_stats_order_phone, item.contactPhone)

        val viewStart = viewHolder.getView<IconText>(R.id.item_stats_order_start)
        viewStart.text = item.upAddress

        val viewEnd = viewHolder.getView<IconText>(R.id.item_stats_order_end)
        viewEnd.text = item.downAddress
    }
}
