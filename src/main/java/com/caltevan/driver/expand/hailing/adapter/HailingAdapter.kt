/*
 * Binds a ride-hailing order row: status label and color, call or navigation button, debt-notice
 * button, route, departure time, service type, reservation tag and carpool tags. A null state is
 * treated as PLACED and a null service state as NONE before the status cases are checked in a
 * fixed order, where earlier cases win. Call and notice visibility depend on the logged-in
 * driver's settlementApplied, read from DbLoginDao on every bind.
 */
package com.caltevan.driver.expand.hailing.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.enmus.OrderState
import com.caltevan.driver.data.enmus.OrderType
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.getDateTime
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * DEC: 网约列表
 */
class HailingAdapter(
        var context: Context,
        list: MutableList<NetOrderResult>)
    : BaseQuickAdapter<NetOrderResult, BaseViewHolder>(R.layout.item_hailing, list) {

    override fun convert(helper: BaseViewHolder, item: NetOrderResult) {
        val stateView = helper.getView<IconText>(R.id.online_order_state)
        val callView = helper.getView<ImageView>(R.id.online_call)
        // Taps on the notice and call views go to the adapter's child-click listener, so the
        // hosting screen tells them apart by view id.
        helper.addOnClickListener(R.id.online_notice)
        helper.addOnClickListener(R.id.online_call)
        val driver = DbLoginDao.getInstance().loginResult
        // When loginResult is null this is null too, and counts the same as any value other than
        // "1".
        val settlementApplied = driver?.settlementApplied

        val state = item.state ?: OrderState.PLACED
        val serviceState = item.serviceState ?: ServiceState.NONE

        // setGone(id, true) shows the view and false hides it, so the call button appears only
        // when settlementApplied is "1".
        if (settlementApplied == "1") {
            helper.setGone(R.id.online_call, true)
        } else {
            helper.setGone(R.id.online_call, false)
        }

        // A completed service shows the order's title for COMPLETED and the awaiting-payment label
        // for SERVICE_COMPLETED. A revoked service beats any order state, and revoked or refunded
        // orders come next. Everything else shows the service state's own text and color.
        if (serviceState == ServiceState.COMPLETE && state == OrderState.COMPLETED) {
            stateView.setText(state.title)
            stateView.setTextColor(ContextCompat.getColor(context, R.color.pay_black_text))
            callView.setImageResource(R.mipmap.call)
        } else if (serviceState == ServiceState.COMPLETE && state == OrderState.SERVICE_COMPLETED) {
            stateView.setText("待付款")
            stateView.setTextColor(ContextCompat.getColor(context, R.color.pay_orange_text))
            callView.setImageResource(R.mipmap.call)
        } else if (serviceState == ServiceState.REVOKE) {
            stateView.setText(ServiceState.REVOKE.type)
            stateView.setTextColor(ContextCompat.getColor(context, R.color.pay_black_text))
            callView.setImageResource(R.mipmap.call)
        } else if (state == OrderState.REVOKED || state == OrderState.REFUNDED) {
            stateView.setText(state.title)
            stateView.setTextColor(ContextCompat.getColor(context, R.color.pay_black_text))
            callView.setImageResource(R.mipmap.call)
        } else {
            stateView.setText(serviceState.type)
            stateView.setTextColor(ContextCompat.getColor(context, serviceState.color))
            // until makes the range half-open: service states from DISPATCHED up to but not
            // including ARRIVE get the navigation icon, and ARRIVE onward gets the call icon.
            if (serviceState.ordinal in ServiceState.DISPATCHED.ordinal until ServiceState.ARRIVE.ordinal) {
                callView.setImageResource(R.mipmap.navi)
            } else {
                callView.setImageResource(R.mipmap.call)
            }
        }

        //欠款通知
        if (item.state == OrderState.SERVICE_COMPLETED && item.serviceState == ServiceState.COMPLETE) {
            if (item.debtsAutoed == BooleanType.TRUE
                    && item.debtsEnabled == BooleanType.TRUE) {
                helper.setGone(R.id.online_notice, true)
            } else {
                helper.setGone(R.id.online_notice, false)
            }
        } else {
            helper.setGone(R.id.online_notice, false)
        }

        // This block sets the final notice visibility. The notice shows only when
        // settlementApplied is "1", the order is SERVICE_COMPLETED with service COMPLETE, and both
        // debtsAutoed and debtsEnabled are TRUE.
        if (settlementApplied == "1") {
            stateView.setIconVisibility(View.GONE)
            if (item.state == OrderState.SERVICE_COMPLETED && item.serviceState == ServiceState.COMPLETE) {
                if (item.debtsAutoed == BooleanType.TRUE
                        && item.debtsEnabled == BooleanType.TRUE) {
                    helper.setGone(R.id.online_notice, true)
                } else {
                    helper.setGone(R.id.online_notice, false)
                }
            } else {
                helper.setGone(R.id.online_notice, false)
            }
        } else {
            stateView.setIconVisibility(View.VISIBLE)
            helper.setGone(R.id.online_notice, false)
        }
        helper.getView<IconText>(R.id.online_order_start).setText(item.fromAddress)
        helper.getView<IconText>(R.id.online_order_end).setText(item.toAddress)
        // depTime is reformatted from the yyyy-MM-dd HH:mm:ss pattern into the shorter month, day
        // and time pattern.
        helper.getView<IconText>(R.id.online_order_time)
                .setText(getDateTime(item.depTime,
                        "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"))
        (helper.getView<View>(R.id.online_order_type) as IconText).apply {
            // A null bizNo leaves the text empty and uses the black car icon; TAXI and QUICK get
            // their own icons and every other type gets the black one.
            if (item.bizNo != null) {
                setText(item.bizNo?.bizName)
            } else {
                setText("")
            }
            setIcon(
                    if (item.bizNo != null) {
                        when (item.bizNo) {
                            OrderType.TAXI -> R.mipmap.ic_car_taxi
                            OrderType.QUICK -> R.mipmap.car_blue
                            else -> R.mipmap.ic_car_black
                        }
                    } else {
                        R.mipmap.ic_car_black
                    }
            )
        }
        (helper.getView<View>(R.id.tv_order_type) as TextView).apply {
            visibility = if (item.reserved.value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Carpool tags show only for carpooled orders that are not revoked by the order state, the
        // service state or the driver-side service revoke.
        val isCarpool = item.carpooled.value
                && state != OrderState.REVOKED
                && serviceState != ServiceState.REVOKE
                && serviceState != ServiceState.DRIVER_REVOKE

        (helper.getView<View>(R.id.tv_carpool_type) as TextView).apply {
            // Order states up to and including DISPATCHED get the 拼车中 label and later states get
            // 拼车.
            text = if (state.ordinal <= OrderState.DISPATCHED.ordinal) {
                "拼车中"
            } else {
                "拼车"
            }
            visibility = if (isCarpool) View.VISIBLE else View.GONE
        }

        (helper.getView<View>(R.id.it_user_count) as IconText).apply {
            // passengerNum goes through DTextUtil.toInt with 0 as its second argument and is shown
            // with the 人 suffix, as in 3人.
            setText("${DTextUtil.toInt(item.passengerNum, 0)}人")
            visibility = if (isCarpool) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
