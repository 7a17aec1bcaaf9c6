/*
 * Binds a list of image path strings to item_image rows, drawing each from the bitmap
 * FileUtil.revisionImageSize returns and always showing a delete button.
 */
package com.caltevan.driver.frame.adapter

import com.caltevan.driver.R
import com.caltevan.driver.util.FileUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *图片展示
 */
class AddImageAdapter(list: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image, list) {

    override fun convert(viewHolder: BaseViewHolder, item: String) {
        // Registering item_image_delete as a child click sends taps on it to the child-click
        // listener, not the item-click listener.
        viewHolder.setImageBitmap(R.id.item_image_icon, FileUtil.revisionImageSize(item))
            .addOnClickListener(R.id.item_image_delete)
            .setVisible(R.id.item_image_delete, true)
    }
}
