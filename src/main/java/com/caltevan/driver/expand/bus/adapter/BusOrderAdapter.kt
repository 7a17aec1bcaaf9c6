/*
 * Binds one passenger order row: the phone and ticket count as the title, the boarding state, and
 * the pick-up and drop-off site names. A taked value of exactly "1" means boarded, with gray state
 * text and the phone button hidden. Any other value, null included, counts as pending, with blue
 * text and a visible phone button.
 */
package com.caltevan.driver.expand.bus.adapter

import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.BusOrderResult
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 城际订单列表
 */
class BusOrderAdapter(data: MutableList<BusOrderResult>)
    : BaseQuickAdapter<BusOrderResult, BaseViewHolder>(R.layout.item_bus_order, data) {

    override fun convert(viewHolder: BaseViewHolder, item: BusOrderResult) {
        viewHolder
                .addOnClickListener(R.id.tv_phone)
                .setText(R.id.tv_title, "${item.phone}(${item.ticketNum}人)")
                .setText(R.id.tv_state, if ("1" == item.taked) "已上车" else "待出行")
                .setTextColor(R.id.tv_state, if ("1" == item.taked) ContextCompat.getColor(viewHolder.itemView.context, R.color.text_gray) else ContextCompat.getColor(viewHolder.itemView.context, R.color.blue))
                .setGone(R.id.tv_phone, "1" != item.taked)

        val start = viewHolder.getView<IconText>(R.id.it_start)
        val end = viewHolder.getView<IconText>(R.id.it_end)

        start.reqMultiLines()
        start.setText(item.upSiteName)
        end.reqMultiLines()
        end.setText(item.downSiteName)
    }
}
