/*
 * Shows each string in the list as an image loaded with Picasso, with the same grey shape shown
 * while loading and on failure. The item string goes straight to Picasso.load, and the image
 * passes through RectTransform with 4 dp and 104 dp converted to pixels.
 */
package com.caltevan.driver.expand.driving.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.caltevan.driver.R
import com.caltevan.driver.util.RectTransform
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso

class DrivingHistoryAdapter(
    context: Context,
    list: List<String>
) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_driving_upload,
    list
) {

    var context: Context = context

    override fun convert(viewHolder: BaseViewHolder, item: String) {
        Picasso.with(context).load(item).placeholder(R.drawable.shape_grey_4)
                .error(R.drawable.shape_grey_4)
                .transform(RectTransform(Dip.dip2px(4), Dip.dip2px(104)))
                .into(viewHolder.getView<View>(R.id.item_driving_img) as ImageView)
    }
}
