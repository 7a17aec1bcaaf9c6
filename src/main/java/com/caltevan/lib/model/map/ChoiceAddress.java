/*
 * Compound view for picking a route's start and end addresses, with an optional first (time) row,
 * a notice bar, a location button and a horizontal strip of tabs. The host gets the clickable rows
 * and button through getters and fills their text and color with the setters. setStartNeedChoice
 * and setEndNeedChoice switch which of the two address rows is emphasized. Tab state lives in the
 * shared tabs list: setTab loads it, and choiceTab marks one entry and reports the choice to
 * whichever listeners are set.
 */
package com.caltevan.lib.model.map;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MapTabAdapter;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.inter.OnChoiceStringListener;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.Dip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAddress extends LinearLayout{

    private Context context;

    private LinearLayout startClick;
    private LinearLayout endClick;
    private LinearLayout firstLayout;
    private LinearLayout noticeLayout;
    private TextView button;
    private TextView startText;
    private TextView endText;
    private TextView firstText;
    private TextView noticeText;
    private FrameLayout startIcon;
    private FrameLayout endIcon;
    private MostRecyclerView tabRecycler;
    private LocationIcon locationIcon;
    private MapTabAdapter tabAdapter;
    private OnChoiceListener choiceListener;
    private OnChoiceStringListener choiceStringListener;
    /**
     * Backing list for the tab strip. The adapter is built over this same instance in initTabs, so
     * setTab refills it in place instead of assigning a new list.
     */
    private List<TabBean> tabs = new ArrayList<>();

    public ChoiceAddress(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ChoiceAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Lays the tabs out as one horizontal row, not reversed, and sends each tapped position to
     * choiceTab, so a tap and a call from code take the same path.
     */
    private void initTabs(){
        LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        tabRecycler.setLayoutManager(manager);
        tabAdapter = new MapTabAdapter(tabs);
        tabRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                choiceTab(position);
            }
        });
        tabRecycler.setAdapter(tabAdapter);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.model_lib_nap_main_address,this,true);

        startClick = findViewById(R.id.map_main_address_start);
        endClick = findViewById(R.id.map_main_address_end);
        startText = findViewById(R.id.map_main_address_start_text);
        endText = findViewById(R.id.map_main_address_end_text);
        noticeText = findViewById(R.id.map_main_address_notice);
        noticeLayout = findViewById(R.id.map_main_address_notice_layout);
        tabRecycler = findViewById(R.id.map_main_address_tab);
        button = findViewById(R.id.map_main_address_button);
        firstLayout = findViewById(R.id.map_main_address_time_layout);
        locationIcon = findViewById(R.id.map_main_address_location);
        firstText = findViewById(R.id.map_main_address_time_text);

        startIcon = findViewById(R.id.map_main_address_start_icon);
        endIcon = findViewById(R.id.map_main_address_end_icon);
        // Runs last because it uses tabRecycler, which is looked up above.
        initTabs();
    }

    /**
     * Makes the given tab the only chosen one and notifies the listeners; position must be a valid
     * index into tabs. Choosing the tab that is already chosen returns at once, so listeners fire
     * only on a real change. Example: with three tabs and tab 0 chosen, choiceTab(2) clears tabs 0
     * and 1 and sets tab 2. It redraws the strip, then passes tab 2's id to the OnChoiceListener
     * and its tab number to the OnChoiceStringListener, each only if it is set.
     */
    public void choiceTab(int position){
        if(tabs.get(position).isChoice()){
            return;
        }
        for(int i=0;i < tabs.size();i++){
            if(i == position){
                tabs.get(i).setChoice(true);
            }else{
                tabs.get(i).setChoice(false);
            }
        }
        // The whole strip is redrawn because two items changed: the old choice and the new one.
        tabAdapter.notifyDataSetChanged();
        if(choiceListener != null){
            choiceListener.onChoice(tabs.get(position).getId());
        }
        if(choiceStringListener != null){
            choiceStringListener.onChoice(tabs.get(position).getTabNo());
        }
    }

    public TextView getButton() {
        return button;
    }

    public LinearLayout getEndClick() {
        return endClick;
    }

    /**
     * Returns the first (time) row, which showFirstLayout shows or hides; the host attaches its
     * own click handling to it.
     */
    public LinearLayout getFirstClick() {
        return firstLayout;
    }

    public LinearLayout getStartClick() {
        return startClick;
    }

    public void hideTab() {
        // Only setTab makes the strip visible again.
        tabRecycler.setVisibility(GONE);
    }

    /**
     * 设置终点地址
     * @param address 地址
     * @param color 颜色
     */
    public void setEndAddress(String address,int color) {
        endText.setText(address);
        endText.setTextColor(color);
    }

    /**
     * Emphasizes the end row: the end icon gets the orange ring, the end row gets the shape_bg_10
     * background, and the end text grows to 19 while the start text drops to 15.
     * setStartNeedChoice is its mirror, so after either call only one row is emphasized.
     */
    public void setEndNeedChoice() {
        startIcon.setBackgroundResource(R.drawable.trans_icon);
        endIcon.setBackgroundResource(R.drawable.cyclic_orange_trans);

        startClick.setBackgroundResource(R.drawable.trans_icon);
        endClick.setBackgroundResource(R.drawable.shape_bg_10);
        // COMPLEX_UNIT_PX takes the sizes in pixels, which is why
        // they go through dip2px.
        startText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(15));
        endText.setTextSize(TypedValue.COMPLEX_UNIT_PX,Dip.dip2px(19));
    }

    public void setFirstText(String address,int color) {
        firstText.setText(address);
        firstText.setTextColor(color);
    }

    public void setLocationListener(OnClickListener clickListener) {
        locationIcon.setOnClickListener(clickListener);
    }

    public void setLocationVisible(boolean isVisible) {
        locationIcon.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setNoticeClick(OnClickListener clickListener) {
        noticeLayout.setOnClickListener(clickListener);
    }

    public void setNoticeText(String notice) {
        noticeText.setText(notice);
    }

    public void setNoticeVisible(boolean isVisible) {
        noticeLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 设置起点地址
     * @param address 地址
     * @param color 颜色
     */
    public void setStartAddress(String address,int color) {
        startText.setText(address);
        startText.setTextColor(color);
    }

    /**
     * The color is set first. Spans inside the SpannableString still color their own ranges over
     * this default.
     */
    public void setStartAddress(SpannableString address, int color) {
        startText.setTextColor(color);
        startText.setText(address);
    }

    public void setStartNeedChoice() {
        startIcon.setBackgroundResource(R.drawable.cyclic_blue_trans);
        endIcon.setBackgroundResource(R.drawable.trans_icon);

        endClick.setBackgroundResource(R.drawable.trans_icon);
        startClick.setBackgroundResource(R.drawable.shape_bg_10);
        endText.setTextSize(TypedValue.COMPLEX_UNIT_PX,Dip.dip2px(15));
        startText.setTextSize(TypedValue.COMPLEX_UNIT_PX,Dip.dip2px(19));
    }

    /**
     * Replaces all tabs and shows the strip. The chosen flags come from the given beans as they
     * are, and no tab is selected here. Returns this for chaining.
     */
    public ChoiceAddress setTab(List<TabBean> tabs) {
        tabRecycler.setVisibility(VISIBLE);
        this.tabs.clear();
        this.tabs.addAll(tabs);
        tabAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * The two overloads choose a listener slot by parameter type. Each call replaces the earlier
     * listener of that kind, and null stops that callback.
     */
    public void setTabListener(OnChoiceListener listener){
        choiceListener = listener;
    }

    public void setTabListener(OnChoiceStringListener listener){
        choiceStringListener = listener;
    }

    public void showFirstLayout(boolean isShow) {
        if(isShow){
            firstLayout.setVisibility(VISIBLE);
        }else{
            firstLayout.setVisibility(GONE);
        }
    }
}
