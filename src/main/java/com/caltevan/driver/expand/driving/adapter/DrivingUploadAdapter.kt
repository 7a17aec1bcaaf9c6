/*
 * Binds the photo list of an upload screen from local files. Only the item flagged isLastPhoto
 * shows the take-photo view. Every other item shows a delete button, whose clicks go to the
 * adapter's child-click listener.
 */
package com.caltevan.driver.expand.driving.adapter

import android.content.Context
import android.widget.ImageView
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.DrivingUploadItem
import com.caltevan.driver.util.RectTransform
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import java.io.File

class DrivingUploadAdapter(var context: Context, list:MutableList<DrivingUploadItem>): BaseQuickAdapter<DrivingUploadItem, BaseViewHolder>(R.layout.item_driving_upload,list) {
    override fun convert(viewHolder:BaseViewHolder, item:DrivingUploadItem):Unit {
        // setGone hides the view when its flag is true, so take-photo and delete are always shown
        // in turn: exactly one per row.
        viewHolder.setGone(R.id.item_driving_take_photo, item.isLastPhoto)
            .addOnClickListener(R.id.item_driving_delete).setGone(R.id.item_driving_delete, !item.isLastPhoto)

        val imgView = viewHolder.getView<ImageView>(R.id.item_driving_img)
        // Loads from the file path, with the same grey shape while loading and on failure.
        // RectTransform gets 4dp and 104dp converted to pixels.
        Picasso.with(context).load(File(item.filePath)).placeholder(R.drawable.shape_grey_4)
            .error(R.drawable.shape_grey_4).transform(
                RectTransform(
                    Dip.dip2px(4),
                    Dip.dip2px(104)
            )
        ).into(imgView)
    }
}
