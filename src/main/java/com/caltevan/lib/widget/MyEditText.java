/*
 * An EditText that always keeps the cursor at the end of its text and ignores a touch that comes
 * too soon after the one before. Every selection change is pushed to the end, and onTouchEvent
 * swallows a press that follows the previous press by less than 500 ms.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * description：输入框
 */

public class MyEditText extends AppCompatEditText {

    private long lastTouchTime = 0;//最后一次触摸时间

    public MyEditText(Context context) {
        super(context);
    }

    /**
     * Whatever selection the user or the framework sets, the cursor is moved to the end of the
     * text, so the middle of the text cannot be selected.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        setSelection(getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            // The time is stored on every press, swallowed or not, so a steady run of quick taps
            // stays blocked. For example, presses at 0, 300 and 900 ms: 300 is within 500 of 0 and
            // is swallowed, while 900 is 600 after 300 and goes through.
            long time = System.currentTimeMillis();
            if(time - lastTouchTime < 500){//判断触摸时间如果小于0.5秒就不能选择。目的：防止快速点击
                lastTouchTime = time;
                return true;
            }else{
                lastTouchTime = time;
            }
        }
        return super.onTouchEvent(event);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
