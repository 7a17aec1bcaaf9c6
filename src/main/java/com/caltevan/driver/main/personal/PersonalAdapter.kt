/*
 * Binds MainPresenter.PersonalInfo items to item_personal rows for a BaseQuickAdapter list,
 * setting each row's content, title and icon. A content value of exactly NEW is restyled as a red
 * badge with white text.
 */
package com.caltevan.driver.main.personal

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.main.home.presenter.MainPresenter
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The context is used only for drawable and colour lookups in convert.
 */
class PersonalAdapter(var context: Context,
                      list: MutableList<MainPresenter.PersonalInfo>) :
    BaseQuickAdapter<MainPresenter.PersonalInfo, BaseViewHolder>(
        R.layout.item_personal, list){

    override fun convert(viewHolder: BaseViewHolder, item: MainPresenter.PersonalInfo) {
        viewHolder.setText(R.id.item_personal_content, item.content)
            .setText(R.id.item_personal_title, item.title)
            .setImageResource(R.id.item_personal_icon, item.icon)
        // The comparison is exact and case-sensitive, so only the string NEW gets the badge.
        if (item.content == "NEW") {
            val mTv = viewHolder.getView<TextView>(R.id.item_personal_content)
            mTv.background = ContextCompat.getDrawable(context, R.drawable.shape_red)
            // Dip.dip2px already returns pixels, so the size is set in pixel units to keep it at
            // 12 dip.
            mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12).toFloat())
            mTv.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }
}
