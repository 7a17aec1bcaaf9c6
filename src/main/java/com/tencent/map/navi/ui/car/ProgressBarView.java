/*
 * Draws a filled bar from the left edge with a rounded top-left corner, widening it as progress
 * grows and adding a rounded top-right corner once the bar nearly reaches the right edge.
 */
package com.tencent.map.navi.ui.car;

import navi.sdk.common.util.RouteTimeUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class ProgressBarView extends View {
    private float progress = 0.0f;
    private Paint paint;
    /**
     * Fixed 48dp drawing height, independent of the measured height.
     */
    private int barHeight = (int) RouteTimeUtils.dp2px(getContext(), 48.0f);
    private int cornerRadius = (int) RouteTimeUtils.dp2px(getContext(), 8.0f);
    private Path path;
    private RectF arcRect;

    public ProgressBarView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#2b52ad"));
        if (path == null) {
            path = new Path();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, with width 1000 and radius 24 px: below 6 px nothing is drawn. Up to 24 px
        // the bar is clamped to the corner width. Above 976 px the right quarter circle and edge
        // strip are drawn and the body stops at 976.
        float progressRight = getWidth() * progress;

        if (progressRight < cornerRadius * 0.25) {
            return;
        }

        if (progressRight <= cornerRadius) {
            progressRight = cornerRadius;
        } else if (progressRight > getWidth() - cornerRadius) {
            canvas.drawArc(obtainRect(getWidth() - cornerRadius * 2, 0, getWidth(), cornerRadius * 2), 360 - 90, 90, true, paint);
            canvas.drawRect(obtainRect(getWidth() - cornerRadius, cornerRadius, getWidth(), barHeight), paint);
            progressRight = getWidth() - cornerRadius;
        }

        // Draws the top-left quarter circle, then a path that fills the rest of the body below and
        // to the right of it.
        canvas.drawArc(obtainRect(0, 0, cornerRadius * 2, cornerRadius * 2), 180, 90, true, paint);
        path.reset();
        path.moveTo(0, barHeight);
        path.lineTo(0, cornerRadius);
        path.lineTo(cornerRadius, cornerRadius);
        path.lineTo(cornerRadius, 0);
        path.lineTo(progressRight, 0);
        path.lineTo(progressRight, barHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setProgress(float progress) {
        if (progress >= 0 && progress <= 100) {
            // Stored inverted, so a remaining ratio of 0.4 draws 60% of the width.
            this.progress = 1.0f - progress;
            this.invalidate();
        }
    }

    /**
     * Reuses one RectF to avoid allocating during onDraw, so each result must be used before the
     * next call.
     */
    private RectF obtainRect(int left, int top, int right, int bottom) {
        if (arcRect == null) {
            arcRect = new RectF(left, top, right, bottom);
        } else {
            arcRect.left = left;
            arcRect.top = top;
            arcRect.right = right;
            arcRect.bottom = bottom;
        }

        return arcRect;
    }
}
