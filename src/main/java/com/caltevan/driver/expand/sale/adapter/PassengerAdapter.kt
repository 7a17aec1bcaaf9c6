/*
 * Binds each passenger row to its name, a ticket-type label, a card line and a baby toggle icon,
 * and registers click hooks for the delete and baby views. The card line is either a masked ID
 * number or a hint sentence built from the passenger's own name, with that name coloured orange.
 */
package com.caltevan.driver.expand.sale.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.Passenger
import com.caltevan.driver.util.DTextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 乘车人适配器
 */
internal class PassengerAdapter : BaseQuickAdapter<Passenger, BaseViewHolder>(R.layout.item_passenger) {

    /** 是否支持添加婴儿 */
    var supportBaby: Boolean = false
        set(value) {
            field = value
            // Rebinds all rows so each baby toggle's visibility follows the new value.
            notifyDataSetChanged()
        }

    override fun convert(viewHolder: BaseViewHolder, item: Passenger) {
        // Clicks on these child views go to the adapter's item-child click listener, not to the
        // row click listener.
        viewHolder.addOnClickListener(R.id.iv_delete)
        viewHolder.addOnClickListener(R.id.v_baby)
        // Only "1" maps to the child label. "0", "2" and any other value, including null, show the
        // adult label.
        val ticketTypeDesc = when (item.ticketType) {
            "0" -> "成人票"
            "1" -> "儿童票"
            "2" -> "成人票"
            else -> "成人票"
        }
        val cardTypeName = if (item.useParentCard) {
            buildCardHint(viewHolder.itemView.context, item.name ?: "")
        } else {
            "身份证\t${DTextUtil.maskCardNo(item.cardNo)}"
        }
        viewHolder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_ticket_type, ticketTypeDesc)
                .setText(R.id.tv_card_info, cardTypeName)
                .setImageResource(R.id.iv_baby_status, if (item.isAddBaby) R.mipmap.ic_status_selected else R.mipmap.ic_status_unselected)
                .setGone(R.id.v_baby, supportBaby && item.ticketType != "1")
    }

    /**
     * 生成对应的证件类型提示
     */
    private fun buildCardHint(context: Context, cardName: String): CharSequence {
        val cardType = StringBuilder()
        cardType.append("使用")
                .append(cardName)
                .append("的证件")
        val spnStr = SpannableString(cardType)
        // The span starts after the two-character prefix and covers the name. For example, a
        // three-character name colours indices 2 to 4, and an empty name gives an empty span.
        spnStr.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange)),
                2,
                2 + cardName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spnStr
    }
}
