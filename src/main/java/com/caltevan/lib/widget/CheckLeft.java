/*
 * Draws a check icon beside a label. setCheck shows one of four icon states, and style decides how
 * an unchecked box looks and whether it may toggle at all. XML attributes give the label, its
 * colour and size, the starting state, and whether the whole row or only the icon takes taps. Each
 * tap goes through toggle, which flips checked, tells the check listener and redraws through
 * refreshState. setText with a link string splits the label: the text before the link toggles the
 * box and the link calls its own listener.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.TextUtil;

/**
 * description：左边勾选框
 */

public class CheckLeft extends FrameLayout{

    private ImageView icon;
    private TextView text;
    /**
     * Read from cv_text_click. True lets the whole row toggle the box; false leaves only the icon
     * tappable.
     */
    private boolean clickable = false;
    private boolean checked = false;
    /**
     * Also passed to setCheck as the starting state. Style 2 keeps the selectable icon while
     * unchecked, and style 3 blocks toggling.
     */
    private int style = 0;

    /**
     * The clickable spans read this each time they are drawn, so it colours the link text as well.
     * It stays 0 for a view built without attributes.
     */
    private int textColor;

    private onCheckListener checkListener;
    private OnTextListener textListener;

    public CheckLeft(Context context) {
        super(context);
        initView(context,null);
    }

    public CheckLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    /**
     * Attributes, the starting icon and all tap handling are set up only when attrs is non-null. A
     * view from the one-argument constructor therefore ignores taps unless setText later adds
     * spans.
     */
    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_check_view,this,true);
        icon = findViewById(R.id.widget_check_icon);
        text = findViewById(R.id.widget_check_text);
        LinearLayout layout = findViewById(R.id.widget_check_left_layout);

        if(attrs != null){
            TypedArray array =  context.obtainStyledAttributes(attrs, R.styleable.CheckLeft,0,0);
            String label = array.getString(R.styleable.CheckLeft_cv_text);
            int color = array.getResourceId(R.styleable.CheckLeft_cv_text_color,R.color.grey);
            float fontSize = array.getDimension(R.styleable.CheckLeft_cv_text_size,0);
            clickable = array.getBoolean(R.styleable.CheckLeft_cv_text_click,false);

            text.setText(label);

            textColor = ContextCompat.getColor(context,color);

            text.setTextColor(textColor);
            style = array.getInteger(R.styleable.CheckLeft_cv_style,0);

            if(fontSize > 0) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize);
            }
            // Uses style as the starting state. Style 1 starts checked, while 0, 2 and 3 start
            // unchecked, each with its own icon.
            setCheck(style);

            if(clickable)
                layout.setOnClickListener(this::onLayoutClick);
            else
                icon.setOnClickListener(this::onIconClick);
            array.recycle();
        }
    }

    private void onLayoutClick(View view){
        toggle();
    }

    private void onIconClick(View view){
        toggle();
    }

    /**
     * Does nothing when style is 3. The listener runs after checked flips but before the icon is
     * redrawn, so it gets the new value.
     */
    private void  toggle(){
        if (style != 3) {
            checked = !checked;
            if (checkListener != null) {
                checkListener.onCheck(checked);
            }
            refreshState();
        }
    }

    /**
     * 刷新勾选状态
     */
    private void refreshState(){
        // Checked always shows icon state 1. An unchecked box shows the selectable icon only in
        // style 2, and the plain unchecked icon otherwise.
        if(checked){
            setCheck(1);
        }else {
            if (style == 2) {
                setCheck(2);
            } else {
                setCheck(0);
            }
        }
    }

    /**
     * 是否勾选
     */
    public boolean isCheck(){
        return checked;
    }

    /**
     *  0: 关， 1：开 ,2:可选， 3：不可选
     */
    public void setCheck(int state){
        // Each known state sets the icon and checked together, and states 0, 2 and 3 all mean
        // unchecked. Any other number changes nothing.
        switch (state){
            case 0:
                icon.setImageResource(R.mipmap.icon_uncheck);
                checked = false;
                break;
            case 1:
                icon.setImageResource(R.mipmap.icon_checked);
                checked = true;
                break;
            case 2:
                icon.setImageResource(R.mipmap.icon_check_able);
                checked = false;
                break;
            case 3:
                icon.setImageResource(R.mipmap.icon_check_unable);
                checked = false;
            default:
                break;
        }
    }

    public void setStyle(int style){
        this.style = style;
    }

    public void setOnCheckListener(onCheckListener listener){
        this.checkListener = listener;
    }

    public void setOnTextListener(OnTextListener listener){
        textListener = listener;
    }

    public void setText(String str){
        text.setText(str);
    }

    /**
     * The plain text is set first, so an empty linkStr leaves an ordinary label. Otherwise the
     * first occurrence of linkStr calls listener, everything before it toggles the box, and any
     * text after it gets no span. For example, with str "Agree to Terms" and linkStr "Terms",
     * start is 9: characters 9 to 14 call listener and 0 to 9 toggle.
     */
    public void setText(String str,String linkStr,OnTextListener listener){
        text.setText(str);
        if(TextUtil.isEmptyString(linkStr))
            return;
        textListener = listener;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str);

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if(listener != null){
                    listener.onClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(textColor);
                ds.setUnderlineText(false);
            }

        };
        int start = str.indexOf(linkStr);
        builder.setSpan(clickableSpan, start, start + linkStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan (new ClickableSpan() {
            public void onClick (View widget) {
                toggle();
            }

            public void updateDrawState (TextPaint ds) {
                ds.setColor(textColor);//设置超链接颜色
                ds.setUnderlineText(false);//去掉下划线
            }

        }, 0, str.indexOf(linkStr), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setText(builder);
        text.setMovementMethod(LinkMovementMethod.getInstance());//不设置 没有点击事件

    }

    /**
     * The label's own colour changes at once; the spans pick up the new value the next time they
     * are drawn.
     */
    public void setTextColor(int color){
        this.textColor = color;
        text.setTextColor(textColor);
    }

    /**
     * Unlike the other overload, this one puts a plain click listener on the label view itself.
     */
    public void setOnTextListener(OnClickListener listener){
        text.setOnClickListener(listener);
    }

    public interface onCheckListener{
        void onCheck(boolean isCheck);
    }

    public interface OnTextListener{
        void onClick();
    }
}
