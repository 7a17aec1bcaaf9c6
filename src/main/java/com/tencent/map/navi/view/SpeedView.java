/*
 * Draws a speed badge: a white rounded card with a circle at the top showing the current speed in
 * km/h and, when expanded, the average speed and remaining kilometres below it. update stores the
 * values, where -1 means keep the previous one, and picks expanded or collapsed.
 * setAvgSpeedVisible then applies the height to the layout params and invalidates, and onDraw and
 * drawTexts paint from the stored fields. The circle is an outline when the speed is within the
 * limit and is filled orange, with white text, when the speed is over a known limit. Heights are
 * 64 dp collapsed and 176 dp expanded.
 */
package com.tencent.map.navi.view;

import navi.sdk.common.util.RouteTimeUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 车速显示view
 */
public class SpeedView extends View {

    /**
     * initPaint sets width to the collapsed height and it never changes; height switches between
     * the two sizes.
     */
    private int width = 0;
    private int height = 0;

    private Paint paint;
    private Rect textBounds;

    private RectF bgRect;

    /**
     * Height last written to the layout params; -1 makes the first setAvgSpeedVisible apply its
     * height.
     */
    private int lastHeight = -1;
    /**
     * -1 means unknown: it is drawn as "--", and for the limit it turns off over-speed checks.
     */
    private int currSpeed = -1;
    private int avgSpeed = -1;
    private int speedLimit = -1;
    private float remainDistance = -1;
    private boolean avgSpeedVisible = false;

    /**
     * Static, so all instances share the values that the most recently constructed view computed.
     */
    private static int expandedHeight;
    private static int collapsedHeight;

    public SpeedView(Context context) {
        this(context, null);
    }

    private boolean isOverSpeed() {
        // Example: 62 against a limit of 60 is over speed, 60 is not, and any speed against -1 is
        // not.
        return currSpeed > speedLimit && -1 != speedLimit;
    }

    private boolean isAvgOverSpeed() {
        return avgSpeed > speedLimit && -1 != speedLimit;
    }

    private String getAvgSpeed() {
        return avgSpeed == -1 ? "--" : avgSpeed + "";
    }

    private String getCurrSpeed() {
        if (currSpeed == -1) {
            return "--";
        }
        return currSpeed + "";
    }

    private String getRemainDistance() {
        // A float, so a known distance prints with a decimal, such as 12.0.
        return remainDistance == -1 ? "--" : remainDistance + "";
    }

    /**
     * 车速变化
     *
     * @param currSpeed    当前速度
     * @param speedLimit   限速
     * @param avgSpeed     平均时速
     * @param remainMIlMeters 剩余公里
     */
    public void update(int currSpeed, int speedLimit, int avgSpeed, float remainMIlMeters) {
        // -1 leaves the stored value unchanged, so a caller can pass only the fields it knows.
        if (currSpeed != -1) {
            this.currSpeed = currSpeed;
        }
        if (avgSpeed != -1) {
            this.avgSpeed = avgSpeed;
        }
        if (remainMIlMeters != -1) {
            this.remainDistance = remainMIlMeters;
        }
        if (speedLimit != -1) {
            this.speedLimit = speedLimit;
        }

        // Expands only when this call passes both an average speed and a distance; stored values
        // do not count.
        boolean visible = avgSpeed == -1 || remainMIlMeters == -1 ? false : true;
        setAvgSpeedVisible(visible);
    }

