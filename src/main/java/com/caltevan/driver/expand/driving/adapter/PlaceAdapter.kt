/*
 * Shows each PlaceBean in the item_place layout, with its title as the name and its address as the
 * description.
 */
package com.caltevan.driver.expand.driving.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.map.PlaceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.ArrayList

class PlaceAdapter(tips: ArrayList<PlaceBean>): BaseQuickAdapter<PlaceBean, BaseViewHolder>(R.layout.item_place, tips) {

    override fun convert(holder: BaseViewHolder, item: PlaceBean) {
        holder.setText(R.id.tv_name, item.title)
            .setText(R.id.tv_description, item.address)
    }
}
