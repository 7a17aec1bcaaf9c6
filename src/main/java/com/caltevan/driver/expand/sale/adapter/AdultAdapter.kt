/*
 * Binds each adult passenger row to its name and the last part of its card number.
 */
package com.caltevan.driver.expand.sale.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.Passenger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 成人适配器
 */
internal class AdultAdapter : BaseQuickAdapter<Passenger, BaseViewHolder>(R.layout.item_adult) {

    override fun convert(viewHolder: BaseViewHolder, item: Passenger) {
        // A null card number counts as length 0 and shows as an empty string. An 18-character
        // number gives substring(14), which is its last four characters. A number of four or fewer
        // characters shows whole.
        val length = item.cardNo?.length ?: 0
        // 证件号只显示后四位
        val cardTail = when {
            length > 4 -> item.cardNo
                    ?.substring(length - 4)

            else -> item.cardNo ?: ""
        }
        viewHolder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_desc, cardTail)
    }

}
