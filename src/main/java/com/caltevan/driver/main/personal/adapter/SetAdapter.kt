/*
 * Renders settings rows from SetPresenter.SetInfo: title and content text, an optional gip view, a
 * separator, and a trailing icon that is either a next arrow or an on/off switch; the context is
 * used only to resolve text colors.
 */
package com.caltevan.driver.main.personal.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.main.account.presenter.SetPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SetAdapter(var context: Context, var list:MutableList<SetPresenter.SetInfo>)
    :BaseQuickAdapter<SetPresenter.SetInfo,BaseViewHolder>(R.layout.item_set,list){
    override fun convert(viewHolder: BaseViewHolder, item: SetPresenter.SetInfo) {
        viewHolder.addOnClickListener(R.id.item_set_next)
        // setGone shows the view when its flag is true, so the separator appears on every row
        // except the last and on no row that shows the gip view.
        viewHolder.setText(R.id.item_set_content,item.content).setText(R.id.item_set_title,item.title)
                .setGone(R.id.item_set_gip,item.gip).setGone(R.id.item_set_line,viewHolder.adapterPosition!=list.size-1
                        &&!item.gip)

        //显示的图标内容
        val resId = if(item.styleId!=1) R.mipmap.next else{
            // A styleId of 1 marks a switch row whose data is read as a Boolean; anything else,
            // including null, counts as off.
            val boolean = item.data as? Boolean ?:false
            if(boolean) R.mipmap.ic_status_on else R.mipmap.ic_status_off
        }
        viewHolder.setImageResource(R.id.item_set_next,resId)

        //显示new
        val textView = viewHolder.getView<TextView>(R.id.item_set_content)
        // Only the row with id 2 and content exactly "new" gets the badge look; the else branch
        // resets color and background because recycled rows keep earlier styling.
        if(item.id==2&&item.content=="new"){
            textView.setTextColor(ContextCompat.getColor(context, R.color.white))
            textView.setBackgroundResource(R.drawable.shape_new_background)
        }else{
            textView.setTextColor(ContextCompat.getColor(context,R.color.black))
            textView.setBackgroundResource(0)
        }
    }
}
