/*
 * Full-screen popup that shows TabBean items in a four-column grid with ensure and cancel
 * controls. Tapping an item only moves the selection inside the shared tabs list. The listener
 * hears about it only when ensure is pressed, and it receives the index of the first chosen tab
 * before the window is dismissed. Cancel and backdrop taps dismiss without a callback but leave
 * any selection change in the beans.
 */
package com.caltevan.lib.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.CountAdapter;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CountPopup  extends PopupWindow {

    private View contentView;
    private CountAdapter countAdapter;
    /**
     * Holds the caller's bean objects, so setChoice calls here change the beans the caller passed
     * to setChoiceList.
     */
    private List<TabBean> tabs = new ArrayList<>();
    private OnChoiceListener choiceListener;

    public CountPopup(Context context){
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_lib_count,null);
        setContentView(contentView);
        setOutsideTouchable(true);

        initView(context);

        this.setClippingEnabled(false);
    }

    public CountPopup setChoiceList(List<TabBean> choiceBeans){
        tabs.clear();
        tabs.addAll(choiceBeans);
        countAdapter.notifyDataSetChanged();
        return this;
    }

    public CountPopup setOnChoiceListener(OnChoiceListener choiceListener){
        this.choiceListener = choiceListener;
        return this;
    }

    public CountPopup showPopup(){
        if (isShowing()){
            dismiss();
        }else {
            setAnimationStyle(R.style.PickerDialogStyle);
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    /**
     * Makes only the tapped tab chosen. If it already was, the loop is skipped but the grid still
     * redraws. Example: with six tabs and tab 1 chosen, tapping tab 4 leaves only tab 4 true.
     */
    private void chooseTab(int position){
        if (!tabs.get(position).isChoice()){
            for (int i = 0; i < tabs.size(); i++) {
                if (i==position){
                    tabs.get(i).setChoice(true);
                }else {
                    tabs.get(i).setChoice(false);
                }
            }
        }
        countAdapter.notifyDataSetChanged();
    }

    /**
     * Scans from index 0, reports the first chosen tab and then stops. If no tab is chosen, the
     * listener is not called.
     */
    private void notifyChoice(){
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).isChoice()){
                if (choiceListener != null){
                    choiceListener.onChoice(i);
                }
                break;
            }
        }
    }

    private void initView(Context context){
       RecyclerView recyclerView = contentView.findViewById(R.id.popup_count_list);

        contentView.findViewById(R.id.popup_count_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.popup_count_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.popup_count_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports before dismissing, so the listener runs while the popup is still
                // showing.
                notifyChoice();
                dismiss();
            }
        });

        // Four columns, so ten items, for example, fill rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        countAdapter = new CountAdapter(context,tabs);
        recyclerView.setAdapter(countAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
               chooseTab(position);
            }
        });
    }

}
