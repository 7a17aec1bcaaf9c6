/*
 * Binds CityResult rows into a city list where letter rows head each group, showing the city name
 * and the upper-cased first letter of shortName.
 */
package com.caltevan.driver.expand.driving.adapter

import android.view.View
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.CityResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CityAdapter( data: List<CityResult>) : BaseQuickAdapter<CityResult,BaseViewHolder>(R.layout.item_lib_city,data) {

    override fun convert(viewHolder: BaseViewHolder, item: CityResult) {
        if(viewHolder.adapterPosition!=0 &&!item.isLetter){
            viewHolder.getView<View>(R.id.item_city_line).visibility = View.VISIBLE

        }else{
            viewHolder.getView<View>(R.id.item_city_line).visibility = View.GONE
        }
        // Each chained setGone shows its view when the flag is true and hides it otherwise;
        // shortName must be non-null and non-empty, or the letter text throws.
        viewHolder.setGone(R.id.item_city_line,viewHolder.adapterPosition!=0 &&!item.isLetter)
               .setText(R.id.item_city_name,item.cityName)
               .setText(R.id.item_city_letter,"${item.shortName!!.toUpperCase()[0]}")
               .setGone(R.id.item_city_letter,item.isLetter)
    }
}
