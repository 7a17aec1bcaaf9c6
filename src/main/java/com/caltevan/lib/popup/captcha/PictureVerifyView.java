/*
 * Displays a captcha picture: a background image scaled to 290dp wide, with a slider piece laid
 * over it at a given height that moves horizontally by percent. Both images load through Picasso,
 * background first, because the background sets the scale used to size and place the slider. A
 * loading animation shows until both loads succeed, and an error text replaces it if either fails.
 * Touches are accepted only when they begin on the slider. On release, the elapsed time and the
 * slider position, converted back to image pixels, go to onAccessListener.
 */
package com.caltevan.lib.popup.captcha;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

class PictureVerifyView extends FrameLayout {

    /**
     * Side of the square slider in view pixels. It is 50 until the slider image loads and its
     * scaled width replaces it, and it also bounds the touch hit area and the horizontal travel.
     */
    private int sliderSize = 50;
    private Context context;
    private TextView errorView;
    /**
     * Slider position in scaled view pixels. It stays null until loadSlider runs, and methods that
     * need it return early while it is null.
     */
    private PositionInfo position;
    private long downTime, upTime;
    private boolean touchEnabled = true;
    private onAccessListener accessListener;
    private ImageView loadingView, sliderView;
    private AnimationDrawable loadingAnimation;
    /**
     * Ratio of the displayed size to the background image's own pixel size, set when the
     * background loads.
     */
    double scale = 1;
    /**
     * Whichever of the two loads succeeds second hides the loading indicator.
     */
    boolean backgroundLoaded = false, sliderLoaded = false;

    public PictureVerifyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        sliderView = new ImageView(context);
        addView(sliderView);
        loadingView = new ImageView(context);
        LayoutParams loadingParams = new LayoutParams(Dip.dip2px(40), Dip.dip2px(20));
        loadingParams.gravity = Gravity.CENTER;
        loadingView.setLayoutParams(loadingParams);
        loadingView.setImageResource(R.drawable.loading_waiting);
        addView(loadingView);
        // The loading resource must be an animation drawable, or this cast fails.
        loadingAnimation = (AnimationDrawable) loadingView.getDrawable();
        startLoading();
        errorView = new TextView(context);
        LayoutParams errorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        errorParams.gravity = Gravity.CENTER;
        errorView.setLayoutParams(errorParams);
        errorView.setText("图片加载失败");
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(14));
        errorView.setTextColor(ContextCompat.getColor(context, R.color.grey));
        addView(errorView);
        errorView.setVisibility(GONE);
    }

    private void reportResult() {
        if (position == null) {
            refresh();
            return;
        }
        if (accessListener != null) {
            // Dividing by scale reports the point in the background image's own pixels. For
            // example, with scale 1.5, a slider at 360,150 reports "240,100". The time is the
            // release time minus the latest downTime.
            accessListener.onAccess(upTime-downTime,(int)(position.x/scale)+","+(int)(position.y/scale));
        }
    }

    private void stopLoading() {
        loadingAnimation.stop();
        loadingView.setVisibility(GONE);
    }

    private void loadSlider(String url, int top) {
        // top is in image pixels and is scaled like the background. x starts at 0, the left edge.
        position = new PositionInfo(0, (int) (top * scale));
        Picasso.with(context).load(url).into(sliderView, new Callback() {
            @Override
            public void onSuccess() {
                // The timer starts when the slider appears, and every setSliderPercent call
                // restarts it.
                downTime = System.currentTimeMillis();
                sliderLoaded = true;
                if (backgroundLoaded) stopLoading();
                Drawable drawable = sliderView.getDrawable();
                // The slider is made square, using its scaled width for both sides.
                sliderSize = (int) (drawable.getIntrinsicWidth() * scale);
                LayoutParams params = new LayoutParams(sliderSize, sliderSize);
                params.topMargin = position.y;
                sliderView.setLayoutParams(params);
            }

            @Override
            public void onError() {
                sliderLoaded = false;
                stopLoading();
                errorView.setVisibility(VISIBLE);
                setBackgroundResource(R.drawable.shape_grey_icon);
            }
        });
    }

    private void startLoading() {
        sliderLoaded = false;
        backgroundLoaded = false;
        loadingAnimation.start();
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean intercept = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a press inside the slider square gets through. Returning false for any other
            // press means this view receives none of that gesture's later events.
            if (position == null || event.getX() < position.x || event.getX() > position.x + sliderSize) {
                intercept = true;
            } else if (event.getY() < position.y || event.getY() > position.y + sliderSize) {
                intercept = true;
            }
        }
        if (intercept) {
            return false;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    void setAccessListener(onAccessListener listener) {
        accessListener = listener;
    }

    void setSliderPercent(int percent) {
        if (position == null) return;
        downTime = System.currentTimeMillis();
        // Travel is the width minus the slider, so the slider never passes the right edge. For
        // example, with width 870 and slider 150, percent 50 gives x = 360. Only position changes
        // here; layoutSlider is what moves the view.
        float devide = (float) getWidth() - sliderSize;
        float percentF = (float) percent / 100;
        position.x = (int) (devide * percentF);

        invalidate();
    }

    void onSliderReleased() {
        upTime = System.currentTimeMillis();
        reportResult();

        invalidate();
    }

    public void shakeSlider() {
        sliderView.setAnimation(createShakeAnimation(2));
    }

    void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void loadBackground(String bg, String imgSlice, int y) {
        // This ImageView is never added to the layout. It only receives the loaded image, whose
        // drawable then becomes this view's background.
        ImageView imageView = new ImageView(context);
        Picasso.with(context).load(bg).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                backgroundLoaded = true;
                errorView.setVisibility(GONE);
                if (sliderLoaded) {
                    stopLoading();
                }
                Drawable drawable = imageView.getDrawable();
                // Fixes the displayed width at 290dp. With a 580px-wide image and 870px for 290dp,
                // scale is 1.5 and the height grows by the same factor.
                scale = (double) Dip.dip2px(290) / drawable.getIntrinsicWidth();

                LayoutParams layoutParams = new LayoutParams(
                        (int) (drawable.getIntrinsicWidth() * scale),
                        (int) (drawable.getIntrinsicHeight() * scale));
                layoutParams.gravity = Gravity.CENTER;
                setLayoutParams(layoutParams);
                setBackground(drawable);
                // The slider loads only after the background, since its size and top depend on
                // scale.
                loadSlider(imgSlice, y);
            }

            @Override
            public void onError() {
                backgroundLoaded = false;
                stopLoading();
                errorView.setVisibility(VISIBLE);
                setBackgroundResource(R.drawable.shape_grey_icon);
            }
        });
        invalidate();
    }

    void layoutSlider(int percent) {
        if (position == null) return;
        float devide = (float) getWidth() - sliderSize;
        float percentF = (float) percent / 100;
        position.x = (int) (devide * percentF);
        // Unlike setSliderPercent, this places the slider view immediately at the new position.
        sliderView.layout(position.x, position.y, position.x + sliderSize, position.y + sliderSize);

        invalidate();
    }

    void refresh() {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    onSliderReleased();
                    break;
            }
        }
        return true;
    }

    public Animation createShakeAnimation(int count) {
        // Moves 10px right and back, and CycleInterpolator repeats the swing count times within
        // 200ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        CycleInterpolator interpolator = new CycleInterpolator(count);
        translateAnimation.setInterpolator(interpolator);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    public class PositionInfo {
        int x, y;

        public PositionInfo(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    interface onAccessListener {
        void onAccess(long time, String point);
    }
}
