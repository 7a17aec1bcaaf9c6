/*
 * Binds SetPresenter.SetInfo entries to item_set rows with a title and content. It shows or hides
 * item_set_gip for each entry and styles one entry's content as a highlighted new badge.
 */
package com.caltevan.driver.frame.adapter

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.driver.frame.presenter.SetPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 个人设置
 */
class SetAdapter(var context: Context, var list: MutableList<SetPresenter.SetInfo>) :
    BaseQuickAdapter<SetPresenter.SetInfo, BaseViewHolder>(R.layout.item_set, list) {

    override fun convert(viewHolder: BaseViewHolder, item: SetPresenter.SetInfo) {
        // Here setGone(id, true) means visible. So gip follows item.gip, and the divider shows
        // only on rows that are not last and have no gip.
        viewHolder.setText(R.id.item_set_content, item.content)
            .setText(R.id.item_set_title, item.title)
            .setGone(R.id.item_set_gip, item.gip)
            .setGone(
                R.id.item_set_line, viewHolder.adapterPosition != list.size - 1 && !item.gip
            )

        val content = viewHolder.getView<TextView>(R.id.item_set_content)
        // Both branches set the text color and background, so a reused holder does not keep an
        // earlier row's badge. Only id 2 with the lowercase content new is highlighted.
        if (item.id == 2 && item.content == "new") {
            content.setTextColor(ContextCompat.getColor(context, R.color.white))
            content.setBackgroundResource(R.drawable.shape_new_background)
        } else {
            content.setTextColor(ContextCompat.getColor(context, R.color.black))
            // Resource id 0 removes any background set earlier.
            content.setBackgroundResource(0)
        }

    }
}
