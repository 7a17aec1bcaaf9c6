/*
 * Binds each charter statistics record into an item_stats_order row, showing the booking date with
 * the pickup time, the contact phone and the start and end addresses. Clicks on the phone and on
 * both address views are registered for the adapter's child click listener.
 */
package com.caltevan.driver.expand.hire.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.CharterStatsResult.CharterStatsInfo
import com.caltevan.driver.util.getDateTime
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 包车 - 包车统计adapter
 */
class StatsHireAdapter(list: MutableList<CharterStatsInfo>):
        BaseQuickAdapter<CharterStatsInfo, BaseViewHolder>(R.layout.item_stats_order, list) {

    override fun convert(viewHolder: BaseViewHolder, item: CharterStatsInfo) {

        viewHolder.addOnClickListener(R.id.item_stats_order_phone)
                .addOnClickListener(R.id.item_stats_order_start)
                .addOnClickListener(R.id.item_stats_order_end)
                .setText(R.id.item_stats_order_time,
                        getDateTime(item.bookTime
                                ,"yyyy-MM-dd", "MM-dd")+" "+item.takeTime)
                .setText(R.id.item_stats_order_phone,item.contactPhone)

        viewHolder.getView<IconText>(R.id.item_stats_order_start).setText(item.upAddress)
        viewHolder.getView<IconText>(R.id.item_stats_order_end).setText(item.downAddress)
    }
}
