/*
 * Frame layout that paints a white rounded rectangle with a drop shadow under each visible child,
 * before the children draw on top. The constructor sets up the paint, switches to a software layer
 * and enables drawing.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.caltevan.lib.util.Dip;

/**
 * FrameLayout that draws a soft shadow with rounded corners behind each visible child. The
 * padding leaves room for the shadow.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF rect = new RectF();

    private final float radius = Dip.dip2px(4);

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int shadow = Dip.dip2px(4);
        shadowPaint.setColor(Color.WHITE);
        // Blur radius is 4dp, shifted down by half of that, in translucent black.
        shadowPaint.setShadowLayer(shadow, 0, shadow / 2f, 0x33000000);
        // The shadow layer is only drawn in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // FrameLayout skips onDraw by default; without this no shadow is painted.
        setWillNotDraw(false);
        // Padding set in XML is kept; only an all-zero padding is replaced so the shadow is not
        // clipped.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            setPadding(shadow, shadow, shadow, shadow);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                canvas.drawRoundRect(rect, radius, radius, shadowPaint);
            }
        }
    }
}
