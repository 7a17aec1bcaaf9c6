/*
 * Binds each tab entry to a grid cell from one item layout, showing its icon, its name and an
 * optional mark label. The stored context is used only to load images.
 */
package com.caltevan.lib.widget.tabMore;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description 弹窗
 */
public class MoreTabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    private Context context;

    public MoreTabAdapter(Context context, List<TabBean> data) {
        super(R.layout.item_lib_tab_more_list, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TabBean item) {
        // An empty icon address sets the grey shape directly. Otherwise the address is loaded into
        // the same view, with that shape passed as the placeholder.
        if (TextUtil.isEmptyString(item.getIcon())) {
            helper.setImageResource(R.id.item_lib_tab_icon, R.drawable.shape_grey_icon);
        } else {
            PicassoUtil.Picasso(context, item.getIcon(), R.drawable.shape_grey_icon,
                    (ImageView) helper.getView(R.id.item_lib_tab_icon));
        }
        // The mark view is hidden when the mark is empty, but its text is set in both cases.
        helper.setText(R.id.item_lib_tab_title, item.getName())
                .setVisible(R.id.item_lib_tab_mark, !TextUtil.isEmptyString(item.getMark()))
                .setText(R.id.item_lib_tab_mark, item.getMark());
    }

}
