/*
 * Lists cancellation reasons, each row showing the reason text plus a check mark when the item's
 * isCheck flag is true.
 */
package com.caltevan.driver.expand.online.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.ConfigFront
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnLineCancelAdapter(list: MutableList<ConfigFront.ConfigInfo>)
    : BaseQuickAdapter<ConfigFront.ConfigInfo, BaseViewHolder>(R.layout.item_online_cancel, list){
    override fun convert(viewHolder: BaseViewHolder, item: ConfigFront.ConfigInfo) {
        // An unchecked row gets a transparent image, so a recycled row drops a previous check
        // mark. Changing isCheck only shows after the row is rebound.
        viewHolder.setText(R.id.online_cancel_reason, item.dicContentName)
                    .setImageResource(R.id.online_cancel_check, if(item.isCheck) R.mipmap.check else R.drawable.transparent_image)
    }
}
