/*
 * Builds a horizontal icon-and-text row from an inflated layout, styled once from the ti_*
 * attributes. Each constructor calls super and then init. init inflates the layout into this view,
 * caches the icon, text, inner layout and trailing "next" icon, applies each attribute that was
 * set, and recycles the attribute array. The setters and getters then act directly on those cached
 * children.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.TextUtil;

/**
 * Icon-and-text row configured from ti_* attributes. The layout and its attributes are read in
 * every constructor.
 */
public class TextImage extends LinearLayout  {

    private TextView text;

    private ImageView icon,nextIcon;

    private LinearLayout layout;

    public TextImage(Context context) {
        super(context);
        init(context,null);
    }

    /**
     * attributeSet is null from the one-argument constructor, so every attribute reads as its
     * default, each check below falls through, and the layout's own settings stay.
     */
    private void init(Context context, AttributeSet attributeSet){
        LayoutInflater.from(context).inflate(R.layout.widget_lib_image_text,this,true);
        this.icon = (ImageView) findViewById(R.id.widget_lib_image_icon);
        this.text = (TextView) findViewById(R.id.widget_lib_image_text);
        this.layout = (LinearLayout) findViewById(R.id.widget_lib_image_layout);
        nextIcon = (ImageView)findViewById(R.id.widget_lib_image_next);
        TypedArray arr = context.obtainStyledAttributes(attributeSet,R.styleable.TextImage,0,0);
        // Dimensions come back in pixels, and the int cast truncates them, so 24.6px becomes 24.
        int width = (int)arr.getDimension(R.styleable.TextImage_ti_icon_width,0);
        int height = (int)arr.getDimension(R.styleable.TextImage_ti_icon_height,0);
        int iconId = arr.getResourceId(R.styleable.TextImage_ti_icon_res,0);
        int textColor = arr.getResourceId(R.styleable.TextImage_ti_text_color,0);
        float textSize = arr.getDimension(R.styleable.TextImage_ti_text_size,0);
        String textStr = arr.getString(R.styleable.TextImage_ti_text);
        int maxline = arr.getInt(R.styleable.TextImage_ti_max_lines,0);
        int margin = (int)arr.getDimension(R.styleable.TextImage_ti_margin,0);
        int top = (int)arr.getDimension(R.styleable.TextImage_ti_margin_top, 0);
        String hint = arr.getString(R.styleable.TextImage_ti_hint);
        String gravity = arr.getString(R.styleable.TextImage_ti_gravity);
        boolean isNext = arr.getBoolean(R.styleable.TextImage_ti_next,false);
        boolean isBold = arr.getBoolean(R.styleable.TextImage_ti_bold,false);
        // Size applies only when both width and height are positive, and the margins are set only
        // inside this branch, so ti_margin or ti_margin_top alone do nothing.
        if(width > 0 && height > 0){
            // LayoutParams resolves to LinearLayout.LayoutParams, so this cast holds only while
            // the icon's parent is a LinearLayout.
            LayoutParams params = (LayoutParams)icon.getLayoutParams();
            if(params == null) {
                params = new LayoutParams(width,height);
            }else{
                params.width = width;
                params.height = height;
            }
            if(margin > 0)
                params.rightMargin = margin;
            if(top > 0)
                params.topMargin = top;
            icon.setLayoutParams(params);
        }
        if(isBold){
            text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // A false ti_next keeps the layout's own visibility; setIsNext can show or hide the icon
        // later.
        if(isNext){
            nextIcon.setVisibility(View.VISIBLE);
        }
        // With no icon resource the icon is GONE, so the text takes its space.
        if(iconId > 0){
            icon.setImageResource(iconId);
        }else{
            icon.setVisibility(View.GONE);
        }

        // ti_text_color is a color resource id resolved here; setText(String,int) takes an already
        // resolved color int instead.
        if(textColor > 0){
            text.setTextColor(getResources().getColor(textColor));
        }

        if(textSize > 0){
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }

        if(!TextUtil.isEmptyString(textStr)){
            text.setText(textStr);
        }

        if(!TextUtil.isEmptyString(hint)){
            text.setHint(hint);
        }

        // Only "center" is recognised; any other non-empty value sets nothing and also skips the
        // max-lines branch. With no gravity, ti_max_lines 3 gives setMaxLines(3) with TOP gravity,
        // while 0 or 1 gives CENTER_VERTICAL and no line limit.
        if(!TextUtil.isEmptyString(gravity)){
            if(gravity.equals("center")){
                layout.setGravity(Gravity.CENTER);
            }
        }else if(maxline > 1){
            text.setMaxLines(maxline);
            layout.setGravity(Gravity.TOP);
        }else{
            layout.setGravity(Gravity.CENTER_VERTICAL);
        }
        arr.recycle();
    }

    public ImageView getImageView(){
        return icon;
    }

    public String getText(){
        return text.getText().toString();
    }

    public void setIcon(int resId){
        icon.setImageResource(resId);
    }

    public void setIsNext(boolean isNext){
        if(isNext)
            nextIcon.setVisibility(VISIBLE);
        else
            nextIcon.setVisibility(GONE);
    }

    public void setText(String text,int color){
        this.text.setText(text);
        this.text.setTextColor(color);
    }

    public void setTextBold(){
        // Sets fake bold on the paint, unlike the bold typeface init uses for ti_bold.
        text.getPaint().setFakeBoldText(true);
    }

    public TextImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context,attributeSet);
    }

    public void setText(String str) {
        text.setText(str);
    }
    public TextImage(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context,attributeSet);
    }
}
