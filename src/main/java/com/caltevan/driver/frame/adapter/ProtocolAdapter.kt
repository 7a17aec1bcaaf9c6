/*
 * Binds ProtocolListResult.Protocol entries to item_protocol rows, showing only each protocol's
 * title text; no other field of the entry is displayed here.
 */
package com.caltevan.driver.frame.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.ProtocolListResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *协议列表
 */
class ProtocolAdapter(list:MutableList<ProtocolListResult.Protocol>) :
    BaseQuickAdapter<ProtocolListResult.Protocol, BaseViewHolder>(R.layout.item_protocol, list) {

    override fun convert(viewHolder: BaseViewHolder, item: ProtocolListResult.Protocol) {
        viewHolder.setText(R.id.item_protocol_title, item.title)
    }
}
