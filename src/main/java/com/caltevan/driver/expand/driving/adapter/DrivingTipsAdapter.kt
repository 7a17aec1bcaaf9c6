/*
 * Turns each DbPlaceItem into one item_tip row. The row gets the title, an address joined from
 * province, city, district and address with no separators, a distance string chosen by range, and
 * an icon picked by the source field.
 */
package com.caltevan.driver.expand.driving.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.dao.DbPlaceItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Locale

class DrivingTipsAdapter(tips :ArrayList<DbPlaceItem>) : BaseQuickAdapter<DbPlaceItem, BaseViewHolder>(R.layout.item_tip,tips){

    override fun convert(holder: BaseViewHolder, item: DbPlaceItem) {
        // Distance ranges: above 1000 gives kilometres with two decimals (1234.5 gives "1.23km"),
        // 100 to 1000 gives whole metres (250.7 gives "250m"), 0 to 100 gives one decimal (56.34
        // gives "56.3m"), exactly 0 gives "0m", and a negative value gives an empty text.
        val  distance = when {
            item.distance > 1000 -> //以千米为单位
                 String.format(Locale.getDefault(), "%.2fkm", item.distance / 1000f)
            // toLong truncates rather than rounds. Exactly 1000 lands here as "1000m", not
            // "1.00km".
            item.distance > 100 -> //以米为单位
                 String.format(Locale.getDefault(), "%dm", item.distance.toLong())
            item.distance > 0 -> {
                //以米为单位
                String.format(Locale.getDefault(), "%.1fm", item.distance)
            }
            // Only negatives and NaN fall past this branch to the empty string.
            item.distance == 0f -> {
                String.format(Locale.getDefault(), "%dm", 0)
            }
            else -> ""
        }
        /**
         * tips: 提示信息
         */
        holder.setText(R.id.tv_tips,item.title)
            /**
             * tv_description: 提示地址详细信息
             */
            .setText(R.id.tv_description,"${item.province}${item.city}${item.district}${item.address}")
            /**
             * tv_distance: 距离
             */
            .setText(R.id.tv_distance,distance)
            .setImageResource(R.id.iv_type,if (item.source == 1) R.mipmap.time_icon else R.mipmap.ic_place_type)
    }
}
