/*
 * Hosts a slider captcha in a full-screen popup, together with a tip line, a close icon and a
 * refresh icon. The popup relays the captcha's completion callback, the refresh click and the
 * close click to a single onAccessListener. The caller answers through setData, setFailed and
 * setSucceed, which update the tip text and pass the outcome down to the captcha. showPopup shows
 * the popup, or dismisses it if it is already showing.
 */
package com.caltevan.lib.popup.captcha;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.TextUtil;

public class CaptchaPopup extends PopupWindow {

    private TextView tipView;
    private Captcha captcha;
    private Context context;
    private View contentView;
    private onAccessListener accessListener;

    public CaptchaPopup(Context context) {
        super(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        contentView = LayoutInflater.from(context).inflate(R.layout.widget_lib_captha_view, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews(context);
        setClippingEnabled(false);
    }

    private void initViews(Context context) {
        // Kept for the color lookups in setData and setFailed.
        this.context = context;
        captcha = contentView.findViewById(R.id.widget_lib_captcha);
        tipView = contentView.findViewById(R.id.widget_lib_captcha_tip);
        ImageView deleteView = contentView.findViewById(R.id.widget_lib_captcha_delete);
        ImageView refreshView = contentView.findViewById(R.id.widget_lib_captcha_refresh);

        deleteView.setOnClickListener(view -> onCloseClick(view));
        refreshView.setOnClickListener(view -> onRefreshClick(refreshView, view));
        // Forwards the captcha's elapsed time and point string to onAccess unchanged.
        captcha.setCaptchaListener((time, point) -> onCaptchaAccess(time, point));
    }

    private void onCloseClick(View view) {
        // The listener hears about the close before the popup is dismissed.
        if (accessListener != null) accessListener.onDismiss();
        dismiss();
    }

    private void onRefreshClick(ImageView refreshView, View view) {
        // The spin starts first and onRefresh fires at once, while the captcha itself is reset
        // only when the 500ms spin ends.
        spinView(refreshView);
        if (accessListener != null) accessListener.onRefresh();
    }

    private void onCaptchaAccess(long useTime, String point) {
        if (accessListener != null) accessListener.onAccess(useTime, point);
    }

    private void spinView(View view) {
        // rotationBy adds 360 degrees to the current angle, so repeated taps keep turning the
        // icon. Each tap also replaces the listener on this view's animator.
        view.animate().rotationBy(360)
                .setDuration(500)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        captcha.reset();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
    }

    public CaptchaPopup setData(String bg, String imgSlice, int y) {
        // Resets the tip to the dim color and the drag prompt, undoing the red text a previous
        // setFailed left.
        tipView.setTextColor(ContextCompat.getColor(context, R.color.text_dim));
        tipView.setText("请拖动下方滑块通过验证");
        captcha.setVerifyResource(bg, imgSlice, y);
        return this;
    }

    public void setFailed() {
        tipView.setTextColor(ContextCompat.getColor(context, R.color.text_red));
        tipView.setText("请重新拖动滑块到空缺处");
        captcha.setFailed();
    }

    public CaptchaPopup setOnAccessListener(onAccessListener listener) {
        accessListener = listener;
        return this;
    }

    public void setSucceed(long time) {
        // The time is in milliseconds, so 1500 becomes 1.5 before TextUtil formats it into the
        // success message.
        captcha.setSucceed("只用了" + TextUtil.subDoubleText(time / 1000d) + "秒，简直比闪电都快");
    }

    public CaptchaPopup showPopup() {
        if (isShowing())
            dismiss();
        else
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        return this;
    }

    public interface onAccessListener {
        void onAccess(long useTime, String point);

        void onRefresh();

        void onDismiss();
    }
}
