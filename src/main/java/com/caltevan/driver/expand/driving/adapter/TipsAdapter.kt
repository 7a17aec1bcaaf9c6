/*
 * Binds PlaceItem tips into rows showing a title, an address joined from province, city, district
 * and address with no separators, a distance label and an icon chosen by source.
 */
package com.caltevan.driver.expand.driving.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.PlaceItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.ArrayList
import java.util.Locale

class TipsAdapter(tips: ArrayList<PlaceItem>): BaseQuickAdapter<PlaceItem, BaseViewHolder>(R.layout.item_tip, tips) {

    override fun convert(holder: BaseViewHolder, item: PlaceItem) {
        // Above 1000 the distance shows in km with two decimals, so 1534 gives 1.53km. Between 101
        // and 1000 it is cut to whole metres, so 250.9 gives 250m. Positive values up to 100 keep
        // one decimal, exactly 0 shows 0m, and negatives show nothing.
        val distanceTxt = if (item.distance > 1000) {
            String.format(Locale.getDefault(), "%.2fkm", item.distance / 1000f)
        } else if (item.distance > 100) {
            String.format(Locale.getDefault(), "%dm", item.distance.toLong())
        } else if (item.distance > 0)
            String.format(Locale.getDefault(), "%.1fm", item.distance)
        else if (item.distance == 0f)
            String.format(Locale.getDefault(), "%dm", 0)
        else ""

        holder.setText(R.id.tv_name, item.title)
            .setText(R.id.tv_description, "${item.province}${item.city}${item.district}${item.address}")
            .setText(R.id.tv_distance, distanceTxt)
            .setImageResource(R.id.iv_type, if (item.source == 1) R.mipmap.time_icon else R.mipmap.ic_place_type)
    }
}
