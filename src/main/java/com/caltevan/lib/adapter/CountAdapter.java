/*
 * Binds TabBean items into item_lib_widget_count rows and styles each row by its choice flag.
 */
package com.caltevan.lib.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CountAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    private Context context;

    /**
     * The context is kept only so that convert can resolve colors.
     */
    public CountAdapter(Context context, @Nullable List<TabBean> data) {
        super(R.layout.item_lib_widget_count, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        // One color serves both text views: blue_3 when the item is chosen, grey otherwise. The
        // frame drawable follows the same flag, so flipping isChoice and refreshing the row
        // restyles all three views together.
        int color = ContextCompat.getColor(context, item.isChoice() ? R.color.blue_3 : R.color.grey);
        helper.setText(R.id.item_count_name, item.getName())
                .setText(R.id.item_count_unit, item.getMark())
                .setBackgroundRes(R.id.item_count_layout,
                        item.isChoice() ? R.drawable.shape_blue_frame_8 : R.drawable.shape_grey_frame_8)
                .setTextColor(R.id.item_count_unit, color)
                .setTextColor(R.id.item_count_name, color);
    }
}
