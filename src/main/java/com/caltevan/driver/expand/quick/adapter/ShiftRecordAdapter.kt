/*
 * Binds each shift record to a ChoiceView with the line's cities as title and the date and shift
 * time as content, grayed once the shift's start has passed.
 */
package com.caltevan.driver.expand.quick.adapter

import android.content.Context

import com.caltevan.driver.R
import com.caltevan.driver.data.entity.ShiftRecordResult
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.view.widget.ChoiceView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ShiftRecordAdapter(var context: Context,list: List<ShiftRecordResult.ShiftRecord>): BaseQuickAdapter<ShiftRecordResult.ShiftRecord,BaseViewHolder>(R.layout.item_shift_record,list) {

    override fun convert(viewHolder: BaseViewHolder, item: ShiftRecordResult.ShiftRecord) {
        val choiceView = viewHolder.getView<ChoiceView>(R.id.cv_item)
        choiceView.setTitle(item.lineCitysName)
        // split always yields at least one part, so this branch runs whenever shiftTime is
        // non-null, and date[0] is the start, e.g. 08:00 from 08:00-09:30, parsed with minutes.
        val date = item.shiftTime?.split("-")
        var time = item.departureDate.toString()
        var strs = "yyyy-MM-dd"
        if(date!=null&&date.isNotEmpty()){
           time = "$time ${date[0]}"
            strs = "yyyy-MM-dd HH:mm"
        }
        // past shifts are shown in gray
        choiceView.setContentColor(if(DateUtil.getDateTime(time,strs) <= System.currentTimeMillis()) R.color.text_gray else R.color.black)
        // substring(5) drops the yyyy- prefix of a yyyy-MM-dd date, leaving MM-dd before the full
        // shift time.
        choiceView.setContent("${item.departureDate?.substring(5)} ${item.shiftTime}")
    }
}
