/*
 * Binds each number string as a grid cell labelled with a 张 suffix. The cell at selectedIdx gets
 * the pressed background and white text, and every other cell gets the normal background and a
 * colour state list.
 */
package com.caltevan.driver.view.popup

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SimpleItemAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple, data) {
    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.setText(R.id.tv_text, "$item" + "张")
        if (holder.adapterPosition == selectedIdx) {
            holder.setBackgroundRes(R.id.tv_text, R.drawable.ic_simple_item_background_pressed)
            holder.setTextColor(R.id.tv_text, Color.WHITE)
        } else {
            holder.setBackgroundRes(R.id.tv_text, R.drawable.ic_simple_item_background)
            holder.getView<TextView>(R.id.tv_text).setTextColor(ContextCompat.getColorStateList(holder.itemView.context, R.color.cr_simple_item))
        }
    }

    /**
     * -1 means no selection; each assignment rebinds every row, so the old highlight is cleared
     * and the new one drawn.
     */
    var selectedIdx: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
