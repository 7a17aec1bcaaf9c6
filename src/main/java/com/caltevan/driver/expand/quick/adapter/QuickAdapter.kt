/*
 * Binds each shift row of the list: the time window, the route from first to last city, sold and
 * locked seat counts, and the state's button, label and colors. Nearly every choice branches on
 * whether item.state is QuickState.COMPILE. That state drops the locked count, the start button's
 * click, the verify, lock and extension flags, and paints the row gray. Taps on the start, lock
 * seat, verify, passenger and extension views go to the adapter's child-click listener. mTime must
 * hold the list's date in yyyy-MM-dd form before rows bind, or the extension condition is never
 * met.
 */
package com.caltevan.driver.expand.quick.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.QuickState
import com.caltevan.driver.data.entity.QuickShiftResult
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.view.widget.IconText
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Locale

class QuickAdapter(var context: Context,list: ArrayList<QuickShiftResult.QuickShiftInfo>):BaseQuickAdapter<QuickShiftResult.QuickShiftInfo,BaseViewHolder>(R.layout.item_quick,list) {
    /**
     * Compared as a string with today's date in yyyy-MM-dd form; null or any other format never
     * matches, so every row then gets the false extension flag.
     */
    var mTime: String? = null
    override fun convert(viewHolder: BaseViewHolder, item: QuickShiftResult.QuickShiftInfo) {
        var lockNum = ""
        var start = ""
        var end = ""
        // Without a takeTime only departureTime shows; otherwise both are joined, e.g. takeTime
        // 07:30 and departureTime 08:00 give 07:30-08:00.
        val time = if(TextUtil.isEmptyString(item.takeTime)) "${item.departureTime}" else "${item.takeTime}-${item.departureTime}"
        item.cities.also {
            if(it.size>0)
            start = it[0]
            if(it.size>1)
            end = it[it.size-1]
        }.run{
            // run sees the values set inside also, so cities A, B, C give the route A-C, while a
            // single city or a blank last city leaves only the first.
            if(end.isNotBlank()) start = String.format(Locale.CHINESE,"%s-%s",start,end)
        }

        lockNum = "已售 ${DTextUtil.toInt(item.saleCount)}/${DTextUtil.toInt(item.vehicleSeatNum)}"

        if(item.state != QuickState.COMPILE){
            if(DTextUtil.toInt(item.lockedCount)!=0){
                lockNum += "　|　锁票 ${DTextUtil.toInt(item.lockedCount)}"
            }
        }
        // Rows are recycled, so for COMPILE the listener left on the start button by an earlier
        // binding is cleared, not just left unadded.
        if(item.state != QuickState.COMPILE){
            viewHolder.addOnClickListener(R.id.quick_start_click)
        }else{
            viewHolder.getView<View>(R.id.quick_start_click).setOnClickListener(null)
        }
        viewHolder.addOnClickListener(R.id.tv_lock_seat)
                .addOnClickListener(R.id.tv_verify_ticket)
                .addOnClickListener(R.id.quick_passenger_text)
                .addOnClickListener(R.id.tv_ticket_extension)

                .setText(R.id.quick_start_click,item.state?.button)
                .setBackgroundRes(R.id.quick_start_click,item.state?.pic?:0)
                .setText(R.id.quick_list_time,time)
                .setText(R.id.quick_list_state,item.state?.state)
                .setTextColor(R.id.quick_list_state,ContextCompat.getColor(context, item.state?.color?:R.color.black))
                .setText(R.id.tv_line,start)
                .setText(R.id.tv_shift_info,lockNum)
                .setGone(R.id.tv_verify_ticket,item.realCheck == "1" && item.state != QuickState.COMPILE)
                .setGone(R.id.tv_lock_seat,item.state != QuickState.COMPILE && TextUtils.equals("1", item.driverLock))

        // All three must hold: mTime is today, the shift supports appending tickets, and it is not
        // COMPILE; the else branch resets the flag so a recycled row never keeps it.
        if(DateUtil.getFormatDate("yyyy-MM-dd")==mTime&&item.supportTicketAppend=="1"&&item.state != QuickState.COMPILE){
            viewHolder.setGone(R.id.tv_ticket_extension,true)
        }else{
            viewHolder.setGone(R.id.tv_ticket_extension,false)
        }

        val title = viewHolder.getView<IconText>(R.id.quick_list_title)
        // Both branches set the same views' icon, colors and passenger background, so a recycled
        // row never keeps the gray or orange look of the shift it showed before.
        when(item.state){
            QuickState.COMPILE ->{
                val grayColor = ContextCompat.getColor(context, R.color.grey)
                val grayLight = ContextCompat.getColor(context, R.color.cr_bebebe)
                title.setIcon(R.mipmap.car_gray)
                title.setTextColor(grayColor)
                viewHolder.setTextColor(R.id.quick_list_time,grayColor)
                        .setTextColor(R.id.tv_line,grayLight)
                        .setTextColor(R.id.tv_shift_info,grayLight)
                        .setTextColor(R.id.quick_passenger_text,grayLight)
                        .setBackgroundRes(R.id.quick_passenger_text,R.drawable.shape_gray_circle)
            }
            else ->{
                title.setIcon(R.mipmap.car_orange)
                title.setTextColor(ContextCompat.getColor(context, R.color.black))
                viewHolder.setTextColor(R.id.quick_list_time, ContextCompat.getColor(context, R.color.black_notice))
                        .setTextColor(R.id.tv_line,ContextCompat.getColor(context, R.color.warn_color))
                        .setTextColor(R.id.tv_shift_info,ContextCompat.getColor(context, R.color.black_tip))
                        .setTextColor(R.id.quick_passenger_text,ContextCompat.getColor(context, R.color.orange))
                        .setBackgroundRes(R.id.quick_passenger_text,R.drawable.shape_orange_circle)
            }
        }
    }

}
