/*
 * Shows each sale city result as one row holding its city name. The list passed to the constructor
 * becomes the adapter's backing data.
 */
package com.caltevan.driver.expand.sale.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.SaleCityResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 营销城市适配器
 */
class SaleCityAdapter(list: MutableList<SaleCityResult>) :
        BaseQuickAdapter<SaleCityResult, BaseViewHolder>(R.layout.item_sale_city, list) {

    override fun convert(viewHolder: BaseViewHolder, item: SaleCityResult) {
        viewHolder.setText(R.id.sale_city_name, item.cityName)
    }

}
