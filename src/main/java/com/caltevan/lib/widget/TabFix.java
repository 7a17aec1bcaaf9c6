/*
 * Shows a grid of TabBean labels in a RecyclerView whose column count comes from the tf_column
 * attribute, defaulting to 3. The widget and its adapter share one tabs list, so every setFixList
 * overload refills that list in place and notifies the adapter instead of handing over a new list.
 * Taps reach choiceItem, which works in single mode when an OnChoiceListener is set, in many mode
 * when only an OnManyListener is set, and does nothing when neither is set. The setFixList
 * overload without a listener turns taps off.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TabFix extends FrameLayout {

    /**
     * This is the same list instance the adapter was built with; replace its contents, never the
     * reference, or the adapter keeps showing the old list.
     */
    List<TabBean> tabs = new ArrayList<>();
    TabFixAdapter adapter;
    private OnChoiceListener onChoiceListener;
    private OnManyListener onManyListener;

    /**
     * Drawable and color resource ids that convert uses for entries that are not chosen;
     * setTabColor overrides them.
     */
    private int unselectedBackground = R.drawable.shape_line_frame_4;

    private int unselectedColor = R.color.dim;

    /**
     * Cleared only by the listener-less setFixList; while false, taps are ignored, but choiceItem
     * can still be called directly.
     */
    boolean choiceEnabled =true;

    public TabFix(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_tab_fix,this,true);

        RecyclerView recyclerView = findViewById(R.id.tab_fix_recycler);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.TabFix,0,0);
        // Number of grid columns, 3 when tf_column is absent.
        int column = typedArray.getInteger(R.styleable.TabFix_tf_column,3);
        typedArray.recycle();

        // Turns off nested scrolling so the grid takes no part in a scrolling parent's nested
        // scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context,column));

        adapter = new TabFixAdapter(context,tabs);
        // Clicks are caught by an item touch listener on the RecyclerView rather than through the
        // adapter; the callback's adapter parameter shadows the field of the same name.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(choiceEnabled){
                    choiceItem(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Single mode wins when both listeners are set. Example with three tabs in single mode:
     * position 1 leaves only index 1 chosen and reports 1, while an index outside the list clears
     * every choice and is still reported. In many mode, position must be a valid index, because it
     * is read directly.
     */
    public void choiceItem(int position) {
        if(onChoiceListener != null){
            for (int i = 0; i < tabs.size(); i++) {
                if(i==position){
                    tabs.get(i).setChoice(true);
                }else {
                    tabs.get(i).setChoice(false);
                }
            }
            adapter.notifyDataSetChanged();

            onChoiceListener.onChoice(position);
        }else if(onManyListener !=null){
            // Toggles only the tapped entry, then rebuilds the chosen subset in list order; with
            // entries 0 and 2 chosen, a tap on 2 reports a list holding only entry 0.
            boolean choice = tabs.get(position).isChoice();
            tabs.get(position).setChoice(!choice);
            adapter.notifyDataSetChanged();
            List<TabBean> result = new ArrayList<>();
            for (int i = 0; i < tabs.size(); i++) {
                if(tabs.get(i).isChoice()){
                    result.add(tabs.get(i));
                }
            }
            onManyListener.onChoice(result);
        }
    }

    /**
     * Entries are shown with whatever choice flags they already carry; the listener is stored
     * after the refresh and only affects later taps.
     */
    public void setFixList(List<TabBean> list, OnChoiceListener listener){
        tabs.clear();
        tabs.addAll(list);
        adapter.notifyDataSetChanged();
        this.onChoiceListener = listener;
    }

    public void setFixList(List<TabBean> list, OnManyListener listener){
        tabs.clear();
        tabs.addAll(list);
        adapter.notifyDataSetChanged();
        this.onManyListener = listener;
    }

    /**
     * Display-only use: entries keep the choice flags they arrive with, and taps no longer change
     * them.
     */
    public void setFixList(List<TabBean> list){
        tabs.clear();
        tabs.addAll(list);
        adapter.notifyDataSetChanged();
        this.choiceEnabled =false;
    }

    /**
     * Declared as an inner class so convert can read the widget's unselected background and color
     * fields.
     */
    public class TabFixAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

        Context context;
        public TabFixAdapter(Context context, List<TabBean> data) {
            super(R.layout.item_lib_fix, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, TabBean item) {
            TextView textView = helper.getView(R.id.item_fix_text);
            textView.setText(item.getName());

            // Chosen entries always use a fixed drawable and color; only the unchosen look can be
            // changed.
            if(item.isChoice()){
                textView.setBackgroundResource(R.drawable.shape_choice_frame_4);
                textView.setTextColor(ContextCompat.getColor(context, R.color.blue_3));
            }else {
                textView.setBackgroundResource(unselectedBackground);
                textView.setTextColor(ContextCompat.getColor(context, unselectedColor));
            }
        }
    }

    /**
     * Does not refresh the grid, so call it before setFixList, or the new look appears only on the
     * next rebind.
     */
    public void setTabColor(int unselectedBackground, int unselectedColor) {
        this.unselectedBackground = unselectedBackground;
        this.unselectedColor = unselectedColor;
    }

    public interface OnManyListener{
        void onChoice(List<TabBean> list);
    }
}
