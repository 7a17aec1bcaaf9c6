/*
 * Shows a label with a check icon to its right; the two icons, the starting state, text size,
 * colour, boldness and icon size come from XML attributes. A tap on the row always reports the
 * state to the listener. The state only flips when setOnCheckListener has allowed it, so the owner
 * can either let the widget toggle itself or just receive taps. updateIcon is the one place that
 * maps checked to an icon.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.inter.OnCheckListener;

public class CheckRight extends LinearLayout {

    private LinearLayout layout;
    private ImageView icon;
    private TextView text;
    /**
     * Stays false until setOnCheckListener passes true. While false, taps report the state without
     * changing it.
     */
    private boolean clickable = false;
    private boolean checked;
    private OnCheckListener listener;
    private int uncheckIcon;
    private int checkedIcon;

    public CheckRight(Context context) {
        super(context);
        initView(context,null);
    }

    public CheckRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_check_box,this,true);
        layout = findViewById(R.id.widget_check_layout);
        text = findViewById(R.id.widget_check_text);
        icon = findViewById(R.id.widget_check_icon);
        TypedArray array =  context.obtainStyledAttributes(attrs, R.styleable.CheckRight,0,0);
        uncheckIcon = array.getResourceId(R.styleable.CheckRight_cr_icon_uncheck,R.mipmap.icon_check_able);
        checkedIcon = array.getResourceId(R.styleable.CheckRight_cr_icon_checked,R.mipmap.icon_checked);
        checked = array.getBoolean(R.styleable.CheckRight_cr_is_checked,false);
        String label = array.getString(R.styleable.CheckRight_cr_text);
        int fontSize = (int) array.getDimension(R.styleable.CheckRight_cr_text_size,0);
        int iconSize = (int) array.getDimension(R.styleable.CheckRight_cr_icon_size,0);
        boolean isBold = array.getBoolean(R.styleable.CheckRight_cr_bold,false);
        // 0 means no colour was given, so the colour from the inflated layout is kept.
        int color =  array.getResourceId(R.styleable.CheckRight_cr_text_color,0);
        text.setText(label);
        if(color > 0) {
            text.setTextColor(ContextCompat.getColor(context,color));
        }
        if(fontSize > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        }
        // Replaces the icon's layout params with a square of this size, so any width or height
        // from the layout is lost.
        if(iconSize > 0){
            LinearLayout.LayoutParams layoutParams = new LayoutParams(iconSize,iconSize);
            icon.setLayoutParams(layoutParams);
        }
        if(isBold)
            text.getPaint().setFakeBoldText(true);
        updateIcon();
        // When clickable, it flips the state and redraws before notifying. The listener is called
        // on every tap with the current state, whether or not it changed.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickable){
                    checked = !checked;
                    updateIcon();
                }
                if(listener != null){
                    listener.onCheck(checked);
                }
            }
        });

        array.recycle();
    }

    private void updateIcon(){
        if(checked){
            icon.setImageResource(checkedIcon);
        }else {
            icon.setImageResource(uncheckIcon);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Redraws the icon but does not call the listener.
     */
    public void setChecked(boolean checked){
        this.checked = checked;
        updateIcon();
    }

    public void setOnCheckListener(boolean canClick,OnCheckListener listener){
        this.listener = listener;
        this.clickable = canClick;
    }

    public void setText(String str){
        text.setText(str);
    }

    public void setTextColor(int color){
        text.setTextColor(color);
    }
}
