/*
 * Binds a city list in which letter rows act as section headers. Each row shows the city name, a
 * letter taken from shortName and a divider line, and the divider is hidden on the first row and
 * on letter rows.
 */
package com.caltevan.driver.expand.driving.adapter

import android.view.View
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.CityResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DrivingCityAdapter(data: List<CityResult>) :
        BaseQuickAdapter<CityResult, BaseViewHolder>(R.layout.item_lib_city, data) {
    override fun convert(viewHolder: BaseViewHolder, item: CityResult) {
        if (viewHolder.adapterPosition == 0 || item.isLetter) {
            viewHolder.getView<View>(R.id.item_city_line).visibility = View.GONE
        } else {
            viewHolder.getView<View>(R.id.item_city_line).visibility = View.VISIBLE
        }
        // setGone keeps the line visible for every row except position 0 and letter rows.
        viewHolder.setGone(R.id.item_city_line, viewHolder.adapterPosition != 0 && !item.isLetter)
                .setText(R.id.item_city_name, item.cityName)
                .setText(R.id.item_city_letter, "" + item.shortName!!.toUpperCase()[0])
                .setGone(R.id.item_city_letter, item.isLetter)
    }
}
