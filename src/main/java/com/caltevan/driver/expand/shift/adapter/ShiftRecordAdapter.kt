/*
 * Binds each shift acceptance record to a ChoiceView row. The row shows the line's city names as
 * its title and the trimmed departure date plus the shift time as its content. It parses the
 * departure date, together with the shift's start time when present, and uses the result to grey
 * out records whose departure has already passed.
 */
package com.caltevan.driver.expand.shift.adapter

import android.content.Context

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.ShiftRecordResult
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.view.widget.ChoiceView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ShiftRecordAdapter(var context: Context, list: List<ShiftRecordResult.ShiftRecord>)
    :BaseQuickAdapter<ShiftRecordResult.ShiftRecord, BaseViewHolder>(R.layout.item_shift_record,list){

    override fun convert(viewHolder: BaseViewHolder, item: ShiftRecordResult.ShiftRecord) {
        val view = viewHolder.getView<ChoiceView>(R.id.cv_item)
        view.setTitle(item.lineCitysName)
        val shiftTime = item.shiftTime
        var timeSub:List<String>?=null
        var dateStr="${item.departureDate}"
        var pattern="yyyy-MM-dd"
        // split always returns at least one element for a non-null string, so the branch below
        // runs whenever shiftTime is non-null.
        timeSub = shiftTime?.split("-")
        // Use the shift's start time when one is given
        if (timeSub?.isNotEmpty() == true) {
            // For a shiftTime like "08:30-10:00", " 08:30" is appended, and the pattern becomes
            // "yyyy-MM-dd HH:mm".
            dateStr += " ${timeSub[0]}"
            pattern = "${pattern} HH:mm"
        }
        val time = DateUtil.getDateTime(dateStr, pattern)
        // Departures still in the future are shown in black, and earlier ones in gray.
        view.setContentColor(if(time>System.currentTimeMillis())R.color.black else R.color.text_gray)

        // substring(5) drops the "yyyy-" prefix, leaving only MM-dd.
        view.setContent("${item.departureDate?.substring(5)} ${item.shiftTime}")
    }
}