    public int getCurrSpeedHeight(){
        // Returns the target height for the current state, not the measured height.
        return avgSpeedVisible ? expandedHeight : collapsedHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Created once at the first width and height; after that only its bottom follows height.
        if (bgRect == null) {
            bgRect = new RectF(0, 0, width, height);
        } else {
            bgRect.bottom = height;
        }

        // At 64 dp wide, a 32 dp corner radius is half the width, so both ends of the card are
        // fully rounded.
        int padding = (int) RouteTimeUtils.dpToPx(getContext(), 32);
        // -1 as an ARGB int is opaque white.
        paint.setColor(-1);
        canvas.drawRoundRect(bgRect, padding, padding, paint);

        int color;
        float radius;
        float width = (float) this.width;
        // Used as the 3 dp stroke width of the ring.
        float textSize = RouteTimeUtils.dpToPx(getContext(), 3);
        if (!isOverSpeed()) {
            //不超速
            color = 0xFF427CFF;
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(textSize);
            // Pulling the radius in by half the stroke keeps the whole ring inside the view; with
            // width 64 and stroke 3, radius = 30.5.
            radius = width * 0.5f - textSize * 0.5f;
        } else {
            //超速
            color = 0xFFF55120;
            paint.setStyle(Style.FILL);
            radius = width * 0.5f;
        }
        paint.setColor(color);
        // Centred at (width/2, width/2), so the circle fills the top square of the view.
        canvas.drawCircle(width * 0.5f, width * 0.5f, radius, paint);

        drawTexts(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes from the layout params set in setAvgSpeedVisible.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAvgSpeedVisible(boolean visible) {
        avgSpeedVisible = visible;
        if (avgSpeedVisible) {
            height = expandedHeight;
        } else {
            height = collapsedHeight;
            // Collapsing resets both to unknown, so a direct setAvgSpeedVisible(true) afterwards
            // shows "--" until update supplies values.
            avgSpeed = -1;
            remainDistance = -1;
        }

        if (lastHeight != height) {
            lastHeight = height;
            ViewGroup.LayoutParams lp = getLayoutParams();
            // Before layout params exist, the height is only recorded in lastHeight and is not
            // applied unless height later changes.
            if (lp != null) {
                lp.height = height;
                setLayoutParams(lp);
            }
        }
        invalidate();
    }

    public SpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Converted with this view's density and stored in the shared static fields.
        expandedHeight = (int) RouteTimeUtils.dpToPx(getContext(), 176);
        collapsedHeight = (int) RouteTimeUtils.dpToPx(getContext(), 64);

        initPaint();
    }


    private void initPaint() {
        // The view starts as a 64 dp square.
        int size = collapsedHeight;
        width = size;
        height = size;

        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
    }

    private void drawTexts(Canvas canvas) {

        int textY = 0;
        int padding = 0;

        if (textBounds == null) {
            textBounds = new Rect();
        }

        // Speed text is blue inside the outline ring and white on the filled orange circle.
        int color = 0xFF427CFF;
        if (isOverSpeed()) {
            color = -1;
        }
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        //现在
        String text = getCurrSpeed();
        paint.setStyle(Style.FILL);
        paint.setColor(color);
        paint.setTextSize(RouteTimeUtils.spToPx(getContext(), 28));
        paint.getTextBounds(text, 0, text.length(), textBounds);
        float txtWidth = textBounds.width();
        // Centres the text by starting it at half of the width left over.
        padding = (int) ((width - txtWidth) / 2);
        // "--" has a short bounds height, so it gets a fixed 38 dp baseline instead of its height
        // plus 17 dp.
        if (text.contains("--")) {
            textY = (int) RouteTimeUtils.dpToPx(getContext(), 38);
        } else {
            textY = textBounds.height() + (int) RouteTimeUtils.dpToPx(getContext(), 17);
        }
        drawText(text, padding, textY, paint, canvas);

        //km/h
        text = "km/h";
        paint.setTextSize(RouteTimeUtils.spToPx(getContext(), 10));
        paint.getTextBounds(text, 0, text.length(), textBounds);
        txtWidth = textBounds.width();
        padding = (int) ((width - txtWidth) / 2);
        // Each label's baseline is the previous baseline plus its own text height plus a gap.
        textY += textBounds.height() + (int) RouteTimeUtils.dpToPx(getContext(), 5);
        drawText(text, padding, textY, paint, canvas);

        // A collapsed view stops after the speed and its unit.
        if (!avgSpeedVisible) {
            return;
        }

        //平均车速
        text = getAvgSpeed();
        // The average turns orange only when it is above a known limit.
        color = isAvgOverSpeed() ? 0xFFF55120 : 0xFF333333;
        paint.setColor(color);
        paint.setTextSize(RouteTimeUtils.spToPx(getContext(), 28));
        paint.getTextBounds(text, 0, text.length(), textBounds);
        txtWidth = textBounds.width();
        padding = (int) ((width - txtWidth) / 2);
        textY += text.contains("--") ? RouteTimeUtils.dpToPx(getContext(), 45) : textBounds.height() + RouteTimeUtils.dpToPx(getContext(), 24);
        drawText(text, padding, textY, paint, canvas);

        text = "平均车速";
        paint.setTextSize(RouteTimeUtils.spToPx(getContext(), 10));
        paint.getTextBounds(text, 0, text.length(), textBounds);
        txtWidth = textBounds.width();
        padding = (int) ((width - txtWidth) / 2);
        textY += textBounds.height() + RouteTimeUtils.dpToPx(getContext(), 5);
        drawText(text, padding, textY, paint, canvas);

        //剩余公里
        String km = getRemainDistance();
        color = 0xFF333333;
        paint.setColor(color);

        paint.setTextSize(RouteTimeUtils.spToPx(getContext(), 20));
        paint.getTextBounds(km, 0, km.length(), textBounds);
        txtWidth = textBounds.width();
        padding = (int) ((width - txtWidth) / 2);
        // The same "--" case: a fixed 29 dp step instead of the text height plus 14 dp.
        final int top = km.contains("--") ? (int) RouteTimeUtils.dpToPx(getContext(), 29) : textBounds.height() + (int) RouteTimeUtils.dpToPx(getContext(), 14);
        textY += top;
        drawText(km, padding, textY, paint, canvas);

        km = "剩余公里";
        paint.setTextSize(RouteTimeUtils.spToPx(getContext(), 10));
        paint.getTextBounds(km, 0, km.length(), textBounds);
        txtWidth = textBounds.width();
        padding = (int) ((width - txtWidth) / 2);
        textY += textBounds.height() + RouteTimeUtils.dpToPx(getContext(), 4);
        drawText(km, padding, textY, paint, canvas);
    }

    /**
     * x is the left edge and y is the text baseline.
     */
    private void drawText(String text, int x, int y, Paint paint, Canvas canvas) {
        canvas.drawText(text, x, y, paint);
    }
}
