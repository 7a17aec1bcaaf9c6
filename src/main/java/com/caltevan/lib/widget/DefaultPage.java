/*
 * Shows a placeholder page made of an image, a message and an optional button, read from XML
 * attributes and changeable through chainable setters. The button is shown only while it has
 * non-empty text, so its visibility follows whatever text was set last. A dp_margin above 0 turns
 * into padding on the message text.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;

/**
 * description：默认页面
 */
public class DefaultPage extends FrameLayout{
    private TextView text;
    private ImageView icon;
    private TextView button;

    public DefaultPage(Context context) {
        super(context);
        initView(context,null);
    }

    public DefaultPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_default_page,this,true);
        text = findViewById(R.id.widget_default_text);
        icon = findViewById(R.id.widget_default_icon);
        button = findViewById(R.id.widget_default_btn);
        // Wraps the attributes in a TypedArray; when a value is missing, the defaults passed to
        // the getters below apply.
        TypedArray array =  context.obtainStyledAttributes(attrs, R.styleable.DefaultPage,0,0);
        String label = array.getString(R.styleable.DefaultPage_dp_text);
        String buttonText = array.getString(R.styleable.DefaultPage_dp_btn_text);
        // Uses icon_default_page when no dp_icon is given.
        int img = array.getResourceId(R.styleable.DefaultPage_dp_icon,R.mipmap.icon_default_page);
        text.setText(label);
        // With no button text the button is removed from layout with GONE, not just hidden.
        if(TextUtil.isEmptyString(buttonText)){
            button.setVisibility(GONE);
        }else{
            button.setText(buttonText);
        }
        float margin = array.getDimension(R.styleable.DefaultPage_dp_margin,0);
        // When margin is above 0, the left and top padding each become 32 passed through
        // Dip.dip2px, the right padding becomes margin and the bottom padding becomes 0.
        if(margin > 0)
            text.setPadding(Dip.dip2px(32),Dip.dip2px(32), (int) margin,0);

        icon.setImageResource(img);

        array.recycle();
    }

    /**
     * Non-empty text shows the button with that text; null or empty text hides it again. It
     * returns this so calls can be chained.
     */
    public DefaultPage setButton(String str){
        if(!TextUtil.isEmptyString(str)){
            button.setVisibility(VISIBLE);
            button.setText(str);
        }else
            button.setVisibility(GONE);
        return this;
    }

    public DefaultPage setImage(int res){
        icon.setImageResource(res);
        return this;
    }

    public DefaultPage setOnButtonClick(View.OnClickListener listener){
        button.setOnClickListener(listener);
        return this;
    }

    public DefaultPage setText(String str){
        text.setText(str);
        return this;
    }

}
