/*
 * Binds each charter trip into an item_charter row. It fills times, addresses, departure and
 * arrival names, and derives the state label, colour, button text and button background from
 * serviceState. Clicks on the start button and the passenger-info view are registered, so they
 * reach the adapter's child click listener. Colours and icons begin with normal defaults, switch
 * to grey when the state is COMPILE, and are then applied to every view in one pass. Because
 * recycled rows are rebound, each row sets every icon and colour, and none keeps values from an
 * earlier item.
 */
package com.caltevan.driver.expand.hire.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.CharterState
import com.caltevan.driver.data.entity.CharterShiftsResult.CharterShiftsInfo
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 包车 - 行程adapter
 */
class HireAdapter(var context: Context,list: MutableList<CharterShiftsInfo>):
        BaseQuickAdapter<CharterShiftsInfo, BaseViewHolder>(R.layout.item_charter, list) {

    override fun convert(viewHolder: BaseViewHolder, item: CharterShiftsInfo) {

        // When serviceState is null, the state and button texts are null, the colour falls back to
        // black and the background resource is 0.
        viewHolder.addOnClickListener(R.id.charter_start_click)
                .addOnClickListener(R.id.charter_passenger_info)
                .setText(R.id.charter_list_time,item.takeTime)
                .setText(R.id.charter_list_state,item.serviceState?.state)
                .setTextColor(R.id.charter_list_state,
                        ContextCompat.getColor(context, item.serviceState?.color?:R.color.black))
                .setText(R.id.charter_start_click,item.serviceState?.button)
                .setBackgroundRes(R.id.charter_start_click,item.serviceState?.pic?:0)
                .setText(R.id.charter_address_start,item.upAddress)
                .setText(R.id.charter_address_end,item.downAddress)

        val start = viewHolder.getView<IconText>(R.id.charter_list_start)
        start.setText(item.departureName?:"")
        // The icons are set on every bind, so a reused holder that was greyed for a COMPILE row
        // gets its coloured icons back.
        start.setIcon(R.mipmap.point_green)

        val end = viewHolder.getView<IconText>(R.id.charter_list_end)
        end.setText(item.arrivalName?:"")
        end.setIcon(R.mipmap.point_red)

        // These are the defaults for a normal row. Only COMPILE overrides them below.
        var textColor = ContextCompat.getColor(context,R.color.black)
        var passInfoColor = ContextCompat.getColor(context,R.color.orange)
        var passInfoPic = R.drawable.shape_orange_circle

        val title = viewHolder.getView<IconText>(R.id.charter_list_title)
        title.setIcon(R.mipmap.car_blue)
        // Only COMPILE rows are greyed: their text, passenger badge and all three icons switch to
        // grey.
        if (item.serviceState == CharterState.COMPILE){
            //该状态下置灰显示
            textColor = ContextCompat.getColor(context,R.color.text_gray)
            passInfoColor = ContextCompat.getColor(context,R.color.text_gray)
            passInfoPic = R.drawable.shape_gray_circle

            title.setIcon(R.mipmap.car_gray)
            start.setIcon(R.mipmap.point_gray)
            end.setIcon(R.mipmap.point_gray)
        }

        // The colours are applied unconditionally, so a recycled row never keeps grey or normal
        // colours from an earlier item.
        end.setTextColor(textColor)
        start.setTextColor(textColor)
        title.setTextColor(textColor)
        viewHolder.setTextColor(R.id.charter_list_time,textColor)
                .setTextColor(R.id.charter_passenger_info,passInfoColor)
                .setTextColor(R.id.charter_address_start,textColor)
                .setTextColor(R.id.charter_address_end,textColor)
                .setBackgroundRes(R.id.charter_passenger_info,passInfoPic)

    }
}
