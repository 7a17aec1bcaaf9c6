/*
 * Binds driver rank entries to item_hailing_rank rows, showing "rank. name" and the rank value
 * followed by a unit suffix that depends on the adapter's type.
 */
package com.caltevan.driver.expand.online.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.DriverRankResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HailingRankAdapter(list: MutableList<DriverRankResult.DriverRank>)
    : BaseQuickAdapter<DriverRankResult.DriverRank, BaseViewHolder>(R.layout.item_hailing_rank, list){

    /**
     * Setting type redraws every row because convert picks the unit from it: 0 appends "元", 1 or 2
     * appends "单", and any other value appends nothing.
     */
    var type = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(viewHolder: BaseViewHolder, item: DriverRankResult.DriverRank) {
        viewHolder.setText(R.id.tv_name, "${item.rank}. ${item.rankName}")
        val unit = when(type){
            0-> "元"
            1,2-> "单"
            else->{""}
        }
        viewHolder.setText(R.id.tv_description,"${item.rankVal}$unit")
    }
}
