/*
 * Binds each image file path in the list to a row, showing a resized bitmap from
 * FileUtil.revisionImageSize and a delete button that is made visible and registered for child
 * clicks.
 */
package com.caltevan.driver.main.personal.adapter

import com.caltevan.driver.R
import com.caltevan.driver.util.FileUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AddImageAdapter(list: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>
    (R.layout.item_image, list) {

    override fun convert(viewHolder: BaseViewHolder, item: String) {
        viewHolder.setImageBitmap(R.id.item_image_icon, FileUtil.revisionImageSize(item))
                .addOnClickListener(R.id.item_image_delete).setVisible(R.id.item_image_delete, true)
    }

}
