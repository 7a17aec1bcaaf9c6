/*
 * Binds each intercity shift row: departure time, start and end sites, state text, action button
 * and a boarded/total seat count. A finished shift is drawn entirely in gray with gray icons, and
 * any other state in the normal colors. The state enum also supplies the label, the button text
 * and the button background. Clicks on the action and passenger buttons are registered as child
 * clicks for the host screen to handle.
 */
package com.caltevan.driver.expand.bus.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.BusState
import com.caltevan.driver.data.entity.BusShiftResult
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList

/**
 * 城际班次
 */
class BusAdapter(var context: Context, list: ArrayList<BusShiftResult>)
    : BaseQuickAdapter<BusShiftResult, BaseViewHolder>(R.layout.item_bus, list) {

    override fun convert(viewHolder: BaseViewHolder, item: BusShiftResult) {
        viewHolder.addOnClickListener(R.id.tv_action)
                .addOnClickListener(R.id.tv_passenger)
        val shift = viewHolder.getView<IconText>(R.id.it_shift)
        val start = viewHolder.getView<IconText>(R.id.it_start)
        val end = viewHolder.getView<IconText>(R.id.it_end)
        val countSpe = viewHolder.getView<TextView>(R.id.tv_seat)
        val state = viewHolder.getView<TextView>(R.id.tv_state)
        val action = viewHolder.getView<TextView>(R.id.tv_action)
        val passenger = viewHolder.getView<TextView>(R.id.tv_passenger)

        // Rows are recycled, so both branches set every color, icon and background; leaving an
        // assignment out of either branch would let a finished row's gray carry into a reused
        // active row, or the reverse.
        if (item.state === BusState.FINISH) {
            shift.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            shift.setIcon(R.mipmap.ic_bus_unavaiable)
            state.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            action.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            passenger.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            passenger.setBackgroundResource(R.drawable.shape_gray_circle)

            countSpe.setTextColor(ContextCompat.getColor(context, R.color.text_gray))

            start.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            start.setIcon(R.mipmap.point_gray)
            end.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            end.setIcon(R.mipmap.point_gray)
        } else {
            shift.setTextColor(ContextCompat.getColor(context, R.color.black))
            shift.setIcon(R.mipmap.ic_bus)
            state.setTextColor(ContextCompat.getColor(context, R.color.blue))
            action.setTextColor(ContextCompat.getColor(context, R.color.white))
            passenger.setTextColor(ContextCompat.getColor(context, R.color.orange))
            passenger.setBackgroundResource(R.drawable.shape_orange_circle)

            countSpe.setTextColor(ContextCompat.getColor(context, R.color.black))

            start.setTextColor(ContextCompat.getColor(context, R.color.black))
            start.setIcon(R.mipmap.point_green)
            end.setTextColor(ContextCompat.getColor(context, R.color.black))
            end.setIcon(R.mipmap.point_red)
        }

        shift.setText(item.departureTime ?: "")
        state.text = item.state?.state
        action.text = item.state?.button
        // With no state, resource 0 removes the button background, and the null label and button
        // texts display as empty.
        action.setBackgroundResource(item.state?.pic ?: 0)

        start.setText(item.departureSiteName)
        end.setText(item.arrivalSiteName)

        // Null counts become empty strings. For takedNum "3" and ticketNum "10" the text is
        // "3/10", and only the first take.length characters, here "3", are tinted orange, or gray
        // when finished. An empty take gives a zero-length span, and "/10" stays untinted.
        val take = item.takedNum ?: ""
        val total = item.ticketNum ?: ""
        val builder = StringBuilder("").append(take).append("/").append(total)
        val spanString = SpannableString(builder)
        spanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(countSpe.context, if (item.state === BusState.FINISH) R.color.text_gray else R.color.orange)), 0, take.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        countSpe.text = spanString
    }
}
