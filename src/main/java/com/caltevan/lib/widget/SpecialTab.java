/*
 * Shows a tab made of text between a left and a right image, all set from SpecialTab XML
 * attributes when the view is inflated from a layout. A resource id of 0 means the attribute is
 * absent, and the matching view keeps what the inflated layout gives it.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;

public class SpecialTab extends LinearLayout {
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView textView;

    public SpecialTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_special_tab, this, true);
        textView = findViewById(R.id.special_text);
        leftIcon = findViewById(R.id.special_left);
        rightIcon = findViewById(R.id.special_right);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpecialTab, 0, 0);

        String text = ta.getString(R.styleable.SpecialTab_st_text);
        int leftImage = ta.getResourceId(R.styleable.SpecialTab_st_left_img, 0);
        int rightImage = ta.getResourceId(R.styleable.SpecialTab_st_right_img, 0);
        int bgColor = ta.getResourceId(R.styleable.SpecialTab_st_bg_color, 0);
        textView.setText(text);
        if (bgColor > 0) {
            // The background attribute is a colour resource applied to the text only, not to the
            // whole tab.
            textView.setBackgroundColor(ContextCompat.getColor(context, bgColor));
        }
        if (leftImage > 0) {
            leftIcon.setImageResource(leftImage);
        }
        if (rightImage > 0) {
            rightIcon.setImageResource(rightImage);
        }
        ta.recycle();
    }

    /**
     * Builds only the bare LinearLayout: initView, and with it the child layout, runs only from
     * the attribute constructor.
     */
    public SpecialTab(Context context) {
        super(context);
    }
}
