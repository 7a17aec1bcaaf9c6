/*
 * Binds each charter stats entry into an item_stats_order row. The phone, start and end views are
 * registered as click targets, so the list's click listener can tell which one was tapped. The
 * text shows the booking date converted from the yyyy-MM-dd pattern to MM-dd, followed by the take
 * time. The pickup and drop-off addresses go into two IconText views.
 */
package com.caltevan.driver.expand.chartered.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.CharterStatsResult.CharterStatsInfo
import com.caltevan.driver.util.getDateTime
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StatsCharteredAdapter(
    list:MutableList<CharterStatsInfo>
):BaseQuickAdapter<CharterStatsInfo,BaseViewHolder>(R.layout.item_stats_order,list){

    override fun convert(viewHolder: BaseViewHolder, item: CharterStatsInfo) {
        viewHolder
            .addOnClickListener(R.id.item_stats_order_phone)
            .addOnClickListener(R.id.item_stats_order_start)
            .addOnClickListener(R.id.item_stats_order_end)
            .setText(R.id.item_stats_order_time, getDateTime(item.bookTime,"yyyy-MM-dd","MM-dd")+" "+item.takeTime)
            .setText(R.id.item_stats_order_phone,item.contactPhone)

        val iconStart: IconText = viewHolder.getView(R.id.item_stats_order_start)
        iconStart.setText(item.upAddress)
        val iconEnd: IconText = viewHolder.getView(R.id.item_stats_order_end)
        iconEnd.setText(item.downAddress)
    }

}
