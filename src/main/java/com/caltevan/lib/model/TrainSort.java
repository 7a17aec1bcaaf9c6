/*
 * Runs a four-tab bar for train lists: more, departure time, duration and ticket availability.
 * Time and duration hold one sort code each, and choosing one resets the other to its neutral code
 * and label, so only one sort is active. Each tap except "more" passes both codes and the ticket
 * filter flag to the listener. The "more" tab only calls onScreen; setSortMore sets its highlight
 * from outside.
 */
package com.caltevan.lib.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.caltevan.lib.R;
import com.caltevan.lib.widget.TabView;

public class TrainSort extends FrameLayout {
    private TabView moreTab;
    private TabView timeTab;
    private TabView ticketTab;
    private TabView durationTab;


    private OnChangeListener changeListener;

    public interface OnChangeListener{
        void onChange(int timeSort, int durationSort, boolean ticketFilter);
        void onScreen();
    }

    public TrainSort(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Sort codes: 0 is early-to-late or short-to-long, 1 is the reverse, and 2 is unsorted with
     * the neutral label. Both start at 2.
     */
    private int timeSort = 2;
    private int durationSort = 2;
    private boolean ticketFilter = false;

    private void sortByDuration() {
        timeTab.setChoiceIcon(false);
        durationTab.setChoiceIcon(true);
        timeTab.setText("出发时间");
        // Choosing duration clears the time sort back to its neutral code, matching the label set
        // just above.
        timeSort = 2;
        // Codes 2 and 1 both go to 0, and 0 goes to 1, so repeated taps run 2 → 0 → 1 → 0.
        if(durationSort == 0){
            durationSort = 1;
        }else {
            durationSort = 0;
        }
        updateDurationText();


    }

    private void sortByTime() {
        timeTab.setChoiceIcon(true);
        durationTab.setChoiceIcon(false);
        durationTab.setText(getContext().getString(R.string.use_time));
        // The time tap resets duration the same way the duration tap resets time.
        durationSort = 2;
        // Same cycle as duration: 2 → 0 → 1 → 0.
        if(timeSort == 0){
            timeSort = 1;
        }else {
            timeSort = 0;
        }
        updateTimeText();
    }

    public TrainSort(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.model_lib_train_sort, this, true);

        moreTab = (TabView) findViewById(R.id.train_sort_more);
        timeTab = (TabView) findViewById(R.id.train_sort_time);
        durationTab = (TabView) findViewById(R.id.train_sort_long);
        ticketTab = (TabView) findViewById(R.id.train_sort_ticket);

        moreTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(changeListener != null){
                    changeListener.onScreen();
                }
            }
        });

        timeTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sortByTime();
                if(changeListener != null){
                    changeListener.onChange(timeSort,durationSort,ticketFilter);
                }
            }
        });

        durationTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sortByDuration();
                if(changeListener != null){
                    changeListener.onChange(timeSort,durationSort,ticketFilter);
                }
            }
        });

        ticketTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ticket filter toggles on its own and leaves both sort codes as they are.
                ticketFilter = !ticketFilter;
                ticketTab.setChoiceIcon(ticketFilter);
                if(changeListener != null){
                    changeListener.onChange(timeSort,durationSort,ticketFilter);
                }
            }
        });
    }

    /**
     * A code other than 0, 1 or 2 leaves the label unchanged.
     */
    private void updateDurationText(){
        if(durationSort == 0){
            durationTab.setText("耗时从短到长");
        }else if(durationSort ==1){
            durationTab.setText("耗时从长到短");
        }else if(durationSort == 2){
            durationTab.setText("耗时");
        }
    }
    
    private void updateTimeText(){
        if(timeSort == 0){
            timeTab.setText("出发从早到晚");
        }else if(timeSort ==1){
            timeTab.setText("出发从晚到早");
        }else if(timeSort == 2){
            timeTab.setText("出发时间");
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener){
        this.changeListener = onChangeListener;
    }

    public void setSortMore(boolean isSort){
        moreTab.setChoiceIcon(isSort);
    }
}
