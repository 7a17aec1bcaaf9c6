/*
 * A full-screen pop-up that lists every tab in a three-column grid and reports the chosen position
 * back. The owner sets the listener and the list, then calls showPopup. Tapping the close icon or
 * the blank root area closes the pop-up, and so does picking an item when a listener is set. The
 * grid adapter is built once on the internal tabList, which setTabList later refills in place.
 */
package com.caltevan.lib.widget.tabMore;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MoreTabPopup extends PopupWindow {

    private Activity activity;
    private View contentView;//视图
    private RecyclerView recyclerView;//列表

    private List<TabBean> tabList = new ArrayList<>();//tab列表数据
    private MoreTabAdapter adapter;//列表适配器

    private OnChoiceListener choiceListener;//选择监听

    public MoreTabPopup(Activity activity) {
        // Both sizes fill the screen, so the root layout can cover the content below it and take
        // taps meant to close the pop-up.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_lib_tab_more, null);

        //设置View
        setContentView(contentView);
        //允许弹窗超出屏幕范围
        setClippingEnabled(false);
        //设置外部不可点击
        setOutsideTouchable(false);
        //设置弹出窗体的动画效果
        setAnimationStyle(R.style.top_to_bottom_anim);

        //关闭按钮
        ImageView closeImg = contentView.findViewById(R.id.item_lib_more_close);
        closeImg.setOnClickListener(this::onCloseClick);

        recyclerView = contentView.findViewById(R.id.item_lib_more_recycler);
        LinearLayout rootLayout = contentView.findViewById(R.id.item_lib_more_root);
        LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        if (rootParams == null) {
            rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Pushes the root down by the status-bar height plus 42dp. Taps in the strip above it are
        // outside the root and do not reach onRootClick.
        rootParams.topMargin = StatusBarUtils.getStatusBarHeight(activity) + Dip.dip2px(42);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setOnClickListener(this::onRootClick);
        // The empty listener makes the inner panel clickable. Taps inside the panel are consumed
        // there instead of falling through to the root and dismissing the pop-up.
        contentView.findViewById(R.id.item_lib_more_layout).setOnClickListener(view -> {
        });
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.addItemDecoration(new MoreGridItemDecoration(3, Dip.dip2px(14), Dip.dip2px(35)));
        // The adapter keeps this same list object. setTabList changes its contents rather than
        // replacing it, so the adapter sees the current entries.
        adapter = new MoreTabAdapter(activity, tabList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener, a tap does nothing and the pop-up stays open. With one, the
                // grid position is reported first and then the pop-up closes.
                if (choiceListener != null) {
                    choiceListener.onChoice(position);
                    dismiss();
                }
            }
        });
    }

    //关闭
    private void onCloseClick(View view) {
        dismiss();
    }

    //空白点击
    private void onRootClick(View view) {
        dismiss();
    }

    /**
     * 选中回调
     */
    public void setOnChoiceTab(OnChoiceListener onChoiceTab) {
        this.choiceListener = onChoiceTab;
    }

    public void setTabList(List<TabBean> tabList) {
        // Copies the caller's entries, so later changes to the caller's list do not reach the
        // pop-up.
        this.tabList.clear();
        this.tabList.addAll(tabList);
    }

    /**
     * 显示弹窗
     */
    public MoreTabPopup showPopup() {
        // Works as a toggle: calling it while the pop-up is shown closes it instead of showing it
        // again. It returns this for chaining.
        if (isShowing()) {
            this.dismiss();
        } else {
            this.showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }
}
