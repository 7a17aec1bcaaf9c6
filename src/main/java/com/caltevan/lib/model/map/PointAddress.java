/*
 * Shows a start and end address panel for a map screen, together with an embedded NoticeView, a
 * horizontal tab strip, a time row and a button, all taken from one inflated layout. Tab data
 * lives in the tabs list, which MapTabAdapter shares by reference, so setTab refills that list and
 * notifies instead of building a new adapter. A tab tap runs choiceTab, which keeps a single tab
 * chosen and reports it to whichever listeners are set. Notice and location calls are forwarded to
 * the NoticeView. setStartNeedChoice and setEndNeedChoice swap highlight backgrounds and text
 * sizes between the two rows.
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
import androidx.recyclerview.widget.RecyclerView;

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

public class PointAddress extends LinearLayout {

    private TextView startText, endText;
    private FrameLayout startIcon, endIcon;
    private LinearLayout startClick, endClick;
    private TextView button;
    private MostRecyclerView tabList;
    /**
     * This same instance is handed to MapTabAdapter. Refill it in place, because reassigning it
     * would leave the adapter showing the old list.
     */
    private List<TabBean> tabs = new ArrayList<>();
    private MapTabAdapter tabAdapter;
    private OnChoiceListener choiceListener;
    private OnChoiceStringListener choiceStringListener;
    private Context context;
    private NoticeView noticeView;
    private LinearLayout timeLayout;
    private TextView timeText;

    public PointAddress(Context context){
        super(context);
        // Set before initView because initAdapter builds the layout manager from this field.
        this.context = context;
        initView(context);
    }

    public PointAddress(Context context, AttributeSet attrs){
        super(context,attrs);
        this.context = context;
        initView(context);
    }

    public void hideTab(){
        tabList.setVisibility(GONE);
    }

    /**
     * Copies the beans in and keeps whatever choice flags they carry. A null list makes addAll
     * throw. Returns this for chaining.
     */
    public PointAddress setTab(List<TabBean> tab){
        tabList.setVisibility(VISIBLE);
        tabs.clear();
        tabs.addAll(tab);
        tabAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * This overload takes the string listener, which receives getTabNo of the chosen tab. The
     * other overload's listener receives getId, and both fire when both are set.
     */
    public void setTabListener(OnChoiceStringListener choiceListener){
        this.choiceStringListener = choiceListener;
    }

    public void showFirstLayout(boolean isShow){
        if (isShow){
            timeLayout.setVisibility(VISIBLE);
        }else {
            timeLayout.setVisibility(GONE);
        }
    }

    public void setFirstText(String text, int color){
        timeText.setText(text);
        timeText.setTextColor(color);
    }

    public LinearLayout getFirstClick(){
        return timeLayout;
    }

    public void setTabListener(OnChoiceListener choiceListener){
        this.choiceListener = choiceListener;
    }

    public LinearLayout getStartClick(){
        return startClick;
    }

    public LinearLayout getEndClick(){
        return endClick;
    }

    public TextView getButton(){
        return button;
    }

    /**
     * Any colour spans inside the string take precedence over color for their ranges.
     */
    public void setStartAddress(SpannableString string, int color){
        startText.setTextColor(color);
        startText.setText(string);
    }

    public void setStartAddress(String text, int color){
        startText.setText(text);
        startText.setTextColor(color);
    }

    public void setEndAddress(String text, int color){
        endText.setText(text);
        endText.setTextColor(color);
    }

    public void setNoticeClick(OnClickListener onClickListener){
        noticeView.setNoticeClick(onClickListener);
    }

    public void setNoticeVisible(boolean visible){
        // false maps to GONE, so the hidden notice gives up its space in the layout.
        noticeView.setNoticeVisibility(visible? VISIBLE:GONE);
    }

    public void setNoticeText(String text){
        noticeView.setNoticeText(text);
    }

    public void setLocationListener(OnClickListener onClickListener){
        noticeView.setLocationClick(onClickListener);
    }

    public void setLocationVisible(boolean visible){
        noticeView.setLocationVisibility(visible? VISIBLE:GONE);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.model_lib_nap_point_address,this,true);
        startClick = findViewById(R.id.map_point_address_start);
        endClick = findViewById(R.id.map_point_address_end);
        startText = findViewById(R.id.map_point_address_start_text);
        endText = findViewById(R.id.map_point_address_end_text);
        noticeView = findViewById(R.id.map_point_address_notice_layout);
        tabList = findViewById(R.id.map_point_address_tab);
        button = findViewById(R.id.map_point_address_button);
        timeLayout = findViewById(R.id.map_point_address_time_layout);
        timeText = findViewById(R.id.map_point_address_time_text);
        startIcon = findViewById(R.id.map_point_address_start_icon);
        endIcon = findViewById(R.id.map_point_address_end_icon);
        initAdapter();
    }

    private void initAdapter(){

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
        tabList.setLayoutManager(linearLayoutManager);

        tabAdapter = new MapTabAdapter(tabs);
        // Positions are adapter positions into tabs, so they index the shared list directly.
        tabList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                choiceTab(position);
            }
        });
        tabList.setAdapter(tabAdapter);

    }

    /**
     * Does nothing if the tab is already chosen, so tapping it again sends no callback. Otherwise
     * it sets the flag on that tab only, redraws, then reports the id and then the tab number.
     * Example: with tab 0 chosen, choiceTab(2) clears tabs 0 and 1, sets tab 2, and passes tab 2's
     * values on. An out-of-range position throws from tabs.get.
     */
    public void choiceTab(int position){
        if (!tabs.get(position).isChoice()){
            for (int i = 0; i < tabs.size(); i++) {
                if (i==position){
                    tabs.get(i).setChoice(true);
                }else {
                    tabs.get(i).setChoice(false);
                }
            }
            tabAdapter.notifyDataSetChanged();

            if (choiceListener != null){
                choiceListener.onChoice(tabs.get(position).getId());
            }

            if (choiceStringListener != null){
                choiceStringListener.onChoice(tabs.get(position).getTabNo());
            }
        }
    }

    /**
     * Mirrors setEndNeedChoice. The start row gets the highlight drawables and the larger text
     * size; the end row gets the plain drawable and the smaller size.
     */
    public void setStartNeedChoice(){
        startIcon.setBackgroundResource(R.drawable.cyclic_blue_trans);
        endIcon.setBackgroundResource(R.drawable.trans_icon);
        endClick.setBackgroundResource(R.drawable.trans_icon);
        startClick.setBackgroundResource(R.drawable.shape_bg_10);
        // COMPLEX_UNIT_PX takes the value as raw pixels, so any conversion has to happen inside
        // Dip.dip2px first.
        startText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(19));
        endText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(15));
    }

    public void setEndNeedChoice(){
        startIcon.setBackgroundResource(R.drawable.trans_icon);
        endIcon.setBackgroundResource(R.drawable.cyclic_orange_trans);
        startClick.setBackgroundResource(R.drawable.trans_icon);
        endClick.setBackgroundResource(R.drawable.shape_bg_10);
        startText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(15));
        endText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(19));
    }

}
