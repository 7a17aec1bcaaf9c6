/*
 * Binds chartered shift rows for a list adapter: time, state, action button, pickup point, package
 * and a titled icon. Colours and icons depend on the service state, and finished services are
 * drawn in grey.
 */
package com.caltevan.driver.expand.charter.adapter

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.CharteredState
import com.caltevan.driver.data.entity.CharteredShiftsResult
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CharteredAdapter(context: Context, list: MutableList<CharteredShiftsResult.CharteredShiftsInfo>)
    : BaseQuickAdapter<CharteredShiftsResult.CharteredShiftsInfo, BaseViewHolder
        >(R.layout.item_chartered, list) {

    var context: Context = context

    // Clicks on the start button and passenger info go to the adapter's child-click listener. If
    // serviceState is null, the state colour falls back to black and the button background to
    // resource 0.
    override fun convert(viewHolder: BaseViewHolder, item: CharteredShiftsResult.CharteredShiftsInfo) {
        viewHolder.addOnClickListener(R.id.charter_start_click)
                .addOnClickListener(R.id.charter_passenger_info)
                .setText(R.id.charter_list_time, item.takeTime)
                .setText(R.id.charter_list_state, item.serviceState?.state)
                .setTextColor(R.id.charter_list_state, ContextCompat.getColor(context, item.serviceState?.color ?: R.color.black))
                .setText(R.id.charter_start_click, item.serviceState?.button)
                .setBackgroundRes(R.id.charter_start_click, item.serviceState?.pic ?: 0)
                .setText(R.id.charter_address_start, "上车点：" + item.upAddress)
                .setText(R.id.charter_product, "套餐：" + item.productName)
        // Defaults are set on every bind because view holders are reused, so a row that was grey
        // before must be reset to black, orange and the orange circle.
        var textColor = ContextCompat.getColor(context, R.color.black)
        var passengerColor = ContextCompat.getColor(context, R.color.orange)
        var drawable: Int = R.drawable.shape_orange_circle
        val title = viewHolder.getView(R.id.charter_list_title) as IconText
        // A title is shown only when bizType exists and its title is non-empty. Otherwise the text
        // is cleared, so a reused holder does not keep an old title.
        if (null != item.bizType) {

            if (!TextUtils.isEmpty(item.bizType?.title)) {
                item.bizType?.title?.let {
                    title.setText(it)
                }
            } else {
                title.setText("")
            }
        } else {
            title.setText("")
        }
        // The blue icon is set unconditionally before the state check, so a recycled row that was
        // grey goes back to blue.
        title.setIcon(R.mipmap.car_blue)
        // finished services are shown greyed out
        if (item.serviceState == CharteredState.COMPILE) {
            textColor = ContextCompat.getColor(context, R.color.text_gray)
            passengerColor = ContextCompat.getColor(context, R.color.text_gray)
            drawable = R.drawable.shape_gray_circle
            title.setIcon(R.mipmap.car_gray)
        }
        title.setTextColor(textColor)
        viewHolder.setTextColor(R.id.charter_list_time, textColor)
                .setTextColor(R.id.charter_passenger_info, passengerColor)
                .setTextColor(R.id.charter_address_start, textColor)
                .setBackgroundRes(R.id.charter_passenger_info, drawable)
    }
}
