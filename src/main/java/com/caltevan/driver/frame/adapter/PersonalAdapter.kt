/*
 * Binds MainPresenter.PersonalInfo entries to item_personal rows with a title, content text and
 * icon. When the content reads NEW, it is restyled as a small white-on-red badge.
 */
package com.caltevan.driver.frame.adapter

import android.content.Context
import android.util.TypedValue
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.driver.frame.presenter.MainPresenter
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 个人中心
 */
class PersonalAdapter(var context: Context, list: MutableList<MainPresenter.PersonalInfo>) :
    BaseQuickAdapter<MainPresenter.PersonalInfo, BaseViewHolder>(R.layout.item_personal, list) {

    override fun convert(viewHolder: BaseViewHolder, item: MainPresenter.PersonalInfo) {
        viewHolder.setText(R.id.item_personal_content, item.content)
            .setText(R.id.item_personal_title, item.title)
            .setImageResource(R.id.item_personal_icon, item.icon)

        // The comparison is case-sensitive, so only the exact text NEW gets the badge styling.
        // Other rows are left as the layout defines them.
        if (item.content == "NEW") {
            val content = viewHolder.getView<TextView>(R.id.item_personal_content)
            content.background = ContextCompat.getDrawable(context, R.drawable.shape_red)
            // The unit is COMPLEX_UNIT_PX, so the value from Dip.dip2px is taken as a pixel count.
            content.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(context, 12).toFloat())
            content.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }
}
