/*
 * Binds a list of DriverInfo rows to the item_set layout, filling the title and content text and
 * setting the next, gip and line flags for each row.
 */
package com.caltevan.driver.main.account.adapter

import com.caltevan.driver.R
import com.caltevan.driver.main.account.presenter.ProfilePresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ProfileAdapter(var list:List<ProfilePresenter.DriverInfo>) : BaseQuickAdapter<ProfilePresenter.DriverInfo, BaseViewHolder>(R.layout.item_set,list) {
    override fun convert(viewHolder: BaseViewHolder, item: ProfilePresenter.DriverInfo) {
        // The line flag is true for every row but the last: with 4 items, positions 0 to 2 pass
        // true and position 3 passes false; the gip flag is always false.
        viewHolder.setText(R.id.item_set_content, item.content)
                .setText(R.id.item_set_title, item.title)
                .setGone(R.id.item_set_next, item.click)
                .setGone(R.id.item_set_gip, false)
                .setGone(R.id.item_set_line,viewHolder.adapterPosition!=list.size-1)
    }

}
