/*
 * Shows cancel-reason options from ConfigInfo entries, with a check mark on each one whose isCheck
 * is set and a transparent image otherwise.
 */
package com.caltevan.driver.expand.hailing.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.ConfigFront
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * DEC: 取消类型适配器
 */
class HailingCancelAdapter(list: MutableList<ConfigFront.ConfigInfo>)
    : BaseQuickAdapter<ConfigFront.ConfigInfo, BaseViewHolder>(
        R.layout.item_hailing_cancel, list) {

    override fun convert(helper: BaseViewHolder, item: ConfigFront.ConfigInfo) {
        helper.setText(R.id.online_cancel_reason, item.dicContentName)
                .setImageResource(R.id.online_cancel_check,
                        if (item.isCheck) {
                            R.mipmap.check
                        } else {
                            R.drawable.transparent_image
                        })
    }
}
