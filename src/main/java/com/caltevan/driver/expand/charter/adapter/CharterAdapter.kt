/*
 * Binds each charter shift to one item_charter row. It fills time, state and addresses, and takes
 * the state text, colour, button label and button background from serviceState. Clicks on the
 * start button and on the passenger-info view are registered as child clicks for the host to
 * handle. A shift in the COMPILE state is drawn grey: grey text, grey icons and a grey circle. Any
 * other shift gets black text, orange passenger info, an orange circle and green, red and blue
 * icons. Every bind sets all these colours and icons again, so a recycled row never keeps the grey
 * look of an earlier item.
 */
package com.caltevan.driver.expand.charter.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.CharterState
import com.caltevan.driver.data.entity.CharterShiftsResult.CharterShiftsInfo
import com.caltevan.driver.view.widget.IconText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.annotations.NotNull

class CharterAdapter(@NotNull var context: Context, @NotNull list: MutableList<CharterShiftsInfo>) : BaseQuickAdapter<CharterShiftsInfo, BaseViewHolder>(R.layout.item_charter, list) {

    override fun convert(@NotNull viewHolder: BaseViewHolder, @NotNull item: CharterShiftsInfo) {
        var colorTime = ContextCompat.getColor(context, R.color.black)
        var colorMember: Int = ContextCompat.getColor(context, R.color.orange)
        var resBack: Int = R.drawable.shape_orange_circle
        // If serviceState is null, the state and button text are null, the state colour falls back
        // to black, and the button background resource is 0, which clears it.
        val title = viewHolder.addOnClickListener(R.id.charter_start_click)
                .addOnClickListener(R.id.charter_passenger_info)
                .setText(R.id.charter_list_time, item.takeTime)
                .setText(R.id.charter_list_state, item.serviceState?.state)
                .setTextColor(R.id.charter_list_state, ContextCompat.getColor(context, item.serviceState?.color ?: R.color.black))
                .setText(R.id.charter_start_click, item.serviceState?.button)
                .setBackgroundRes(R.id.charter_start_click, item.serviceState?.pic ?: 0)
                .setText(R.id.charter_address_start, item.upAddress)
                .setText(R.id.charter_address_end, item.downAddress)
        val charterStart = viewHolder.getView<IconText>(R.id.charter_list_start)
        // The !! throws NullPointerException when departureName is null. The same applies to
        // arrivalName below.
        charterStart.text = item.departureName!!
        charterStart.setIcon(R.mipmap.point_green)
        val charterEnd = viewHolder.getView<IconText>(R.id.charter_list_end)
        charterEnd.text = item.arrivalName!!
        charterEnd.setIcon(R.mipmap.point_red)

        val charterTitle = viewHolder.getView<IconText>(R.id.charter_list_title)
        charterTitle.setIcon(R.mipmap.car_blue)

        // Only COMPILE changes the default colours and icons. Every other state keeps the values
        // set above.
        if (item.serviceState == CharterState.COMPILE) {
            colorTime = ContextCompat.getColor(context, R.color.text_gray)
            colorMember = ContextCompat.getColor(context, R.color.text_gray)
            resBack = R.drawable.shape_gray_circle
            charterTitle.setIcon(R.mipmap.car_gray)
            charterStart.setIcon(R.mipmap.point_gray)
            charterEnd.setIcon(R.mipmap.point_gray)
        }

        charterEnd.setTextColor(colorTime)
        charterStart.setTextColor(colorTime)
        charterTitle.setTextColor(colorTime)

        // These colours are applied after the state check, so a COMPILE item gets grey time,
        // addresses and passenger info on a grey background.
        title.setTextColor(R.id.charter_list_time, colorTime)
                .setTextColor(R.id.charter_passenger_info, colorMember)
                .setTextColor(R.id.charter_address_start, colorTime)
                .setTextColor(R.id.charter_address_end, colorTime)
                .setBackgroundRes(R.id.charter_passenger_info, resBack)
    }

}
