/*
 * Renders TabBean items as address tab labels in item_lib_map_main_address_tab rows, where the
 * label's text, text color and background all come from the item.
 */
package com.caltevan.lib.adapter;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MapTabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    public MapTabAdapter(List<TabBean> data) {
        super(R.layout.item_lib_map_main_address_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        // Chosen tabs get white text on the shape_blue_14 drawable, and the others get grey_tab
        // text on the trans_0 color resource. mContext is the context held by BaseQuickAdapter.
        helper.setText(R.id.item_lib_map_main_address_text, item.getName())
                .setTextColor(R.id.item_lib_map_main_address_text,
                        ContextCompat.getColor(mContext,
                                item.isChoice() ? R.color.white : R.color.grey_tab))
                .setBackgroundRes(R.id.item_lib_map_main_address_text, item.isChoice() ? R.drawable.shape_blue_14 : R.color.trans_0);
    }

}
