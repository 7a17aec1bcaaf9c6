/*
 * Shows a one-line notice row: it inflates its own layout, takes clicks, text and colour for the
 * notice, and draws a trailing next arrow as a glyph from an icon font asset. All setup runs in
 * initView from either constructor, so every setter works right after construction.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

public class NotifyRectView extends LinearLayout {
    private TextView noticeText;
    private TextView nextIcon;
    private ImageView icon;
    private Context context;

    public NotifyRectView(Context context) {
        super(context);
        initView(context);
    }

    public NotifyRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressLint("SetTextI18n")
    private void initView(Context context) {
        this.context = context;
        // The font is loaded from assets on each construction and is used only by the next glyph,
        // whose text comes from the icon_next string resource.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        LayoutInflater.from(context).inflate(R.layout.widget_lib_notify_rect, this, true);
        icon = findViewById(R.id.notify_lib_rect_icon);
        noticeText = findViewById(R.id.notify_lib_rect_text);
        nextIcon = findViewById(R.id.notify_lib_rect_next);
        // A TextView must be selected for a marquee ellipsize set in the layout to scroll, so long
        // notices keep moving without focus.
        noticeText.setSelected(true);
        nextIcon.setTypeface(typeface);
        nextIcon.setText(getResources().getText(R.string.icon_next));
    }

    public void setNoticeClick(View.OnClickListener click) {
        noticeText.setOnClickListener(click);
    }

    public void setNoticeText(String string) {
        noticeText.setText(string);
    }

    /**
     * The colour is a colour int, not a resource id, and it stays in effect for later
     * setNoticeText(String) calls.
     */
    public void setNoticeText(String string, int color) {
        noticeText.setText(string);
        noticeText.setTextColor(color);
    }
}
