/*
 * Shows a horizontal row of tabs in a RecyclerView and marks one tab as chosen. The widget keeps
 * one TabBean list that the adapter also holds. Because of that, setTab refills that list and then
 * only notifies the adapter. A tap on a row goes to choiceTab, which moves the choice flag and
 * reports the tab's id and tab number to whichever listeners are set. Until setTab is called the
 * list is empty.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceIntListener;
import com.caltevan.lib.inter.OnChoiceStringListener;
import com.caltevan.lib.layout.MostRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ButtonTab extends LinearLayout {

    /**
     * The adapter holds this same list object, so it is only ever refilled in place and never
     * reassigned, or the adapter would stop seeing the tabs.
     */
    private List<TabBean> tabs = new ArrayList<>();

    private MostRecyclerView recyclerView;

    private MapTabAdapter adapter;

    private OnChoiceIntListener intListener;
    private OnChoiceStringListener stringListener;

    /**
     * When false, a tap still reaches the listeners, but the choice flags and highlight stay where
     * they were.
     */
    private boolean canChoice = true;

    private Context context;

    public ButtonTab(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ButtonTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Binds each tab's name. The chosen tab gets the grey frame drawable as its background and
     * every other tab gets the transparent colour resource.
     */
    public static class MapTabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

        public MapTabAdapter(List<TabBean> datas) {
            super(R.layout.item_lib_map_main_tab, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, TabBean item) {
            helper.setText(R.id.item_lib_map_main_text, item.getName())
                .setBackgroundRes(R.id.item_lib_map_main_text, item.isChoice() ? R.drawable.shape_grey_frame_14 : R.color.trans_0);
        }
    }

    /**
     * Runs from initView after recyclerView has been found. It builds the adapter over the shared
     * list and sends each item tap to choiceTab with that item's position.
     */
    private void setupRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(manager);
        adapter = new MapTabAdapter(tabs);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                choiceTab(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_lib_button_tab,this,true);
        recyclerView = findViewById(R.id.widget_button_tab_recycler);
        setupRecycler();
    }

    /**
     * Returns at once if the tab at index is already chosen, so tapping it again fires no
     * listener. Otherwise, when choice is allowed, it sets the flag on index and clears it on
     * every other tab. For example, choosing 2 of 4 tabs leaves the flags false, false, true,
     * false. After that, each listener that is set gets the tab's id or tab number. An index
     * outside the list throws from List.get.
     */
    public void choiceTab(int index){
        if(!tabs.get(index).isChoice()) {
            if(canChoice) {
                for(int i=0;i<tabs.size();i++){
                    if(i == index){
                        tabs.get(i).setChoice(true);
                    }else{
                        tabs.get(i).setChoice(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
            if(intListener != null){
                intListener.onChoice(tabs.get(index).getId());
            }
            if(stringListener != null){
                stringListener.onChoice(tabs.get(index).getTabNo());
            }
        }
    }

    public void setCanChoiceTab(boolean canChoice){
        this.canChoice = canChoice;
    }

    /**
     * Copies the given bean references into the shared list, so later adds or removals on the
     * caller's list are not seen. The initial choice flags are whatever the beans already carry.
     */
    public ButtonTab setTab(List<TabBean> tabs){
        recyclerView.setVisibility(VISIBLE);
        this.tabs.clear();
        this.tabs.addAll(tabs);
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Each overload fills its own slot, so an int listener and a string listener can both be set
     * and both are called.
     */
    public ButtonTab setTabListener(OnChoiceIntListener listener){
        this.intListener = listener;
        return this;
    }

    public ButtonTab setTabListener(OnChoiceStringListener listener){
        this.stringListener = listener;
        return this;
    }

}
