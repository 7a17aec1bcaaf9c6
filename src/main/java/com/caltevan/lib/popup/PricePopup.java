/*
 * Full-screen popup that lists price lines, each with a name, price and count, with an optional
 * tip above them filled from errMsg at construction. The prices list is shared with the inner
 * PriceAdapter, so setPriceList refills it in place and notifies. A backdrop tap dismisses the
 * window. There is no show helper, so callers use the PopupWindow show methods directly.
 */
package com.caltevan.lib.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PricePopup extends PopupWindow {

    private View contentView;
    private MostRecyclerView priceList;
    private List<PriceBean> prices = new ArrayList<>();
    private PriceAdapter priceAdapter;

    public PricePopup(Activity activity, String errMsg){
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_price_detail,null);
        setContentView(contentView);

        TextView msgText = contentView.findViewById(R.id.popup_price_detail_tip);
        // A non-empty errMsg shows the tip with that text; an empty one hides the tip with GONE.
        if (!TextUtil.isEmptyString(errMsg)){
            msgText.setVisibility(View.VISIBLE);
            msgText.setText(errMsg);
        }else {
            msgText.setVisibility(View.GONE);
        }
        setOutsideTouchable(true);
        this.setClippingEnabled(false);
        // Runs after setContentView, because initView looks its views up in contentView.
        initView(activity);
    }

    public PricePopup setPriceList(List<PriceBean> beans){
        prices.clear();
        prices.addAll(beans);
        priceAdapter.notifyDataSetChanged();
        return this;
    }

    private void initView(Activity activity){
        priceList = contentView.findViewById(R.id.popup_price_detail_list);

        contentView.findViewById(R.id.popup_price_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        priceList.setLayoutManager(new LinearLayoutManager(activity));
        priceAdapter = new PriceAdapter(prices);
        priceList.setAdapter(priceAdapter);
    }

    /**
     * BaseQuickAdapter subclass that binds each PriceBean to one row of the item layout through
     * convert.
     */
    private class PriceAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {

        public PriceAdapter(@Nullable List<PriceBean> data) {
            super(R.layout.item_lib_price_detail,data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PriceBean priceBean) {
            // The divider line is hidden on the row at adapter position 0.
            if (baseViewHolder.getAdapterPosition() == 0){
                baseViewHolder.getView(R.id.price_detail_line).setVisibility(View.GONE);
            }
            // setText returns the holder, so the three bindings chain.
            baseViewHolder.setText(R.id.price_detail_name,priceBean.getName())
                    .setText(R.id.price_detail_price,priceBean.getPrice())
                    .setText(R.id.price_detail_number,priceBean.getCount());
        }
    }

}
