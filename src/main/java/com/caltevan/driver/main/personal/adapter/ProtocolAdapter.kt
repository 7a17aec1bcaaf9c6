/*
 * Shows each protocol entry in the list as a row from item_protocol, filling only its title text;
 * clicks are left to the adapter's own listeners.
 */
package com.caltevan.driver.main.personal.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.ProtocolListResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ProtocolAdapter(list: MutableList<ProtocolListResult.Protocol>) : BaseQuickAdapter<ProtocolListResult.Protocol,BaseViewHolder>
(R.layout.item_protocol, list) {

    override fun convert(viewHolder: BaseViewHolder, item: ProtocolListResult.Protocol) {
        viewHolder.setText(R.id.item_protocol_title,item.title)

    }
}
