/*
 * Binds each map search result to one row of the item_sale_search layout, with its title as the
 * name and its snippet as the address.
 */
package com.caltevan.driver.expand.sale.adapter

import com.amap.api.services.core.PoiItem
import com.caltevan.driver.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SaleSearchAdapter(list: List<PoiItem>) : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_sale_search, list) {

    override fun convert(viewHolder: BaseViewHolder, item: PoiItem) {
        viewHolder.setText(R.id.sale_location_search_name, item.title).setText(R.id.sale_location_search_address, item.snippet)
    }
}
