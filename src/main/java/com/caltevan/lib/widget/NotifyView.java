/*
 * Renders a notice bar: a horn glyph from an icon font followed by single-line text, inside a
 * background layout the caller can reach. Styling comes from the NotifyView XML attributes, which
 * initView reads once. After that, only the text changes, through showNotifyText. The one-argument
 * constructor passes null attributes, so it gets the same defaults as an unstyled XML tag.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

public class NotifyView extends FrameLayout {
    private Typeface iconTypeface;
    private TextView iconView;
    private TextView textView;
    private LinearLayout backgroundView;

    public NotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_notify_view, this, true);
        backgroundView = findViewById(R.id.widget_notify_layout);
        iconView = findViewById(R.id.widget_notify_icon);
        textView = findViewById(R.id.widget_notify_text);
        textView.setSelected(true);
        iconView.setTypeface(iconTypeface);
        iconView.setText(getResources().getString(R.string.icon_horn));

        // Colour and background attributes are read as resource ids with 0 meaning absent, so the
        // checks below keep the layout's own styling when an attribute is missing.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NotifyView, 0, 0);
        int bgColor = ta.getResourceId(R.styleable.NotifyView_nv_bg_color, 0);
        int iconColor = ta.getResourceId(R.styleable.NotifyView_nv_color, 0);
        // The margin defaults to Dip.dip2px(5) pixels and becomes the text's left padding, the gap
        // after the horn glyph. Setting it replaces the text's other paddings with 0, and a value
        // of 0 skips the call.
        float spaceSize = ta.getDimension(R.styleable.NotifyView_nv_margin, Dip.dip2px(5));
        if (bgColor > 0) {
            backgroundView.setBackgroundResource(bgColor);
        }
        // One colour resource tints both the glyph and the text.
        if (iconColor > 0) {
            iconView.setTextColor(ContextCompat.getColor(context, iconColor));
            textView.setTextColor(ContextCompat.getColor(context, iconColor));
        }
        if (spaceSize > 0) {
            textView.setPadding((int) spaceSize, 0, 0, 0);
        }
        ta.recycle();
    }

    /**
     * Exposes the background row so callers can restyle it after inflation.
     */
    public LinearLayout getBackgroundView() {
        return backgroundView;
    }

    public void showNotifyText(String text) {
        textView.setText(text);
    }

    public NotifyView(Context context) {
        this(context, null);
    }
}
