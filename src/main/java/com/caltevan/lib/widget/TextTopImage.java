/*
 * Stacks an icon above a text, styled once from tti_* attributes. Each constructor inflates the
 * layout into this view, caches both children and applies each attribute that was set. The setters
 * and getters then act on those cached children.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.TextUtil;

public class TextTopImage extends LinearLayout {

    private TextView text;

    private ImageView icon;

    public TextTopImage(Context context) {
        super(context);
        init(context,null);
    }

    private void init(Context context, AttributeSet attributeSet){
        LayoutInflater.from(context).inflate(R.layout.widget_lib_text_top_image,this,true);
        this.icon = (ImageView) findViewById(R.id.widget_lib_top_image_icon);
        this.text = (TextView) findViewById(R.id.widget_lib_top_image_text);
        TypedArray arr = context.obtainStyledAttributes(attributeSet,R.styleable.TextTopImage,0,0);
        int width = (int)arr.getDimension(R.styleable.TextTopImage_tti_icon_width,0);
        int height = (int)arr.getDimension(R.styleable.TextTopImage_tti_icon_height, 0);
        int iconId = arr.getResourceId(R.styleable.TextTopImage_tti_icon_res, 0);
        int textColor = arr.getResourceId(R.styleable.TextTopImage_tti_text_color, 0);
        float textSize = arr.getDimension(R.styleable.TextTopImage_tti_text_size,0);
        String textStr = arr.getString(R.styleable.TextTopImage_tti_text);
        int margin = (int)arr.getDimension(R.styleable.TextTopImage_tti_margin, 0);
        String hint = arr.getString(R.styleable.TextTopImage_tti_hint);
        // Size needs both width and height, and tti_margin takes effect only inside this branch,
        // as space below the icon.
        if(width > 0 && height > 0){
            // The cast to LinearLayout.LayoutParams holds only while the icon's parent is a
            // LinearLayout.
            LayoutParams params = (LayoutParams)icon.getLayoutParams();
            if(params == null) {
                params = new LayoutParams(width,height);
            }else{
                params.width = width;
                params.height = height;
            }
            if(margin > 0)
                params.bottomMargin = margin;
            icon.setLayoutParams(params);
        }
        // Without tti_icon_res the icon keeps whatever the layout gives it and stays visible.
        if(iconId > 0){
            icon.setImageResource(iconId);
        }
        // A color resource id is resolved here; setText(String,int) takes a resolved color int.
        if(textColor > 0){
            text.setTextColor(getResources().getColor(textColor));
        }

        if(textSize > 0){
            // getDimension returns pixels, hence the PX unit.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // An empty or missing text or hint leaves the layout's value.
        if(!TextUtil.isEmptyString(textStr)){
            text.setText(textStr);
        }

        if(!TextUtil.isEmptyString(hint)){
            text.setHint(hint);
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

    public void setText(String text,int color){
        this.text.setText(text);
        this.text.setTextColor(color);
    }

    /**
     * Fake bold on the paint keeps the current typeface.
     */
    public void setTextBold(){
        text.getPaint().setFakeBoldText(true);
    }

    public TextTopImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context,attributeSet);
    }

    public void setText(String str) {
        text.setText(str);
    }
    public TextTopImage(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context,attributeSet);
    }
}
