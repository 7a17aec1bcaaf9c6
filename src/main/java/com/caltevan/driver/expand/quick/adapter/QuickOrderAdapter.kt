/*
 * Binds one passenger order per row: the contact phone with party size, the pickup and drop-off
 * addresses, a boarding status taken from checkTime, and the passenger names as HTML. Taps on the
 * phone, start and end views go to the adapter's child-click listener.
 */
package com.caltevan.driver.expand.quick.adapter

import android.content.Context
import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.QuickOrderResult
import com.caltevan.driver.view.widget.IconText
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class QuickOrderAdapter(var context: Context,list:List<QuickOrderResult.QuickOrderInfo>):BaseQuickAdapter<QuickOrderResult.QuickOrderInfo,BaseViewHolder>(R.layout.item_quick_order,list) {

    override fun convert(viewHolder: BaseViewHolder, item: QuickOrderResult.QuickOrderInfo) {
        viewHolder.addOnClickListener(R.id.item_quick_order_phone)
                .addOnClickListener(R.id.item_quick_order_start)
                .addOnClickListener(R.id.item_quick_order_end)
                .setText(R.id.item_quick_order_phone,item.contactPhone + " (${item.passengerNum}人)")
                .setText(R.id.item_quick_order_state,if(TextUtil.isEmptyString(item.checkTime))"待出行" else "已上车")
                .setTextColor(R.id.item_quick_order_state,if(TextUtil.isEmptyString(item.checkTime))ContextCompat.getColor(context,R.color.blue)
                    else ContextCompat.getColor(context,R.color.text_gray))

        // Null addresses become empty text so a recycled row doesn't show the previous order's
        // address.
        viewHolder.getView<IconText>(R.id.item_quick_order_start).setText(item.upAddress?:"")
        viewHolder.getView<IconText>(R.id.item_quick_order_end).setText(item.downAddress?:"")
        viewHolder.getView<IconText>(R.id.item_quick_order_name).reqMultiLines()
        // The names view is hidden for a null or empty passenger list and shown otherwise,
        // overriding whatever an earlier binding set.
        if(item.passengers==null||item.passengers!!.isEmpty()){
            viewHolder.getView<IconText>(R.id.item_quick_order_name).setVisibility(View.GONE)
        }else{
            viewHolder.getView<IconText>(R.id.item_quick_order_name).setVisibility(View.VISIBLE)
        }
        // Each name is followed by four non-breaking spaces, e.g. A and a care-flagged B give A, a
        // gap, then B in red; Html.fromHtml turns the markup into styled text.
        var namesHtml = ""
        item.passengers?.let {
            for(passenger in it){
                // passengers needing care are highlighted in red
                if(passenger.care == "1"){
                    namesHtml += "<font color='red'>${passenger.passengerName}</font>&nbsp;&nbsp;&nbsp;&nbsp;"
                }else {
                    namesHtml += passenger.passengerName + "&nbsp;&nbsp;&nbsp;&nbsp;"
                }
            }
            viewHolder.getView<IconText>(R.id.item_quick_order_name).setText(Html.fromHtml(namesHtml))
        }
    }
}
