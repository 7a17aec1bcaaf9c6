/*
 * Binds each chartered shift entry into an item_chartered row. It registers clicks for the start
 * button and the passenger info view, then fills in the time, the state label and its colour, the
 * button text and background from serviceState, the pickup address and the product. It next sets
 * the title and icon and chooses the row colours. Rows whose state is COMPILE are drawn in gray;
 * every other row gets black text and an orange passenger button.
 */
package com.caltevan.driver.expand.chartered.adapter

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.CharteredState
import com.caltevan.driver.data.entity.CharteredShiftsResult.CharteredShiftsInfo
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CharteredAdapter(
    var context: Context,
    list:MutableList<CharteredShiftsInfo>
):BaseQuickAdapter<CharteredShiftsInfo,BaseViewHolder>(R.layout.item_chartered,list){
    override fun convert(viewHolder: BaseViewHolder, item: CharteredShiftsInfo) {
        viewHolder
            .addOnClickListener(R.id.charter_start_click)
            .addOnClickListener(R.id.charter_passenger_info)
            .setText(R.id.charter_list_time,item.takeTime)
            .setText(R.id.charter_list_state,item.serviceState?.state)
            .setTextColor(R.id.charter_list_state,ContextCompat.getColor(context,item.serviceState?.color?:R.color.black))
            .setText(R.id.charter_start_click,item.serviceState?.button)
            .setBackgroundRes(R.id.charter_start_click,item.serviceState?.pic?:0)
            .setText(R.id.charter_address_start,"上车点："+item.upAddress)
            .setText(R.id.charter_product,"套餐："+item.productName)
        // These are the default colours for rows that are not COMPILE. They are set again on every
        // bind, so a recycled row never keeps the gray from an earlier item.
        var textColor = ContextCompat.getColor(context, R.color.black)
        var btnTextColor = ContextCompat.getColor(context, R.color.orange)
        var btnTextBack = R.drawable.shape_orange_circle

        val iconTextView = viewHolder.getView<IconText>(R.id.charter_list_title)
        val businessName = item.bizType
        //显示文字
        if(businessName!=null){
            // A null bizType or an empty title both clear the text, so a reused row never shows a
            // stale title.
            if(!TextUtils.isEmpty(businessName.title)){
                iconTextView.setText(businessName.title!!)
            }else{
                iconTextView.setText("")
            }
        }else{
            iconTextView.setText("")
        }
        // The icon is reset to blue on every bind and changed to gray only for COMPILE.
        iconTextView.setIcon(R.mipmap.car_blue)

        if(item.serviceState == CharteredState.COMPILE) {
            textColor = ContextCompat.getColor(context, R.color.text_gray)
            btnTextColor = ContextCompat.getColor(context, R.color.text_gray)
            btnTextBack = R.drawable.shape_gray_circle
            iconTextView.setIcon(R.mipmap.car_gray)
        }
        // The chosen colours are applied only after the COMPILE check, so one set of calls covers
        // both cases.
        iconTextView.setTextColor(textColor)
        viewHolder
            .setTextColor(R.id.charter_list_time,textColor)
            .setTextColor(R.id.charter_passenger_info,btnTextColor)
            .setTextColor(R.id.charter_address_start,textColor)
            .setBackgroundRes(R.id.charter_passenger_info,btnTextBack)
    }

}
