/*
 * Lays out a labelled row with left, center and right texts plus a trailing "next" marker, all
 * styled from tl_* attributes during construction. init loads an icon font from assets, inflates
 * the layout into this frame, caches the children and applies each attribute; the public setters
 * then change the cached text views directly. The marker is either a drawable background (tl_icon)
 * or a glyph drawn in the icon font. The row can also stack the left and center texts vertically.
 * The keyword overloads of setLeftText and setRightText color matched substrings with spans over a
 * base color.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

public class TextLabel extends FrameLayout{

    private TextView leftText,centerText,rightText,nextText;

    private LinearLayout nextLayout;

    /**
     * Created from assets/fonts/iconfont.ttf inside init, so every instance builds its own
     * Typeface.
     */
    private Typeface iconTypeface;

    public TextLabel(Context context) {
        super(context);
        init(context,null);
    }

    private void init(Context context, AttributeSet attributeSet){
        iconTypeface = Typeface.createFromAsset(context.getAssets(),"fonts/" + "iconfont.ttf");
        LayoutInflater.from(context).inflate(R.layout.widget_text_label,this,true);
        nextText = (TextView)findViewById(R.id.widget_label_next);
        LinearLayout layout = (LinearLayout)findViewById(R.id.widget_label_layout);
        leftText = (TextView)findViewById(R.id.widget_label_text);
        centerText = (TextView)findViewById(R.id.widget_label_content);
        rightText = (TextView)findViewById(R.id.widget_label_extra);
        nextLayout = (LinearLayout)findViewById(R.id.widget_label_extra_layout);
        RelativeLayout root = (RelativeLayout)findViewById(R.id.widget_label_root);

        TypedArray arr = context.obtainStyledAttributes(attributeSet,R.styleable.TextLabel,0,0);
        String left = arr.getString(R.styleable.TextLabel_tl_left);
        String content = arr.getString(R.styleable.TextLabel_tl_center);
        String extra = arr.getString(R.styleable.TextLabel_tl_right);
        String orientation = arr.getString(R.styleable.TextLabel_tl_orientation);
        float leftSize = arr.getDimension(R.styleable.TextLabel_tl_left_size, 0);
        float rightSize = arr.getDimension(R.styleable.TextLabel_tl_right_size,0);
        int iconSize = (int)arr.getDimension(R.styleable.TextLabel_tl_icon_size,0);
        int centerSize = (int)arr.getDimension(R.styleable.TextLabel_tl_center_size,0);
        boolean isNext = arr.getBoolean(R.styleable.TextLabel_tl_next,false);
        // Left and center colors default to R.color.dim and R.color.grey and are always applied;
        // the right color is applied only when given.
        int leftColor = arr.getResourceId(R.styleable.TextLabel_tl_left_color, R.color.dim);
        int centerColor = arr.getResourceId(R.styleable.TextLabel_tl_center_color,R.color.grey);
        int rightColor = arr.getResourceId(R.styleable.TextLabel_tl_right_color,0);
        int iconId = arr.getResourceId(R.styleable.TextLabel_tl_icon,0);
        int bgId = arr.getResourceId(R.styleable.TextLabel_tl_bg,0);
        boolean isLeftBold = arr.getBoolean(R.styleable.TextLabel_tl_left_bold,false);
        // Fake bold on the paint keeps the current typeface.
        if(isLeftBold)
            leftText.getPaint().setFakeBoldText(true);
        if(bgId > 0){
            root.setBackgroundResource(bgId);
        }
        // A tl_icon drawable replaces the font glyph and shows the marker whatever tl_next says;
        // tl_icon_size then makes it square. The cast requires nextText's parent to be a
        // LinearLayout.
        if(iconId > 0){
            nextText.setBackgroundResource(iconId);
            nextText.setVisibility(VISIBLE);
            if(iconSize > 0){
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)nextText.getLayoutParams();
                if(params == null) {
                    params = new LinearLayout.LayoutParams(iconSize,iconSize);
                }else{
                    params.height = iconSize;
                    params.width = iconSize;
                }
                nextText.setLayoutParams(params);
            }
        }else {
            // Without tl_icon, the marker shows the icon_next string in the icon font, and tl_next
            // alone chooses VISIBLE or GONE.
            nextText.setTypeface(iconTypeface);
            nextText.setText(getResources().getText(R.string.icon_next));
            nextText.setVisibility(isNext ? VISIBLE : GONE);
        }
        // Only "vertical" adds spacing: 4 dp, converted by Dip.dip2px, above the center text. Any
        // other or missing value keeps the inflated orientation.
        int top = 0;
        if(orientation != null && orientation.equals("horizontal")){
            layout.setOrientation(LinearLayout.HORIZONTAL);
        }else if(orientation != null && orientation.equals("vertical")){
            layout.setOrientation(LinearLayout.VERTICAL);
            top = Dip.dip2px(4);
        }
        if(top > 0)
            centerText.setPadding(0,top,0,0);

        leftText.setText(left);
        if(leftSize > 0){
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
        }
        // Color attributes are resource ids resolved through ContextCompat; setCenterTextColor and
        // setRightColor take resolved color ints instead.
        leftText.setTextColor(ContextCompat.getColor(context,leftColor));
        centerText.setText(content);
        centerText.setTextColor(ContextCompat.getColor(context,centerColor));
        rightText.setText(extra);
        if(rightSize > 0){
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        }
        if(rightColor > 0)
            rightText.setTextColor(ContextCompat.getColor(context,rightColor));

        // centerSize was truncated to whole pixels, unlike the float left and right sizes.
        if(centerSize > 0)
            centerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerSize);
        arr.recycle();
    }

    public LinearLayout getNextLayout(){
        return nextLayout;
    }

    public void setCenterText(String text){
        centerText.setText(text);
    }

    public void setCenterTextColor(int color){
        centerText.setTextColor(color);
    }

    public void setLeftText(String text){
        leftText.setText(text);
    }

    /**
     * The marker uses the icon font only when no tl_icon was given, so icon codes render as glyphs
     * only in that case.
     */
    public void setNextIcon(String icon){
        nextText.setText(icon);
    }

    public void setRightColor(int color){
        rightText.setTextColor(color);
    }

    public void setRightText(String text){
        rightText.setText(text);
    }

    public TextLabel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context,attributeSet);
    }

    /**
     * With no keywords, color is applied as given (0 gives fully transparent text) and the text is
     * shown plain. Otherwise each keyword colors only its first occurrence. For example, text
     * "Total 12 items" with keyword "12" gives index 6 and a span over [6, 8) in highlightColor; a
     * later "12" keeps the base color.
     */
    public void setLeftText(String leftText,int color,int highlightColor,String... keyword){
        if(keyword.length > 0) {
            // Only a nonzero color int is applied here; otherwise the current color stays.
            if(color != 0)
                this.leftText.setTextColor(color);
            SpannableString spannableString = new SpannableString(leftText);
            for(String key : keyword){
                int index = leftText.indexOf(key);
                // keywords missing from the text are not highlighted
                if(index < 0)
                    continue;
                int end = index + key.length();
                ForegroundColorSpan span = new ForegroundColorSpan(highlightColor);
                // Exclusive at both ends, so text inserted at either edge of the span is not
                // colored.
                spannableString.setSpan(span, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.leftText.setText(spannableString);
        }else {
            this.leftText.setTextColor(color);
            this.leftText.setText(leftText);
        }
    }

    /**
     * Mirrors the left keyword overload for the right text, with the same handling of color 0, the
     * same first-occurrence-per-keyword spans and the same plain path without keywords.
     */
    public void setRightText(String rightText,int color,int highlightColor,String... keyword){
        if(keyword.length > 0) {
            if(color != 0)
                this.rightText.setTextColor(color);
            SpannableString spannableString = new SpannableString(rightText);
            for(String key : keyword){
                int index = rightText.indexOf(key);
                // keywords missing from the text are not highlighted
                if(index < 0)
                    continue;
                int end = index + key.length();
                ForegroundColorSpan span = new ForegroundColorSpan(highlightColor);
                spannableString.setSpan(span, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.rightText.setText(spannableString);
        }else {
            this.rightText.setTextColor(color);
            this.rightText.setText(rightText);
        }
    }
}
