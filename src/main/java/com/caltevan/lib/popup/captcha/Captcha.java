package com.caltevan.lib.popup.captcha;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caltevan.lib.util.Dip;

/**
 * Slider captcha: the puzzle picture (PictureVerifyView) above a seek bar that moves its piece.
 * Releasing the bar reports the time taken and the piece position through the CaptchaListener.
 */
public class Captcha extends LinearLayout {

    private final PictureVerifyView verifyView;
    private final SeekBar seekBar;
    private final TextView resultView;
    private CaptchaListener captchaListener;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // The picture sizes and centres itself with FrameLayout params once it has loaded.
        FrameLayout pictureLayout = new FrameLayout(context);
        verifyView = new PictureVerifyView(context, null);
        pictureLayout.addView(verifyView, new FrameLayout.LayoutParams(Dip.dip2px(290), Dip.dip2px(145), Gravity.CENTER));
        addView(pictureLayout, new LayoutParams(Dip.dip2px(290), LayoutParams.WRAP_CONTENT));

        resultView = new TextView(context);
        resultView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        resultView.setTextColor(Color.parseColor("#2BB673"));
        resultView.setGravity(Gravity.CENTER);
        resultView.setVisibility(GONE);
        addView(resultView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        LayoutParams barParams = new LayoutParams(Dip.dip2px(290), LayoutParams.WRAP_CONTENT);
        barParams.topMargin = Dip.dip2px(12);
        addView(seekBar, barParams);

        verifyView.setTouchEnabled(false);
        verifyView.setAccessListener((time, point) -> {
            if (captchaListener != null) captchaListener.onAccess(time, point);
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                verifyView.layoutSlider(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // The time taken runs from here to the release.
                verifyView.setSliderPercent(bar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                verifyView.onSliderReleased();
            }
        });
    }

    public void setCaptchaListener(CaptchaListener listener) {
        captchaListener = listener;
    }

    /**
     * Loads the picture and the piece; y is the piece's top in picture pixels.
     */
    public void setVerifyResource(String bg, String imgSlice, int y) {
        reset();
        verifyView.loadBackground(bg, imgSlice, y);
    }

    public void reset() {
        resultView.setVisibility(GONE);
        seekBar.setEnabled(true);
        seekBar.setProgress(0);
        verifyView.layoutSlider(0);
    }

    /**
     * Shakes the piece and puts the bar back to the start.
     */
    public void setFailed() {
        verifyView.shakeSlider();
        seekBar.setProgress(0);
        verifyView.layoutSlider(0);
    }

    public void setSucceed(String message) {
        seekBar.setEnabled(false);
        resultView.setText(message);
        resultView.setVisibility(VISIBLE);
    }

    public interface CaptchaListener {
        void onAccess(long time, String point);
    }
}
