/*
 * Binds each sale point to one row of the item_sale_point layout, with its site name in the name
 * view and its address in the address view.
 */
package com.caltevan.driver.expand.sale.adapter

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.SaleLineArea
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SalePointAdapter(list: List<SaleLineArea.Point>) : BaseQuickAdapter<SaleLineArea.Point, BaseViewHolder>(R.layout.item_sale_point, list) {

    override fun convert(viewHolder: BaseViewHolder, item: SaleLineArea.Point) {
        viewHolder.setText(R.id.sale_location_search_name, item.siteName).setText(R.id.sale_location_search_address, item.address)
    }
}
