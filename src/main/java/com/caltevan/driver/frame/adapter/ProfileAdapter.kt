/*
 * Binds ProfilePresenter.DriverInfo entries to item_set rows, showing each entry's title and
 * content.
 */
package com.caltevan.driver.frame.adapter

import com.caltevan.driver.R
import com.caltevan.driver.frame.presenter.ProfilePresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 个人信息
 */
class ProfileAdapter(var list: List<ProfilePresenter.DriverInfo>) :
    BaseQuickAdapter<ProfilePresenter.DriverInfo, BaseViewHolder>(R.layout.item_set, list) {

    override fun convert(viewHolder: BaseViewHolder, item: ProfilePresenter.DriverInfo) {
        // In this library setGone(id, true) makes the view visible. So the next arrow shows only
        // when item.click is true, gip is always hidden, and the divider shows on every row except
        // the last.
        viewHolder.setText(R.id.item_set_content, item.content)
            .setText(R.id.item_set_title, item.title)
            .setGone(R.id.item_set_next, item.click)
            .setGone(R.id.item_set_gip, false)
            .setGone(R.id.item_set_line, viewHolder.adapterPosition != list.size - 1)
    }
}
