/*
 * Shows a message icon with a red dot whose visibility the owner switches through pointShow. The
 * mv_icon attribute can replace the dot's image.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caltevan.lib.R;

public class MessageView extends FrameLayout {
    private ImageView redPoint;

    public MessageView(Context context) {
        super(context);
        initView(context,null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_message,this,true);

        redPoint = findViewById(R.id.message_red_point);

        TypedArray array =  context.obtainStyledAttributes(attrs, R.styleable.MessageView,0,0);

        // 0 means no mv_icon was given, so the dot keeps the image from the layout.
        int res = array.getResourceId(R.styleable.MessageView_mv_icon,0);

        if(res > 0)
            redPoint.setImageResource(res);

        array.recycle();
    }

    /**
     * GONE, not INVISIBLE, so a hidden dot takes no space in the layout.
     */
    public void pointShow(boolean show){
        if(show)
            redPoint.setVisibility(VISIBLE);
        else
            redPoint.setVisibility(GONE);
    }

}
