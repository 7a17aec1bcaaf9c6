/*
 * Binds one shift's statistics per row: take and departure times stacked around a bar, sold and
 * remaining ticket counts, and the start and end place names.
 */
package com.caltevan.driver.expand.quick.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.QuickShiftStatsResult
import com.caltevan.driver.view.widget.IconText
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Locale

class ShiftStatsAdapter(data: List<QuickShiftStatsResult>):BaseQuickAdapter<QuickShiftStatsResult,BaseViewHolder>(R.layout.item_shift_stats,data) {
    override fun convert(viewHolder: BaseViewHolder, item: QuickShiftStatsResult) {
        // The two newlines put takeTime, a | and departureTime on three separate lines.
        viewHolder.setText(R.id.tv_time,item.takeTime+"\n|\n"+item.departureTime)
                .setText(R.id.tv_sold,String.format(Locale.CHINESE,"售票：%s张",item.sold))
                .setText(R.id.tv_block,String.format(Locale.CHINESE,"余票：%s张",item.block))

        var start = viewHolder.getView<IconText>(R.id.it_start)
        // Falls back from area name to city name to the fixed 出发地 label when each is empty; the
        // end label below does the same, ending at 到达地.
        var startStr = item.departureAreaName
        if(TextUtil.isEmptyString(startStr)){
            startStr = item.departureCityName
        }
        if(TextUtil.isEmptyString(startStr)){
            startStr = "出发地"
        }
        start.reqMultiLines()
        start.setText(startStr)

        var end = viewHolder.getView<IconText>(R.id.it_end)
        var endStr = item.arrivalAreaName
        if(TextUtil.isEmptyString(endStr)){
            endStr = item.arrivalCityName
        }
        if(TextUtil.isEmptyString(endStr)){
            endStr = "到达地"
        }
        end.reqMultiLines()
        end.setText(endStr)
    }
}
