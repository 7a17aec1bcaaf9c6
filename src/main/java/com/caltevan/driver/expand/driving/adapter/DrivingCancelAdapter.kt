/*
 * Binds each cancel reason row to its name and a check mark; a row whose isCheck is false gets a
 * transparent image. Setting the flag and refreshing the list are left to the caller.
 */
package com.caltevan.driver.expand.driving.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.ReasonResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DrivingCancelAdapter(list: List<ReasonResult>) :
        BaseQuickAdapter<ReasonResult, BaseViewHolder>(R.layout.item_driving_cancel, list) {
    override fun convert(viewHolder: BaseViewHolder, item: ReasonResult) {
        viewHolder.setText(R.id.online_cancel_reason, item.dicContentName)
                .setImageResource(R.id.online_cancel_check, if (item.isCheck) R.mipmap.check else R.drawable.transparent_image)
    }
}
