/*
 * Shows a date between a before arrow and an after arrow, stepping through a list of date strings
 * held inside the widget. The field index is the shared position. The arrows move it by one,
 * updateColors recolours each arrow by whether index sits at that end of the list, and the date
 * text and choice listener then follow the new index. Callers load the list with the four-argument
 * setDates, which also supplies the date layout's own click handler. setClick adds callbacks for
 * the two arrow taps.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.inter.OnChoiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description：日期选择条
 */

public class CalendarBar extends FrameLayout implements View.OnClickListener{

    private LinearLayout beforeLayout;
    private LinearLayout afterLayout;
    private LinearLayout dateLayout;
    private TextView beforeIcon;
    private TextView afterIcon;
    private TextView dateIcon;
    private TextView beforeText;
    private TextView dateText;
    private TextView afterText;
    Context context;
    /**
     * Position in dates of the date on show. The arrow taps keep it between 0 and dates.size()-1,
     * but setDates stores it unchecked.
     */
    int index = 0;

    private Typeface iconTypeface;

    private OnChoiceListener choiceListener;

    private List<String> dates = new ArrayList<>();

    /**
     * Called on every tap of the matching arrow, even when index is already at that end and does
     * not move.
     */
    public OnDateClick onBeforeChoiceListener,onAfterChoiceListener;

    /**
     * Passes null attrs on to the two-argument constructor, so the icon font is still loaded
     * before initView applies it.
     */
    public CalendarBar(Context context) {
        this(context, null);
    }

    /**
     * Hooks only the before and after layouts to this class's onClick. The date layout gets its
     * click listener later, from setDates.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_calendar_bar,this,true);

        beforeLayout = findViewById(R.id.calendar_before_layout);
        beforeIcon = findViewById(R.id.calendar_before_icon);
        beforeText = findViewById(R.id.calendar_before);

        dateLayout = findViewById(R.id.calendar_date_layout);
        dateIcon = findViewById(R.id.calendar_date_icon);
        dateText = findViewById(R.id.calendar_date);
        afterLayout = findViewById(R.id.calendar_after_layout);
        afterText = findViewById(R.id.calendar_after);
        afterIcon = findViewById(R.id.calendar_after_icon);

        beforeIcon.setTypeface(iconTypeface);
        beforeIcon.setText(getResources().getText(R.string.icon_before));
        dateIcon.setTypeface(iconTypeface);
        dateIcon.setText(getResources().getText(R.string.icon_date));
        afterIcon.setTypeface(iconTypeface);
        afterIcon.setText(getResources().getText(R.string.icon_after));

        beforeLayout.setOnClickListener(this);
        afterLayout.setOnClickListener(this);

    }

    /**
     * Gives an arrow blue_calendar when index sits at that arrow's end of the list, and blue_3
     * otherwise. For example, with three dates and index 2, before is blue_3 and after is
     * blue_calendar. With no dates, dates.size()-1 is -1, so after stays blue_3.
     */
    private void updateColors(){
        if(index == 0){
            beforeIcon.setTextColor(ContextCompat.getColor(context,R.color.blue_calendar));
            beforeText.setTextColor(ContextCompat.getColor(context,R.color.blue_calendar));
        }else{
            beforeIcon.setTextColor(ContextCompat.getColor(context,R.color.blue_3));
            beforeText.setTextColor(ContextCompat.getColor(context,R.color.blue_3));
        }
        if(index == dates.size() - 1){
            afterIcon.setTextColor(ContextCompat.getColor(context,R.color.blue_calendar));
            afterText.setTextColor(ContextCompat.getColor(context,R.color.blue_calendar));
        }else{
            afterIcon.setTextColor(ContextCompat.getColor(context,R.color.blue_3));
            afterText.setTextColor(ContextCompat.getColor(context,R.color.blue_3));
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.calendar_before_layout) {
            if(index > 0)
                index--;
            updateColors();
            if(onBeforeChoiceListener != null){
                onBeforeChoiceListener.onClick();
            }
        }else if(v.getId() == R.id.calendar_after_layout){
            if(index < dates.size() - 1)
                index++;
            updateColors();
            if(onAfterChoiceListener != null){
                onAfterChoiceListener.onClick();
            }
        }
        // With no dates loaded there is nothing to show.
        if(dates.isEmpty())
            return;
        dateText.setText(dates.get(index));
        if(choiceListener != null){
            choiceListener.onChoice(index);
        }
    }

    public interface OnDateClick {
        void onClick();
    }

    public void setClick(OnDateClick onBeforeChoiceListener,OnDateClick afterChoiceListener){
        this.onBeforeChoiceListener = onBeforeChoiceListener;
        this.onAfterChoiceListener = afterChoiceListener;
    }

    /**
     * Loads the icon font from assets first, because initView sets it on the three icon views.
     */
    public CalendarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context,attrs);
    }

    /**
     * Moves to select within the list already loaded, without calling the choice listener. select
     * must be a valid index, or get throws.
     */
    public void setDates(int select){
        this.index = select;
        dateText.setText(dates.get(select));
        updateColors();
    }

    /**
     * An empty list is ignored completely, leaving the earlier dates, index and listeners in
     * place. Otherwise it replaces the dates, shows the date at select, and installs the choice
     * listener and the date layout's click handler. Like the one-argument form, it does not call
     * the choice listener.
     */
    public void setDates(int select,List<String> dates,OnChoiceListener choiceListener,View.OnClickListener onClickListener){
        if(dates.size() > 0) {
            this.dates.clear();
            this.dates.addAll(dates);
            this.index = select;
            this.choiceListener = choiceListener;
            dateLayout.setOnClickListener(onClickListener);
            dateText.setText(dates.get(select));
            updateColors();
        }
    }
}
