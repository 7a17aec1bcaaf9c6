/*
 * Builds a bottom-anchored popup around an inflated layout that holds an IconWithTextView. The
 * constructor asks TipsStyleFactory for the style of the given type, adds the message, and applies
 * the style to the background and the tip view. show displays the popup once and schedules a close
 * after three seconds. The showing flag is shared by show, the timer, the tap handler and
 * onDismiss, so whichever path closes the window first turns the others into no-ops. TipsStyle is
 * the mutable value object that carries icon, text and background settings from the factory to the
 * view.
 */
package com.tencent.map.navi.toast;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.tencent.map.navisdk.R;

public class TipsPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private Context context;
    /**
     * True from show until the first close path runs; it prevents a second show and a repeated
     * dismiss.
     */
    private boolean showing;
    private View contentView;
    private boolean animated;
    private int tipsType;
    private String message;

    /**
     * All settings are taken here and initView runs at once, so the content is fully styled before
     * show is called.
     */
    public TipsPopupWindow(Context context, String message, int tipsType, boolean animated) {
        this.context = context;
        this.message = message;
        this.animated = animated;
        this.tipsType = tipsType;
        initView();
    }


    public void show() {
        // A second call while the window is still showing does nothing, and in particular
        // schedules no extra timer.
        if (showing) {
            return;
        }
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        showing = true;
        // The Handler is bound to the looper of the calling thread, so show must be called from a
        // thread that has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // If a tap has already closed the window, the flag is false and the timer does
                // nothing.
                if (showing) {
                    showing = false;
                    dismiss();
                }
            }
        }, 3 * 1000);
    }

    @Override
    public void onDismiss() {
        // Resets the flag when the popup reports that it has been dismissed.
        showing = false;

    }

    @SuppressWarnings("deprecation")
    private void initView() {

        contentView = LayoutInflater.from(context).inflate(
                R.layout.result_window_layout, null);

        // setText returns the same style object, so the message travels with the factory's
        // settings into the tip view.
        TipsStyle style = TipsStyleFactory.createStyle(context, tipsType).setText(message);
        // 设置背景颜色
        contentView.findViewById(R.id.request_view_layout).setBackgroundResource(style.getBackgroundRes());
        IconWithTextView textView = (IconWithTextView) contentView.findViewById(R.id.tips_view);
        textView.setUiStyle(style);

        View backgroudLayout = contentView
                .findViewById(R.id.result_window_back_layout);

        backgroudLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap on the background layout closes the tip early, with the same flag check as
                // the timer.
                if (showing) {
                    showing = false;
                    dismiss();
                }

            }
        });

        setContentView(contentView);
        // The popup spans the full width and wraps its content height.
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        // Because the popup neither takes focus nor handles outside touches, the screen behind it
        // stays usable while the tip is up.
        setFocusable(false);
        // The animation style is applied only on request; the manager in this package always
        // passes false.
        if (animated) {
            setAnimationStyle(R.style.navi_report_popup_window_anim);
        }
    }

    /**
     * Plain holder whose setters return this for chaining. Fields are package-private, and
     * IconWithTextView reads text directly. Unset ints stay 0, so an iconRes of 0 or below means
     * no icon, and a textSize of 0 makes the view fall back to 16sp.
     */
    public static class TipsStyle {

        int iconRes;
        int topMargin;
        int backgroundRes;
        int textColor;
        int textSize;
        int iconWidth;
        int iconHeight;
        int minHeight;
        String text;


        public int getIconHeight() {
            return iconHeight;
        }

        public int getIconWidth() {
            return iconWidth;
        }

        public int getIconRes() {
            return iconRes;
        }


        public int getBackgroundRes() {
            return backgroundRes;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getMinHeight() {
            return minHeight;
        }

        public int getTextSize() {
            return textSize;
        }

        public int getTopMargin() {
            return topMargin;
        }

        public TipsStyle setIconHeight(int iconHeight) {
            this.iconHeight = iconHeight;
            return this;
        }

        public TipsStyle setIconWidth(int iconWidth) {
            this.iconWidth = iconWidth;
            return this;
        }

        public TipsStyle setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public TipsStyle setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public TipsStyle setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TipsStyle setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public TipsStyle setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public TipsStyle setTopMargin(int topMargin) {
            this.topMargin = topMargin;
            return this;
        }

        public String getText() {
            return text;
        }

        public TipsStyle setText(String text) {
            this.text = text;
            return this;
        }
    }

}
