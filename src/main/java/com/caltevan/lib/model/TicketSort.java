/*
 * Runs a three-tab sort bar for ticket lists: station, time and price. Time and price taps flip
 * their own ascending flag, swap the tab's arrow glyph and pass both flags to the listener. The
 * station tab opens a choice popup, but only after initStation has supplied both the station list
 * and the activity the popup needs. Each tap highlights only the tapped tab.
 */
package com.caltevan.lib.model;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.caltevan.lib.R;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.popup.ChoicePopup;
import com.caltevan.lib.widget.TabView;

import java.util.ArrayList;
import java.util.List;

public class TicketSort extends FrameLayout {

    private Activity activity;

    private TabView stationTab;
    private TabView timeTab;
    private TabView priceTab;


    private OnChangeListener changeListener;

    public interface OnChangeListener{
        void onChange(boolean timeAscending, boolean priceAscending);
        void onStation(String station);
    }

    public TicketSort(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Both flags start true, so the first tap on a tab flips it to descending and shows
     * icon_sort_down.
     */
    private boolean timeAscending = true;
    private boolean priceAscending = true;

    /**
     * Stays empty until initStation fills it; entry 0 is then always "全部", so popup positions map
     * straight into this list.
     */
    private List<String> stations = new ArrayList<>();

    private void sortByPrice() {
        stationTab.setChoiceIcon(false);
        timeTab.setChoiceIcon(false);
        priceTab.setChoiceIcon(true);
        // Only the price flag flips; the time flag goes out unchanged, so the listener always gets
        // the full sort state.
        priceAscending = !priceAscending;
        if (priceAscending) {
            priceTab.setIcon(R.string.icon_sort_up);
        } else {
            priceTab.setIcon(R.string.icon_sort_down);
        }
        if (changeListener != null) {
            changeListener.onChange(timeAscending,priceAscending);

        }

    }

    private void sortByStation() {
        stationTab.setChoiceIcon(true);
        timeTab.setChoiceIcon(false);
        priceTab.setChoiceIcon(false);
        // The list is non-empty only after initStation, which also sets the activity. Before that
        // call, the tab is just highlighted.
        if(stations.size() >0){
            showStationPopup();
        }
    }

    private void sortByTime() {
        stationTab.setChoiceIcon(false);
        timeTab.setChoiceIcon(true);
        timeAscending = !timeAscending;
        if (timeAscending) {
            timeTab.setIcon(R.string.icon_sort_up);
        } else {
            timeTab.setIcon(R.string.icon_sort_down);
        }
        priceTab.setChoiceIcon(false);
        if (changeListener != null) {
            changeListener.onChange(timeAscending,priceAscending);
        }
    }

    public TicketSort(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.model_lib_ticket_sort, this, true);

        stationTab = (TabView) findViewById(R.id.ticket_sort_station);
        timeTab = (TabView) findViewById(R.id.ticket_sort_time);
        priceTab = (TabView) findViewById(R.id.ticket_sort_price);

        stationTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sortByStation();
            }
        });

        timeTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sortByTime();
            }
        });

        priceTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sortByPrice();
            }
        });
    }

    private void showStationPopup(){
        new ChoicePopup(activity).setChoiceList(stations).setOnChoiceListener(new OnChoiceListener() {
            @Override
            public void onChoice(int position) {
                if(changeListener != null){
                    // Picking position 0 sends the "全部" label itself to onStation, not a null or
                    // empty value.
                    changeListener.onStation( stations.get(position));
                }
            }
        }).showPopup();
    }

    /**
     * Replaces any earlier list. For example, a station list of [A, B] becomes [全部, A, B].
     */
    public void initStation(Activity activity,List<String> stationList){
        this.activity = activity;
        stations.clear();
        stations.add("全部");
        stations.addAll(stationList);
    }
    
    public void setOnChangeListener(OnChangeListener onChangeListener){
        this.changeListener = onChangeListener;
    }

}
