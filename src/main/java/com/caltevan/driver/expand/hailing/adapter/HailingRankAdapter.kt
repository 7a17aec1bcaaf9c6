/*
 * Shows DriverRank rows as "rank. name" plus a value whose unit depends on the ranking type set on
 * the adapter.
 */
package com.caltevan.driver.expand.hailing.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.DriverRankResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HailingRankAdapter : BaseQuickAdapter<DriverRankResult.DriverRank, BaseViewHolder> {

    constructor(list: MutableList<DriverRankResult.DriverRank>) : super(R.layout.item_hailing_rank, list) {

    }

    /**
     * Changing the type redraws every row, so the unit suffix matches the new ranking.
     */
    var type = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(viewHolder: BaseViewHolder, item: DriverRankResult.DriverRank) {
        viewHolder.setText(R.id.tv_name, "${item.rank}. ${item.rankName}")

        var unit = ""
        // Type 0 uses 元, and types 1 and 2 use 单. Any other value leaves the unit empty, so a
        // value of 12 shows as just 12.
        when (type){
            0 -> unit = "元"
            1 -> unit = "单"
            2 -> unit = "单"
        }
        viewHolder.setText(R.id.tv_description, "${item.rankVal}$unit")
    }

}
