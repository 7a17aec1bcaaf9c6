/*
 * Fills one item_online row per online order. Each row shows a status label and colour derived
 * from the order's service state and order state, the start and destination addresses, and the
 * departure time reformatted. It also shows a business-type label with an icon, and a badge that
 * appears only for reserved orders. The context passed to the constructor is used here to resolve
 * colours.
 */
package com.caltevan.driver.expand.online.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.OrderState
import com.caltevan.driver.data.enmus.OrderType
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.util.getDateTime
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnLineAdapter(var context: Context, list: MutableList<NetOrderResult>)
    : BaseQuickAdapter<NetOrderResult, BaseViewHolder>(R.layout.item_online, list) {
    override fun convert(viewHolder: BaseViewHolder, item: NetOrderResult) {
        viewHolder.getView<IconText>(R.id.online_order_state).let {
            val orderState = item.state
            val serviceState = item.serviceState
            // When the service is COMPLETE and the order is SERVICE_COMPLETED, the row shows an
            // awaiting-payment label in blue_slide instead of the service state's own label.
            if(serviceState == ServiceState.COMPLETE && orderState == OrderState.SERVICE_COMPLETED){
                it.setText("待付款")
                it.setTextColor(ContextCompat.getColor(context, R.color.blue_slide))
            } else {
                // Reserved orders show the service state's label as is. Non-reserved orders in
                // DISPATCHED show PICK_UPED's label instead.
                if(item.reserved.value){
                    it.setText(serviceState?.type)
                }else{
                    it.setText(if(serviceState == ServiceState.DISPATCHED) ServiceState.PICK_UPED.type else serviceState?.type)
                }
                // If the service state is null, the text falls back to black, and setText receives
                // a null label.
                it.setTextColor(ContextCompat.getColor(context, serviceState?.color?:R.color.black))
            }
        }
        /**起始地址*/
        viewHolder.getView<IconText>(R.id.online_order_start).setText(item.fromAddress)
        /**目的地址*/
        viewHolder.getView<IconText>(R.id.online_order_end).setText(item.toAddress)
        /**订单时间*/
        viewHolder.getView<IconText>(R.id.online_order_time).setText(getDateTime(item.depTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"))
        /**订单类型*/
        viewHolder.getView<IconText>(R.id.online_order_type).let {
            it.setText(item.bizNo?.bizName ?: "")
            // QUICK gets the blue car icon and TAXI the taxi icon. Any other type, or a null
            // bizNo, gets the black car icon, and a null bizNo also gets an empty label.
            it.setIcon(item.bizNo?.let {icon->
                when(icon){
                    OrderType.QUICK-> R.mipmap.car_blue
                    OrderType.TAXI-> R.mipmap.ic_car_taxi
                    else-> R.mipmap.ic_car_black
                }
            }?:R.mipmap.ic_car_black)
        }

        // Both branches set visibility because rows are recycled. Otherwise a row could keep the
        // badge state of the order it showed before.
        viewHolder.getView<ImageView>(R.id.iv_order_type).visibility = if(item.reserved.value) View.VISIBLE else View.GONE

    }
}
