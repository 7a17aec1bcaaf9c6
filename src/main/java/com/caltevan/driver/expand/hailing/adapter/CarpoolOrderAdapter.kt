/*
 * Lists carpool orders by destination and marks the row that item.same matches against
 * selectedItem with the state icon and the navigation icon; all other rows show the address icon.
 */
package com.caltevan.driver.expand.hailing.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.NetOrderResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * DEC: 拼车列表
 */
class CarpoolOrderAdapter(
        data: MutableList<NetOrderResult>)
    : BaseQuickAdapter<NetOrderResult, BaseViewHolder>(R.layout.item_carpool_order, data) {

    var selectedIdx = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val selectedItem: NetOrderResult?
        get() = getItem(selectedIdx)

    override fun convert(helper: BaseViewHolder, item: NetOrderResult) {
        val same = item.same(selectedItem)
        helper.setText(R.id.tv_address, item.toAddress)
                .setVisible(R.id.iv_state, same)
                .setImageResource(R.id.iv_type, if (same) {
                    R.mipmap.ic_navi
                } else {
                    R.mipmap.ic_address
                })
    }
}
