/*
 * Shows a glyph from the bundled icon font above or beside a label taken from the fi_text
 * attribute. The glyph starts as the scan icon string and can be swapped through setTextIcon with
 * another string resource.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

public class FrameIconBtn extends FrameLayout{
    private TextView iconView;
    private Typeface iconTypeface;

    /**
     * Neither inflates the layout nor loads the font, so iconView stays null and setTextIcon does
     * nothing on such a view.
     */
    public FrameIconBtn(Context context) {
        super(context);
    }

    public FrameIconBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface must exist before initView, which applies it to the icon view.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_frame_btn,this,true);
        iconView = findViewById(R.id.widget_frame_icon);
        iconView.setTypeface(iconTypeface);
        iconView.setText(getResources().getString(R.string.icon_scan));
        TextView tv = findViewById(R.id.widget_frame_text);
        TypedArray array =  context.obtainStyledAttributes(attrs, R.styleable.FrameIconBtn,0,0);
        String text = array.getString(R.styleable.FrameIconBtn_fi_text);
        tv.setText(text);
        array.recycle();
    }

    /**
     * res is a string resource whose text is drawn in the icon font.
     */
    public void setTextIcon(int res){
        if(iconView != null)
            iconView.setText(getResources().getText(res));
    }
}
