/*
 * Main route panel: start and end rows, an optional time row with its divider, a NoticeView and a
 * horizontal tab strip. Its icons are glyphs drawn with the bundled icon font. The host gets the
 * clickable rows, the button and the notice view through getters. setTab loads the shared tabs
 * list, which the nested MapTabAdapter draws; choiceTab keeps exactly one entry chosen and reports
 * its id.
 */
package com.caltevan.lib.model.map;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.layout.MostRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MapMain extends LinearLayout{

    private Context context;
    private TextView startIcon;
    private TextView endIcon;
    private TextView timeIcon;
    private LinearLayout startClick;
    private LinearLayout endClick;
    private LinearLayout firstLayout;
    private View timeLine;
    private TextView button;
    private TextView startText;
    private TextView endText;
    private TextView timeText;
    private NoticeView noticeView;

    /**
     * Loaded in both constructors before initView, which applies it to the three icons.
     */
    private Typeface iconTypeface;

    private MostRecyclerView tabRecycler;
    /**
     * The adapter is built over this same list, so setTab refills it in place and then notifies.
     */
    private List<TabBean> tabs = new ArrayList<>();
    private MapTabAdapter tabAdapter;
    private OnChoiceListener choiceListener;

    public MapMain(Context context) {
        super(context);
        this.context = context;
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context);
    }

    public MapMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context);
    }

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
        LayoutInflater.from(context).inflate(R.layout.model_lib_nap_main,this,true);

        startIcon = findViewById(R.id.map_start_icon);
        endIcon = findViewById(R.id.map_end_icon);

        startClick = findViewById(R.id.map_main_start);
        endClick = findViewById(R.id.map_main_end);
        startText = findViewById(R.id.map_start_text);
        endText = findViewById(R.id.map_end_text);
        noticeView = findViewById(R.id.map_main_notice);
        tabRecycler = findViewById(R.id.map_main_tab);
        button = findViewById(R.id.map_main_button);
        firstLayout = findViewById(R.id.map_main_time_layout);
        timeLine = findViewById(R.id.map_main_time_line);
        timeIcon = findViewById(R.id.map_main_time_icon);
        timeText = findViewById(R.id.map_main_time_text);

        startIcon.setTypeface(iconTypeface);
        startIcon.setText(getResources().getText(R.string.icon_start));
        endIcon.setTypeface(iconTypeface);
        endIcon.setText(getResources().getText(R.string.icon_location_3));
        timeIcon.setTypeface(iconTypeface);
        timeIcon.setText(getResources().getText(R.string.icon_time));

        // Runs last because it uses tabRecycler, which is looked up above.
        initTabs();
    }

    /**
     * Makes the given tab the only chosen one. A position past the end, or the tab that is already
     * chosen, returns without a redraw or callback. Example: with tabs A (chosen), B and C,
     * choiceTab(1) unsets A and C, sets B, redraws and passes B's id to the listener if one is
     * set.
     */
    public void choiceTab(int position){
        if(position >= tabs.size()){
            return;
        }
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
        tabAdapter.notifyDataSetChanged();
        if(choiceListener != null){
            choiceListener.onChoice(tabs.get(position).getId());
        }
    }

    public TextView getButton() {
        return button;
    }

    public LinearLayout getEndClick() {
        return endClick;
    }

    public LinearLayout getFirstClick() {
        return firstLayout;
    }

    public NoticeView getNoticeView() {
        return noticeView;
    }

    public LinearLayout getStartClick() {
        return startClick;
    }

    public void setEndAddress(String address,int color){
        endText.setText(address);
        endText.setTextColor(color);
    }

    public void setFirstText(String address,int color) {
        timeText.setText(address);
        timeText.setTextColor(color);
    }

    public void setStartAddress(String address,int color){
        startText.setText(address);
        startText.setTextColor(color);
    }

    /**
     * Replaces all tabs and shows the strip. The chosen flags come from the beans as given.
     * Returns this for chaining.
     */
    public MapMain setTab(List<TabBean> tabs){
        tabRecycler.setVisibility(VISIBLE);
        this.tabs.clear();
        this.tabs.addAll(tabs);
        tabAdapter.notifyDataSetChanged();
        return this;
    }

    public void setTabListener(OnChoiceListener listener){
        choiceListener = listener;
    }

    /**
     * iconType is a string resource id for the glyph shown in the time row, and it is applied only
     * when showing. The row and its divider line are always shown or hidden together.
     */
    public void showFirstLayout(boolean isShow,int iconType) {
        if(isShow){
            timeIcon.setText(getResources().getText(iconType));
            firstLayout.setVisibility(VISIBLE);
            timeLine.setVisibility(VISIBLE);
        }else{
            firstLayout.setVisibility(GONE);
            timeLine.setVisibility(GONE);
        }
    }

    /**
     * Draws each tab's name. The chosen tab gets the grey framed background; all others get a
     * transparent color.
     */
    public static class MapTabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

        public MapTabAdapter(List<TabBean> list) {
            super(R.layout.item_lib_map_main_tab,list);
        }

        @Override
        protected void convert(BaseViewHolder helper, TabBean item) {
            helper.setText(R.id.item_lib_map_main_text,item.getName())
                    .setBackgroundRes(R.id.item_lib_map_main_text
                            ,item.isChoice() ? R.drawable.shape_grey_frame_14 : R.color.trans_0);
        }
    }
}
