/*
 * Binds driving order rows. Each row has a state label whose text and color come from the service
 * state and the order state, plus start and end addresses, a reformatted departure time, the
 * business name, a reserved-order icon and a pre-trip inspection link. The inspection view is
 * registered as a child click target, so taps on it reach the adapter's item child click listener,
 * not the row click.
 */
package com.caltevan.driver.expand.driving.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.OrderState
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.getDateTime
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DrivingOrderAdapter(
    context: Context,
    list: List<NetOrderResult>
) : BaseQuickAdapter<NetOrderResult, BaseViewHolder>(
    R.layout.item_driving_order,
    list
) {

    var context: Context = context

    override fun convert(viewHolder: BaseViewHolder, item: NetOrderResult) {
        val stateView = viewHolder.getView<IconText>(R.id.online_order_state)
        val orderState = item.state
        // A null serviceState is treated as NONE and falls to the else branch, where the color
        // defaults to black and the text to null.
        when (item.serviceState ?: ServiceState.NONE) {
            ServiceState.DRIVER_REVOKE, ServiceState.REVOKE -> {
                stateView.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
                stateView.setText("已取消")
            }
            // A completed service is labelled by order state: refunded and service-completed
            // orders each get their own label and color, and any other order state shows as
            // completed in black.
            ServiceState.COMPLETE -> when (orderState) {
                OrderState.REFUNDED -> {
                    stateView.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
                    stateView.setText("已退单")
                }
                OrderState.SERVICE_COMPLETED -> {
                    stateView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.orange_slide
                        )
                    )
                    stateView.setText("待支付")
                }
                else -> {
                    stateView.setTextColor(ContextCompat.getColor(context, R.color.black))
                    stateView.setText("已完成")
                }
            }
            else -> {
                stateView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        item.serviceState?.color ?: R.color.black
                    )
                )
                // Reserved orders show the state's own type; non-reserved orders show DISPATCHED
                // as PICK_UPED's type and any other state as its own.
                if (item.reserved.value) {
                    stateView.setText(item.serviceState?.type)
                } else {
                    if (item.serviceState == ServiceState.DISPATCHED) {
                        stateView.setText(ServiceState.PICK_UPED.type)
                    } else {
                        stateView.setText(item.serviceState?.type)
                    }
                }
            }
        }
        viewHolder.getView<IconText>(R.id.online_order_start).setText(item.fromAddress)
        viewHolder.getView<IconText>(R.id.online_order_end).setText(item.toAddress)
        // Parses depTime with the full date-time pattern and reformats it to month, day, hour and
        // minute.
        viewHolder.getView<IconText>(R.id.online_order_time).setText(
            getDateTime(
                item.depTime,
                "yyyy-MM-dd HH:mm:ss",
                "MM月dd日 HH:mm"
            )
        )
        val typeView = viewHolder.getView<IconText>(R.id.online_order_type)
        // The type text comes from bizNo and is cleared when bizNo is absent.
        if (item.bizNo != null) {
            typeView.setText(item.bizNo?.bizName)
        } else {
            typeView.setText("")
        }
        val viewImg = viewHolder.getView<ImageView>(R.id.iv_order_type)
        // The icon marks reserved orders only and takes no space on other rows.
        viewImg.visibility = if (item.reserved.value) View.VISIBLE else View.GONE

        // The link is shown only when the count is above zero; with 3 images the text reads the
        // fixed prefix, then 3, then the suffix.
        val num = DTextUtil.toInt(item.tripDriverCheckImgNum)
        viewHolder.addOnClickListener(R.id.driving_order_inspect)
                .setGone(R.id.driving_order_inspect , num > 0)
                .setText(R.id.driving_order_inspect , "行前检查$num" + "张 >>")
    }
}
